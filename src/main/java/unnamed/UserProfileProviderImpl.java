/*
 * Builds the profile screen model by merging the profile response from the repository with swing
 * data stored locally for the main user. getCurrentProfile takes local totals from buildSwingStats
 * and combines them with the response into a UserProfileEntity. That covers counts, average and
 * best speeds, goal level, most used club, monthly swing trends and sub-player totals. loadProfile
 * only forwards a fetch request to the repository.
 */
package unnamed;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.entity.GoalsData;
import com.ixbetia.eagle.net.response.UserProfileResponse;
import com.ixbetia.eagle.ui.view_model.profile.UserProfileEntity;
import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class UserProfileProviderImpl implements UserProfileViewModelContract {

    private UserProfileRepository repository;
    private String tag = UserProfileProviderImpl.class.getSimpleName();

    public UserProfileProviderImpl(UserProfileRepository repository) {
        this.repository = repository;
    }

    @Override
    public UserProfileEntity getCurrentProfile() {
        UserProfileResponse response = repository.getProfileResponse();
        // A missing response is replaced by an empty one, so the null check below always passes.
        if (response == null) {
            response = new UserProfileResponse();
        }
        UserProfileEntity viewModel = new UserProfileEntity();
        SwingStats unSyncedStats = buildSwingStats();
        if (response != null) {
            viewModel.life_time_statis_value_01 = String.valueOf(response.getSwing_statistics().total_swing_number + unSyncedStats.swingCount);

            // Lifetime average speed is a weighted mean: the server average times the server
            // count, plus the local speed sum, divided by the combined count. For example, 10
            // server swings averaging 60 and 2 local swings summing 140 give (600 + 140) / 12,
            // about 61.7, before display conversion and rounding to no decimals.
            double speedLifeTime = response.getSwing_statistics().avg_bat_speed * response.getSwing_statistics().total_swing_number + unSyncedStats.batVelocitySum;
            int swingNumberLifeTime = response.getSwing_statistics().total_swing_number + unSyncedStats.swingCount;
            // A combined count of zero shows "0" instead of dividing by zero.
            if (swingNumberLifeTime == 0) {
                viewModel.life_time_statis_value_02 = "0";
            } else {
                viewModel.life_time_statis_value_02 = String.format("%.0f", UnitUtils.toDisplaySpeedFloat((float) speedLifeTime / swingNumberLifeTime));
            }

            // Each best value is the larger of the server maximum and the local database maximum.
            viewModel.bests_left_value = String.format("%.0f", UnitUtils.toDisplaySpeedFloat(Math.max(response.getSwing_statistics().max_bat_speed, (float) unSyncedStats.maxBatSpeed)));
            viewModel.bests_right_value = String.format("%.0f", UnitUtils.toDisplaySpeedFloat(Math.max(response.getSwing_statistics().max_hand_speed, (float) unSyncedStats.maxHandSpeed)));

            // The preset strings must be set up before a goal level is looked up in presetString.
            GoalsData.initPresetString();
            GoalsData data = GoalsData.fromString(UserManager.getInstance().getMainUser().getGoals());
            // When fromString yields null, the goal name is empty.
            viewModel.golas_pro_name =  (data != null ? GoalsData.presetString.get(data.getLevel()) : "");

            viewModel.most_user_club = response.getMostUserClub().model_name + " " + UnitUtils.formatHeight(response.getMostUserClub().length);

            // For a year found in both maps, local monthly counts are added element by element
            // into the server list in place; a year found only locally is added whole. For
            // example, 2 server swings and 1 local swing in March give 3 for that month.
            if (response.getSwing_statistics().swing_trends != null) {
                HashMap<Integer, List<Integer>> unSync = unSyncedStats.swingTrends;

                for (Integer key : unSync.keySet()) {
                    if (response.getSwing_statistics().swing_trends.containsKey(key)) {
                        List<Integer> localTrend = response.getSwing_statistics().swing_trends.get(key);
                        List<Integer> unSyncedTrend = unSync.get(key);
                        for (int i = 0; i < localTrend.size(); i++) {
                            int item = localTrend.get(i);
                            localTrend.set(i, item + unSyncedTrend.get(i));
                        }
                        response.getSwing_statistics().swing_trends.put(key, localTrend);
                    } else {
                        List<Integer> unSyncedTrend = unSync.get(key);
                        response.getSwing_statistics().swing_trends.put(key, unSyncedTrend);
                    }
                }
                viewModel.swing_numbers = response.getSwing_statistics().swing_trends;
            } else {
                // Without server trends, the local trends are shown alone.
                viewModel.swing_numbers = unSyncedStats.swingTrends;
            }

            List<UserProfileResponse.SubPlayerNumber> subPlayers = response.getSub_player_number();
            // The player total adds members_count over every sub-player entry; a null or empty
            // list adds nothing.
            if (subPlayers != null && subPlayers.size() > 0) {
                for (UserProfileResponse.SubPlayerNumber subPlayer : subPlayers) {
                    viewModel.total_players += subPlayer.members_count;
                }
            }

            viewModel.hitClubAchievements = response.getHitClubAchievements();
        }

        return viewModel;
    }

    /**
     * Gathers count, speed sum, per-year monthly counts and maximum speeds from the swings stored
     * for the signed-in account.
     */
    private SwingStats buildSwingStats() {
        SwingStats unsync = new SwingStats();
        // Swings are read by the main user's local id, and each returned swing is counted once.
        List<Swing> unSyncedSwings = DBManager.getInstance().getSyncedSwingsByUser(UserManager.getInstance().getMainUser().getId());
        if (unSyncedSwings != null && unSyncedSwings.size() > 0) {
            unsync.swingCount = unSyncedSwings.size();
            // LinkedHashMap keeps years in the order they first appear in the list.
            HashMap<Integer, List<Integer>> trends = new LinkedHashMap<>();
            double batVelociySum = 0;
            for (Swing swing : unSyncedSwings) {
                batVelociySum += swing.getPre_impact_bat_vel();
                if (trends.containsKey(swing.getYear())) {
                    List<Integer> months = trends.get(swing.getYear());
                    // Months are 1-based, so month m increments slot m - 1; a June swing (6)
                    // increments index 5. Month must be 1 to 12, or set throws
                    // IndexOutOfBoundsException.
                    months.set(swing.getMonth() - 1, months.get(swing.getMonth() - 1) + 1);
                    trends.put(swing.getYear(), months);
                } else {
                    List<Integer> months = new ArrayList<>();
                    // A year seen for the first time starts with twelve zero counts, one per
                    // month.
                    for (int i = 0; i < 12; i++) {
                        months.add(0);
                    }
                    months.set(swing.getMonth() - 1, months.get(swing.getMonth() - 1) + 1);
                    trends.put(swing.getYear(), months);
                }
            }
            unsync.batVelocitySum = batVelociySum;
            unsync.swingTrends = trends;
        } else {
            // With no swings, the trend map is empty rather than null, so the merge loop in
            // getCurrentProfile can still iterate it.
            unsync.swingTrends = new LinkedHashMap<>();
        }
        unsync.maxBatSpeed = DBManager.getInstance().getMaxPreImpactBatVel(UserManager.getInstance().getMainUser().getId());
        unsync.maxHandSpeed = DBManager.getInstance().getMaxHandVel(UserManager.getInstance().getMainUser().getId());
        return unsync;
    }

    @Override
    public void loadProfile(long userId) {
        repository.requestProfile(userId);
    }

    /**
     * Local aggregates passed from buildSwingStats to getCurrentProfile; swingTrends maps a year
     * to its twelve monthly counts.
     */
    class SwingStats {
        public int swingCount;
        public HashMap<Integer, List<Integer>> swingTrends;
        public double batVelocitySum;
        public double maxBatSpeed;
        public double maxHandSpeed;
    }

}
