/*
 * Backs the profile contract with the sub-user invitation repository, mapping each call to an
 * invitation operation.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.view_model.profile.UserProfileEntity;

public class UserProfilePresenter implements UserProfileContract {
  private SubUserInvitationRepository repository;

    public UserProfilePresenter(SubUserInvitationRepository repository) {
        this.repository = repository;
    }

    @Override
    public UserProfileEntity getUserProfile(long userId) {
        return repository.getSubUserProfile(userId);
    }

    /**
     * Sends an invitation for the parent user, with the second argument passed on as the QR code.
     */
    @Override
    public void updateProfile(User parent_user, String qr_code) {
        repository.sendInvitation(parent_user, qr_code);
    }

    /**
     * Cancels the invitation for this sub-user id.
     */
    @Override
    public void deleteProfile(long subuserId) {
        repository.cancelInvitation(subuserId);
    }

    /**
     * Deletes this sub-user's profile in the repository.
     */
    @Override
    public void refreshProfile(long subuserId) {
        repository.deleteSubUserProfile(subuserId);
    }

}
