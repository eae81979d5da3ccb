/*
 * Shows a whole-second countdown in a TextView on the main thread, then hides the view and tells
 * the listener. The Runnable tick reposts itself every second until remaining reaches zero. For
 * seconds = 3: start() shows 3, then 2 and 1 one second apart, and at three seconds the view is
 * hidden and the listener is called. With seconds of 1 or less, the first tick hides the view
 * after one second.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/**
 * Counts whole seconds down in a text view, then hides it and tells the listener.
 */
public class CountDownHelper {

    /** Told when the countdown has run out. */
    public interface Listener {
        void dismissCalibrationDialog();
    }

    public interface CountDownListener extends Listener {
    }

    private final TextView textView;
    private final int seconds;
    private int remaining;
    private Listener listener;
    /**
     * Bound to the main looper, so tick and its view changes run on the UI thread whatever thread
     * calls start().
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining > 0) {
                textView.setText(String.valueOf(remaining));
                // Reposts only while time is left, so the chain stops by itself once remaining
                // hits zero.
                handler.postDelayed(this, 1000);
            } else {
                textView.setVisibility(View.GONE);
                // The listener is optional; without one the countdown only hides the view.
                if (listener != null) {
                    listener.dismissCalibrationDialog();
                }
            }
        }
    };

    public CountDownHelper(TextView textView, int seconds) {
        this.textView = textView;
        this.seconds = seconds;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        reset();
        // Removes any pending tick so that calling start() again does not run two countdowns at
        // once.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    public void show() {
        textView.setVisibility(View.VISIBLE);
    }

    /** Starts the count again from its first second, shown. */
    public void reset() {
        // Does not cancel a pending tick, so calling this during a run restarts the count without
        // doubling the ticks.
        remaining = seconds;
        textView.setText(String.valueOf(remaining));
        show();
    }
}
