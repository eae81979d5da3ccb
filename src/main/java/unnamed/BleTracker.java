/*
 * Logs how long the BLE connection steps take. Discovery and GATT-error times are measured from
 * the last trackConnectStart, and the init results from the last trackInitStart, so the start call
 * must come first for the figures to make sense.
 */
package unnamed;

/**
 * Times the steps of a BLE connection (connect, services, init) and logs them.
 */
public class BleTracker {
    private static final String TAG = BleTracker.class.getSimpleName();
    /**
     * Static, so one connection is timed at a time; a new start overwrites the earlier one.
     */
    private static long connectStart;
    private static long initStart;

    public static void trackConnectStart() {
        connectStart = System.currentTimeMillis();
        Logger2.info(TAG, "connect start");
    }

    public static void trackServicesDiscovered() {
        // Example: a connect started at 1000 ms and services found at 1450 ms logs 450 ms.
        Logger2.info(TAG, "services discovered after %d ms", System.currentTimeMillis() - connectStart);
    }

    public static void trackInitStart() {
        initStart = System.currentTimeMillis();
    }

    public static void trackInitFinished() {
        Logger2.info(TAG, "init finished after %d ms", System.currentTimeMillis() - initStart);
    }

    public static void trackInitStepFailed() {
        Logger2.info(TAG, "init step failed after %d ms", System.currentTimeMillis() - initStart);
    }

    public static void trackGattError() {
        Logger2.info(TAG, "gatt error after %d ms", System.currentTimeMillis() - connectStart);
    }
}
