/*
 * Contract for logging an event by category, action and label, with either a long value or two
 * extra strings.
 */
package unnamed;

public interface SwingEventLogger extends PlayerListener {
    public void logEvent(String category, String action, String label, long value);
    public void logEventWithExtras(String category, String action, String label, String dimension, String metrics);
}
