package unnamed;

/**
 * Posted on the event bus when sharing messages have been fetched: success, and whether any came.
 */
public class SharingMessageFetchedEvent {

    public boolean success;
    /**
     * Kept apart from success, so an empty but successful fetch differs from a failed one.
     */
    public boolean hasData;

    public SharingMessageFetchedEvent(boolean success, boolean hasData) {
        this.success = success;
        this.hasData = hasData;
    }
}
