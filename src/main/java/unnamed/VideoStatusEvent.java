package unnamed;

/**
 * A video's status, carrying its url; the pro detail list closes its loading dialog on it.
 */
public class VideoStatusEvent {
    /**
     * Public and unset until assigned, so it may be null.
     */
    public String url;
}
