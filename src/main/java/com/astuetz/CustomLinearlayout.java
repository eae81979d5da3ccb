/*
 * Lays out a horizontal row of children by its own rules rather than LinearLayout's. The first
 * child is centered on the screen and shifted by offset, and each later child starts childSpacing
 * pixels after the right edge of the one before. onMeasure widens the row to the screen width,
 * plus all the spacing, plus half of each end child and all of each middle child. setOffset
 * changes the shift used by the next layout pass. The distance between the centers of the first
 * two children is recorded once for callers.
 */
package com.astuetz;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomLinearlayout extends LinearLayout {

    private final String logTag = CustomLinearlayout.class.getCanonicalName();
    /**
     * 50dp converted to pixels for the current display density; because it is public, callers can
     * change it before measuring.
     */
    public int childSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
    private View firstChild, secondChild;
    private int childCenterGap, offset;


    public CustomLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearlayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // width is derived from the measured widths of the children, not from the measure specs:
        // half of the first and last child, full width of the ones in between
        int measuredWidth = 0;
        // Example: widths 100, 200 and 100 give 50 + 200 + 50 = 300; with a 1080px screen and
        // 150px spacing the final width is 1080 + 300 + 300 = 1680. With no children the loop is
        // skipped and the width becomes the screen width minus one spacing.
        for (int i = 0; i < getChildCount(); i++) {
            if (i == 0) {
                measuredWidth += getChildAt(i).getMeasuredWidth() / 2;
            } else if (i == getChildCount() - 1) {
                measuredWidth += getChildAt(i).getMeasuredWidth() / 2;
            } else {
                measuredWidth += getChildAt(i).getMeasuredWidth();
            }
        }

        // screen width plus spacing between children plus the children widths
        measuredWidth = getScreenWidth() + childSpacing * (getChildCount() - 1) + measuredWidth;

        // Keeps the height that super.onMeasure produced; only the width is replaced.
        setMeasuredDimension(measuredWidth, getMeasuredHeight());

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        Log.d(logTag, "offset " + offset);
        // set our own layout logic
        for (int index = 0; index < getChildCount(); index++) {
            View currentChild = getChildAt(index);

            if (index == 0) {
                // center first child on the screen and add offset
                int left = (getScreenWidth() - currentChild.getMeasuredWidth()) / 2 + offset;
                // Every child starts at top 0 and fills the full height of this view, b - t.
                currentChild.layout(left, 0, (getScreenWidth() + currentChild.getMeasuredWidth()) / 2 + offset, b - t);
            } else {
                // start after previous child plus spacing
                View prevChild = getChildAt(index - 1);
                currentChild.layout(prevChild.getRight() + childSpacing, 0,
                        prevChild.getRight() + childSpacing + currentChild.getMeasuredWidth(), b - t);

                // Computed from children 0 and 1 and then kept, since it is only recomputed while
                // still 0. With equal widths w it equals w + childSpacing.
                if (childCenterGap == 0) {
                    // get gap of two views center
                    childCenterGap = (currentChild.getLeft() + currentChild.getMeasuredWidth() / 2) -
                            (prevChild.getLeft() + prevChild.getMeasuredWidth() / 2);
                }
            }
        }
    }

    public int getScreenWidth() {
        // Width in pixels of the default display, not of this view.
        return  ((WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    public void setOffset(float offset) {

        // Truncated toward zero, so 12.9 becomes 12 and -12.9 becomes -12; it takes effect only
        // when onLayout runs again.
        this.offset = (int)offset;
    }

    public TextView getFirstChild() {

        firstChild = getChildAt(0);

        // Returns null when there is no child at index 0 or that child is not a TextView.
        return firstChild instanceof TextView ? (TextView)firstChild : null;

    }

    public TextView getSecondChild() {

        secondChild = getChildAt(1);
        return secondChild instanceof TextView ? (TextView)secondChild : null;
    }

    public int getChildCenterGap() {

        return childCenterGap;
    }
}
