/*
 * Starts a password reset for the text the view passes in and reports the outcome through the
 * event bus. showText shows loading and hands the text to the model. The model's SuccessEvent or
 * ErrorEvent arrives on the main thread only between onStart and onStop. Either event hides
 * loading; success then clears the fields, and an error shows the exception carried in the event's
 * result.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public class ForgotPasswordPresenter implements MessageView {

	private final ResetPasswordView   passwordView;
	private final ResetPasswordContract passwordModel;

	public ForgotPasswordPresenter(ResetPasswordView passwordView, ResetPasswordContract passwordModel) {
		this.passwordView = passwordView;
		this.passwordModel = passwordModel;
	}

	@Override
	public void showText(String text) {
		passwordView.showLoading();
		passwordModel.resetPassword(text);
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
	public void onRelease() {

	}

	@Override
	public void onPause() {

	}

	public void onEventMainThread(ResetPasswordContract.SuccessEvent event) {
		passwordView.hideLoading();
		passwordView.resetFields();
	}

	public void onEventMainThread(ResetPasswordContract.ErrorEvent event) {
		passwordView.hideLoading();
		Exception exception = event.getResult().getException();
		passwordView.showError(exception);
	}
}
