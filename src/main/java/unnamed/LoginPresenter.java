/*
 * Starts sign-in, sign-up, Facebook login and WeChat login for the view. loginType records which
 * one was started: 0 for sign-in, 1 for sign-up, 2 for Facebook and 3 for WeChat. getCount returns
 * that value, and the view receives it with each login result. The Facebook and WeChat paths share
 * loginCallback, which turns the model's answer into a view result or a message.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.app.Activity;
import android.text.TextUtils;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.dao.User;

public class LoginPresenter implements ActivityPresenter {

	private final SignSession loginView;
	private LoginHelper loginModel;
	private String logTag = LoginPresenter.class.getSimpleName();

	private int loginType = 0;

	public LoginPresenter(SignSession loginView, LoginHelper loginModel) {
		this.loginView = loginView;
		this.loginModel = loginModel;
	}

	@Override
	public void showAlert(String account, String password) {
		loginType = 0;
		loginView.showLoading();
		loginModel.signIn(account, password);
	}

	@Override
	public void showToast(String account) {
		loginType = 1;
		loginView.showLoading();
		loginModel.signUp(account);
	}

	@Override
	public void dismiss() {
		loginType = 3;
		// Loading is shown only once WeChat answers. With an empty code, errorCode picks the
		// message: -2 shows str_login_sf_login_cancel, -4 shows str_Login_sf_login_refuse, and any
		// other value shows the generic login error.
		loginModel.startWechatAuth(new ResultListener() {
			@Override
			public void onResult(String code, int errorCode) {
				LoginPresenter.this.loginView.showLoading();
				if (!TextUtils.isEmpty(code)) {
					loginView.showLoading();
					loginModel.loginWechat(code, loginCallback);
				} else {
					loginView.hideLoading();
					String msg;
					switch (errorCode) {
						case -2:
							msg = ZeppApplication.getContext().getString(R.string.str_login_sf_login_cancel);
							break;
						case -4:
							msg = ZeppApplication.getContext().getString(R.string.str_Login_sf_login_refuse);
							break;
						default:
							msg = ZeppApplication.getContext().getString(R.string.str_login_error);
					}
					loginView.showMessage(msg);
				}
			}
		});
	}

	/**
	 * A User with no email yields onLoginResult(s_id, 1, loginType), and one with an email yields
	 * (0, 2, loginType). A String result keeps loading visible and is fed back into loginFacebook
	 * with this same callback, so the chain ends only with a non-String result or an error. Null
	 * or any other object shows the sign error.
	 */
	private LoginHelper.LoginCallback loginCallback = new LoginHelper.LoginCallback() {
		@Override
		public void onSuccess2(Object obj) {

			if (!(obj instanceof String)) {
				loginView.hideLoading();
			}

			if (obj != null && (obj instanceof User)) {
				User user = (User) obj;
				if (TextUtils.isEmpty(user.getEmail())) {
					loginView.onLoginResult(user.getS_id(), 1, loginType);
				} else {
					loginView.onLoginResult(0, 2, loginType);
				}
			} else if (obj instanceof String) {
				// A string result continues the login with the same callback
				String md5 = (String) obj;
				loginModel.loginFacebook(md5, loginCallback);
			} else {
				loginView.showMessage(ZeppApplication.getContext().getString(R.string.str_login_sign_error));
			}
		}

		@Override
		public void onError2(Exception e) {
			loginView.hideLoading();
			String msg = UiTextUtil.getErrorMessage(e);
			loginView.showMessage(msg);
		}
	};

	@Override
	public void bindActivity(Activity activity) {
		loginType = 2;
		loginView.showLoading();
		loginModel.loginWithFacebook(activity, loginCallback);
	}

	@Override
	public void onStop() {
		// Takes this presenter off the event bus if it is registered; it has no onEvent methods,
		// so registering it would throw.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onRelease() {
		// Unlike onStop, this unregisters without first checking isRegistered.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public int getCount() {
		return loginType;
	}
}
