/*
 * Declares reading sub-users, either all of them or by parent id, plus removing, selecting and
 * refreshing one by id. A fetch error carries no detail, while a delete error carries a message.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.net.response.SubUserDeleteResponse;
import com.ixbetia.eagle.net.response.SubUserResponse;

import java.util.List;

public interface SubUserReadRepository {
    List<User> getSubUsers();

    List<User> getSubUsersByParent(long id);

    void removeSubUser(long subUserId);

    void selectSubUser(long subUserId);

    void refreshSubUser(long userId);

    interface SubUserFetchCallback {
        void onSuccess(SubUserResponse response);

        void onError();
    }

    interface SubUserDeleteCallback {
        void onSuccess(SubUserDeleteResponse response);

        void onError(String message);
    }
}
