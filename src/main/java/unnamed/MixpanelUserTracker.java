/*
 * Identifies users to MixpanelTracker and records each one's primary sport as both a profile
 * property and a super property.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eagle.data.dao.User;

public class MixpanelUserTracker {

    private static final String tag = MixpanelUserTracker.class.getCanonicalName();

    public static void syncMixpanelUser(User mainUser, User currentUser) {
        // Compares ids as long values. When they differ, the current user is identified first and
        // then the main user, so the main user ends up identified last. When the ids match, only
        // the main user is sent.
        if (currentUser.getId().longValue() != mainUser.getId().longValue()) {
            Logger2.info(tag, "track sub user Event need to change mixpanel user");
            MixpanelTracker.identifyUser(currentUser);
            setPrimarySport(currentUser);

            MixpanelTracker.identifyUser(mainUser);
            setPrimarySport(mainUser);
        } else {
            MixpanelTracker.identifyUser(mainUser);
            setPrimarySport(mainUser);
        }
    }

    /**
     * update user`s primary_sport to mixpanel.
     */
    private static void setPrimarySport(User user) {
        String sport;
        // Sport code 2 means "Baseball"; any other value, including 0, is recorded as "Softball".
        if (user.getPrimary_sport() == 2) {
            sport = "Baseball";
        } else {
            sport = "Softball";
        }
        if (!TextUtils.isEmpty(sport)) {
            MixpanelTracker.setUserProfile("primary_sport", sport);
            MixpanelTracker.registerSuperProperty("primary_sport", sport);
        }
    }
}
