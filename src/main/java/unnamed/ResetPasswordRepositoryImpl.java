/*
 * Asks the server to start a password reset for an account and reports the outcome through
 * PasswordResetCallback. The request runs on an IO thread and the callback is invoked on the main
 * thread. Status 200 calls onSuccess, 500 becomes an InvalidCredentialException carrying the
 * server's message, and any other status a RuntimeException with that message. A failed request
 * becomes a NetworkConnectionException wrapping the cause.
 */
package unnamed;

import com.ixbetia.eagle.net.request.ResetPwdRequest;
import com.ixbetia.eagle.net.response.ResetPwdResponse;
import com.ixbetia.z3a.common.exception.InvalidCredentialException;
import com.ixbetia.z3a.common.exception.NetworkConnectionException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordRepositoryImpl implements PasswordResetRepository {

    private final ZeppApiService apiService;

    public ResetPasswordRepositoryImpl(ZeppApiService apiService) {
        // The service is required; rejecting null here keeps requestPasswordReset from failing
        // later with a NullPointerException.
        if (apiService == null) {
            throw new IllegalArgumentException("resetPwd ApiService can not be null!");
        }
        this.apiService = apiService;
    }

    @Override
    public void requestPasswordReset(String account, final PasswordResetRepository.PasswordResetCallback callback) {
        ResetPwdRequest pwdRequest = new ResetPwdRequest(account);

        apiService.forgotPassword(pwdRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResetPwdResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the request, whatever its cause, reaches the callback as
                        // a network error wrapped in an ExceptionResult.
                        e.printStackTrace();
                        callback.onError(new ExceptionResult(new NetworkConnectionException(e)));
                    }

                    @Override
                    public void onNext(ResetPwdResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(ResetPwdResponse mResponse) {
                        switch (mResponse.getStatus()) {
                            case 200:
                                callback.onSuccess();
                                break;
                            // Here a 500 status is treated as a credential problem and keeps the
                            // server's message, unlike the feedback requests, where 500 maps to a
                            // ServerErrorException.
                            case 500:
                                callback.onError(new ExceptionResult(new InvalidCredentialException(mResponse.getMessage())));
                                break;
                            default:
                                callback.onError(new ExceptionResult(new RuntimeException(mResponse.getMessage())));
                        }
                    }
                });
    }
}
