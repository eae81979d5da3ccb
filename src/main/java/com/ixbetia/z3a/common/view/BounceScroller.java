/*
 * Overrides two ScrollView hooks. overScrollBy raises the vertical overscroll limit while bouncing
 * is on, and onScrollChanged moves the header by half of the new scroll offset.
 */
package com.ixbetia.z3a.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that can be pulled past its ends and springs back, and that moves a header view at
 * half the scroll speed (parallax).
 */
public class BounceScroller extends ScrollView {

    private static final int MAX_BOUNCE_DP = 80;

    private boolean bounceEnabled;
    private View headerView;
    private final int maxBounce;

    public BounceScroller(Context context) {
        this(context, null);
    }

    public BounceScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 80 dp to pixels once; at density 2.0 the limit is 160 px.
        maxBounce = (int) (MAX_BOUNCE_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setBounceEnabled(boolean enabled) {
        bounceEnabled = enabled;
        // OVER_SCROLL_ALWAYS lets even content shorter than the view be pulled. Turning bouncing
        // off returns to overscroll only when the content scrolls.
        setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_IF_CONTENT_SCROLLS);
    }

    public void setParallexHeaderView(View header) {
        headerView = header;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
            int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only the vertical limit is replaced; the horizontal limit passes through unchanged.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, bounceEnabled ? maxBounce : maxOverScrollY, isTouchEvent);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (headerView != null) {
            // Scrolling 200 px moves the header 100 px down, so it trails the content as it moves
            // up.
            headerView.setTranslationY(t / 2f);
        }
    }
}
