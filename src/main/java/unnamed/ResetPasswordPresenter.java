/*
 * Sends a reset request for an email address to the repository and reports the result on the
 * default EventBus: SuccessEvent on success, or ErrorEvent with the ErrorResult on failure.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public class ResetPasswordPresenter implements ResetPasswordContract {

    private final PasswordResetRepository repository;

    public ResetPasswordPresenter(PasswordResetRepository repository) {
        this.repository = repository;
    }

    @Override
    public void resetPassword(String email) {

        // A fresh callback is built for each call, but the posted events carry no email, so
        // subscribers cannot tell requests apart.
        this.repository.requestPasswordReset(
                email,
                new PasswordResetRepository.PasswordResetCallback() {
                    @Override
                    public void onSuccess() {
                        EventBus.getDefault().post(new ResetPasswordContract.SuccessEvent());
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        EventBus.getDefault().post(new ResetPasswordContract.ErrorEvent(errorResult));
                    }
                }
        );
    }
}
