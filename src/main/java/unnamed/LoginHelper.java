package unnamed;

import de.greenrobot.event.EventBus;
import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.net.request.LoginFacebookRequest;
import com.ixbetia.eagle.net.request.SignInRequest;
import com.ixbetia.eagle.net.request.SignUpRequest;
import com.ixbetia.eagle.net.request.WechatRequest;
import com.ixbetia.eagle.net.response.SignUpResponse;
import com.ixbetia.eagle.net.response.UserInfoResponse;
import com.ixbetia.z3a.common.exception.InvalidCredentialException;
import com.ixbetia.z3a.common.exception.NetworkConnectionException;

import java.util.Arrays;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base for login flows, with subclasses deciding how a WeChat auth wait is handled and what
 * happens once a user is logged in. Results reach callers either through a LoginCallback or as
 * events posted on EventBus, depending on the method.
 */
public abstract class LoginHelper {
    private String logTag = getClass().getSimpleName();

    protected ZeppApiService apiService;

    private CallbackManager callbackManager;

    public LoginHelper() {
        // The service comes from LogUploader and is cast to ZeppApiService, and every network call
        // in this class goes through it, so construction fails at once when it is missing.
        apiService = (ZeppApiService) LogUploader.getInstance().getService();
        if (apiService == null) {
            throw new IllegalArgumentException("LoginManager apiservice can not be null!");
        }
    }

    public abstract void onWechatAuthSent(ResultListener resultListener);

    protected abstract void onUserLoggedIn(User user, UserInfoResponse response);

    /**
     * get facebook login callback manager
     *
     * @return CallbackManager
     */
    public CallbackManager getCallbackManager() {
        // Created lazily on first call, and the same instance is returned afterwards.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        return callbackManager;
    }

    public void loginWithFacebook(final Activity activity, final LoginCallback callback) {
        // Registers against the field as it stands, not through getCallbackManager(), so
        // getCallbackManager() must already have been called for the instance that receives
        // activity results.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                Logger2.debug(logTag, "facebook onCancel");
                // A cancelled login is reported as a credential error with a localized message, so
                // callers handle it along with other failures.
                callback.onError2(new InvalidCredentialException(activity.getResources().getString(R.string.str_login_sf_login_cancel)));
            }

            @Override
            public void onError(FacebookException e) {
                Logger2.debug(logTag, "facebook onError");
                callback.onError2(e);
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                handleLoginResult(loginResult);
            }

            public  void handleLoginResult(LoginResult loginResult) {
                // Passes only the access token string; a missing result or token produces no
                // callback call at all.
                if (callback != null && loginResult != null && loginResult.getAccessToken() != null) {
                    callback.onSuccess2(loginResult.getAccessToken().getToken());
                }

                Logger2.debug(logTag, "loginResult received");
            }
        });
        // Only public_profile is requested; the result arrives in the callback registered above.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
    }

    // start wechat Auth
    public void startWechatAuth(ResultListener resultListener) {
        // Asks the WeChat client for an auth code; the reply does not return here, which is why
        // onWechatAuthSent lets the subclass wait on the ResultListener.
        final SendAuth.Req req = new SendAuth.Req();

        req.openId = WechatConfig.getInstance().getWechatAppId();
        req.scope = "snsapi_userinfo";
        // The state field carries the package name and is sent back unchanged in the WeChat reply.
        req.state = WechatConfig.packageName;
        ZeppApplication.getWxApi().sendReq(req); // send request
        onWechatAuthSent(resultListener);
    }

    /**
     * logout facebook
     */
    public static void logoutFacebook() {
        // Calling LoginManager before the SDK is initialized would fail, so logout is skipped in
        // that case.
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut();
        }
    }

    /**
     * update the cloud sync state
     */
    public void resetUserState() {
        CloudSyncManager.getInstance().syncPlanHistories(1, null);
    }

    /**
     * check user info by email
     */
    public void signUp(String email) {
      // Every outcome is posted on EventBus, not returned. The request runs on the io scheduler
      // and results are handled on the main thread.
      apiService.checkUserByEmail(new SignUpRequest(email)).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SignUpResponse>() {
        @Override public void onCompleted() {

        }

        @Override public void onError(Throwable e) {
          e.printStackTrace();
          // Any transport failure is wrapped as a NetworkConnectionException.
          EventBus.getDefault().post(new ExceptionResult(new NetworkConnectionException(new Exception(e))));

        }

        @Override public void onNext(SignUpResponse signUpResponse) {
          handleSignUpResponse(signUpResponse);
        }

        public void handleSignUpResponse(SignUpResponse response) {
          // Status 200 posts ResponseResult and status 500 posts SuccessResult; listeners rely on
          // this mapping, so both sides must change together.
          switch (response.getStatus()) {
            case 200:
              EventBus.getDefault().post(new AccountEvents.ResponseResult(response));
              break;

            case 500:
              EventBus.getDefault().post(new AccountEvents.SuccessResult(response));
              break;

                default:
                    EventBus.getDefault().post(new ExceptionResult(new RuntimeException(response.getMessage())));
                    break;
          }
        }
      });
    }

    public void loginFacebook(String token, final LoginCallback callback) {
      apiService.signInWithFacebook(new LoginFacebookRequest(token)).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UserInfoResponse>() {
        @Override public void onCompleted() {

        }

        // Transport errors are dropped here, so the callback gets neither success nor error for
        // them.
        @Override public void onError(Throwable e) {

        }

        @Override public void onNext(UserInfoResponse userInfoResponse) {
          handleUserInfoResponse(userInfoResponse);
        }

        public void handleUserInfoResponse(UserInfoResponse response) {
                // Statuses other than 200, 401 and 500 reach no callback.
                switch (response.getStatus()) {
                    case 200:
                        User user = response.getUser();
                        // Marks the account as Facebook-connected before the subclass hook and the
                        // callback see it; a null user from a 200 response would throw here.
                        user.setFacebook_connected(true);
                        // The subclass hook runs before the caller's callback, so the caller sees
                        // the already stored user.
                        onUserLoggedIn(user, response);

                        callback.onSuccess2(user);
                        break;

                    case 401:
                        callback.onError2(new RuntimeException(response.getMessage()));
                        break;

                    case 500:
                        callback.onError2(new InvalidCredentialException(response.getMessage()));
                        break;
                }
            }
        });
    }

    public interface LoginCallback {
        void onSuccess2(Object o);

        void onError2(Exception exception);
    }

    public void loginWechat(String code, final LoginCallback callback) {
      apiService.signInWithWechat(new WechatRequest(code)).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UserInfoResponse>() {
        @Override public void onCompleted() {

        }

        @Override public void onError(Throwable e) {
          e.printStackTrace();
          callback.onError2(new Exception(e));
        }

        @Override public void onNext(UserInfoResponse userInfoResponse) {
          handleUserInfoResponse(userInfoResponse);
        }

                public void handleUserInfoResponse(UserInfoResponse response) {
                    switch (response.getStatus()) {
                        case 200:
                            User user = response.getUser();
                            // Same order as the Facebook path: mark as connected, run the hook,
                            // then notify the caller. Unlisted statuses are dropped.
                            user.setWechat_connected(true);
                            onUserLoggedIn(user, response);

                            callback.onSuccess2(response.getUser());
                            break;

                        case 401:
                            callback.onError2(new RuntimeException(response.getMessage()));
                            break;

                        case 500:
                            callback.onError2(new InvalidCredentialException(response.getMessage()));
                            break;
                    }
                }
            });
    }

    public void signIn(final String email, String password) {
      apiService.signIn(new SignInRequest(email, password)).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UserInfoResponse>() {
        @Override public void onCompleted() {

        }

        @Override public void onError(Throwable e) {
          e.printStackTrace();
          // The message comes from ErrorMessages and is sent as a credential failure wrapped in
          // SummaryResult.
          String message = ErrorMessages.getErrorMessage(e);
          EventBus.getDefault()
              .post(new AccountEvents.SummaryResult(new ExceptionResult(new InvalidCredentialException(message))));
        }

        @Override public void onNext(UserInfoResponse userInfoResponse) {
          handleUserInfoResponse(userInfoResponse);
        }

                public void handleUserInfoResponse(UserInfoResponse response) {
                    switch (response.getStatus()) {
                        case 200:
                            User user = response.getUser();
                            // Unlike the social logins, a 200 with no user is checked for and
                            // reported as an error rather than throwing.
                            if (user != null) {
                                onUserLoggedIn(user, response);

                                // A successful sign-in is posted as FailureResult; subscribers
                                // match on this type, so keep the two in sync.
                                EventBus.getDefault().post(new AccountEvents.FailureResult(response));
                            } else {
                                EventBus.getDefault().post(
                                        new AccountEvents.SummaryResult(new ExceptionResult(new RuntimeException(response.getMessage()))));
                            }
                            break;

                        // 500 is treated as bad credentials; any other status posts a generic
                        // error.
                        case 500:
                            EventBus.getDefault().post(
                                    new AccountEvents.SummaryResult(
                                            new ExceptionResult(new InvalidCredentialException(response.getMessage()))));
                            break;

                        default:
                            EventBus.getDefault().post(
                                    new AccountEvents.SummaryResult(new ExceptionResult(new RuntimeException(response.getMessage()))));
                            break;
                    }
                }
            });
    }
}
