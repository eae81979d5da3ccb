/*
 * Reads a user's profile entity, and updates, deletes and refreshes profiles by user or sub-user
 * id.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.view_model.profile.UserProfileEntity;

public interface UserProfileContract {

    UserProfileEntity getUserProfile(long userId);

    void updateProfile(User editUser, String originUserName);

    void deleteProfile(long userId);

    void refreshProfile(long subuserId);

}
