/*
 * Fills the view with a bitmap by scaling it uniformly by the larger of the width and height
 * ratios and then cutting a view-sized piece from the top-left corner. The factor is kept for
 * getScaleNum.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {

    float scale = 1;
    
    public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Expects the view to already have a non-zero size. Example: a 200x100 bitmap in a 100x100
     * view gives x=0.5 and y=1.0, so s=1.0. It is scaled to 200x100 and cropped to the left
     * 100x100. The passed bitmap may be recycled, so callers must not reuse it.
     */
    @Override
    public void setImageBitmap(Bitmap bmp) {
        
        int ow = bmp.getWidth();
        int oh = bmp.getHeight();
        int w = getWidth();
        int h = getHeight();
        float x;
        float y;
        float s;

        x = w * 1.0f / ow * 1.0f;
        y = h * 1.0f / oh * 1.0f;

        if (x > y) {
            s = x;
        } else {
            s = y;
        }
        scale = s;

        Matrix matrix = new Matrix();
        matrix.postScale(s, s);
        // The Math.max calls keep int truncation from leaving the scaled bitmap a pixel smaller
        // than the view, which would put the crop out of range.
        Bitmap scaled = Bitmap.createScaledBitmap(bmp, Math.max(w, (int) (bmp.getWidth() * scale)), Math.max(h, (int) (bmp.getHeight() * scale)), true);
        Bitmap cropped = Bitmap.createBitmap(scaled, 0, 0, getWidth(), getHeight());
        // the bitmap factories may hand back their source, which must stay alive
        if (scaled != cropped) {
            scaled.recycle();
        }
        // The input is freed only when neither factory result is that same object.
        if (bmp != scaled && bmp != cropped) {
            bmp.recycle();
        }
        super.setImageBitmap(cropped);
    }

    public float getScaleNum(){
        return scale;
    }
}
