/*
 * Draws four corner bitmaps framing a rectangle, with a caption centred below it. setTrackRect
 * sets the rectangle and asks for a redraw, and nothing is drawn before the first call. The
 * bitmaps are decoded once in the constructor and reused on every draw.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ixbetia.eagle.R;

import unnamed.DimensionConverter;
import unnamed.Logger2;

public class VideoTrackAreaView extends View{
    private Paint paint = new Paint();
    private Rect trackRect;
    private Bitmap topLeftBitmap;
    private Bitmap topRightBitmap;
    private Bitmap bottomLeftBitmap;
    private Bitmap bottomRightBitmap;
    public VideoTrackAreaView(Context context, AttributeSet attrs){
        super(context, attrs);
        topLeftBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.impact_user_position_topleft);
        topRightBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.impact_user_position_topright);
        bottomLeftBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.impact_user_position_bottomleft);
        bottomRightBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.impact_user_position_bottomright);
    }

    /**
     * Turns a top-left point and a size into a Rect. The sums are computed in float before the int
     * casts, so a left of 10.7 with a width of 100.6 gives left 10 and right 111. postInvalidate
     * schedules the redraw and can be called from a background thread.
     */
    public void setTrackRect(float left_x, float left_y, float width, float height) {
        trackRect = new Rect();
        trackRect.left = (int) left_x;
        trackRect.right = (int) (left_x + width);
        trackRect.top = (int) left_y;
        trackRect.bottom = (int) (left_y + height);
        Logger2.debug("VideoTrackAreaView", "left_x= " + trackRect.left + " =left_y= " + trackRect.top + " =right= " + trackRect.right + " =bottom= " + trackRect.bottom);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (trackRect != null) {
            Logger2.debug("VideoTrackAreaView", "onDraw");
            // The top-left image sits on the corner, and the others are pulled inward by an image
            // width or height so they stay inside the rectangle. The bottom-right offsets reuse
            // the top-right width and the bottom-left height, so they line up only when the corner
            // images share a size.
            canvas.drawBitmap(topLeftBitmap, trackRect.left, trackRect.top, paint);
            canvas.drawBitmap(topRightBitmap, trackRect.right - topRightBitmap.getWidth(), trackRect.top, paint);
            canvas.drawBitmap(bottomLeftBitmap, trackRect.left, trackRect.bottom - bottomLeftBitmap.getHeight(), paint);
            canvas.drawBitmap(bottomRightBitmap, trackRect.right - topRightBitmap.getWidth(), trackRect.bottom - bottomLeftBitmap.getHeight(), paint);

            String text = getContext().getString(R.string.s_swing_away);
            paint.setColor(Color.rgb(255,255,255));
            // The text size and the baseline gap scale with the converter's factor. The caption is
            // centred by taking half its measured width from the rectangle's centre, so left 100,
            // right 500 and a text width of 120 give an x of 100 + 200 - 60 = 240. The baseline
            // sits 37 scaled units below the bottom edge.
            paint.setTextSize(18 * DimensionConverter.getInstance().getScale(getContext()));
            canvas.drawText(text, trackRect.left + (trackRect.right - trackRect.left) / 2 - paint.measureText(text) / 2, trackRect.bottom + (float) (37 * DimensionConverter.getInstance().getScale(getContext())), paint);
        }

    }
}
