/*
 * A horizontal list used as a scroll wheel. It turns changes in the first visible item position
 * into forward or backward step events for a listener. Setup raises the friction, installs the
 * adapter, starts far into the list so it can also scroll backward, and registers the view as its
 * own scroll and touch listener. Events are held back until a minimum time has passed since the
 * last one fired and until the position has moved by at least frameInterval items.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import it.sephiroth.android.library.widget.AbsHListView;
import it.sephiroth.android.library.widget.HListView;

import unnamed.JogWheelAdapter;

public class JogWheel extends HListView implements View.OnTouchListener, AbsHListView.OnScrollListener {

    private int lastPosition = 0;
    private int frameInterval = 2;
    private long lastScrollEventTime;
    private int minIntervalToFireScrollEvent = 40;

    public interface OnWheelEventListener {
        void onWheelTouched(JogWheel jogWhell);
        void onWheelScrolledForward(JogWheel jogWhell, int frameCount);
        void onWheelScrolledBackward(JogWheel jogWhell, int frameCount);
    }

    private OnWheelEventListener scrollEventListener;
    private boolean enableFrameSeekingTrigger = true;

    public JogWheel(Context context) {
        super(context);
        setupWheel(context);
    }

    public JogWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupWheel(context);
    }

    public JogWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupWheel(context);
    }

    private void setupWheel(Context context) {
        // Friction is 1.5 times the platform default, so flings stop sooner.
        setFriction(ViewConfiguration.getScrollFriction() * 1.5f);
        setAdapter(new JogWheelAdapter(context));
        // The list starts at position 1,073,741,824, far from index 0, so there is room to scroll
        // backward.
        setSelection(1024 * 1024 * 1024);

        // A value of 0 here is treated by onScroll as not yet known; the first scroll then records
        // the real position without firing.
        lastPosition = getFirstVisiblePosition();

        setOnScrollListener(this);
        setOnTouchListener(this);
    }

    public void setMinIntervalToFireScrollEvent(int minIntervalToFireScrollEvent) {
        this.minIntervalToFireScrollEvent = minIntervalToFireScrollEvent;
    }

    public void setFrameInterval(int frameInterval) {
        this.frameInterval = frameInterval;
    }

    public void setEnableFrameSeekingTrigger(boolean enable) {
        this.enableFrameSeekingTrigger = enable;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (scrollEventListener != null) {
            scrollEventListener.onWheelTouched(this);
        }
        // Returning false lets the list process the touch normally after the listener is told.
        return false;
    }

    @Override
    public void onScrollStateChanged(AbsHListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // When triggering is disabled, only the position is tracked, so re-enabling it does not
        // fire one large jump.
        if (lastPosition == 0 || !enableFrameSeekingTrigger) {
            lastPosition = firstVisibleItem;
            return;
        }

        // lastScrollEventTime changes only when an event fires, so this throttles events rather
        // than scroll callbacks. Its initial value of 0 lets the first check pass.
        long scrollingDuration = SystemClock.uptimeMillis() - lastScrollEventTime;
        if (scrollingDuration < minIntervalToFireScrollEvent) {
            return;
        }

        // Early returns leave lastPosition unchanged, so small moves add up. With frameInterval 2
        // and lastPosition 100, a move to 101 is ignored. A later move to 105 gives delta 5, which
        // fires forward with a count of 5/2 = 2.
        int delta = firstVisibleItem - lastPosition;

        if (Math.abs(delta) < frameInterval) {
            return;
        }

        // With no listener, the position is still updated but the time stamp is not.
        if (scrollEventListener != null) {
            int count = Math.abs(delta) / frameInterval;
            if (delta > 0) {
                scrollEventListener.onWheelScrolledForward(this, count);
            }
            else {
                scrollEventListener.onWheelScrolledBackward(this, count);
            }
            lastScrollEventTime = SystemClock.uptimeMillis();
        }

        lastPosition = firstVisibleItem;
    }

    public void setOnScrollEventListener(OnWheelEventListener listener) {
        this.scrollEventListener = listener;
    }
}
