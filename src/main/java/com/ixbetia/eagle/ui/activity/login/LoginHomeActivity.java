/*
 * Hosts the sign-in, sign-up and reset-password panels as fragments over a background image and
 * switches between them, with a home login button as the starting state. onCreate takes the
 * layout, Facebook callback manager and presenter from subclass factories, prepares the
 * background, and, when launched from migration, opens sign-up or sign-in straight away with the
 * migrated email. Each show method creates its fragment on first use, places it in its container,
 * animates, hides every panel, then reveals only its own. Back handling steps the panels back
 * toward the home button, and a CloseEvent posted on EventBus can finish the activity.
 */
package com.ixbetia.eagle.ui.activity.login;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.fragment.profile.ResetPasswordFragment;
import com.ixbetia.eagle.ui.fragment.login.SignInFragment;
import com.ixbetia.eagle.ui.fragment.register.SignUpFragment;

import unnamed.CloseEvent;
import unnamed.LoginHelper;
import unnamed.ViewScreenshotter;
import unnamed.BitmapCache;
import unnamed.BitmapEncoder;
import unnamed.Logger;
import unnamed.ToastHelper;
import de.greenrobot.event.EventBus;

public abstract class LoginHomeActivity extends Activity {
    /**
     * Uses the runtime class, so log lines carry the concrete subclass's name.
     */
    private String logTag = getClass().getSimpleName();


    @InjectView(R.id.layout_login)
    FrameLayout mLayoutLogin;
    @InjectView(R.id.layout_signup)
    FrameLayout mLayoutSignup;
    @InjectView(R.id.layout_reset_password)
    FrameLayout mLayoutResetPassword;
    @InjectView(R.id.iv_background)
    ImageView mIvBackground;
    @InjectView(2131624462)
    RelativeLayout mButtonLogin;

    /**
     * Blurred copy of the background, also published to BitmapCache.cachedBitmap; recycled in
     * onDestroy.
     */
    private Bitmap background;
    // Need to create a callbackManager to handle the login responses.
    private CallbackManager callbackManager;

    /**
     * Each fragment is built only on the first show call and then reused, so an email passed on
     * later calls is ignored.
     */
    private ResetPasswordFragment resetPasswordFragment;
    private Fragment signUpFragment;
    private Fragment signInFragment;
    private LoginHelper loginPresenter;

    /**
     * Set by onBackPressed when leaving reset-password so the next showSignIn skips its slide-in;
     * showSignIn clears it on every call.
     */
    private boolean suppressLoginAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject, since inject finds views in it, and inject must
        // come before initBackground, which uses mButtonLogin.
        setContentView(getLayoutId());
        ButterKnife.inject(this);

        callbackManager = createCallbackManager();
        loginPresenter = createPresenter();
        initBackground();

        Intent intent = getIntent();
        boolean fromMigration = intent.getBooleanExtra("KEY_FROM_MIGRATION", false);
        if (fromMigration) {
            User migrationUser = (User) intent.getSerializableExtra("KEY_MIGRATION_USER");
            // A missing migration user falls back to an empty email.
            String userEmail = migrationUser == null ? "" : migrationUser.getEmail();
            boolean goToRegister = intent.getBooleanExtra("KEY_GO_TO_REGISTER", false);
            Logger.log(logTag, "[onCreate] from migration, user email = %s, go register = %b", userEmail, goToRegister);
            if (goToRegister) {
                showSignUpFragment(userEmail);
            } else {
                showSignIn(userEmail);
            }
        }
    }

    protected void initBackground() {
        // Registering here pairs with the unregister in onDestroy; a subclass that overrides
        // initBackground without calling super never receives CloseEvent.
        EventBus.getDefault().register(this);

        Bitmap mBitmap = null;
        try {
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.screen_bg_1);
            // The blurred result only goes to the field and the cache; mIvBackground shows the
            // plain drawable set below.
            Bitmap bitmap = ViewScreenshotter.blur(this, BitmapEncoder.encode(mBitmap));
            this.background = BitmapCache.cachedBitmap = bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        mButtonLogin.setVisibility(View.VISIBLE);
        mIvBackground.setImageResource(R.drawable.screen_bg_1);
        // The decoded source is recycled once blurring is done; it is null only if decoding itself
        // ran out of memory.
        if (mBitmap != null) {
            mBitmap.recycle();
        }
    }


    public void showSignIn(String userEmail) {
        if (signInFragment == null) {
            signInFragment = new SignInFragment().createWithEmail(userEmail);
        }
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state.
        getFragmentManager().beginTransaction().replace(R.id.layout_login, signInFragment).commitAllowingStateLoss();
        if (!suppressLoginAnimation) {
            showViewAnimated(mLayoutLogin);
        }
        suppressLoginAnimation = false;
        // hideAllPanels also hides the home button, so after this call the sign-in panel is the
        // only one visible.
        hideAllPanels();
        mLayoutLogin.setVisibility(View.VISIBLE);
    }

    public void showSignUpFragment(String userEmail) {
        if (signUpFragment == null) {
            signUpFragment = new SignUpFragment().newInstance(userEmail);
        }
        getFragmentManager().beginTransaction().replace(R.id.layout_signup, signUpFragment).commitAllowingStateLoss();
        showViewAnimated(mLayoutSignup);
        hideAllPanels();
        mLayoutSignup.setVisibility(View.VISIBLE);
    }

    public void showResetPassword() {
        if (resetPasswordFragment == null) {
            resetPasswordFragment = new ResetPasswordFragment().newInstance();
        }
        getFragmentManager().beginTransaction().replace(R.id.layout_reset_password, resetPasswordFragment).commitAllowingStateLoss();
        showViewAnimated(mLayoutResetPassword);
        hideAllPanels();
        mLayoutResetPassword.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_login)
    public void onLoginClick() {
        showSignIn("");
    }

    @OnClick(R.id.tv_signup)
    public void onSignUpClick() {
        showSignUpFragment("");
    }

    /**
     * Returns the screen to no visible panel and no home button; callers then make one view
     * visible.
     */
    private void hideAllPanels() {
        mButtonLogin.setVisibility(View.GONE);
        mLayoutLogin.setVisibility(View.GONE);
        mLayoutSignup.setVisibility(View.GONE);
        mLayoutResetPassword.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        hideKeyboard();
        // The home button is shown first, so once a panel slides away the home state is what
        // remains.
        mButtonLogin.setVisibility(View.VISIBLE);
        if (mLayoutSignup.isShown()) {
            hideViewAnimated(mLayoutSignup);
        } else if (mLayoutLogin.isShown()) {
            hideViewAnimated(mLayoutLogin);
        } else if (mLayoutResetPassword.isShown()) {
            hideViewAnimated(mLayoutResetPassword);
            // Leaving reset-password goes back to sign-in, not home, and without the slide-in
            // animation; hideAllPanels then hides the home button shown above.
            suppressLoginAnimation = true;
            showSignIn("");
            hideAllPanels();
            mLayoutLogin.setVisibility(View.VISIBLE);

        } else if (mButtonLogin.isShown()) {

        }
    }

    private void hideViewAnimated(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out));
        // The view is set GONE at the same moment the slide-out starts.
        view.setVisibility(View.GONE);
    }

    private void showViewAnimated(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in));
    }

    public void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public void showResetPasswordHint() {
        ToastHelper.show(this, R.drawable.toast_wrong, R.string.login_email_send_succeed);
    }

    /**
     * Returns to the home state: every panel hidden and only the login button visible.
     */
    public void showHomeButtons() {
        hideAllPanels();
        mButtonLogin.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the blurred bitmap made in initBackground; it is null if blurring ran out of
        // memory.
        if (background != null) background.recycle();
        EventBus.getDefault().unregister(this);
        // The null checks cover views that were never bound.
        if (mLayoutSignup != null) {
            mLayoutSignup.clearAnimation();
        }
        if (mLayoutLogin != null) {
            mLayoutLogin.clearAnimation();
        }
        if (mLayoutResetPassword != null) {
            mLayoutResetPassword.clearAnimation();
        }
    }

    public LoginHelper getPresenter() {
        return this.loginPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the Facebook callback manager.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * By EventBus naming, this runs on the main thread for each posted CloseEvent; the activity
     * finishes only when the event asks for it.
     */
    public void onEventMainThread(CloseEvent event) {
        if (event.shouldFinish()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press counts, not key repeats while held; on any other screen, the
        // default handling leads on to onBackPressed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 如果当前在引导登录页面，则退出程序
            if (mButtonLogin.isShown()) {
                finish();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Layout resource given to setContentView; it must contain every view the injector binds.
     */
    protected abstract int getLayoutId();

    protected abstract CallbackManager createCallbackManager();

    /**
     * Presenter exposed to the hosted fragments through getPresenter.
     */
    protected abstract LoginHelper createPresenter();
}
