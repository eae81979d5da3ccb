package unnamed;

/**
 * The url of a pro analysis video, posted by CloudService for the screens that wait on a
 * VideoUrlEvent.
 */
public class ProAnalysisVideoUrlEvent extends VideoUrlEvent {

    /**
     * Adds no fields; the subclass gives subscribers a type that only these urls carry.
     */
    public ProAnalysisVideoUrlEvent(String url, String title) {
        super(url, title);
    }
}
