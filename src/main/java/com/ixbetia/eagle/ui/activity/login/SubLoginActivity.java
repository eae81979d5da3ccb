package com.ixbetia.eagle.ui.activity.login;

import com.facebook.CallbackManager;
import com.ixbetia.eagle.R;

import unnamed.LoginPresenter;
import unnamed.LoginManager;

/**
 * Login screen with its own layout, sharing its presenter with LoginManager.
 */
public class SubLoginActivity extends LoginHomeActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return LoginManager.getPresenter();
    }

    @Override
    protected CallbackManager createCallbackManager() {
        // Taken from the same shared presenter, so the Facebook callbacks reach the presenter in
        // use.
        return LoginManager.getPresenter().getCallbackManager();
    }
}
