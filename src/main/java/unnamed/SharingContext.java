package unnamed;

/**
 * The sharing messages screen, as its presenter calls it.
 */
public interface SharingContext {
    /**
     * Gets the whole event, so the screen reads success and hasData itself.
     */
    void onMessagesLoaded(SharingMessageFetchedEvent event);
}
