/*
 * Declares a presenter that binds to an Activity, shows alerts and toasts, can be dismissed, and
 * gets onStart, onStop, onPause and onRelease from PlayerListener. It also nests four small
 * holders, each wrapping one BaseResponse or one ErrorResult, so a result can be passed around
 * under a distinct type.
 */
package unnamed;

import android.app.Activity;

import com.ixbetia.eagle.net.response.BaseResponse;

/**
 * Interface for activity presenter
 */
public interface ActivityPresenter extends PlayerListener {
    public int getCount();
    public void bindActivity(Activity activity);
    public void showAlert(String title, String message);
    public void showToast(String message);
    public void dismiss();

    /**
     * ResponseResult, SuccessResult and FailureResult have the same shape and differ only by
     * class, so only the type tells a receiver which kind of result it holds.
     */
    class ResponseResult {
        private BaseResponse response;
        public ResponseResult(BaseResponse resp) {
            this.response = resp;
        }

        public BaseResponse getResponse() {
            return response;
        }
    }

    class SuccessResult {
        private BaseResponse response;
        public SuccessResult(BaseResponse resp) {
            this.response = resp;
        }

        public BaseResponse getResponse() {
            return response;
        }
    }

    class FailureResult {
        private BaseResponse response;
        public FailureResult(BaseResponse resp) {
            this.response = resp;
        }

        public BaseResponse getResponse() {
            return response;
        }
    }

    class SummaryResult {
        private ErrorResult summary;
        public SummaryResult(ErrorResult result) {
            this.summary = result;
        }

        public ErrorResult getSummary() {
            return summary;
        }
    }
}
