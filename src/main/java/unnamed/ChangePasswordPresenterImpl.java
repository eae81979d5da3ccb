/*
 * Handles a password change. logShare() shows a loading state and passes the three strings to the
 * interactor, and the result comes back as EventBus events. The empty-callback event means
 * success, while the holder event carries the exception to show. Results arrive only between
 * onStart() and onStop().
 */
package unnamed;

import de.greenrobot.event.EventBus;
import javax.inject.Inject;

public class ChangePasswordPresenterImpl implements ShareEventLogger {


    private final ChangePasswordView view;
    private ChangePasswordInteractor interactor;

    @Inject
    public ChangePasswordPresenterImpl(ChangePasswordView view, ChangePasswordInteractor interactor) {
        // Every request goes through the interactor, so a null one is rejected at construction;
        // the view is not checked.
        if (interactor == null){
            throw new IllegalArgumentException("ChangePwdInteractor can not be null!");
        }

        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void logShare(String term, String email, String oldPassword) {
        this.view.showLoading();
        this.interactor.onText(term,email,oldPassword);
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
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRelease() {
    }

    public void onEvent(ChangePasswordInteractor.TextCallbackEmpty event){
        this.view.hideLoading();
        this.view.onPasswordChanged();
    }

    public void onEvent(ChangePasswordInteractor.TextCallbackHolder event){
        this.view.hideLoading();
        this.view.showError(event.getTarget().getException());
    }
}
