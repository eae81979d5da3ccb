/*
 * A ScrollView with no fading edge. Its interception of touch events can be switched off through
 * scrollEnabled, and it can tell itself and its ancestors to stop intercepting for the current
 * gesture.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

import unnamed.Logger2;

public class MyScrollView extends ScrollView {
    public boolean scrollEnabled =true;
    private GestureDetector mGestureDetector = new GestureDetector(new ScrollGestureListener());

	public MyScrollView(Context context) {
        super(context);
        setFadingEdgeLength(0);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFadingEdgeLength(0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFadingEdgeLength(0);
    }

    public void setFocusChanged(boolean change){
        requestDisallowInterceptTouchEvent(change);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A drag is taken from the children only when ScrollView would intercept and the gesture
        // listener's onScroll returns scrollEnabled. With scrollEnabled false, the touch stays
        // with the child.
        boolean intercept = super.onInterceptTouchEvent(ev);
        // the gesture detector only sees the event when the scroll view would intercept it
        return intercept && mGestureDetector.onTouchEvent(ev);
    }

    class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Logger2.log("MyScrollView"," isScroll : "+scrollEnabled);
            return scrollEnabled;
        }
    }
}
