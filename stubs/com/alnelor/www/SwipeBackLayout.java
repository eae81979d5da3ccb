// Stand-in for com.alnelor.www.SwipeBackLayout (a swipe-back layout library whose other file, SwipeBackActivity,
// the tree holds; the layout itself is not in the tree nor served): holds the screen's content and lets the finger
// drag it away from the chosen edge. Released past a third of the way (or flung), the content slides out and the
// listener's onSwipeBackFinish runs; otherwise it slides back. onSwipeProgress reports the fraction dragged.
package com.alnelor.www;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    public enum DragEdge { LEFT, TOP, RIGHT, BOTTOM }

    public interface OnSwipeBackListener {
        void onSwipeBackFinish();

        void onSwipeProgress(float swipeFraction, float percent);
    }

    private final ViewDragHelper dragHelper;
    private DragEdge dragEdge = DragEdge.LEFT;
    private OnSwipeBackListener listener;
    private boolean finishing;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new Callback());
    }

    public void setDragEdge(DragEdge edge) {
        dragEdge = edge;
    }

    public void setOnSwipeBackListener(OnSwipeBackListener listener) {
        this.listener = listener;
    }

    private boolean horizontal() {
        return dragEdge == DragEdge.LEFT || dragEdge == DragEdge.RIGHT;
    }

    private int range() {
        return horizontal() ? getWidth() : getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final class Callback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return !finishing && child == getChildAt(0);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return horizontal() ? getWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return horizontal() ? 0 : getHeight();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (dragEdge == DragEdge.LEFT) return Math.max(0, Math.min(left, getWidth()));
            if (dragEdge == DragEdge.RIGHT) return Math.min(0, Math.max(left, -getWidth()));
            return 0;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (dragEdge == DragEdge.TOP) return Math.max(0, Math.min(top, getHeight()));
            if (dragEdge == DragEdge.BOTTOM) return Math.min(0, Math.max(top, -getHeight()));
            return 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int size = range();
            float fraction = size == 0 ? 0 : Math.abs(horizontal() ? left : top) / (float) size;
            if (listener != null) listener.onSwipeProgress(fraction, fraction);
            if (finishing && fraction >= 1f && listener != null) {
                listener.onSwipeBackFinish();
            }
        }

        @Override
        public void onViewReleased(View child, float xvel, float yvel) {
            int offset = horizontal() ? child.getLeft() : child.getTop();
            float vel = horizontal() ? xvel : yvel;
            int size = range();
            int sign = (dragEdge == DragEdge.LEFT || dragEdge == DragEdge.TOP) ? 1 : -1;
            boolean out = sign * offset > size / 3 || sign * vel > 2000;
            finishing = out;
            int target = out ? sign * size : 0;
            if (horizontal()) {
                dragHelper.settleCapturedViewAt(target, 0);
            } else {
                dragHelper.settleCapturedViewAt(0, target);
            }
            ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
        }
    }
}
