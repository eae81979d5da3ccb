/*
 * Declares syncing all users or one user; the single-user form reports a base response or an error
 * result.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.net.response.BaseResponse;

public interface UserSyncRepository {
    interface UserSyncCallback {
        void onSuccess(BaseResponse response);
        void onError(ErrorResult error);
    }
    void syncUsers();
    void syncUser(User user, UserSyncCallback callback);
}
