/*
 * Callbacks for playback lifecycle events: start, pause, stop and release.
 */
package unnamed;

public interface PlayerListener {
    void onStart();

    void onPause();

    void onStop();

    void onRelease();
}
