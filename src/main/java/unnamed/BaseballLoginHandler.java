/*
 * Applies a server login response to local storage. onUserLoggedIn copies the baseball settings
 * onto the user and saves it through UserManager. It then replaces that user's stored bats in
 * DBManager and picks a current club when no local user exists. onWechatAuthSent only hands the
 * caller's listener to WXEntryActivity so that activity can report the result. All state lives in
 * UserManager and DBManager.
 */
package unnamed;

import com.ixbetia.baseball.wxapi.WXEntryActivity;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.BaseballSettings;
import com.ixbetia.eagle.net.response.FetchClubsResponse;
import com.ixbetia.eagle.net.response.UserInfoResponse;
import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class BaseballLoginHandler extends LoginHelper {
    private static final String TAG = BaseballLoginHandler.class.getSimpleName();

    private static BaseballLoginHandler instance;

    private BaseballLoginHandler() {
    }

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static BaseballLoginHandler getInstance() {
        if (instance == null) {
            instance = new BaseballLoginHandler();
        }
        return instance;
    }

    @Override
    protected void onUserLoggedIn(User user, UserInfoResponse response) {
        resetUserState();
        BaseballSettings baseball_settings = response.getBaseball_settings();
        user.setS_id(baseball_settings.user_id);
        user.setHanded(baseball_settings.is_left_handed);
        user.setGoals(baseball_settings.goals);
        user.setGrip_position(baseball_settings.grip_position);
        user.setGrip_position_y(baseball_settings.grip_position_y);
        user.setGrip_posture(baseball_settings.grip_posture);
        // A primary_sport of zero or less leaves the user's existing value untouched; for example,
        // 0 keeps whatever the user already had.
        if (baseball_settings.primary_sport > 0) {
            user.setPrimary_sport(baseball_settings.primary_sport);
        }
        user.setUser_role(baseball_settings.user_role);
        // The ready-to-swing flag is copied only when the user has an extra object; otherwise the
        // current value stays.
        if (user.getExtra() != null) {
            user.setReady_to_swing(user.getExtra().getBaseball_ready_to_swing());
        }

        // Clearing the id makes saveUser find the stored row by s_id (or insert a new one) rather
        // than overwriting by local key.
        user.setId(null);
        UserManager.getInstance().saveUser(user);
        FetchClubsResponse.Bats[] bats = response.getBaseball_bats();
        List<Club> clubList = new ArrayList<>();
        // Each bat becomes a Club whose type name is looked up from type1, so the stored row
        // carries that name.
        for (FetchClubsResponse.Bats bats1 : bats) {
            Club genClub = FetchClubsResponse.genClubFromResponse(bats1);
            genClub.setType1_name(DBManager.getInstance().getClubTypeName(genClub.getType1()));
            clubList.add(genClub);
        }

        Logger2.log(TAG, "login response user s id = %d , goal = %s, club size = %d", user.getS_id(), user.getGoals(), clubList.size());
        // Old bats are deleted for the user id of the first new club, and only when the response
        // holds at least one bat; an empty list deletes nothing and inserts nothing, so stored
        // bats survive.
        if (clubList.size() > 0) {
            DBManager.getInstance().deleteClubsByUserId(clubList.get(0).getUser_id());
        }

        DBManager.getInstance().insertClubs(clubList);
        // With no latest local user, the first club read back for this user becomes current; a
        // null or empty result sets none.
        if(UserManager.getInstance().getLatestLocalUser() == null){
            List<Club> clubsByUser = DBManager.getInstance().getClubsByUser(user);
            if (clubsByUser != null && clubsByUser.size() > 0) {
                UserManager.getInstance().setCurrentClub(clubsByUser.get(0));
                Logger2.log(TAG, "set current club id = %d", clubsByUser.get(0).getId());
            }
        }

    }

    @Override
    public void onWechatAuthSent(final ResultListener resultListener) {
        WXEntryActivity.setCallback(resultListener);
    }
}
