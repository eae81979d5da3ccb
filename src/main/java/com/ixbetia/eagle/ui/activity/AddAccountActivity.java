/*
 * Screen where a user enters name, email, optional password and avatar, then signs up or updates
 * an account through the injected presenter, which reports back through the AddAccountView
 * methods. onCreate builds the Dagger graph before binding views, and initData reads the intent to
 * decide which fields show. onNextClick checks input in a fixed order, shows the first problem as
 * a toast, then calls the presenter. Avatar picking runs through AvatarLoader and
 * onActivityResult, storing a bitmap that is uploaded after a successful sign-up.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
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

import unnamed.ImageLoader;
import unnamed.AddAccountModule;
import unnamed.DaggerAddAccountComponent;
import unnamed.AddAccountPresenter;
import unnamed.AddAccountView;
import unnamed.AvatarLoader;
import unnamed.StorageDirs;
import unnamed.AnalyticsTracker;
import unnamed.Navigator;
import unnamed.AppSettings;
import unnamed.EmailValidator;
import unnamed.ToastHelper;
import unnamed.LoadingDialog2;

public class AddAccountActivity extends FragmentActivity implements AddAccountView {

    @Inject
    public AddAccountPresenter presenter;

    /**
     * Set to this activity in onCreate and used for toasts and the loading dialog.
     */
    Context context;
    /**
     * Stays null until a picked picture decodes; uploaded only in onSignUpSuccess.
     */
    Bitmap avatarBitmap;
    @InjectView(R.id.user_icon)
    ImageView mUserIcon;
    @InjectView(R.id.account_name)
    TextView mAccountName;
    @InjectView(R.id.first_name)
    EditText mFirstName;
    @InjectView(R.id.last_name)
    EditText mLastName;
    @InjectView(R.id.email)
    AutoStretchTextView mEmail;
    @InjectView(R.id.et_email)
    EditText mEtEmail;
    @InjectView(R.id.objects_layout)
    LinearLayout mLaoutPassword;
    @InjectView(R.id.password)
    EditText mPassword;
    @InjectView(R.id.password_confirm)
    EditText mPasswordConfirm;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;

    @InjectView(R.id.iv_back)
    ImageView mIvBack;

    private LoadingDialog2 loadingDialog;
    /**
     * "signup" shows the password fields and makes onNextClick call signUp; any other value leads
     * to updateAccount.
     */
    private String action;
    private String email;
    /**
     * Defaults to true when the extra is absent; when false and an email was passed, the email is
     * shown read-only in mEmail instead of the mEtEmail field.
     */
    private boolean isEditEmail;
    /**
     * Defaults to 0 when the USER_S_ID extra is absent; passed to updateAccount.
     */
    private long userId;
    private String TAG = AddAccountActivity.class.getSimpleName();

    /**
     * Set when a pick result arrives and cleared when a crop result arrives, so a non-OK result in
     * between cancels the pending crop.
     */
    private boolean awaitingImageResult = false;
    private final int closeRequestCode = 4;
    /**
     * Path built from AvatarLoader's photo timestamp when request 0 returns.
     */
    private File tempImageFile;
    /**
     * Trimmed name parts kept by the text callbacks; they start empty so the display name can be
     * joined before both fields have changed.
     */
    private String firstName = "";
    private String lastName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // Injection comes first so presenter is set before anything uses it; the module is given
        // this activity.
        DaggerAddAccountComponent.builder().appComponent(((ZeppApplication)this.getApplication()).getAppComponent()).addAccountModule(new AddAccountModule(this)).build().inject(this);
        setContentView(R.layout.activity_add_account);
        // initData touches the bound views, so it must follow ButterKnife.inject.
        ButterKnife.inject(this);
        initData();
    }

    private void initData() {
        action = getIntent().getAction();
        email = getIntent().getStringExtra("email");
        isEditEmail = getIntent().getBooleanExtra("isEditEmail", true);
        userId = getIntent().getLongExtra("USER_S_ID", 0);
        // An action that is neither signup nor login leaves the password container at its layout
        // visibility.
        if ("signup".equals(action)) {
            mLaoutPassword.setVisibility(View.VISIBLE);
        } else if ("login".equals(action)) {
            mLaoutPassword.setVisibility(View.GONE);
        }
        // An editable or empty email goes into the EditText, prefilled with the passed value;
        // otherwise the fixed email is shown in mEmail.
        if (isEditEmail || TextUtils.isEmpty(email)) {
            mEmail.setVisibility(View.GONE);
            mEtEmail.setVisibility(View.VISIBLE);
            mEtEmail.setText(email);
        } else {
            mEmail.setText(email);
        }
        mIvBack.setImageResource(R.drawable.btn_back_invite_selector);
        mTvTitle.setText(getText(R.string.user_nike_create_account));
        mFirstName.requestFocus();
        User user = UserManager.getInstance().getCurrentUser();
        // With no current user an empty URL is passed and the name fields stay blank; btn_home is
        // the placeholder and the error image either way.
        ImageLoader.with(this).loadUrl(user == null ? "" : user.getAvatar_url())
                .placeholder(R.drawable.btn_home).error(R.drawable.btn_home)
                .into(mUserIcon);

        if (user != null) {
            // The name watchers are already attached, so these setText calls also fill
            // mAccountName.
            mFirstName.setText(user.getFirst_name());
            mLastName.setText(user.getLast_name());
        }
        mFirstName.setHint("");
        mPasswordConfirm.setOnEditorActionListener(new AddAccountActivity$1(this));
    }

    @OnTextChanged(R.id.first_name)
    public void onFirstNameChanged(Editable charSequence) {
        // Rebuilds the display name from both stored parts; e.g. first "Ann" with last still ""
        // gives "Ann ". When both parts are empty the label keeps its last text instead of being
        // cleared.
        firstName =charSequence.toString().trim();
        if (!TextUtils.isEmpty(firstName + lastName))
            mAccountName.setText((firstName + " " + lastName));
    }

    @OnTextChanged(R.id.last_name)
    public void onLastNameChanged(Editable charSequence) {
        // Same as onFirstNameChanged, for the last name.
        lastName = charSequence.toString().trim();
        if (!TextUtils.isEmpty(firstName + lastName))
            mAccountName.setText((firstName + " " + lastName));

    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        clearUserAndFinish();
    }

    @OnClick(R.id.portrait)
    public void onPortraitClick() {
        pickAvatar();
    }

    @OnClick(R.id.user_icon_container)
    public void onUserIconCLick() {
        pickAvatar();
    }

    @OnClick(R.id.create_account)
    public void onNextClick() {
        String firstName = mFirstName.getText().toString().trim();
        String lastName = mLastName.getText().toString().trim();
        String email;
        // Same condition as initData, so the email is read from whichever view is visible.
        if (isEditEmail || TextUtils.isEmpty(this.email)) {
            email = mEtEmail.getText().toString().trim();
        } else {
            email = mEmail.getText().toString().trim();
        }
        String passWord = mPassword.getText().toString().trim();
        String passWordConfirm = mPasswordConfirm.getText().toString().trim();
        if (TextUtils.isEmpty(firstName)) {
            ToastHelper.show(context, R.drawable.toast_fail,
                    getString(R.string.user_accept_cannot_null, getString(R.string.user_firstname)));
        } else if (TextUtils.isEmpty(lastName)) {
            ToastHelper.show(context, R.drawable.toast_fail,
                    getString(R.string.user_accept_cannot_null, getString(R.string.user_lastname)));
        } else if (isEditEmail && TextUtils.isEmpty(email)) {
            ToastHelper.show(context, R.drawable.toast_fail,
                    getString(R.string.user_accept_cannot_null, getString(R.string.email)));
        } else if (!EmailValidator.isValid(email)) {
            ToastHelper.show(context, R.drawable.toast_fail, getString(R.string.please_enter_valid_email));
        } else {
            if ("signup".equals(action)) {
                if (TextUtils.isEmpty(passWord)) {
                    ToastHelper.show(context, R.drawable.toast_fail,
                            getString(R.string.user_accept_cannot_null, getString(R.string.password)));
                    return;
                }
                if (TextUtils.isEmpty(passWordConfirm)) {
                    ToastHelper.show(context, R.drawable.toast_fail,
                            getString(R.string.user_accept_cannot_null, getString(R.string.password_confirm)));
                    return;
                }
                if (passWord.length() < 6) {
                    ToastHelper.show(context, R.drawable.toast_fail, getString(R.string.at_least_6_characters));
                    return;
                }
                if (passWordConfirm.length() < 6) {
                    ToastHelper.show(context, R.drawable.toast_fail, getString(R.string.at_least_6_characters));
                    return;
                }
                presenter.signUp(email, firstName, lastName,
                        passWord, passWordConfirm);
            } else {
                presenter.updateAccount(email, firstName, lastName, userId);
            }
            // Tracked once the request is handed to the presenter, for signup and update alike,
            // before any result arrives.
            AnalyticsTracker.track("event.account_created");
        }
    }

    public void pickAvatar() {
        // Both avatar taps start AvatarLoader's picker, and the chosen picture reaches the
        // AddAccountActivity$2 callback.
        AvatarLoader.getInstance().pickPicture(this, new AddAccountActivity$2(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK drives the avatar steps; any other result just cancels a crop that is
        // pending.
        if (resultCode == RESULT_OK) {
            // Request 0 builds the temp PNG path from StorageDirs.IMAGE_PATH and photoTimestamp
            // and passes its Uri to startCrop; a negative timestamp throws RuntimeException.
            if (requestCode == 0) {
                if (AvatarLoader.getInstance().photoTimestamp < 0)
                    throw new RuntimeException();
                tempImageFile = new File(StorageDirs.IMAGE_PATH + File.separator
                        + AvatarLoader.getInstance().photoTimestamp + "_temp_user_img.png");
                if (tempImageFile != null) {
                    Uri uri = Uri.fromFile(tempImageFile);
                    AvatarLoader.getInstance().startCrop(uri);
                }
            } else if (requestCode == 1) {
                // Request 1 hands the pick result on and marks a crop as pending.
                awaitingImageResult = true;
                AvatarLoader.getInstance().handlePickResult(data);
            } else if (requestCode == 2) {
                awaitingImageResult = false;
                // data is dereferenced here, so a request 2 result must carry an Intent with the
                // cropped Uri in its "uri" extra.
                Uri uri = data.getParcelableExtra("uri");
                AvatarLoader.getInstance().handleCropResult(uri);
            }else if(requestCode==closeRequestCode){
                Navigator.openHome(this);
                finish();
            }
        } else {
            if (awaitingImageResult) {
                awaitingImageResult = false;
                AvatarLoader.getInstance().cancelCrop();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the pending user is cleared as well.
        clearUserAndFinish();
    }

    private void clearUserAndFinish() {
        // Leaving through back discards whatever pending user AppSettings held.
        AppSettings.getInstance().setPendingUser((User) null);
        finish();
    }

    @Override
    public void showLoading() {
        // Built once with its message view hidden, then reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(context);
            loadingDialog.getMessageView().setVisibility(View.GONE);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onSignUpSuccess() {
        // Uploads only if a picture was picked and decoded, against the current user from
        // UserManager, then opens home and closes this screen.
        if (avatarBitmap != null) {
            AvatarLoader.getInstance().uploadAvatar(avatarBitmap, UserManager.getInstance().getCurrentUser());
        }
        Navigator.openHome(this);
        finish();
    }

    @Override
    public void showError(Exception error) {
        // runOnUiThread lets this be called from any thread.
        runOnUiThread(new AddAccountActivity$3(this, error));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter runs only while the activity is started; onStop stops it.
        presenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.stop();
    }
}
