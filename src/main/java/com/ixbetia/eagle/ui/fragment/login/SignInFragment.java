/*
 * Runs the sign-in screen across its lifecycle. onAttach keeps the host LoginHomeActivity,
 * onCreateView binds the views, and onActivityCreated builds a component from the application to
 * inject the presenter before initViews wires the listeners. Click handlers check input locally
 * and pass email, Facebook and WeChat actions to the presenter; results come back through the view
 * callbacks and through two EventBus handlers that are registered only between onStart and onStop.
 * The shared cancelled flag is set by the loading dialog's cancel listener and cleared by each new
 * attempt, and while it is set the message and login-result callbacks do nothing.
 */
package com.ixbetia.eagle.ui.fragment.login;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.ui.activity.login.LoginHomeActivity;
import com.ixbetia.eagle.ui.activity.register.AddAccountActivity;

import javax.inject.Inject;

import unnamed.ActivityLauncher;
import unnamed.ActivityPresenter;
import unnamed.AppPreferences;
import unnamed.BitmapCache;
import unnamed.BitmapEncoder;
import de.greenrobot.event.EventBus;
import unnamed.FontCache;
import unnamed.LoadingDialog;
import unnamed.LoggingFragment2;
import unnamed.LoginComponent;
import unnamed.SignModule;
import unnamed.LoginView;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.UiTextUtil;

/**
 * Email sign-in screen that also starts Facebook and WeChat login; results arrive through
 * LoginView callbacks and EventBus events.
 */
public class SignInFragment extends LoggingFragment2 implements LoginView {

    // views
    @InjectView(R.id.layout_top_bar)
    RelativeLayout mLayoutTopBar;
    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvBack;
    @InjectView(R.id.tv_top_bar_title)
    TextView mTvTitle;

    @InjectView(R.id.tv_eimal_address)
    EditText mEtEmail;
    @InjectView(R.id.tv_pwssword)
    EditText mEtPassword;
    @InjectView(R.id.tv_forget)
    TextView mTvForget;

    @InjectView(R.id.iv_wechat)
    ImageView mIvWechat;
    @InjectView(R.id.rl_wechat)
    RelativeLayout mLayoutWechat;
    @InjectView(R.id.tv_eimal)
    TextView mTvEmail;

    /**
     * While true, showMessage, showMessageResource and onLoginResult return without acting.
     */
    private boolean cancelled = false;

    /**
     * Every toast and navigation goes through this cast host, so the fragment must be attached to
     * a LoginHomeActivity or onAttach throws ClassCastException.
     */
    private LoginHomeActivity loginActivity;

    /**
     * Created on the first showLoading and reused after that.
     */
    private LoadingDialog loginDialog;

    /**
     * Filled by injectSignIn in onActivityCreated; it is null before then.
     */
    @Inject
    public ActivityPresenter loginPresenter;

    private String email;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        loginActivity = (LoginHomeActivity) activity;
    }

    /**
     * An instance method that returns a new fragment rather than this one; the email is stored
     * under "email" for onViewCreated to read.
     */
    public Fragment createWithEmail(String email) {
        SignInFragment fragment = new SignInFragment();
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            email = bundle.getString("email");
        }
        // The shared cached bitmap becomes the background only if it exists and is not recycled,
        // since drawing a recycled bitmap throws.
        if (BitmapCache.cachedBitmap != null && !BitmapCache.cachedBitmap.isRecycled()) {
            view.setBackground(new BitmapDrawable(BitmapCache.cachedBitmap));
        }

        mEtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onSignUpClick();
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The SignModule takes this view and the host's presenter, so onAttach must already have
        // set loginActivity; injection fills loginPresenter.
        LoginComponent.builder()
                .setZeppComponent(((ZeppApplication) getActivity().getApplication()).getBthHelper())
                .setLoginModule(new SignModule(this, loginActivity.getPresenter()))
                .build()
                .injectSignIn(this);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onWeChatClick disables the WeChat row, so it is enabled again here, for example on
        // returning from the WeChat app.
        mLayoutWechat.setEnabled(true);
    }

    private void initViews() {
        mLayoutTopBar.setBackground(null);
        mIvBack.setImageResource(R.drawable.common_topnav_x_white);
        mTvTitle.setText(getString(R.string.str_common_login));
        // setFlags replaces every other paint flag with the underline flag alone.
        mTvForget.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Only the icon is greyed out; tapping the row still reaches onWeChatClick, which shows
        // the not-installed toast.
        if (!ZeppApplication.getWxApi().isWXAppInstalled()) {
            mIvWechat.setImageResource(R.drawable.onboarding_wechat_disable);
        }
        if (!TextUtils.isEmpty(email)) {
            mEtEmail.setText(email);
            mEtEmail.setTextColor(getResources().getColor(R.color.common_green));
        }

        // When focus leaves a non-empty field, the edit text is swapped for a plain label;
        // onEmailClick swaps them back.
        mEtEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String email = mEtEmail.getText().toString();
                if (!hasFocus && !TextUtils.isEmpty(email)) {
                    mTvEmail.setText(email);
                    mTvEmail.setVisibility(View.VISIBLE);
                    mEtEmail.setVisibility(View.GONE);
                }
            }
        });

        // Set after the listener from onViewCreated, so this one stays: any editor action from the
        // password field submits, and returning false lets the keyboard's default handling go on.
        mEtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                onSignUpClick();
                return false;
            }
        });

        mEtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                applyTextStyle(s, mEtEmail);
            }
        });
    }

    /**
     * Empty text is shown grey with typeface 1 and any other text green with typeface 4, so a
     * prefilled or typed email looks the same.
     */
    private void applyTextStyle(Editable s, EditText editText) {
        if (TextUtils.isEmpty(s.toString())) {
            editText.setTextColor(getResources().getColor(R.color.gray_555));
            editText.setTypeface(FontCache.getInstance().getTypeface(getActivity(), 1));
        } else {
            editText.setTextColor(getResources().getColor(R.color.common_green));
            editText.setTypeface(FontCache.getInstance().getTypeface(getActivity(), 4));
        }
    }

    /********** Click Events **********/

    @OnClick(R.id.iv_top_bar_left)
    public void onBackClick() {
        loginActivity.onBackPressed();
    }

    @OnClick(R.id.tv_forget)
    public void onForgetClick() {
        loginActivity.showResetPassword();
    }

    @OnClick(R.id.btn_signup)
    public void onSignUpClick() {
        // Both inputs are trimmed, so an entry of only spaces counts as empty.
        String email = mEtEmail.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();

        // Checks run in order (email empty, email format, password empty, password length), and
        // the first failure shows one toast and stops.
        if (TextUtils.isEmpty(email)) {
            MessageDialogs.showToast(loginActivity,
                    R.drawable.toast_warning,
                    getString(R.string.str_var_can_not_be_empty, getString(R.string.str_common_email)));
        } else if (!BitmapEncoder.isValidEmail(email)) {
            MessageDialogs.showToast(loginActivity,
                    R.drawable.toast_warning,
                    getString(R.string.str_common_invalid_email));
        } else if (TextUtils.isEmpty(password)) {
            MessageDialogs.showToast(loginActivity,
                    R.drawable.toast_warning,
                    getString(R.string.str_var_can_not_be_empty, getString(R.string.str_common_password)));
        } else if (password.length() < 6) {
            MessageDialogs.showToast(loginActivity,
                    R.drawable.toast_warning,
                    getString(R.string.str_common_password_too_short));
        } else {
            // Each new attempt clears cancelled so that its results are not dropped.
            cancelled = false;
            loginPresenter.showAlert(email, password);
        }
    }

    @OnClick(R.id.rl_facebook)
    public void onFaceBookClick() {
        cancelled = false;
        loginPresenter.bindActivity(loginActivity);
    }

    @OnClick(R.id.rl_wechat)
    public void onWeChatClick() {
        // The row is disabled before the install check, so when WeChat is missing it stays
        // disabled until onResume or onWeChatLoginFailed.
        mLayoutWechat.setEnabled(false);
        cancelled = false;
        if (!ZeppApplication.getWxApi().isWXAppInstalled()) {
            MessageDialogs.showToast(loginActivity,
                    R.drawable.toast_warning,
                    getString(R.string.str_login_wechat_not_install));
        } else {
            loginPresenter.dismiss();
        }
    }

    @OnClick(R.id.tv_eimal)
    public void onEmailClick() {
        // Only acts while the label is showing; the cursor is then moved to the end of the email.
        if (mTvEmail.getVisibility() == View.VISIBLE) {
            mTvEmail.setVisibility(View.GONE);
            mEtEmail.setVisibility(View.VISIBLE);
            mEtEmail.requestFocus();
            mEtEmail.setSelection(mEtEmail.getText().toString().length());
        }
    }

    /********* interface implements *************/

    @Override
    public void showLoading() {
        // Built once with its content view hidden; back presses and outside touches do not cancel
        // it.
        if (loginDialog == null) {
            loginDialog = new LoadingDialog(loginActivity);
            loginDialog.getContentView().setVisibility(View.GONE);
            loginDialog.setCancelable(false);
            loginDialog.setCanceledOnTouchOutside(false);
            loginDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancelled = true;
                }
            });
        }
        loginDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that exists and is showing, so calling it twice is harmless.
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }

    @Override
    public void showMessage(final String message) {
        // The toast is posted to the UI thread because this callback may arrive on another thread;
        // empty messages are ignored.
        if (!cancelled && !TextUtils.isEmpty(message)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MessageDialogs.showToast(loginActivity,
                            R.drawable.toast_warning,
                            message);
                }
            });
        }
    }

    @Override
    public void showMessageResource(final int resourceId) {
        // A resource id of 0 means there is no message to show.
        if (!cancelled && resourceId != 0) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MessageDialogs.showToast(loginActivity, R.drawable.toast_warning, getString(resourceId));
                }
            });
        }
    }

    @Override
    public void onLoginResult(long uid, int flag, int count) {
        // Flag 1 opens AddAccountActivity, flag 2 starts the main screen and finishes the host,
        // flag 3 only finishes the host, and any other flag is ignored; count 2 or 3 gives action
        // "login" and any other count, such as 1, gives "signup".
        if (!cancelled) {
            switch (flag) {
                case 1:
                    Intent intent = new Intent(loginActivity, AddAccountActivity.class);
                    if (count == 2 || count == 3) {
                        intent.setAction("login");
                    } else {
                        intent.setAction("signup");
                    }
                    intent.putExtra("USER_S_ID", uid);
                    startActivity(intent);
                    break;
                case 2:
                    ActivityLauncher.startMainAfterLogin(loginActivity);
                    loginActivity.finish();
                    break;
                case 3:
                    loginActivity.finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onWeChatLoginFailed(String errorMsg) {
        // Re-enables the WeChat row whatever the message; an empty message shows no toast.
        mLayoutWechat.setEnabled(true);
        if (!TextUtils.isEmpty(errorMsg)) {
            MessageDialogs.showToast(loginActivity, R.drawable.toast_warning, errorMsg);
        }
    }

    // login result subscribers
    public void onEventMainThread(ActivityPresenter.FailureResult result) {
        // A response with status 500 leads to flag 1 (add account), and anything else, including a
        // null response, to flag 2 (main screen); uid is 0 in both, and GDPR acceptance is
        // recorded either way.
        hideLoading();

        if (result.getResponse() != null && result.getResponse().getStatus() == 500) {
            onLoginResult(0, 1, loginPresenter.getCount());
        } else {
            onLoginResult(0, 2, loginPresenter.getCount());
        }
        AppPreferences.getInstance().setAcceptGdpr(true);
    }

    /**
     * The error text taken from the summary's exception still passes through showMessage, so it is
     * dropped while cancelled is set.
     */
    public void onEventMainThread(ActivityPresenter.SummaryResult result) {
        hideLoading();
        showMessage(UiTextUtil.getErrorMessage(result.getSummary().getException()));
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.debug("LoginHome", "signInFragment on start " + " + isRegister : " + EventBus.getDefault().isRegistered(this));
        // greenrobot EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger2.debug("LoginHome", "signInFragment on stop");
        // After unregistering, result events posted while the fragment is stopped no longer reach
        // the onEventMainThread handlers.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
