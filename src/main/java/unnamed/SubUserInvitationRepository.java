/*
 * Declares looking up and deleting a sub-user profile, and sending or cancelling an invitation by
 * user id. The callback reports a send-invitation response on success or a plain error message on
 * failure.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.net.response.SubUserSendInvitationResponse;
import com.ixbetia.eagle.ui.view_model.profile.UserProfileEntity;

public interface SubUserInvitationRepository {
    UserProfileEntity getSubUserProfile(long userId);
    void deleteSubUserProfile(long userId);
    void sendInvitation(User user, String content);
    void cancelInvitation(long userId);

    interface SubUserInvitationCallback {
        void onSuccess(SubUserSendInvitationResponse response);

        void onError(String errorMessage);
    }
}
