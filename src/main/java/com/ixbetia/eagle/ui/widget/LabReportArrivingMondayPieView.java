/*
 * Draws a ring gauge showing a swing score out of 30. It consists of a faint full circle, a bright
 * arc proportional to the score, the score with a small "/30" beside it, and an upper-cased swings
 * label below. All sizes are dp values multiplied by the screen density once, in the constructor.
 * The center sits at 100dp and the radius is 82dp, so the drawing fills about a 200dp square from
 * the view's top-left corner.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixbetia.eagle.R;

import unnamed.FontCache;
import unnamed.DimensionConverter;

public class LabReportArrivingMondayPieView extends View {
    private Context context;
    private String tag = this.getClass().getSimpleName();

    private int score;

    private float scale;

    private float centerX;
    private float centerY;
    private float radius;
    private float textSize;
    private float strokeWidth;

    public LabReportArrivingMondayPieView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // For example, at a density of 2.0 the center is at 200px, the radius is 164px and the
        // stroke is 36px wide.
        scale = DimensionConverter.getInstance().getDensity(context);
        centerX = 100 * scale;
        centerY = 100 * scale;
        radius = 82 * scale;
        textSize = 40 * scale;
        strokeWidth = 18 * scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // The track uses an alpha of 50 out of 255, so it shows as a dim version of the arc color.
        paint.setColor(Color.argb(50, 234, 255, 0));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(centerX, centerY, radius, paint);

        RectF rectF = new RectF(centerX - radius, centerY - radius,
                (int) (centerX + radius), (int) (centerY + radius));

        // progress arc out of 30 swings, drawn counter-clockwise
        float angle = (float) -((score / 30.0f) * 100 * 3.6);

        paint.setColor(Color.argb(255, 234, 255, 0));
        // The arc starts at -90 degrees, which is 12 o'clock, and a negative sweep runs
        // counter-clockwise. A score of 15 gives 15/30*100*3.6 = 180 degrees, a half ring; 30
        // gives a full ring.
        canvas.drawArc(rectF, -90, angle, false, paint);

        paint.setColor(Color.argb(255, 234, 255, 0));
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(FontCache.getInstance().getTypeface(getContext(), 7));
        // The score text ends exactly at centerX, and the "/30" drawn next starts there, so the
        // two read as one value on the centerY baseline.
        canvas.drawText(String.valueOf(score),
                centerX - paint.measureText(String.valueOf(score)),
                centerY,
                paint);

        paint.setTextSize(textSize / 3);
        canvas.drawText(String.valueOf("/" + 30),
                centerX ,
                centerY,
                paint);

        String sessionText = String.valueOf(context.getResources().getString(R.string.str_common_swings).toUpperCase());
        paint.setTextSize(textSize / 2);
        // The label is centered horizontally, with its baseline at 1.5 times centerY, which is
        // 150dp.
        canvas.drawText(sessionText,
                (centerX - paint.measureText(sessionText) / 2),
                centerY + centerY / 2,
                paint);
    }

}
