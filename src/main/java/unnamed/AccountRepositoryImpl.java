/*
 * Sends account requests through the injected API service with RxJava, running each call on the
 * I/O scheduler and delivering its result on the Android main thread. Each subscriber turns the
 * response status into a callback: 200 becomes success, 500 an invalid-credential error, and any
 * other status a generic error. A transport failure becomes a network-connection error. The two
 * methods share only the API service and repeat the same status mapping.
 */
package unnamed;

import com.ixbetia.eagle.net.request.AddAccountRequest;
import com.ixbetia.eagle.net.request.RegisterRequest;
import com.ixbetia.eagle.net.response.AddAccountResponse;
import com.ixbetia.z3a.common.exception.InvalidCredentialException;
import com.ixbetia.z3a.common.exception.NetworkConnectionException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountRepositoryImpl implements AccountRepository {
	private String tag = AccountRepositoryImpl.class.getSimpleName();

	private final ApiService apiService;

	@Inject
	public AccountRepositoryImpl(ApiService apiService) {
		// Fails at construction so that no request can later run against a null service.
		if (apiService == null) {
			throw new IllegalArgumentException("addaccount apiservice can not be null !");
		}
		this.apiService = apiService;
	}

	@Override
	public void addAccount(String email, String password, String captcha, final AddAccountCallback callback) {
		apiService.completeProfile(new AddAccountRequest(email, password, captcha))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						// Every observable error is wrapped as a network-connection failure,
						// whatever its actual cause.
						callback.onError(new ExceptionResult(new NetworkConnectionException(e)));
					}

					@Override
					public void onNext(Object o) {
						// The subscriber is raw, so the item arrives as Object and is cast to the
						// expected response type.
						handleResponse((AddAccountResponse) o);
					}

					public void handleResponse(AddAccountResponse response) {
						switch (response.getStatus()) {
							case 200:
								callback.onSuccess(response);
								break;
							// A 500 status is reported as bad credentials and carries the server's
							// message.
							case 500:
								callback.onError(new ExceptionResult(new InvalidCredentialException(
										response.getMessage())));
								break;
							default:
								callback.onError(new ExceptionResult(new RuntimeException(response.getMessage())));
								break;
						}
					}


				});
	}

	@Override
	public void registerAccount(final String nickName, final String birthday, final String gender, String email, String password, final AddAccountCallback callback) {
		// The user fields go into a user object nested in the request. Creating an inner-class
		// instance needs an outer RegisterRequest, hence the extra empty request.
		apiService.register(new RegisterRequest(new RegisterRequest().new RegistUser(nickName, email, password, birthday, gender)))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						callback.onError(new ExceptionResult(new NetworkConnectionException(e)));
					}

					@Override
					public void onNext(Object o) {
						handleResponse((AddAccountResponse) o);
					}

					public void handleResponse(AddAccountResponse response) {
						// This mapping matches addAccount, so a change to one should be mirrored
						// in the other.
						switch (response.getStatus()) {
							case 200:
								callback.onSuccess(response);
								break;
							case 500:
								callback.onError(new ExceptionResult(new InvalidCredentialException(
										response.getMessage())));
								break;
							default:
								callback.onError(new ExceptionResult(new RuntimeException(response.getMessage())));
								break;
						}
					}
				});

	}
}
