package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Starts a password reset for the given text and reports the result from event bus events.
 */
public class ForgotPasswordPresenter implements MessageView {

	private final ForgotPasswordView   passwordView;
	private final ResetPasswordContract passwordModel;

	public ForgotPasswordPresenter(ForgotPasswordView passwordView, ResetPasswordContract passwordModel) {
		this.passwordView = passwordView;
		this.passwordModel = passwordModel;
	}

	@Override
	public void showText(String text) {
		passwordView.showProgress();
		passwordModel.resetPassword(text);
	}

	@Override
	public void onStop() {
		EventBus.getDefault().register(this);
	}

	@Override
	public void onRelease() {
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	/**
	 * Both events hide the progress before reporting, so the view never stays busy after a result.
	 */
	public void onEventMainThread(ResetPasswordContract.SuccessEvent event) {
		passwordView.hideProgress();
		passwordView.onResetSuccess();
	}

	public void onEventMainThread(ResetPasswordContract.ErrorEvent event) {
		passwordView.hideProgress();
		Exception exception = event.getResult().getException();
		passwordView.onResetFailed(exception);
	}
}
