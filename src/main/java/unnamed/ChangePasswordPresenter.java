/*
 * Forwards a password change to the repository and reports the outcome on the default EventBus
 * through one callback built in the constructor and reused for every request: TextCallbackEmpty on
 * success, or TextCallbackHolder with the ErrorResult on failure.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import javax.inject.Inject;

public class ChangePasswordPresenter implements ChangePasswordInteractor {
    private ChangePasswordRepository changePwdRepository;
    /**
     * Public and shared by every call to onText, so replacing it changes how all later requests
     * report back.
     */
    public ChangePasswordRepository.ChangePasswordCallback changePwdCallback;

    @Inject
    public ChangePasswordPresenter(ChangePasswordRepository changePwdRepository) {
        this.changePwdCallback = new ChangePasswordRepository.ChangePasswordCallback() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new ChangePasswordInteractor.TextCallbackEmpty());
            }

            @Override
            public void onError(ErrorResult pErrorResult) {
                EventBus.getDefault().post(new ChangePasswordInteractor.TextCallbackHolder(pErrorResult));
            }
        };
        // A null repository is rejected at construction instead of surfacing later in onText as a
        // NullPointerException.
        if (changePwdRepository == null) {
            throw new IllegalArgumentException("ChangePwdRepository can not be null!");
        }
        this.changePwdRepository = changePwdRepository;
    }

    @Override
    public void onText(String pCurPassword, String pNewPassword, String pConfirmPassword) {
        this.changePwdRepository.changePassword(pCurPassword, pNewPassword, pConfirmPassword, this.changePwdCallback);
    }
}
