package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Sharing runs through the delegate. Its outcome comes back as ItemCallbackEmpty or
 * ItemCallbackHolder, and both end the loading state.
 */
public class SessionPresenter implements NotificationView {

    private SessionView view;
    private ShareDelegate delegate;

    public SessionPresenter(SessionView view, ShareDelegate delegate) {
        this.view = view;
        this.delegate = delegate;
    }

    @Override
    public void showMessage(String impactImage, int impact, String center) {
        view.showLoading();
        delegate.onItemAction(impactImage, impact, center);
    }

    @Override
    public void onStart() {
        // Events are received only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRelease() {

    }

    public void onEventMainThread(ShareDelegate.ItemCallbackEmpty event) {
        view.hideLoading();
        view.onShareSuccess();
    }

    public void onEventMainThread(ShareDelegate.ItemCallbackHolder event) {
        view.hideLoading();
        view.showError(event.getTarget().getException());
    }
}
