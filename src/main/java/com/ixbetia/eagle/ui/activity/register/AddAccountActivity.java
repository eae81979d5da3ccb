/*
 * Collects the name, email, optional password and portrait for a new account, then hands them to
 * the injected presenter. onCreate builds the component, binds the views and runs initData.
 * initData reads action, email, isEditEmail and USER_S_ID from the intent and fills the form from
 * the login user. onNextClick checks the fields and calls one of two presenter methods depending
 * on action. The presenter answers through showLoading, hideLoading, onSaveSuccess and onError.
 * The portrait goes through UserAvatarPicker and onActivityResult, and the decoded bitmap is kept
 * until the save succeeds.
 */
package com.ixbetia.eagle.ui.activity.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.widget.AutoStretchTextView;
import com.ixbetia.eagle.util.UserManager;

import java.io.File;

import javax.inject.Inject;

import unnamed.ActivityLauncher;
import unnamed.AddAccountComponentImpl;
import unnamed.AddAccountModule;
import unnamed.AddAccountView;
import unnamed.AppPreferences;
import unnamed.BaseballStorage;
import unnamed.BitmapEncoder;
import com.bumptech.glide.Glide;
import unnamed.LoadingDialog;
import unnamed.MessageDialogs;
import unnamed.MixpanelTracker;
import unnamed.SwingEventLogger;
import unnamed.UiTextUtil;
import unnamed.UserAvatarPicker;

public class AddAccountActivity extends FragmentActivity implements AddAccountView {

	private String TAG = AddAccountActivity.class.getSimpleName();

	@Inject
	public SwingEventLogger accountPresenter;

	private Context context;
	private LoadingDialog loadingDialog;
	@InjectView(R.id.iv_top_bar_left)
	ImageView mIvBack;
	@InjectView(R.id.tv_top_bar_title)
	TextView mTvTitle;
	@InjectView(R.id.tv_firstName)
	EditText mFirstName;
	@InjectView(R.id.tv_lastName)
	EditText mLastName;
	@InjectView(R.id.tv_email)
	AutoStretchTextView mEmail;
	@InjectView(R.id.et_email)
	EditText mEtEmail;
	@InjectView(R.id.civ_user_icon)
	ImageView mUserIcon;
	@InjectView(R.id.tv_account_name)
	TextView mAccountName;
	@InjectView(R.id.layout_password)
	LinearLayout mLaoutPassword;
	@InjectView(R.id.tv_password)
	EditText mPassword;
	@InjectView(R.id.tv_password_confirm)
	EditText mPasswordConfirm;
	private Bitmap portraitBitmap;

	private String email;
	private String action;
	/**
	 * Set from the intent, where an absent extra counts as true.
	 */
	private boolean isEditEmail;
	private File tempImageFile;
	private boolean hasPendingPortrait = false;
	/**
	 * Request code whose OK result opens the main screen and closes this one.
	 */
	private final int finishRequestCode = 4;
	private String firstName = "";
	private String lastName = "";

	/**
	 * Becomes 0 when the extra is absent; only the non-signup submit sends it.
	 */
	private long userSId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		// Injection must happen before onStart uses accountPresenter. ButterKnife.inject must
		// follow setContentView so the views exist before initData touches them.
		AddAccountComponentImpl.builder()
				.zeppComponent(((ZeppApplication) getApplication()).getBthHelper())
				.addAccountModule(new AddAccountModule(this))
				.build().inject(this);
		setContentView(R.layout.activity_addaccount);
		ButterKnife.inject(this);

		initData();
	}

	private void initData() {
		action = getIntent().getAction();// 得到action
		email = getIntent().getStringExtra("email");
		isEditEmail = getIntent().getBooleanExtra("isEditEmail", true);// 是否可编辑邮箱
		userSId = getIntent().getLongExtra("USER_S_ID", 0);

		// 根据情况显示和隐藏相关控件
		if ("signup".equals(action)) {
			mLaoutPassword.setVisibility(View.VISIBLE);
		} else if ("login".equals(action)) {
			mLaoutPassword.setVisibility(View.GONE);
		}

		// 根据情况显示和隐藏邮箱
		if (isEditEmail || TextUtils.isEmpty(email)) {
			mEmail.setVisibility(View.GONE);
			mEtEmail.setVisibility(View.VISIBLE);
			mEtEmail.setText(email);
		} else {
			mEmail.setText(email);
		}

		mIvBack.setImageResource(R.drawable.common_topnav_back);
		mTvTitle.setText(getText(R.string.str_common_myaccount));
		mFirstName.requestFocus();

		// 显示当前用户的头像和姓名
		User user = UserManager.getInstance().getLoginUser();
		// If there is no login user, or loading fails, the default portrait is shown.
		Glide.with(this)
                .load(user == null ? "" : user.getAvatar_url())
                .placeholder(R.drawable.common_defaultportrait_128)
                .error(R.drawable.common_defaultportrait_128)
				.into(mUserIcon);

		if (user != null) {
			mFirstName.setText(user.getFirst_name());
			mLastName.setText(user.getLast_name());
		}
		mFirstName.setHint("");

        mPasswordConfirm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Submits the form from the keyboard action on the confirm field. Returning false
                // also lets the default editor action run.
                onNextClick();
                return false;
            }
        });
	}

	@OnTextChanged(R.id.tv_firstName)
	public void onFirstNameChanged(Editable editable) {
		firstName = editable.toString().trim();
		// The account name changes only while at least one part is non-empty. First "Ann" with an
		// empty last name shows "Ann " with a trailing space, and clearing both names keeps the
		// last text shown.
		if (!TextUtils.isEmpty(firstName + lastName)) {
			mAccountName.setText(firstName + " " + lastName);
		}

	}

	@OnTextChanged(R.id.tv_lastName)
	public void onLastNameChanged(Editable editable) {
		lastName = editable.toString().trim();
		if (!TextUtils.isEmpty(firstName + lastName)) {
			mAccountName.setText(firstName + " " + lastName);
		}
	}

	@OnClick(R.id.iv_top_bar_left)
	public void onBackClick() {
		exitAccount();
	}

	@OnClick(R.id.tv_portrait)
	public void onPortraitClick() {
		showPortraitPicker();
	}

	@OnClick(R.id.fl_container)
	public void onUserIconCLick() {
		showPortraitPicker();
	}

	@OnClick(R.id.btn_next)
	public void onNextClick() {
		// Checks run in this order: first name, last name, email present (only when editable),
		// email format, then, for signup, both passwords present and each at least 6 characters.
		// The first failure shows a toast and returns, so "abc12" (5 characters) is rejected.
		String firstName = mFirstName.getText().toString().trim();
		String lastName = mLastName.getText().toString().trim();
		String email;
		if (isEditEmail || TextUtils.isEmpty(this.email)) {
			email = mEtEmail.getText().toString().trim();
		} else {
			email = mEmail.getText().toString().trim();
		}
		String password = mPassword.getText().toString().trim();
		String confirmPassword = mPasswordConfirm.getText().toString().trim();

		if (TextUtils.isEmpty(firstName)) {
			MessageDialogs.showToast(context, R.drawable.toast_warning,
					getString(R.string.str_var_can_not_be_empty, getString(R.string.str_common_firstname)));
			return;
		}

		if (TextUtils.isEmpty(lastName)) {
			MessageDialogs.showToast(context, R.drawable.toast_warning,
					getString(R.string.str_var_can_not_be_empty, getString(R.string.str_common_lastname)));
			return;
		}

		// When the email is fixed, the empty check is skipped, but the format check below still
		// applies.
		if (isEditEmail && TextUtils.isEmpty(email)) {
			MessageDialogs.showToast(context, R.drawable.toast_warning,
					getString(R.string.str_var_can_not_be_empty, getString(R.string.str_common_email)));
			return;
		}

		if (!BitmapEncoder.isValidEmail(email)) {
			MessageDialogs.showToast(context, R.drawable.toast_warning,
					getString(R.string.str_common_invalid_email));
			return;
		}

		if ("signup".equals(action)) {
			if (TextUtils.isEmpty(password)) {
				MessageDialogs.showToast(context, R.drawable.toast_warning,
						getString(R.string.str_var_can_not_be_empty, getString(R.string.str_common_password)));
				return;
			}

			if (TextUtils.isEmpty(confirmPassword)) {
				MessageDialogs.showToast(context, R.drawable.toast_warning,
						getString(R.string.str_var_can_not_be_empty, getString(R.string.str_common_confirm)));
				return;
			}


			if(password.length() < 6) {
				MessageDialogs.showToast(context, R.drawable.toast_warning,
						getString(R.string.str_common_password_too_short));
				return;
			}

			if(confirmPassword.length() < 6) {
				MessageDialogs.showToast(context, R.drawable.toast_warning,
						getString(R.string.str_common_password_too_short));
				return;
			}

			// Both password entries are passed to the presenter.
			accountPresenter.logEventWithExtras(email, firstName, lastName, password, confirmPassword);


		} else {
			accountPresenter.logEvent(email, firstName, lastName, userSId);
		}
		// Tracked right after either presenter call, before the presenter reports any result.
		MixpanelTracker.trackEvent("event.account_created");
	}


	public void showPortraitPicker() {
		UserAvatarPicker.getInstance().showImageSourceDialog(this, new UserAvatarPicker.CropResultListener() {
			@Override
			public void onImageResult(Uri uri) {
				// A null uri is ignored. The image is previewed at once, but the bitmap is
				// replaced only if decoding succeeds, so a failed decode keeps any earlier
				// portrait.
				if (uri != null) {
					Glide.with(AddAccountActivity.this)
							.load(uri)
							.into(mUserIcon);
					Bitmap bitmap = UserAvatarPicker.getInstance().decodeSampledBitmap(uri);
					if (bitmap != null) {
                        portraitBitmap = bitmap;
					}
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Code 0 rebuilds the temp file path from captureTime and starts the crop, and throws
			// if captureTime is negative. Code 1 marks a pending portrait and passes the data to
			// the picker. Code 2 clears the mark and forwards the "uri" extra. finishRequestCode
			// opens the main screen.
			if (requestCode == 0) {
				if (UserAvatarPicker.getInstance().captureTime < 0) {
					throw new RuntimeException();
				}
				tempImageFile = new File(BaseballStorage.BASE_DIR + File.separator + UserAvatarPicker.getInstance().captureTime + "_temp_user_img.png");
				if (tempImageFile != null) {
					Uri uri = Uri.fromFile(tempImageFile);
                    UserAvatarPicker.getInstance().startCrop(uri);
				}
			} else if (requestCode == 1) {
				hasPendingPortrait = true;
				UserAvatarPicker.getInstance().handleActivityResult(data);
			} else if (requestCode == 2) {
                hasPendingPortrait = false;
				Uri cropUri = data.getParcelableExtra("uri");
                UserAvatarPicker.getInstance().notifyImageSelected(cropUri);
			} else if (requestCode == finishRequestCode) {
				ActivityLauncher.startMain(this);
				finish();
			}
		} else {
            // A result that is not OK while a portrait is pending clears the mark and opens the
            // gallery picker again.
            if (hasPendingPortrait) {
                hasPendingPortrait = false;
                UserAvatarPicker.getInstance().pickFromGallery();
            }
        }
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity; exitAccount then also clears the saved
		// current user.
		super.onBackPressed();
		exitAccount();
	}

	/**
	 * 退出账户，清除用户登录信息
	 */
	private void exitAccount() {
		// Saving null as the current user clears the login. Both the system back button and the
		// top-bar back icon end here.
		AppPreferences.getInstance().saveCurrentUser((User) null);
		finish();
	}

	@Override
	public void showLoading() {
		// The dialog is created once and reused, and its view is hidden when it is created.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(context);
			loadingDialog.getView().setVisibility(View.GONE);
		}
		loadingDialog.show();
	}

	@Override
	public void hideLoading() {
		if (loadingDialog != null)
			loadingDialog.dismiss();
	}

	@Override
	public void onSaveSuccess() {
		// The portrait is saved for the login user only after the presenter reports success, so a
		// failed save stores no avatar.
		if (portraitBitmap != null) {
			UserAvatarPicker.getInstance().saveUserAvatar(portraitBitmap, UserManager.getInstance().getLoginUser());
		}
		ActivityLauncher.startMain(this);
		finish();
	}

	@Override
	public void onError(final Exception error) {
		// Posted to the UI thread, so the presenter may report errors from any thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String errMsg = UiTextUtil.getErrorMessage(error);
				MessageDialogs.showToast(context, R.drawable.toast_warning, errMsg);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The presenter is started in onStart and released in onStop, following the activity's
		// visible lifetime.
		accountPresenter.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		accountPresenter.onRelease();
	}

}
