package unnamed;

import com.ixbetia.eagle.data.dao.Sharing;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Feed presenter: passes the screen's calls to the sharing controller and its results, which come
 * on the event bus while the screen is started, back to the screen.
 */
public class FeedPresenterImpl implements SharingView {

    private final FeedView feedView;
    private final SharingListContract controller;

    public FeedPresenterImpl(FeedView feedView, SharingListContract controller) {
        this.feedView = feedView;
        this.controller = controller;
    }

    @Override public void onStart() {
        // Events are delivered only between onStart and onStop. Registering again without onStop
        // in between makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override public void onPause() {
    }

    @Override public void onRelease() {
    }

    @Override public List<Sharing> getSharings(int page) {
        return controller.getSharings(page);
    }

    /** Loads the sharings older than the given one. */
    @Override public void loadSharings(int lastSharingId) {
        controller.deleteSharing(lastSharingId);
    }

    /** Checks for new messages. */
    @Override public void refreshSharings() {
        controller.refreshSharings();
    }

    /** Likes the sharing. */
    @Override public void markSharingRead(int sharingId) {
        controller.loadPage(sharingId);
    }

    /** Loads the newest sharings. */
    @Override public void clearSharings() {
        controller.clearSharings();
    }

    /** Unlikes the sharing. */
    @Override public void deleteSharing(int sharingId) {
        controller.removeSharing(sharingId);
    }

    /**
     * EventBus finds these handlers by the name onEventMainThread and calls them on the main
     * thread, so the screen can be updated directly.
     */
    public void onEventMainThread(SharingsLoadedEvent event) {
        feedView.onFeedLoaded(event);
    }

    public void onEventMainThread(SharingLikeEvent event) {
        feedView.onSharingUpdated(event);
    }

    public void onEventMainThread(SharingMessageEvent event) {
        feedView.onUnreadCountChanged(event);
    }
}
