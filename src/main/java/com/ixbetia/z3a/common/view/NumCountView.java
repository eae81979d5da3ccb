/*
 * Shows an integer between minNum and maxNum as a row of a minus button, the number, a label and a
 * plus button. Only the two buttons move the number, by one step through change(), and only a real
 * change reaches the listener. The setters re-clamp the number and redraw it but never call the
 * listener. All the setters except setOnNumChangeListener return this, so calls can be chained.
 */
package com.ixbetia.z3a.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.OnNumChangeListener;

/**
 * A number between a minimum and a maximum with a minus and a plus button and a label. Past an
 * end the number stops, or wraps round to the other end when the view is cyclic.
 */
public class NumCountView extends LinearLayout {

    private int minNum = 0;
    /**
     * With no maximum set, the plus button is limited only by the int range.
     */
    private int maxNum = Integer.MAX_VALUE;
    /**
     * Starts at 0, which already lies inside the default range.
     */
    private int currentNum;
    private boolean cyclic;
    private String label = "";
    private OnNumChangeListener listener;

    private final TextView numView;
    private final TextView labelView;

    public NumCountView(Context context) {
        this(context, null);
    }

    /**
     * The children are added in display order, and update() runs last so the view shows 0 and an
     * empty label straight away.
     */
    public NumCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        numView = new TextView(context);
        numView.setGravity(Gravity.CENTER);
        labelView = new TextView(context);
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus);
        addView(numView);
        addView(labelView);
        addView(plus);
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                change(-1);
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                change(1);
            }
        });
        update();
    }

    /**
     * Example with min 1 and max 12: at 12, a step of +1 gives 13, which becomes 1 when cyclic or
     * stays 12 otherwise. At 1, a step of -1 gives 0, which becomes 12 or stays 1.
     */
    private void change(int step) {
        int next = currentNum + step;
        if (next > maxNum) {
            next = cyclic ? minNum : maxNum;
        } else if (next < minNum) {
            next = cyclic ? maxNum : minNum;
        }
        // A press that leaves the number where it was, as at an end of a non-cyclic view, neither
        // redraws nor calls the listener.
        if (next != currentNum) {
            currentNum = next;
            update();
            if (listener != null) {
                listener.onNumChanged(currentNum);
            }
        }
    }

    /** Shows the current number and label. */
    public void update() {
        numView.setText(String.valueOf(currentNum));
        labelView.setText(label);
    }

    /**
     * Changing a bound pulls the current number back inside the new range without telling the
     * listener.
     */
    public NumCountView setMinNum(int minNum) {
        this.minNum = minNum;
        return setCurrentNum(currentNum);
    }

    public NumCountView setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return setCurrentNum(currentNum);
    }

    /** Sets the number, kept within the minimum and the maximum. */
    public NumCountView setCurrentNum(int num) {
        // Example with min 1 and max 12: 20 becomes 12 and -3 becomes 1. If min is above max, the
        // result is always min.
        currentNum = Math.max(minNum, Math.min(maxNum, num));
        update();
        return this;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public NumCountView setLabel(String label) {
        this.label = label;
        update();
        return this;
    }

    /**
     * Only the next button press reads this flag, so nothing needs redrawing here.
     */
    public NumCountView setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public void setOnNumChangeListener(OnNumChangeListener listener) {
        this.listener = listener;
    }
}
