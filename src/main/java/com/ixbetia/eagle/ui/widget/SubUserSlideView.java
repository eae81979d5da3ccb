/*
 * A horizontal row that slides left to reveal a menu of fixed width, animated by a Scroller. An
 * owner forwards touch events to handleTouch, which decides whether a gesture is a tap or a swipe.
 * Swipes start smooth scrolls whose frames are stepped in computeScroll, and when a scroll
 * finishes the listener is told whether the row ended open or closed. A tap on an open row closes
 * it instead of reporting a click.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.ixbetia.eagle.R;

import unnamed.Logger2;

public class SubUserSlideView extends LinearLayout {

    private static final String TAG = SubUserSlideView.class.getSimpleName();

    private Scroller scroller;

    /**
     * Starts as 91 dp and is converted to pixels in init, so it holds pixels afterwards; at a
     * density of 2.0 it becomes 182.
     */
    private int menuWidth = 91;

    private int downX = 0;
    private int downY = 0;
    private OnSlideListener slideListener;

    private Context context;

    public interface OnSlideListener {
        void onItemClick(View view);

        void onSlideStateChanged(View view, int scrollX);
    }

    public SubUserSlideView(Context context) {
        super(context);
        init();
    }

    public SubUserSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private RelativeLayout subUserItemView;

    private void init() {
        context = getContext();
        scroller = new Scroller(context);
        setOrientation(LinearLayout.HORIZONTAL);

        subUserItemView = (RelativeLayout)findViewById(R.id.sub_user_item_view);

        menuWidth = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, menuWidth, getResources().getDisplayMetrics()));
    }

    public void setOnSlideListener(OnSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    public void closeMenu() {
        if (getScrollX() != 0) {
            smoothScrollTo(0, 0);
        }
    }

    // A small movement counts as a tap; a mostly horizontal drag opens or closes the menu
    public void handleTouch(MotionEvent ev, View view, SubUserSlideView slideView) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = x - downX;
                int moveY = y - downY;
                // Ignores moves within 40 px horizontally and 60 px vertically of the down point,
                // moves more vertical than horizontal, and moves with no horizontal change.
                // Example: moveX -50 and moveY 10 opens the menu, while moveX 30 and moveY 10 is
                // ignored.
                if ((Math.abs(moveX) < 40 && Math.abs(moveY) < 60)
                        || Math.abs(moveY) > Math.abs(moveX) || moveX == 0) {
                    break;
                }

                int newScrollX = 0;

                // A left drag scrolls to menuWidth to open the menu; a right drag scrolls back to
                // 0 to close it.
                newScrollX = moveX < 0 ? menuWidth : 0;

                smoothScrollTo(newScrollX, 0);
                break;
            case MotionEvent.ACTION_UP:
                moveX = x - downX;
                moveY = y - downY;
                // Uses the same small-movement thresholds as ACTION_MOVE to recognise a tap; a
                // larger movement on release does nothing here.
                if (Math.abs(moveX) < 40 && Math.abs(moveY) < 60) {
                    if (getScrollX() != 0) {
                        closeMenu();
                    } else {
                        slideListener.onItemClick(view);
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Animates from the current scroll position to destX over 500 ms; destY is ignored and the
     * vertical scroll stays 0. invalidate leads to a draw, which calls computeScroll.
     */
    private void smoothScrollTo(int destX, int destY) {
        int scrollX = getScrollX();
        int delta = destX - scrollX;
        scroller.startScroll(scrollX, 0, delta, 0, 500);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While the animation runs, each frame scrolls to the interpolated position and requests
        // another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        } else {
            Logger2.debug(TAG, "scroll end");
            // Once finished, reports 2 when the row rests away from 0 and 0 when it is closed;
            // this branch runs on every later computeScroll call, not just once.
            if (scroller.getCurrX() != 0) {
                if (slideListener != null) {
                    slideListener.onSlideStateChanged(this, 2);
                }
            } else {
                if (slideListener != null) {
                    slideListener.onSlideStateChanged(this, 0);
                }
            }
        }
    }

    /**
     * Reads the Scroller position rather than getScrollX, so it reports where the latest animation
     * is or ended.
     */
    public int getViewScrollX() {
        return scroller.getCurrX();
    }

}
