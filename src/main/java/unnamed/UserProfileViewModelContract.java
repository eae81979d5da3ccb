/*
 * Loads a profile by user id and returns the one currently held.
 */
package unnamed;

import com.ixbetia.eagle.ui.view_model.profile.UserProfileEntity;

public interface UserProfileViewModelContract {

    void loadProfile(long userId);

    UserProfileEntity getCurrentProfile();

}
