/*
 * Drives a wheel's scrolling: touch moves go straight to the listener, while flings, programmatic
 * scrolls and the justify step run on a Scroller stepped by main-thread messages. Each message
 * reads the scroller, passes the pixel change to onScroll and re-posts itself until the animation
 * ends. A finished scroll leads to justify, and a finished justify leads to onFinished. The
 * scrolling flag pairs each onStarted with one onFinished.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Turns drags and flings on a wheel into scroll distances for its listener, animates scrolls, and
 * asks the listener to justify (settle on an item) once a scroll ends.
 */
public class WheelScroller {

    public interface ScrollingListener {
        void onStarted();

        /** distance in pixels, positive when the content moves down. */
        void onScroll(int distance);

        void onFinished();

        void onJustify();
    }

    private static final int SCROLL_DURATION = 400;
    private static final int MESSAGE_SCROLL = 0;
    private static final int MESSAGE_JUSTIFY = 1;

    private final Context context;
    private final ScrollingListener listener;
    private final GestureDetector gestureDetector;
    private Scroller scroller;
    private int lastScrollY;
    private float lastTouchedY;
    private boolean scrolling;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // Delta is the previous offset minus the current one, so scroll(120, 0) yields deltas
            // summing to -120 over 400 ms, and a downward fling, negated in onFling, yields
            // positive deltas.
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                listener.onScroll(delta);
            }
            // Snaps to the end when within a pixel of the final offset, so the loop stops rather
            // than re-posting for the last fraction.
            if (Math.abs(currY - scroller.getFinalY()) < 1) {
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                sendEmptyMessage(msg.what);
            } else if (msg.what == MESSAGE_SCROLL) {
                justify();
            } else if (scrolling) {
                scrolling = false;
                listener.onFinished();
            }
        }
    };

    public WheelScroller(Context context, ScrollingListener listener) {
        this.context = context;
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                next(MESSAGE_SCROLL);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
    }

    public void setInterpolator(Interpolator interpolator) {
        // The running animation is stopped before the scroller is replaced, and any pending
        // messages then step the new scroller.
        scroller.forceFinished(true);
        scroller = new Scroller(context, interpolator);
    }

    /** Scrolls the content up by distance pixels (down when negative) in time ms (0: the default). */
    public void scroll(int distance, int time) {
        scroller.forceFinished(true);
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, time != 0 ? time : SCROLL_DURATION);
        next(MESSAGE_SCROLL);
        start();
    }

    public void stopScrolling() {
        scroller.forceFinished(true);
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchedY = event.getY();
                scroller.forceFinished(true);
                handler.removeMessages(MESSAGE_SCROLL);
                handler.removeMessages(MESSAGE_JUSTIFY);
                break;
            case MotionEvent.ACTION_MOVE:
                // lastTouchedY moves only after a whole-pixel step is reported, so smaller moves
                // add up instead of being lost to the int cast.
                int distance = (int) (event.getY() - lastTouchedY);
                if (distance != 0) {
                    start();
                    listener.onScroll(distance);
                    lastTouchedY = event.getY();
                }
                break;
        }
        // Every event feeds the detector; an ACTION_UP it does not take as a fling settles the
        // wheel at once, while a fling justifies when its animation ends.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    private void start() {
        if (!scrolling) {
            scrolling = true;
            listener.onStarted();
        }
    }

    private void justify() {
        listener.onJustify();
        next(MESSAGE_JUSTIFY);
    }

    private void next(int message) {
        handler.removeMessages(MESSAGE_SCROLL);
        handler.removeMessages(MESSAGE_JUSTIFY);
        handler.sendEmptyMessage(message);
    }
}
