package unnamed;

/**
 * Interface for video playback control
 */

public interface VideoPlaybackControl {
    public void play();
    public void pause();
    public void stop();
    /**
     * Seeks to play inside the start and end bounds.
     */
    public void seek(long play, long start, long end);
    public long getCurrentTime();
}
