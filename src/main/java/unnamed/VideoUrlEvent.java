package unnamed;

/**
 * The url a video plays from, with the title to show; an empty url means the fetch failed.
 */
public class VideoUrlEvent {
    public String url;
    public String title;

    /**
     * An empty url marks a failed fetch; check it before playing.
     */
    public VideoUrlEvent(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
