/*
 * Contract for logging a share event, adding onResume to PlayerListener's callbacks.
 */
package unnamed;

public interface ShareEventLogger extends PlayerListener {
    void logShare(String interval, String extra1, String extra2);

    void onResume();
}
