/*
 * A RelativeLayout that shrinks to 90% while pressed and grows back on release. It reports a click
 * through its own ClickListener only if the gesture was not cancelled. A down starts the shrink
 * and stops the parent from intercepting. A move that leaves the content area, or strays more than
 * 100 px from the down point, cancels the gesture and grows the view back. An up grows the view
 * back and fires onClick unless the gesture was cancelled. The animations run in runnables posted
 * to the view's handler.
 */
package com.ixbetia.eagle.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import unnamed.Logger2;

/**
 * Shrink the content view when be pressed and expand to origin size when released finger
 */
public class ClickZoomView extends RelativeLayout {
    private String logTag = getClass().getSimpleName();

    /**
     * This Handler is tied to the looper of the thread that builds the view, normally the UI
     * thread. All animator calls are posted through it.
     */
    private Handler handler = new Handler();
    private Animator scaleDownAnimator;
    private Animator scaleUpAnimator;
    private int contentHeight;
    private int contentWidth;
    private ClickListener clickListener;
    /**
     * Reset on every down. Once it is true, the up neither animates nor fires the click, and later
     * moves do not post the scale-up again.
     */
    private boolean cancelled;
    private boolean clickable = true;

    private float originX;
    private float originY;
    private float downX;
    private float downY;

    public ClickZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAnimators();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The content size leaves out the padding. isInside compares touch coordinates against it
        // starting from the view's own top-left corner.
        contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        originX = getX();
        originY = getY();
    }

    private void initAnimators() {
        // The view scales from 1 to 0.9 on both axes over 200 ms at a linear rate. The scale-up
        // animator below is the exact reverse.
        scaleDownAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f));
        scaleDownAnimator.setDuration(200);
        scaleDownAnimator.setInterpolator(new LinearInterpolator());

        scaleUpAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX", 0.9f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.9f, 1f));
        scaleUpAnimator.setDuration(200);
        scaleUpAnimator.setInterpolator(new LinearInterpolator());
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (clickable) {
                    downX = x;
                    downY = y;

                    cancelled = false;
                    // Stops ancestors such as scrolling containers from taking over the gesture
                    // while the view is held down. The up and cancelling-move paths release this
                    // again.
                    getParent().requestDisallowInterceptTouchEvent(true);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // end() snaps any running scale-up to its final value before the
                            // shrink starts, so the two animators never run at the same time.
                            scaleUpAnimator.end();
                            scaleDownAnimator.start();
                        }
                    });
                }
                break;

            case MotionEvent.ACTION_UP:
                if (clickable) {
                    if (!cancelled) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                scaleDownAnimator.end();
                                scaleUpAnimator.start();
                            }
                        });
                    }

                    // The click fires right away during the up, before the posted scale-up
                    // animation runs.
                    if (!cancelled && clickListener != null) {
                        clickListener.onClick();
                    }
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // Only marks the gesture as cancelled, so a later up does not fire the click.
                cancelled = true;
                break;

            case MotionEvent.ACTION_MOVE:
                if (clickable) {
                    Logger2.debug(logTag, "onTouchEvent conditions: %b, %f, %f", !isInside(x, y), Math.abs(x - downX), Math.abs(y - downY));

                    // Any move of more than 100 px on either axis cancels the gesture, even inside
                    // the bounds. For example, moving from (50, 50) to (50, 160) is 110 px, so it
                    // cancels.
                    if (!isInside(x, y) || Math.abs(x - downX) > 100 || Math.abs(y - downY) > 100) {
                        getParent().requestDisallowInterceptTouchEvent(false);


                        // Posts the scale-up only on the first move that cancels, because every
                        // later move finds cancelled already set to true.
                        if (!cancelled) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    scaleDownAnimator.end();
                                    scaleUpAnimator.start();

                                }
                            });
                        }

                        cancelled = true;
                    }
                }
                break;
        }

        // Every event is consumed, even while clickable is false, so the view keeps the whole
        // gesture from its parent.
        return true;
    }

    protected boolean isInside(float x, float y) {
        // The left and top edges count as inside and the right and bottom edges do not. For
        // example, with a contentWidth of 200, x = 200 is outside.
        return x >= 0 && x < contentWidth && y >= 0 && y < contentHeight;
    }


    public interface ClickListener {
        void onClick();
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        Logger2.trace(this, logTag, "  layout visable");
    }
}
