/*
 * Draws a circular progress ring with a count in the middle, an optional total or unit beside it,
 * and a caption below. setValue clamps the count and maximum, and onMeasure derives the centre,
 * radius, stroke width and text sizes from the measured size. onDraw then paints a filled
 * background, a faint full ring, a progress arc starting at the top, and the texts. The other
 * setters only store values; only setValue and setCircleWidth request a redraw themselves.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ixbetia.eagle.R;

import unnamed.DimensionConverter;
import unnamed.FontCache;

public class SwingEvalCountsView extends View {

    private Context context;

    private int circleWidth;

    private Paint paint;

    private float centerX;

    private float centerY;

    private float radius;

    private int value;

    private String unit;

    private int largeTextSize;

    private int smallTextSize;

    private String swingText;

    public int getCircleWidth() {
        return circleWidth;
    }

    public void setCircleWidth(int circleWidth) {
        // Takes dp and stores pixels; onMeasure resets circleWidth to 5 dp, so a value set here
        // holds only until the next measure pass.
        this.circleWidth = DimensionConverter.dpToPx(getContext(), circleWidth);
        this.invalidate();
    }

    private int ringColor = Color.argb(12, 255, 255, 255);

    private int progressColor = Color.argb(255, 209, 238, 0);

    /**
     * Starts at 1 so the sweep division in onDraw never divides by zero; setValue keeps it at
     * least 1.
     */
    private int maxValue = 1;

    private int swingTextColor = Color.WHITE;

    private int valueColor = Color.WHITE;

    /**
     * The value 0 is a fully transparent colour, so by default the background circle draws nothing
     * visible.
     */
    private int circleBgColor = 0;

    private boolean showTotal = true;


    public SwingEvalCountsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        swingText = this.context.getString(R.string.str_common_swings);
        swingTextColor = getContext().getResources().getColor(R.color.switch_button_border_bg);
    }

    public void setSwingText(String swingText) {
        this.swingText = swingText;
    }

    public void setSwingTextColor(int color) {
        this.swingTextColor = color;
    }

    /**
     * Example: setValue(12, 10) stores value 10 with max 10; setValue(-3, 0) stores value 0 with
     * max 1.
     */
    public void setValue(int value, int maxValue) {
        if (value < 0) {
            value = 0;
        }

        if (maxValue <= 0) {
            maxValue = 1;
        }

        this.value = value > maxValue ? maxValue : value;
        this.maxValue = maxValue;
        invalidate();
    }

    public void setUnitString(String unit) {
        this.unit = unit;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circleBgColor);
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(circleWidth);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(ringColor);
        canvas.drawCircle(centerX, centerY, radius, paint);
        RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        paint.setColor(progressColor);
        // Integer math: value 3 of max 8 gives 360*3/8 = 135 degrees; the arc starts at -90, which
        // is the top, and runs clockwise.
        int sweep = 360 * value / maxValue;
        canvas.drawArc(rectF, -90, sweep, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(FontCache.getInstance().getTypeface(context, 3));

        if (!TextUtils.isEmpty(swingText)) {
            int mTextSize = DimensionConverter.dpToPx(context, 26.0F);
            paint.setTextSize(mTextSize);
            float textWidth = paint.measureText(swingText, 0, swingText.length());
            paint.setColor(swingTextColor);

            // The caption baseline sits 61 dp below the centre, moved down by a quarter of the
            // text height so the glyphs sit near that line.
            float y_ = (centerY + DimensionConverter.dpToPx(context, 61.0F)) + (paint.descent() - paint.ascent()) / 4;
            canvas.drawText(swingText, centerX - textWidth / 2,
                    y_,
                    paint);
        }

        paint.setColor(valueColor);
        String text = String.valueOf(value);
        paint.setTextSize(largeTextSize);
        float textWidth = paint.measureText(text, 0, text.length());
        // The same quarter-height offset places the value's baseline so its digits appear roughly
        // centred vertically.
        float y = centerY + (paint.descent() - paint.ascent()) / 4;
        canvas.drawText(text, centerX - textWidth / 2, y, paint);
        paint.setTextSize(smallTextSize);

        StringBuilder stringBuilder = new StringBuilder();
        // The default suffix is "/max", for example "/10"; a non-empty unit replaces it entirely.
        stringBuilder.append("/").append(maxValue);

        if (!TextUtils.isEmpty(unit)) {
            stringBuilder.setLength(0);
            stringBuilder.append(unit);
        }

        // The suffix starts 6 px right of the value's right edge and shares its baseline, drawn in
        // the smaller text size.
        if (showTotal)
            canvas.drawText(stringBuilder.toString(), centerX + textWidth / 2 + 6, y, paint);

        paint.setColor(progressColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        circleWidth = DimensionConverter.dpToPx(getContext(), 5.0F);
        centerX = getMeasuredWidth() * 0.5f;
        centerY = getMeasuredHeight() * 0.5f;
        // The radius uses only the height: at 200 px height and a 10 px stroke it is 200*0.45-5 =
        // 85, so the ring's outer edge lies 90 px from the centre.
        radius = getMeasuredHeight() * 0.45f - circleWidth * 0.5f;

        // Text sizes are reset on every measure pass, replacing any size given earlier through
        // setLargeTextSize.
        largeTextSize = DimensionConverter.dpToPx(context, 114.0F);
        smallTextSize = DimensionConverter.dpToPx(context, 34.0F);
    }

    public void setViewColor(int color) {
        this.valueColor = color;
    }

    public void setLargeTextSize(int mTextSize) {
        largeTextSize = mTextSize;
    }

    public void setCircleBackGround(int color) {
        circleBgColor = color;
    }

    public void setIsShowTheTotal(boolean isShowTheTotal){
        showTotal = isShowTheTotal;
    }

}
