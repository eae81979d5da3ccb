/*
 * Lets a vertical scroll view share drags with horizontally scrolling children.
 * onInterceptTouchEvent follows each gesture from its down. Once the finger passes the system
 * touch slop, it decides whether the drag is mostly horizontal or vertical, and it keeps that
 * choice until up or cancel. Only vertical drags are taken away from the children.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class MultiScrollView extends ScrollView {
    private float lastTouchY;
    private float lastTouchX;
    private int touchSlop;
    // 0: undecided, 1: horizontal drag (left to children), -1: vertical drag (intercepted)
    private int scrollDirection = 0;

    public MultiScrollView(Context context) {
        super(context);
        initTouchSlop();
    }

    public MultiScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public MultiScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchSlop();
    }

    /**
     * Touch slop is the scaled distance a finger must move before a drag counts; each constructor
     * reads it once.
     */
    private void initTouchSlop() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean retVal = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scrollDirection = 0;
                lastTouchY = event.getY();
                lastTouchX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once decided, the direction holds for the rest of the gesture, and a vertical
                // drag keeps being intercepted so the scroll view owns it.
                if (scrollDirection == 1) {
                    break;
                } else if (scrollDirection == -1) {
                    retVal = true;
                    break;
                }

                float x = event.getX();
                // Diffs are measured from the down point or from the last position that passed the
                // slop, so small moves add up. With slop 16: dx 20 and dy 10 picks horizontal; dx
                // 20 and dy 25 picks vertical; dx 20 and dy 20 picks horizontal, because ties go
                // to x.
                int xDiff = (int) Math.abs(x - lastTouchX);
                boolean xMoved = xDiff > touchSlop;

                float y = event.getY();
                int yDiff = (int) Math.abs(y - lastTouchY);
                boolean yMoved = yDiff > touchSlop;

                if (xMoved) {
                    if (xDiff >= yDiff) {
                        scrollDirection = 1;
                    }
                    lastTouchX = x;
                }

                if (yMoved) {
                    if (yDiff > xDiff) {
                        scrollDirection = -1;
                    }
                    lastTouchY = y;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                scrollDirection = 0;
                break;
        }
        // The result is ignored, but ScrollView still sees every event, so its own drag tracking
        // stays current.
        super.onInterceptTouchEvent(event);
        return retVal;
    }
}
