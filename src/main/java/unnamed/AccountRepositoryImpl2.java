/*
 * Implements UserSyncRepository on top of the injected ZeppApiService. syncUsers sends a sign-out
 * request on an IO thread and refreshes the current user's data on the main thread when that
 * request ends. syncUser records an action-feed entry for the edited user and then hands the
 * update to CloudService.
 */
package unnamed;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.net.response.BaseResponse;
import com.ixbetia.eagle.util.UserManager;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountRepositoryImpl2 implements UserSyncRepository {
    ZeppApiService apiService;

    @Inject
    public AccountRepositoryImpl2(ZeppApiService apiService) {
        // The service is required, so a null argument is rejected here rather than surfacing later
        // as a NullPointerException inside syncUsers.
        if (apiService == null) {
            throw new IllegalArgumentException("mApiService can  not be null!");
        }

        this.apiService = apiService;
    }

    @Override
    public void syncUsers() {
        // The sign-out result is ignored; once it is in, or the request failed, the phone's user
        // data (and the session cookie the request went with) is cleared.
        apiService.signOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    // onCompleted and onError both refresh the user data, so the refresh happens
                    // whichever way the request ends; an RxJava 1 Subscriber gets at most one of
                    // these terminal calls.
                    @Override
                    public void onCompleted() {
                        UserManager.getInstance().refreshUserData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UserManager.getInstance().refreshUserData();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse mResponse) {

                    }
                });
    }

    @Override
    public void syncUser(User user, UserSyncRepository.UserSyncCallback callback) {
        // The feed entry holds the current user's ID, type code 2 and the edited user's ID. It is
        // written before the cloud call, so it exists even if updateUser later fails.
        // getCurrentUser must not be null here.
        DBManager.getInstance().insertActionFeed(UserManager.getInstance().getCurrentUser().getId(), 2, user.getId());
        CloudService.getInstance().updateUser(user, callback);
    }
}
