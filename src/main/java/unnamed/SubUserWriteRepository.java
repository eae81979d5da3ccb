/*
 * Declares adding, deleting, updating and saving sub-user records. The nested callbacks deliver
 * the add or update response on success and an error message string on failure.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.net.response.SubUserAddResponse;
import com.ixbetia.eagle.net.response.SubUserUpdateResponse;

public interface SubUserWriteRepository {
    void addSubUser(User subUser);

    void deleteSubUser(long userId);

    void updateSubUser(User subUser);

    void saveSubUser(User subUser);

    interface SubUserAddCallback {
        void onSuccess(SubUserAddResponse response);

        void onError(String errorMessage);
    }

    interface SubUserUpdateCallback {
        void onSuccess(SubUserUpdateResponse response);

        void onError(String errorMessage);
    }
}
