package unnamed;

/**
 * A screen that shows sharings (the feed tab, my post), as the feed presenter calls it.
 */
public interface FeedView {
    /**
     * Called on the main thread from the presenter's event handlers.
     */
    void onFeedLoaded(SharingsLoadedEvent event);

    void onSharingUpdated(SharingLikeEvent event);

    void onUnreadCountChanged(SharingMessageEvent event);
}
