/*
 * Holds a public enabled flag and a private time that getTime exposes.
 */
package unnamed;

public class TimestampFlag {
    public boolean enabled;
    private long time;

    public TimestampFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public long getTime() {
        return time;
    }
}
