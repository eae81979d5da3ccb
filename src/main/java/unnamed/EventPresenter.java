/*
 * Implements SwingEventLogger by showing a loading state on the AddAccountView and forwarding each
 * event's strings and value, unchanged and in order, to the AddAccountRepository. Results come
 * back through the default EventBus, so events reach the presenter only between onStart, which
 * registers it, and onStop, which unregisters it.
 */
package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Event Presenter
 */
public class EventPresenter implements SwingEventLogger {
    private final AddAccountRepository eventSource;
    private final AddAccountView swingRepository;

    public EventPresenter(AddAccountView presenter, AddAccountRepository source) {
        this.swingRepository = presenter;
        this.eventSource = source;
    }

    @Override
    public void logEvent(String category, String action, String label, long value) {
        this.swingRepository.showLoading();
        this.eventSource.createAccount(category, action, label, value);
    }

    @Override
    public void logEventWithExtras(String category, String action, String label, String dimension, String metrics) {
        this.swingRepository.showLoading();
        this.eventSource.createAccountWithSecret(category, action, label, dimension, metrics);
    }

    @Override
    public void onStart() {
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

    /**
     * EventBus delivers methods named onEventMainThread on the main thread. The loading state is
     * always hidden before success or the error from the event's target is reported.
     */
    public void onEventMainThread(AddAccountRepository.SwingsUpdatedEvent event) {
        this.swingRepository.hideLoading();
        this.swingRepository.onSaveSuccess();
    }

    public void onEventMainThread(AddAccountRepository.SwingSelectedEvent event) {
        this.swingRepository.hideLoading();
        this.swingRepository.onError(event.getTarget().getException());
    }
}
