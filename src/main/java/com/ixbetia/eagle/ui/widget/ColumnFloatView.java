/*
 * Draws a column chart from a list of floats, scaling each bar against the largest value. The
 * shared fraction field, moved by a ValueAnimator, grows the bars. setData replaces the values and
 * drops the touched bar. A touch maps its x position to a column, and onDraw writes that bar's
 * value, formatted by the NumberFormat, just above it, with labels drawn under the bars by index.
 * Several setters and animation methods are aliases that forward to setData and playAnimation.
 */
package com.ixbetia.eagle.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetia.eagle.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Column chart: one bar a value, grown by an animation, a label under each bar and the value of the
 * chosen bar (the last one until a bar is touched) floating above it.
 */
public class ColumnFloatView extends View {

    /**
     * Null entries are allowed; onDraw treats them as 0.
     */
    final ColumnFloatViewClosure values = new ColumnFloatViewClosure(this);
    private String[] labels = new String[0];
    /** Share of the bars' heights drawn, 0 to 1, moved by the animation. */
    float fraction = 1f;
    private int selected = -1;
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final NumberFormat format = NumberFormat.getInstance();
    private ViewGroup focusLayout;

    public ColumnFloatView(Context context) {
        this(context, null);
    }

    public ColumnFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rectPaint.setColor(Color.GRAY);
        textPaint.setColor(Color.LTGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getResources().getDimension(R.dimen.column_float_text_size));
        format.setMaximumFractionDigits(0);
    }

    public void setData(List<Float> data) {
        values.clear();
        if (data != null) {
            values.addAll(data);
        }
        // New data drops the touched bar, so the last bar's value floats again until the next
        // touch.
        selected = -1;
        invalidate();
    }

    public void setData(List<Float> data, String[] columnLabels) {
        // Labels are set before setData so the redraw it requests already sees them; a null array
        // means no labels.
        labels = columnLabels == null ? new String[0] : columnLabels;
        setData(data);
    }

    public void setChartData(List<Float> data, String[] columnLabels) {
        setData(data, columnLabels);
    }

    public void setColumnData(List<Float> data, String[] columnLabels) {
        setData(data, columnLabels);
    }

    public void setRectPaintColor(int color) {
        rectPaint.setColor(color);
        invalidate();
    }

    /**
     * No invalidate here, so the new digit count shows only at the next redraw.
     */
    public void setMaximumFractionDigits(int digits) {
        format.setMaximumFractionDigits(digits);
    }

    public void setMaxDigit(int digits) {
        setMaximumFractionDigits(digits);
    }

    /**
     * As in NumberFormat, a minimum above the current maximum raises the maximum too. Like the
     * maximum setter, this waits for the next redraw.
     */
    public void setMinDigit(int digits) {
        format.setMinimumFractionDigits(digits);
    }

    /** A colour or drawable resource behind the chart. */
    public void setLayoutBg(int resId) {
        setBackgroundResource(resId);
    }

    /** The scrolling parent that must leave a touch on the chart to it. */
    public void setFocusLayout(ViewGroup layout) {
        focusLayout = layout;
    }

    /**
     * Each call starts a new animator without stopping earlier ones. While several run, they all
     * write fraction, so the latest update wins.
     */
    public void playAnimation(int durationMs) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new ColumnFloatViewClosure2(this));
        animator.start();
    }

    public void animateChart(int durationMs) {
        playAnimation(durationMs);
    }

    public void animateColumns(int durationMs) {
        playAnimation(durationMs);
    }

    /**
     * Starts the animation right away with this duration; no duration is stored for later.
     */
    public void setAnimationDuration(int durationMs) {
        playAnimation(durationMs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no values the touch falls to the default handling and the selection stays
        // unchanged.
        if (values.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (focusLayout != null) {
            // Any action other than ACTION_UP keeps the parent from stealing the gesture, so
            // dragging across bars does not scroll it.
            focusLayout.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
        }
        // Example: width 300 and 5 values give slots of 60, and x=130 gives 130/60=2.16, which is
        // column 2. The cast truncates toward zero, and the clamp keeps drags past either edge on
        // the first or last bar.
        int column = (int) (event.getX() / (getWidth() / (float) values.size()));
        selected = Math.max(0, Math.min(values.size() - 1, column));
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = values.size();
        if (count == 0) {
            return;
        }
        // max starts at 0, so negative values never raise it. When every value is 0 or less, max
        // stays 0 and every bar gets height 0 instead of dividing by zero.
        float max = 0;
        for (Float v : values) {
            max = Math.max(max, v == null ? 0 : v);
        }
        // One text line takes 1.5 times the text size, reserved once above the bars for the
        // floating value and once below them for the labels. Example: height 300 and text size 20
        // give textHeight 30 and chartHeight 240, so bars stand on y=270.
        float textHeight = textPaint.getTextSize() * 1.5f;
        float chartHeight = getHeight() - 2 * textHeight;
        float slot = getWidth() / (float) count;
        // With no touch yet (selected is -1), the last bar's value is shown.
        int shown = selected < 0 ? count - 1 : selected;
        for (int i = 0; i < count; i++) {
            float value = values.get(i) == null ? 0 : values.get(i);
            float height = max <= 0 ? 0 : chartHeight * value / max * fraction;
            // Each bar is half its slot wide and centred in it: a slot of 60 gives a bar from 15
            // to 45 within the slot.
            float left = slot * i + slot / 4;
            float bottom = textHeight + chartHeight;
            canvas.drawRect(left, bottom - height, left + slot / 2, bottom, rectPaint);
            // Indexes past the end of labels are skipped, so with fewer labels than values the
            // last bars stay unlabelled.
            if (i < labels.length && labels[i] != null) {
                canvas.drawText(labels[i], slot * i + slot / 2, getHeight() - textHeight / 4, textPaint);
            }
            if (i == shown) {
                // The text follows the bar's top as fraction grows, but the number printed is
                // always the full value.
                canvas.drawText(format.format(value), slot * i + slot / 2, bottom - height - textHeight / 4, textPaint);
            }
        }
    }

    static class ColumnFloatViewClosure extends ArrayList<Float> {
        final ColumnFloatView owner;

        ColumnFloatViewClosure(ColumnFloatView columnfloatview) {
            super();
            owner = columnfloatview;
        }
    }

    static class ColumnFloatViewClosure2 implements ValueAnimator.AnimatorUpdateListener {

        final ColumnFloatView view;

        ColumnFloatViewClosure2(ColumnFloatView v) {
            view = v;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // getAnimatedFraction runs from 0 to 1, so bars grow up from their baseline. fraction
            // keeps the last frame's value; it is 1 before any animation runs.
            view.fraction = valueAnimator.getAnimatedFraction();
            view.invalidate();
        }
    }
}
