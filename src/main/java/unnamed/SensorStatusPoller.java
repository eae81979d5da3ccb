package unnamed;

import android.os.Handler;

/**
 * Polls the sensor's state on a handler; stop drops the pending polls.
 */
public class SensorStatusPoller {
    private final Handler handler = new Handler();

    public void stop() {
        // A null token removes every pending callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null);
    }
}
