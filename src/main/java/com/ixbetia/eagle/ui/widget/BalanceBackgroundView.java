/*
 * Fills the view with a dark gray shape whose top edge has a V-shaped notch. The notch runs from
 * both top corners down to a point at the horizontal center. Its depth is 35 times the
 * DimensionConverter dpToPixels factor. onMeasure stores the measured size that onDraw uses to
 * build the path.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DimensionConverter;

public class BalanceBackgroundView extends View {

    private int viewWidth;
    private int viewHeight;
    public BalanceBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.rgb(30, 32, 34));

        Path path = new Path();
        path.moveTo(0, 0);
        // The notch tip sits at half the width; only its depth is scaled, so the notch keeps the
        // same depth for any view height.
        path.lineTo(viewWidth / 2, 35 * DimensionConverter.getInstance().dpToPixels(getContext()));
        path.lineTo(viewWidth, 0);
        path.lineTo(viewWidth, viewHeight);
        path.lineTo(0, viewHeight);
        path.close();

        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // These stay 0 until the first measure pass, and onDraw relies on them rather than on
        // getWidth and getHeight.
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
    }
}
