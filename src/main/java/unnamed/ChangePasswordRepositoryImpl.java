/*
 * Sends a password change request through the API service on the I/O scheduler and reports back on
 * the Android main thread. Status 200 calls onSuccess, while 401 and 500 both become
 * invalid-credential errors with the server message. Other statuses become a generic error, and
 * any transport failure becomes a server error.
 */
package unnamed;

import com.ixbetia.eagle.net.request.ChangePasswordRequest;
import com.ixbetia.eagle.net.response.ChangePasswordResponse;
import com.ixbetia.z3a.common.exception.InvalidCredentialException;
import com.ixbetia.z3a.common.exception.ServerErrorException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePasswordRepositoryImpl implements ChangePasswordRepository {
	private ApiService apiService;

	@Inject
	public ChangePasswordRepositoryImpl(ApiService apiService) {
		if (apiService == null) {
			throw new IllegalArgumentException("apiService can not be bull !");
		}
		this.apiService = apiService;
	}

	@Override
	public void changePassword(String password, String newPassword, String confirmPassword, final ChangePasswordCallback callback) {
		apiService
				.changePassword(new ChangePasswordRequest(password, newPassword, confirmPassword))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						// Observable failures are reported as a plain server error, without
						// keeping the original throwable, unlike the account requests.
						callback.onError(new ExceptionResult(new ServerErrorException()));
					}

					@Override
					public void onNext(Object o) {
						// The cast is needed because the subscriber is raw.
						handleResponse((ChangePasswordResponse)o);
					}

					public void handleResponse(ChangePasswordResponse response) {
						switch (response.getStatus()) {
							case 200:
								callback.onSuccess();
								break;
							case 401:
								callback.onError(new ExceptionResult(new InvalidCredentialException(response.getMessage())));
								break;
							case 500:
								callback.onError(new ExceptionResult((new InvalidCredentialException(response.getMessage()))));
								break;
							default:
								// Unknown statuses drop the server message and use a fixed text
								// instead.
								callback.onError(new ExceptionResult(new RuntimeException("unknow error .")));
								break;
						}
					}
				});
	}
}
