package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Sharing runs through the delegate. Its outcome comes back as SuccessEvent or ErrorEvent, and
 * both end the loading state.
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
        delegate.share(impactImage, impact, center);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Events are received only between onStop and onRelease.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRelease() {
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ShareDelegate.SuccessEvent event) {
        view.hideLoading();
        view.onShareSuccess();
    }

    public void onEventMainThread(ShareDelegate.ErrorEvent event) {
        view.hideLoading();
        view.showError(event.getError().getMessage());
    }
}
