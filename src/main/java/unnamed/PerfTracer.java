package unnamed;

/**
 * Times the handling of one swing, from its sensor data to the saved swing, and logs each step.
 */
public class PerfTracer {
    private static final String TAG = PerfTracer.class.getSimpleName();
    /**
     * Static state, so only one swing is timed at a time; a new trace() replaces the swing time in
     * the log lines.
     */
    private static long swingTime;
    private static long start;
    private static long stepStart;

    /** Starts timing a swing that happened at the given time. */
    public static void trace(long timestamp) {
        swingTime = timestamp;
        start();
    }

    public static void start() {
        start = System.currentTimeMillis();
        stepStart = start;
    }

    /**
     * Logs the time since stepStart, then moves stepStart to now, so steps with no begin call
     * between them follow on from each other.
     */
    private static void step(String name) {
        long now = System.currentTimeMillis();
        Logger2.debug(TAG, "swing %d: %s took %d ms", swingTime, name, now - stepStart);
        stepStart = now;
    }

    /**
     * Resets the step clock, so time spent between steps is left out of the parse figure.
     */
    public static void beginParse() {
        stepStart = System.currentTimeMillis();
    }

    public static void endParse() {
        step("parse");
    }

    public static void beginSwingInsert() {
        stepStart = System.currentTimeMillis();
    }

    public static void endSwingInsert() {
        step("swing insert");
    }

    public static void beginOriginsInsert() {
        stepStart = System.currentTimeMillis();
    }

    public static void endOriginsInsert() {
        step("origins insert");
    }

    /**
     * Logs the time since the last step mark as "data".
     */
    public static void end() {
        step("data");
    }

    /**
     * Measured from start(), not from the last step, so this is the whole swing; it resets
     * nothing.
     */
    public static void finish() {
        Logger2.debug(TAG, "swing %d: done in %d ms", swingTime, System.currentTimeMillis() - start);
    }
}
