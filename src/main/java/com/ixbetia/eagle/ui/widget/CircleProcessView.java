/*
 * Draws a circular progress ring: a filled background disc, a faint full-circle track, and an arc
 * that sweeps clockwise from the top in the progress colour. The progress number can be drawn in
 * the centre. The geometry is worked out in onMeasure from the measured size, and the setters
 * clamp progress into the range 0 to max before asking for a redraw.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DimensionConverter;
import unnamed.FontCache;

public class CircleProcessView extends View {

    private Paint paint;
    private float centerX;
    private float centerY;
    private float radius;
    private int circleWidth;
    private int progress;
    /**
     * Starts at 1, and the setters never store a value of 0 or less, so the sweep division in
     * onDraw cannot divide by zero.
     */
    private int max = 1;
    /**
     * The track is white at about 5% alpha: 0.05 × 255 = 12.75, which truncates to 12.
     */
    private int trackColor = Color.argb((int) (0.05f * 255), 255, 255, 255);
    private int progressColor = Color.argb((int) (1.0f * 255), 209, 238, 0);
    private int backgroundColor = Color.argb(0,0,0,0);
    private boolean showText;
    private Context context;

    public int getCircleWidth() {
        return circleWidth;
    }

    public CircleProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * max is corrected before progress is compared with it, so the upper clamp uses a valid max.
     * For example, (150, 100) stores 100 of 100, and (-5, 0) stores 0 of 1. The showText setting
     * is left as it was.
     */
    public void setProgressAndMax(int progress, int max) {
        if (progress < 0) {
            progress = 0;
        }

        if (max <= 0) {
            max = 1;
        }

        if (progress > max) {
            progress = max;
        }

        this.progress = progress;
        this.max = max;
        invalidate();
    }

    /**
     * Uses the same clamps as setProgressAndMax and also sets whether the number is drawn.
     */
    public void setProgressWithText(int progress, int max, boolean showText) {
        if (progress < 0) {
            progress = 0;
        }

        if (max <= 0) {
            max = 1;
        }

        if (progress > max) {
            progress = max;
        }

        this.progress = progress;
        this.max = max;
        this.showText = showText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawCircle(centerX, centerY, radius, paint);

        //draw track
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(circleWidth);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(trackColor);
        canvas.drawCircle(centerX, centerY, radius, paint);

        //draw progress
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        paint.setColor(progressColor);
        // A start angle of -90 is twelve o'clock, and a positive sweep runs clockwise. The sweep
        // uses integer maths and truncates. For example, 1 of 3 gives 120 degrees, and 2 of 7
        // gives 720 / 7 = 102 degrees.
        canvas.drawArc(oval, -90, (360 * progress / max), false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressColor);
        if (showText) {
            paint.setTypeface(FontCache.getInstance().getTypeface(getContext(), 3));
            paint.setColor(progressColor);
            // Sets the text size to half the view's height.
            paint.setTextSize(getMeasuredHeight() / 2);
            // Centres the number horizontally by subtracting half its measured width. The baseline
            // is moved down by a third of the text height so the digits sit near the vertical
            // centre.
            canvas.drawText(String.valueOf(progress), oval.centerX() - paint.measureText(String.valueOf(progress)) / 2, oval.centerY() + (paint.descent() - paint.ascent()) / 3, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        circleWidth = DimensionConverter.dpToPx(getContext(), 5f);
        centerX = getMeasuredWidth() * 1.0f / 2;
        centerY = getMeasuredHeight() * 1.0f / 2;
        // The radius comes from the height only. It is inset by half the stroke width so the
        // stroke stays inside the top and bottom edges. For example, a 100 px tall view with a 10
        // px stroke gives a radius of 45.
        radius = getMeasuredHeight() * 1.0f / 2 - circleWidth * 1.0f / 2;
    }

    /**
     * Does not call invalidate, so the new colour appears only on the next redraw. The same holds
     * for the border colour setter.
     */
    public void setCircleBackGround(int circleBackGround) {
        this.backgroundColor = circleBackGround;
    }
    public void setCircleBorderColor(int circleBorderColor){
    this.progressColor = circleBorderColor;
    }
}
