package unnamed;

/**
 * Interface for swing player
 */
public interface PlayerView {
    public void seekTo(long timestamp);
    /**
     * The playback range is given as int, while seekTo takes long.
     */
    public void setRange(int start, int end);
 }
