/*
 * Sends a user's text to the server through ZeppApiService, either as a request for pro content or
 * as feedback, and reports the outcome through ProfileUpdateCallback. Both branches run the
 * request on an IO thread and handle the result on the main thread. They map the response the same
 * way: status 200 calls onSuccess, 500 reports a ServerErrorException and any other status a plain
 * RuntimeException. A failed request is reported as a NetworkConnectionException wrapping the
 * cause, and every error reaches the callback inside an ExceptionResult.
 */
package unnamed;

import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.net.request.FeedBackRequest;
import com.ixbetia.eagle.net.request.NewProRequest;
import com.ixbetia.eagle.net.response.FeedBackResponse;
import com.ixbetia.z3a.common.exception.NetworkConnectionException;
import com.ixbetia.z3a.common.exception.ServerErrorException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackRepositoryImpl implements ProfileUpdateRepository {

    private final ZeppApiService apiService;

    public FeedbackRepositoryImpl(ZeppApiService apiService) {
        // The service is required; rejecting null here keeps updateProfile from failing later with
        // a NullPointerException.
        if (apiService == null) {
            throw new IllegalArgumentException("feedback apiservice can not be null.");
        }
        this.apiService = apiService;
    }

    @Override
    public void updateProfile(final int type, String content, String extra, final ProfileUpdateRepository.ProfileUpdateCallback callback) {
        // Read up front on the calling thread. Only the feedback branch sends it, together with
        // the extra text.
        final String packageName = ZeppApplication.getContext().getPackageName();

        // Type 1 asks for new pro content; any other value, including 0 and negatives, files feedback.
        if (type == 1) {
            // The sender is the device ID with "Baseball" appended; extra and the package name are
            // not part of a pro-content request.
            apiService.requestProContent(new NewProRequest(AppVersionInfo.deviceId + "Baseball", content))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<FeedBackResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        // Failures of the Observable itself end up here instead of in
                        // handleResponse, and are always reported as network errors whatever the
                        // cause.
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            callback.onError(new ExceptionResult(new NetworkConnectionException(e)));
                        }

                        @Override
                        public void onNext(FeedBackResponse response) {
                            handleResponse(response);
                        }

                        public void handleResponse(FeedBackResponse mResponse) {
                            // Only 200 counts as success. For example, a response with status 404
                            // falls to default and is reported as a RuntimeException with no
                            // message.
                            switch (mResponse.getStatus()) {
                                case 200:
                                    callback.onSuccess();
                                    break;
                                case 500:
                                    callback.onError(new ExceptionResult(new ServerErrorException()));
                                    break;
                                default:
                                    callback.onError(new ExceptionResult(new RuntimeException()));
                            }
                        }
                    });

        } else {//提交反馈
            // Same sender ID as the pro-content branch, plus the app's package name and the
            // caller's extra text.
            apiService.createFeedback(new FeedBackRequest(AppVersionInfo.deviceId + "Baseball", packageName, content, extra))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<FeedBackResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            callback.onError(new ExceptionResult(new NetworkConnectionException(e)));
                        }

                        @Override
                        public void onNext(FeedBackResponse response) {
                            handleResponse(response);
                        }

                        // Same status mapping as the pro-content branch; a change to one should be
                        // made in the other as well.
                        public void handleResponse(FeedBackResponse mResponse) {
                            switch (mResponse.getStatus()) {
                                case 200:
                                    callback.onSuccess();
                                    break;
                                case 500:
                                    callback.onError(new ExceptionResult(new ServerErrorException()));
                                    break;
                                default:
                                    callback.onError(new ExceptionResult(new RuntimeException()));
                            }
                        }
                    });
        }
    }
}
