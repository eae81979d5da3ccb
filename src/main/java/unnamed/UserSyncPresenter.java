/*
 * Starts user syncs on the repository. Single-user syncs report back through one callback built in
 * the constructor, which posts SuccessEvent, or ErrorEvent with the ErrorResult, on the default
 * EventBus.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.net.response.BaseResponse;

import javax.inject.Inject;

public class UserSyncPresenter implements UserSyncContract {
  UserSyncRepository repository;

  UserSyncRepository.UserSyncCallback callback;

    @Inject
    public UserSyncPresenter(UserSyncRepository repository) {

        this.callback = new UserSyncRepository.UserSyncCallback() {
            @Override public void onSuccess(BaseResponse baseResponse) {
                EventBus.getDefault().post(new UserSyncContract.SuccessEvent());
            }

            @Override public void onError(ErrorResult pErrorResult) {
                EventBus.getDefault().post(new UserSyncContract.ErrorEvent(pErrorResult));
            }
        };
        // Null is rejected up front, so a missing repository fails at construction.
        if (repository == null) {
            throw new IllegalArgumentException("mRespository can not be null!");
        }
        this.repository = repository;
    }

    /**
     * syncAll passes no callback, so this class posts no events for it.
     */
    @Override public void syncAll() {
        repository.syncUsers();
    }

    @Override public void syncUser(User pUser) {
        repository.syncUser(pUser, callback);
    }
}
