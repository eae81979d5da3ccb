/*
 * Contract that loads a profile by user id, refreshes it, and returns the current
 * UserProfileEntity.
 */
package unnamed;

import com.ixbetia.eagle.ui.view_model.profile.UserProfileEntity;

public interface UserProfileLoader extends PlayerListener {
    public void loadProfile(long userId);

    public void refreshProfile();

    public UserProfileEntity getProfile();
}
