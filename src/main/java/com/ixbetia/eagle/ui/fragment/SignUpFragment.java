/*
 * Screen for creating an account by email, Facebook or WeChat: it validates the typed email, hands
 * each request to an injected SignUpPresenter, and reacts to results reported through the
 * SignUpView callbacks and to success or failure events from the EventBus. Events are only
 * received between onStart and onStop, where the fragment registers and unregisters. A shared
 * cancelled flag, set by the progress dialog's cancel listener and cleared at each new attempt,
 * suppresses toasts, results and dialogs of an abandoned attempt. A success event opens a
 * confirmation dialog whose action, remembered in mode, retries Facebook or WeChat or switches the
 * host activity to its login fragment.
 */
package com.ixbetia.eagle.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.net.response.SignUpResponse;
import com.ixbetia.eagle.ui.activity.AddAccountActivity;
import com.ixbetia.eagle.ui.activity.LoginHomeActivity;
import com.ixbetia.eagle.util.UserManager;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.ConfirmDialog2;
import unnamed.EmailValidator;
import unnamed.EventBus;
import unnamed.LoadingDialog2;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.SignUpComponent;
import unnamed.SignUpFailEvent;
import unnamed.SignUpModule;
import unnamed.SignUpPresenter;
import unnamed.SignUpSuccessEvent;
import unnamed.SignUpView;
import unnamed.ToastHelper;
import unnamed.UserNameFormatter;

/**
 * sign up fragment
 */

public class SignUpFragment extends BaseFragment implements SignUpView {
    @InjectView(R.id.layout_top_bar)
    RelativeLayout mLayoutTopBar;

    @InjectView(R.id.iv_back)
    ImageView mIvBack;

    @InjectView(R.id.tv_title)
    TextView mTvTitle;

    @InjectView(R.id.et_email)
    EditText mEtEmail;

    @InjectView(R.id.iv_wechat)
    ImageView mIvWechat;

    @InjectView(R.id.layout_wechat)
    RelativeLayout mLayoutWechat;

    /**
     * Blurred background taken from the "blur" argument.
     */
    private Bitmap blurBitmap;

    /**
     * Host activity, cast in onAttach; attaching to any other activity type throws
     * ClassCastException.
     */
    LoginHomeActivity activity;

    /**
     * Email prefilled from the arguments; when it is null or empty the field is left as it is.
     */
    private String email = null;

    @Inject
    public SignUpPresenter signUpPresenter;

    /**
     * Created on the first showProgress and reused afterwards.
     */
    private LoadingDialog2 progressDialog;

    /**
     * The toast, result and binding-dialog callbacks return early while this is true; each sign-up
     * handler resets it to false.
     */
    boolean cancelled;

    /**
     * Returns a separate new fragment whose arguments carry the bitmap under "blur" and the email
     * under "KEY_EMAIL", the keys onViewCreated reads back.
     */
    public Fragment newInstance(Bitmap bitmap, String email) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("blur", bitmap);
        bundle.putString("KEY_EMAIL", email);
        Fragment fragment = new SignUpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (LoginHomeActivity) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the WeChat row, which onWeChatClick disables after starting a WeChat sign-up,
        // so returning to the screen allows another attempt.
        mLayoutWechat.setEnabled(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up_2, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The component built below injects signUpPresenter, wiring it to this view and to the
        // host activity's presenter taken from activity, which onAttach has already set; the click
        // handlers depend on this injection.
        super.onViewCreated(view, savedInstanceState);
        // Dagger
        SignUpComponent.builder()
                .appComponent(((ZeppApplication) (getActivity().getApplication())).getAppComponent())
                .module(new SignUpModule(this, activity.getPresenter()))
                .build()
                .inject(this);
        Bundle arg = this.getArguments();
        if (arg != null) {
            blurBitmap = arg.getParcelable("blur");
            // A recycled bitmap can't be drawn, so the background is only set while it is still
            // live.
            if (!blurBitmap.isRecycled())
                view.setBackground(new BitmapDrawable(blurBitmap));
            email = arg.getString("KEY_EMAIL");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews runs here, after onViewCreated has read the email argument, so the prefill
        // sees it.
        initViews();
    }

    private void initViews() {
        mLayoutTopBar.setBackground(null);
        mIvBack.setImageResource(R.drawable.ic_close);
        mTvTitle.setText(getString(R.string.L_FBE_SIGN_UP));

        // Without the WeChat app only the icon changes to a disabled image; the row stays
        // clickable and onWeChatClick reports the missing app.
        if (!ZeppApplication.getWxApi().isWXAppInstalled()) {
            mIvWechat.setImageResource(R.drawable.ic_wechat_login_disabled);
        }
        if (!TextUtils.isEmpty(email)) {
            mEtEmail.setText(email);
        }
        // Any editor action on the email field submits; returning false leaves the event
        // unconsumed so default handling still runs.
        mEtEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                onSignUpClick();
                return false;
            }
        });
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.iv_back)
    public void onBackClick() {
        activity.onBackPressed();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tv_signup)
    public void onSignUpClick() {
        String email = mEtEmail.getText().toString().trim();
        // Empty input and malformed input get different toasts; only a valid address reaches the
        // presenter.
        if (TextUtils.isEmpty(email)) {
            ToastHelper.showToast(activity, R.drawable.ic_failure_24px,
                    getString(R.string.toast_please_enter_type, getString(R.string.L_FBE_EMAIL)));
        } else if (!EmailValidator.isValid(email)) {
            ToastHelper.showToast(activity, R.drawable.ic_failure_24px,
                    getString(R.string.L_FBE_WRONG_EMAIL));
        } else {
            cancelled = false;
            signUpPresenter.signUpWithEmail(email);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.iv_facebook)
    public void onFaceBookClick() {
        // Cleared first so the results of this new attempt are shown.
        cancelled = false;
        signUpPresenter.signUpWithFacebook(activity);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.layout_wechat)
    public void onWeChatClick() {
        // Cleared even when WeChat is missing and no request is made.
        cancelled = false;
        if (!ZeppApplication.getWxApi().isWXAppInstalled()) {
            ToastHelper.showToast(activity, R.drawable.ic_failure_24px,
                    getString(R.string.L_FBE_WECHAT_NOT_INSTALLED));
        } else {
            signUpPresenter.signUpWithWeChat();
            // Disabled to block repeat taps; onLoginFailed and onResume turn it back on.
            mLayoutWechat.setEnabled(false);
        }
    }

    @Override
    public void onLoginFailed(String message) {
        mLayoutWechat.setEnabled(true);
    }

    @Override
    public void showProgress() {
        // Built once with its content view hidden and cancelling by back key or outside touch
        // turned off; its cancel listener marks the attempt as cancelled.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog2(activity);
            progressDialog.getContentView().setVisibility(View.GONE);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancelled = true;
                }
            });
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing if no dialog was created yet or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(final String message) {
        if (cancelled) return;
        if (!TextUtils.isEmpty(message)) {
            // Posted to the UI thread so callers on other threads can use it; empty messages are
            // dropped before posting.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.showToast(activity, R.drawable.ic_failure_24px, message);
                }
            });
        }
    }

    @Override
    public void showToastRes(final int messageRes) {
        if (cancelled) return;
        // A resource id of 0 means no message and is ignored.
        if (messageRes != 0) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.showToast(activity, R.drawable.ic_failure_24px, getString(messageRes));
                }
            });
        }
    }

    /**
     * flag picks the outcome: 1 opens AddAccountActivity, 2 clears the stored user and goes to
     * login, 3 closes the host activity, any other value does nothing. E.g. flag 1 with type 2 or
     * 3 starts it with action "login", with type 1 with action "signup".
     */
    @Override
    public void handleResult(long userId, int flag, int type) {
        if (cancelled) return;
        switch (flag) {
            case 1:
                Intent intent = new Intent(activity, AddAccountActivity.class);
                if (type == 2 || type == 3) {
                    intent.setAction("login");
                } else {
                    intent.setAction("signup");
                }
                intent.putExtra("USER_S_ID", userId);
                // Passes the currently typed email, not the email argument.
                intent.putExtra("email", mEtEmail.getText().toString().trim());
                intent.putExtra("isEditEmail", false);
                startActivity(intent);
                break;
            case 2:
                // The stored user is cleared before navigating to the login screen.
                UserManager.getInstance().clearUser();
                Navigator.navigateToLogin(activity);
                break;
            case 3:
                activity.finish();
                break;
        }
    }

    /**
     * type: 1  means FB
     * type: 2  means WeChat
     * other  means email account
     */
    public void showBindingDialog(int type) {
        if (cancelled) return;
        Spannable message;
        // Type 1 gives mode 1, type 2 mode 2, anything else mode 3; title and message are the same
        // for every type, only the confirm action differs.
        switch (type) {
            case 1:
                mode = 1;
                break;
            case 2:
                mode = 2;
                break;
            default:
                mode = 3;
                break;
        }
        message = buildHighlightedText(getString(R.string.L_FB_WARNING_ALREADY_HAVE_AN_ACCOUNT));
        showOptionsDialog(getString(R.string.L_FB_AN_ACCOUNT_IN_USE), message, getString(R.string.L_FB_YES));
    }

    /**
     * Action of the binding dialog's confirm button, set by showBindingDialog before the dialog is
     * built.
     */
    int mode;

    private void showOptionsDialog(String title, CharSequence msg, String okBtnText) {
        // A new dialog on each call; the confirm listener reads mode when clicked, not when the
        // dialog is created.
        final ConfirmDialog2 dialog = new ConfirmDialog2(activity);
        dialog.setTitle(title);
        dialog.initButtons();
        dialog.initStyle();
        dialog.setMessage(msg);
        dialog.setConfirmText(okBtnText);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // 1 retries Facebook, 2 retries WeChat, 3 switches the host to its login fragment
                // with the typed email; each path dismisses the dialog first.
                switch (mode) {
                    case 1:
                        onFaceBookClick();
                        break;
                    case 2:
                        onWeChatClick();
                        break;
                    case 3:
                        activity.showLoginFragment(mEtEmail.getText().toString().trim());
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Bolds the first occurrence of name inside the format string, with the span ending one
     * character past name: name at index 4 with length 6 spans 4 to 11. If name isn't found the
     * sentence is returned without styling.
     */
    private Spannable buildHighlightedText(String name) {
        String sentence = getString(R.string.L_FBE_TIP_OF_BINDED_FORMAT);
        int start = sentence.indexOf(name);
        Spannable spannable = new SpannableString(sentence);
        if (start != -1) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + name.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Status 500 is handled as flag 1, opening AddAccountActivity; any other status or a null
     * response is flag 2, back to login. userId is 0 in both cases.
     */
    public void onEventMainThread(SignUpFailEvent event) {
        hideProgress();
        if (event.getResponse() != null && event.getResponse().getStatus() == 500) {
            handleResult(0, 1, signUpPresenter.getAccountType());
        } else {
            handleResult(0, 2, signUpPresenter.getAccountType());
        }
    }

    /**
     * A user with a non-zero id gets the binding dialog, choosing Facebook first, then WeChat,
     * then email; a null or zero-id user gets a generic error toast; a null response only hides
     * the progress.
     */
    public void onEventMainThread(SignUpSuccessEvent event) {
        hideProgress();
        SignUpResponse response = (SignUpResponse) event.getResponse();
        if (response != null) {
            User user = response.getUser();
            if (user != null && user.getId() != 0) {
                if (user.getFacebook_connected()) {
                    showBindingDialog(1);
                } else if (user.getWechat_connected()) {
                    showBindingDialog(2);
                } else {
                    showBindingDialog(3);
                }
            } else {
                showToast(UserNameFormatter.getErrorMessage(new IllegalStateException()));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.info("LoginHome", "signUpFragment on start  + isRegister : " + EventBus.getDefault().isRegistered(this));
        // The check keeps onStart from registering a second time while already registered.
        if (!EventBus.getDefault().isRegistered(SignUpFragment.this)) {
            EventBus.getDefault().register(SignUpFragment.this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.info("LoginHome", "signUpFragment on stop");
        // Pairs with the registration in onStart, so no events are handled while stopped.
        EventBus.getDefault().unregister(SignUpFragment.this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
