/*
 * Fetches the user's profile, copies it onto the stored User row and keeps the full response as
 * JSON on that row. getProfileResponse parses that JSON back from the main user without a network
 * call. requestProfile asks CloudService for a fresh profile and reports the outcome as a
 * ProfileRequestEvent.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.BaseballSettings;
import com.ixbetia.eagle.net.response.UserProfileResponse;
import com.ixbetia.eagle.util.UserManager;

public class UserProfileRepository2 implements UserProfileRepository {

    private ApiService apiService;
    private String tag = UserProfileRepository2.class.getSimpleName();

    public UserProfileRepository2(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public UserProfileResponse getProfileResponse() {
        // Returns null when the account has no cached profile JSON; otherwise parses the stored JSON.
        String profile = UserManager.getInstance().getMainUser().getProfile();
        Gson gson = new Gson();
        UserProfileResponse response;
        if (!TextUtils.isEmpty(profile)) {
            response = gson.fromJson(profile, UserProfileResponse.class);
        } else {
            response = null;
        }
        return response;
    }

    @Override
    public void requestProfile(long userId) {

        // The User row is read before the request and captured by the callback, so saveProfile
        // writes onto this instance.
        final User user = DBManager.getInstance().getUserById(userId);

        CloudService.getInstance().fetchProfile(new UserProfileCallback() {
            @Override
            public void onSuccess(UserProfileResponse profileResponse) {
                Logger2.i(tag, "request profile success");
                // A null response is not saved but still posts success.
                if (null != profileResponse) {
                    saveProfile(profileResponse, user);
                }
                EventBus.getDefault().post(new ProfileRequestEvent(true));
            }

            @Override
            public void onError() {
                Logger2.i(tag, "request profile failure");
                EventBus.getDefault().post(new ProfileRequestEvent(false));
            }
        });
    }

    /**
     * Copies account fields from the user part and sport settings from the baseball settings onto
     * user, then updates the row.
     */
    private void saveProfile(UserProfileResponse profileResponse, User user) {
        UserProfileResponse.UserEntity userEntity = profileResponse.getUser();
        BaseballSettings settings = profileResponse.getBaseballSettings();
        user.setAvatar_url(userEntity.avatar_url);
        user.setLarge_avatar_url(userEntity.large_avatar_url);
        user.setFirst_name(userEntity.first_name);
        user.setLast_name(userEntity.last_name);
        user.setBirth_year(userEntity.birth_year);
        user.setHeight(userEntity.height);
        user.setGender(userEntity.gender);
        user.setEmail(userEntity.email);
        user.setCreated_at(userEntity.created_at);
        user.setS_id(settings.user_id);
        user.setHanded(settings.is_left_handed);
        user.setGoals(settings.goals);
        user.setGrip_position(settings.grip_position);
        user.setGrip_position_y(settings.grip_position_y);
        user.setGrip_posture(settings.grip_posture);
        // primary_sport is overwritten only by a positive value, so 0 keeps the stored one.
        if (settings.primary_sport > 0) {
            user.setPrimary_sport(settings.primary_sport);
        }
        user.setUser_role(settings.user_role);
        // ready_to_swing is left unchanged when the response has no extra block.
        if (userEntity.extra != null) {
            user.setReady_to_swing(userEntity.extra.baseball_ready_to_swing);
        }
        // The whole response is stored as JSON, the form getProfileResponse parses from the main
        // user's profile.
        user.setProfile(new Gson().toJson(profileResponse));
        DBManager.getInstance().updateUser(user);
    }
}
