/*
 * Collects the current password and a new one typed twice, checks them locally and hands them to
 * an injected presenter. onCreate builds a component from the app component and a
 * ChangePasswordModule given this activity, and injects the presenter. Only then does it set the
 * layout and bind the views. The activity forwards onStart, onResume, onPause and onStop to the
 * presenter and implements the ChangePasswordView callbacks for loading, success and error.
 * Leaving by the back image or the back key finishes without setting a result, while
 * onPasswordChanged finishes with RESULT_OK.
 */
package com.ixbetia.eagle.ui.activity.login;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;

import javax.inject.Inject;

import com.ixbetia.eagle.ui.activity.base.BaseActivity;

import unnamed.ChangePasswordComponent2;
import unnamed.ChangePasswordModule;
import unnamed.ChangePasswordView;
import unnamed.LoadingDialog;
import unnamed.ShareEventLogger;
import unnamed.ToastHelper;
import unnamed.UiTextUtil;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView  {

    /**
     * Set by the component's inject call in onCreate. It is null before that, and every lifecycle
     * forward below depends on it.
     */
    @Inject
    public ShareEventLogger presenter;
    /**
     * Created on the first showLoading call and reused afterwards; null until then.
     */
    private LoadingDialog loadingDialog;

    @InjectView(R.id.iv_top_bar_left)
    ImageView iv_top_bar_back;

    @InjectView(R.id.tv_top_bar_title)
    TextView tv_head_name;

    @InjectView(R.id.v_top_line)
    View mTopLine;

    @InjectView(R.id.tv_old_pwd)
    EditText tv_old_pwd;

    @InjectView(R.id.tv_new_pwd)
    EditText tv_new_pwd;

    @InjectView(R.id.tv_new_pwd_confirm)
    EditText tv_new_pwd_confirm;

    @InjectView(R.id.btn_save)
    Button btn_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so presenter is set before any view click or lifecycle
        // forward can reach it. The cast requires the application to be a ZeppApplication.
        ChangePasswordComponent2.builder()
                .setZeppComponent(((ZeppApplication) getApplication()).getAppComponent())
                .setChangePwdModule(new ChangePasswordModule(this))
                .build()
                .inject(this);

        setContentView(R.layout.activity_change_pwd);

        ButterKnife.inject(this);

        initViews();
    }

    private void initViews() {
        mTopLine.setVisibility(View.GONE);
        iv_top_bar_back.setImageResource(R.drawable.icon_back_black);
        tv_head_name.setText(getResources().getString(R.string.app_change_password_string));
    }

    @OnClick(R.id.iv_top_bar_left)
    public void OnTopBarClick() {
        finish();
        // An enter animation of 0 means no animation for the screen being revealed; only right_out
        // plays.
        overridePendingTransition(0, R.anim.right_out);
    }

    @OnClick(R.id.btn_save)
    public void OnSaveClick() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before validation, so it closes even when a check fails.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); // 隐藏键盘

        String oldPwd = tv_old_pwd.getText().toString();
        String newPwd = tv_new_pwd.getText().toString();
        String confirmPwd = tv_new_pwd_confirm.getText().toString();

        Resources res = getResources();
        // Checks run in order and stop at the first failure with a toast. For each field,
        // emptiness is tested before length, and new and confirm are compared only once all three
        // have at least 6 characters. For example, an old password "abc12" has 5 characters, so it
        // shows the 6-20 message and nothing is sent.
        if (TextUtils.isEmpty(oldPwd)) {
            ToastHelper.show(this, R.drawable.icon_info, getString(R.string.app_please_enter_x, getString(R.string.common_current_password)));
            return;
        }
        if (oldPwd.length() < 6) {
            ToastHelper.show(this, R.drawable.icon_info, res.getString(R.string.app_password_6_20_characters_string));
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastHelper.show(this, R.drawable.icon_info, getString(R.string.app_please_enter_x, getString(R.string.common_new_password2)));
            return;
        }
        if (newPwd.length() < 6) {
            ToastHelper.show(this, R.drawable.icon_info, getString(R.string.app_password_6_20_characters_string));
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastHelper.show(this, R.drawable.icon_info, getString(R.string.app_please_enter_x, getString(R.string.app_confirm_password_string)));
            return;
        }
        if (confirmPwd.length() < 6) {
            ToastHelper.show(this, R.drawable.icon_info, getString(R.string.app_password_6_20_characters_string));
            return;
        }

        // The comparison is exact and case-sensitive: "Secret1" and "secret1" are rejected as
        // inconsistent.
        if (!newPwd.equals(confirmPwd)) {
            ToastHelper.show(this, R.drawable.icon_info, getString(R.string.app_password_not_consistent_string));
            return;
        }

        // All three strings go to the presenter, including the confirmation that was just checked
        // to equal newPwd.
        presenter.logShare(oldPwd, newPwd, confirmPwd);
    }

    /**
     * On first use the dialog is created and its getView() is set to GONE; later calls reuse the
     * same instance.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.getView().setVisibility(View.GONE);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if showLoading was never called.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Success is the only path that returns RESULT_OK; both back paths leave the default result.
     */
    @Override
    public void onPasswordChanged() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(Exception e) {
        // The toast text comes from UiTextUtil.getErrorMessage for the given exception.
        ToastHelper.show(this, R.drawable.icon_info, UiTextUtil.getErrorMessage(e));
    }

    /**
     * Each lifecycle forward runs after the super call.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * Only the first back key event, with repeat count 0, is consumed and routed to OnTopBarClick.
     * Auto-repeat events from a held key, and every other key, fall through to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            OnTopBarClick();
            handled = true;
        }

        return handled || super.onKeyDown(keyCode, event);
    }
}
