/*
 * Supplies LoginHomeActivity with its layout, its login presenter and the Facebook
 * CallbackManager. It takes both the presenter and the callback manager from
 * BaseballLoginHandler.getInstance().
 */
package com.ixbetia.eagle.ui.activity.login;

import com.facebook.CallbackManager;
import com.ixbetia.eagle.R;

import unnamed.BaseballLoginHandler;
import unnamed.LoginHelper;

public class SubLoginActivity extends LoginHomeActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_login;
    }

    @Override
    protected LoginHelper createPresenter() {
        return BaseballLoginHandler.getInstance();
    }

    @Override
    protected CallbackManager createCallbackManager() {
        return BaseballLoginHandler.getInstance().getCallbackManager();
    }
}
