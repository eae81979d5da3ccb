/*
 * Declares a profile request by user id and a getter for the profile response, plus a result
 * callback.
 */
package unnamed;

import com.ixbetia.eagle.net.response.UserProfileResponse;

public interface UserProfileRepository {
    interface UserProfileCallback {
        void onSuccess(UserProfileResponse response);
        void onError();
    }
    void requestProfile(long userId);
    UserProfileResponse getProfileResponse();
}
