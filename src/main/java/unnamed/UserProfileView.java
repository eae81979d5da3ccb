/*
 * Contract that loads, refreshes or returns a UserProfileEntity by user id, and updates a User
 * with a new profile image string.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.view_model.profile.UserProfileEntity;

/**
 * Interface for user profile
 */
public interface UserProfileView extends PlayerListener {
    UserProfileEntity getUserProfile(long userId);

    void refreshProfile(long userId);

    void loadProfile(long userId);

    void updateProfile(User user, String newProfileImage);
}
