/*
 * Builds a sub-user's profile view from a cached server profile plus locally synced swings, and
 * sends profile-related requests whose results arrive as EventBus events. getSubUserProfile parses
 * the JSON stored on the user row, adds totals, maxima and monthly trends from computeSwingStats,
 * and returns a UserProfileEntity. cancelInvitation fetches a profile from the server, and
 * applyProfileResponse copies it onto the local row and stores the whole response as JSON for
 * getSubUserProfile to read later. sendInvitation updates the sub-user's email on the server and
 * deleteSubUserProfile sends an invitation, each writing the result to the database.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.BaseballSettings;
import com.ixbetia.eagle.data.entity.GoalsData;
import com.ixbetia.eagle.net.response.SubUserSendInvitationResponse;
import com.ixbetia.eagle.net.response.SubUserUpdateResponse;
import com.ixbetia.eagle.net.response.UserProfileResponse;
import com.ixbetia.eagle.ui.view_model.profile.UserProfileEntity;
import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserProfileRepositoryImpl implements SubUserInvitationRepository {

    private ZeppApiService remote;

    public UserProfileRepositoryImpl(ZeppApiService remote) {
        this.remote = remote;
    }

    @Override
    public UserProfileEntity getSubUserProfile(long subUserId) {
        // The id is treated as a generated id under the master user; when no row matches, the
        // method returns null.
        User subUser = DBManager.getInstance().getUserByMasterAndGeneratedId(
                UserManager.getInstance().getMasterUserId(), subUserId);

        UserProfileEntity entity = null;

        if (subUser != null) {
            String profile = subUser.getProfile();
            UserProfileResponse response = null;

            Gson gson = new Gson();
            // An empty profile string, or one Gson parses to null, falls back to an empty
            // UserProfileResponse so the local swing figures are still shown.
            if (!TextUtils.isEmpty(profile)) {
                response = gson.fromJson(profile, UserProfileResponse.class);
            }
            if (response == null) {
                response = new UserProfileResponse();
            }

            entity = new UserProfileEntity();
            SwingStats stats = computeSwingStats(subUser);
            if (response != null) {
                entity.life_time_statis_value_01 =
                        String.valueOf(response.getSwing_statistics().total_swing_number + stats.swingCount);
                // The server average is turned back into a sum by multiplying by the server count,
                // the local bat speed sum is added, and the result is divided by the combined
                // count. Example: 100 server swings averaging 60 plus 50 local swings summing 3600
                // gives (6000 + 3600) / 150 = 64 before unit conversion.
                double sb_all = response.getSwing_statistics().avg_bat_speed
                        * response.getSwing_statistics().total_swing_number + stats.totalBatSpeed;
                int s_a = response.getSwing_statistics().total_swing_number + stats.swingCount;

                // With zero swings in total the division is skipped and the average is shown as
                // "0".
                if (s_a == 0) {
                    entity.life_time_statis_value_02 = "0";
                } else {
                    entity.life_time_statis_value_02 = String.format("%.0f",
                            UnitUtils.toDisplaySpeedFloat((float) sb_all / s_a));
                }

                // Each best is the larger of the server maximum and the database maximum,
                // converted for display and rounded to a whole number.
                float max_all = Math.max(response.getSwing_statistics().max_bat_speed, (float) stats.maxBatSpeed);
                entity.bests_left_value = String.format("%.0f", UnitUtils.toDisplaySpeedFloat(max_all));
                float max_hand = Math.max(response.getSwing_statistics().max_hand_speed, (float) stats.maxHandSpeed);
                entity.bests_right_value = String.format("%.0f", UnitUtils.toDisplaySpeedFloat(max_hand));

                // presetString is filled before it is indexed by the goal level; when fromString
                // returns null the goal name is empty.
                GoalsData.initPresetString();
                GoalsData data = GoalsData.fromString(subUser.getGoals());
                entity.golas_pro_name = data != null ? GoalsData.presetString.get(data.getLevel()) : "";
                entity.most_user_club = response.getMostUserClub().model_name + " " + UnitUtils.formatHeight(response.getMostUserClub().length);

                // For years present in both sources, local monthly counts are added element by
                // element into the server's lists; years present only locally are added whole. The
                // server map is changed in place and then exposed. Example: server [3, 0, ...]
                // plus local [1, 2, ...] gives [4, 2, ...].
                if (response.getSwing_statistics().swing_trends != null) {
                    Map<Integer, List<Integer>> swingTrends = stats.swingTrends;

                    for (Integer key : swingTrends.keySet()) {
                        if (response.getSwing_statistics().swing_trends.containsKey(key)) {
                            List<Integer> swingSingleTrend = response.getSwing_statistics().swing_trends.get(key);
                            List<Integer> swingNetTrend = swingTrends.get(key);
                            // The loop follows the server list's length; local lists from
                            // computeSwingStats always hold 12 entries.
                            for (int i = 0; i < swingSingleTrend.size(); i++) {
                                int value = swingSingleTrend.get(i);
                                swingSingleTrend.set(i, value + swingNetTrend.get(i));
                            }
                            response.getSwing_statistics().swing_trends.put(key, swingSingleTrend);
                        } else {
                            List<Integer> trendNet = swingTrends.get(key);
                            response.getSwing_statistics().swing_trends.put(key, trendNet);
                        }
                    }

                    entity.swing_numbers = response.getSwing_statistics().swing_trends;
                } else {
                    entity.swing_numbers = stats.swingTrends;
                }

                // total_players sums members_count across every entry; a null or empty list leaves
                // the entity's default.
                List<UserProfileResponse.SubPlayerNumber> subPlayerNumberList = response.getSub_player_number();
                if (subPlayerNumberList != null && subPlayerNumberList.size() > 0) {
                    for (UserProfileResponse.SubPlayerNumber s : subPlayerNumberList) {
                        entity.total_players += s.members_count;
                    }
                }
            }
        }

        return entity;
    }

    /**
     * On a non-null response, a non-empty email is saved and synced is set to 1, while an empty
     * email sets synced to 0 and keeps the previous email on the user; in both cases connected
     * comes from the response.
     */
    @Override
    public void sendInvitation(final User user, final String email) {
        CloudService.getInstance().updateSubUserEmail(user, email, new SubUserWriteRepository.SubUserUpdateCallback() {
            @Override
            public void onSuccess(SubUserUpdateResponse response) {
                if (response != null) {
                    if (!TextUtils.isEmpty(email)) {
                        user.setEmail(email);
                        user.setSynced(1);
                    } else {
                        user.setSynced(0);
                    }
                    user.setConnected(response.connected);
                    DBManager.getInstance().updateUser(user);
                }

                // Success is posted even for a null response, which leaves the user unchanged.
                EventBus.getDefault().post(new EmailUpdateEvent(true, ""));

            }

            @Override
            public void onError(String error) {
                EventBus.getDefault().post(new EmailUpdateEvent(false, error));
            }
        });
    }

    /**
     * Asks the server to send an invitation for the sub-user. Only a non-null response with status
     * 200 counts as success; then the row found by the current user's local id and subUserId as
     * generated id gets the response's connected flag.
     */
    @Override
    public void deleteSubUserProfile(long subUserId) {
        CloudService.getInstance().sendInvitation(subUserId, new SubUserInvitationCallback() {
            @Override
            public void onSuccess(SubUserSendInvitationResponse response) {
                if (response != null && response.status == 200) {
                    User subUser = DBManager.getInstance().getUserByMasterAndGeneratedId(
                            UserManager.getInstance().getCurrentUser().getId(), subUserId);
                    subUser.setConnected(response.connected);
                    DBManager.getInstance().updateUser(subUser);

                    EventBus.getDefault().post(new InvitationEvent(true, ""));
                } else {
                    // Every failure, including a non-200 status, reports the same localized
                    // network-error string rather than any server text.
                    EventBus.getDefault().post(new InvitationEvent(false,
                            ZeppApplication.getContext().getString(R.string.str_error_network_conn)));
                }
            }

            @Override
            public void onError(String error) {
                EventBus.getDefault().post(new InvitationEvent(false,
                        ZeppApplication.getContext().getString(R.string.str_error_network_conn)));
            }
        });
    }

    /**
     * Fetches the server profile for subUserId and overwrites the local row with that generated
     * id, looked up without the master user; success is posted even if no row matched or the
     * response was null.
     */
    @Override
    public void cancelInvitation(final long subUserId) {
        CloudService.getInstance().fetchProfileById(subUserId, new UserProfileRepository.UserProfileCallback() {
            @Override
            public void onSuccess(UserProfileResponse response) {
                User subUser = DBManager.getInstance().getUserByGeneratedId(subUserId);
                if (response != null && subUser != null) {
                    applyProfileResponse(response, subUser);
                }
                EventBus.getDefault().post(new ProfileLoadEvent(true));
            }

            @Override
            public void onError() {
                EventBus.getDefault().post(new ProfileLoadEvent(false));
            }
        });
    }

    /**
     * Requires both the user part and the baseball settings in the response. Identity fields come
     * from the user part and sport settings from the baseball settings, then the full response is
     * stored as JSON in the profile column that getSubUserProfile parses.
     */
    private void applyProfileResponse(UserProfileResponse profileResponse, User subUser) {
        UserProfileResponse.UserEntity ue = profileResponse.getUser();
        BaseballSettings bs = profileResponse.getBaseballSettings();

        subUser.setAvatar_url(ue.avatar_url);
        subUser.setLarge_avatar_url(ue.large_avatar_url);
        subUser.setFirst_name(ue.first_name);
        subUser.setLast_name(ue.last_name);
        subUser.setBirth_year(ue.birth_year);
        subUser.setHeight(ue.height);
        subUser.setGender(ue.gender);
        subUser.setEmail(ue.email);
        subUser.setCreated_at(ue.created_at);

        subUser.setS_id(bs.user_id);
        subUser.setHanded(bs.is_left_handed);
        subUser.setGoals(bs.goals);
        subUser.setGrip_position(bs.grip_position);
        subUser.setGrip_position_y(bs.grip_position_y);
        subUser.setGrip_posture(bs.grip_posture);

        // primary_sport is copied only when positive, so zero keeps the stored sport.
        if (bs.primary_sport > 0) {
            subUser.setPrimary_sport(bs.primary_sport);
        }
        subUser.setUser_role(bs.user_role);

        // The ready-to-swing flag is optional and is left as it was when extra is absent.
        if (ue.extra != null) {
            subUser.setReady_to_swing(ue.extra.baseball_ready_to_swing);
        }
        subUser.setProfile(new Gson().toJson(profileResponse));
        DBManager.getInstance().updateUser(subUser);
    }

    /**
     * Counts the user's synced swings, sums their pre-impact bat velocity and buckets them into a
     * 12-slot list per year at index month-1, so each month must be 1 to 12. The maxima come from
     * separate database queries and are read even when there are no swings.
     */
    private SwingStats computeSwingStats(User user) {
        SwingStats stats = new SwingStats();
        List<Swing> swings = DBManager.getInstance().getSyncedSwingsByUser(user.getId());
        if (swings != null && swings.size() > 0) {
            stats.swingCount = swings.size();
            // LinkedHashMap keeps years in the order they first appear in the swing list.
            HashMap<Integer, List<Integer>> swingStats = new LinkedHashMap<>();

            double sb_all = 0;
            for (Swing swing : swings) {
                sb_all += swing.getPre_impact_bat_vel();
                if (swingStats.containsKey(swing.getYear())) {
                    List<Integer> yearList = swingStats.get(swing.getYear());
                    yearList.set(swing.getMonth()-1, yearList.get(swing.getMonth()-1)+1);
                    swingStats.put(swing.getYear(), yearList);
                } else {
                    List<Integer> yearList = new ArrayList<>();
                    for (int i = 0; i < 12; i++) {
                        yearList.add(0);
                    }

                    yearList.set(swing.getMonth()-1, yearList.get(swing.getMonth()-1)+1);
                    swingStats.put(swing.getYear(), yearList);
                }
            }
            stats.totalBatSpeed = sb_all;
            stats.swingTrends = swingStats;
        } else {
            // With no swings the trend map is empty rather than null, so callers can iterate it;
            // the count and total stay 0.
            stats.swingTrends = new LinkedHashMap<>();
        }
        stats.maxBatSpeed = DBManager.getInstance().getMaxPreImpactBatVel(user.getId());
        stats.maxHandSpeed = DBManager.getInstance().getMaxHandVel(user.getId());

        return stats;
    }

    /**
     * Local totals for one user: the swing count and bat speed sum feed the lifetime average,
     * swingTrends maps each year to 12 monthly counts, and the two maxima come from the database.
     */
    class SwingStats {
        public int swingCount;
        public double totalBatSpeed;
        public HashMap<Integer, List<Integer>> swingTrends;
        public double maxBatSpeed;
        public double maxHandSpeed;
    }
}
