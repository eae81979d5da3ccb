// Stand-in for com.facebook.login.LoginManager (Facebook Android SDK: sign-in, a service that can't be had here).
// The Facebook app and servers are out of reach, so a sign-in ends at once in the registered callback's
// onError; a result that does come back to the activity (an "access_token" extra) is handed on as a success.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {
    public static final int REQUEST_CODE = 64206;
    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;
    private AccessToken current;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager manager, final FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        // The SDK throws for a manager not made by its Factory; this stub just registers nothing.
        if (manager instanceof CallbackManager.Impl) {
            ((CallbackManager.Impl) manager).registerCallback(REQUEST_CODE, new CallbackManager.Callback() {
                @Override
                public boolean onActivityResult(int resultCode, Intent data) {
                    String token = data == null ? null : data.getStringExtra("access_token");
                    if (resultCode != Activity.RESULT_OK) {
                        callback.onCancel();
                    } else if (token == null) {
                        callback.onError(new FacebookException("no access token in the result"));
                    } else {
                        current = new AccessToken(token);
                        callback.onSuccess(new LoginResult(current));
                    }
                    return true;
                }
            });
        }
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (callback != null) {
            // The SDK would open the Facebook app or a web dialog; this stub calls onError at
            // once, before returning.
            callback.onError(new FacebookException("Facebook sign-in is not available"));
        }
    }

    public void logOut() {
        current = null;
    }
}
