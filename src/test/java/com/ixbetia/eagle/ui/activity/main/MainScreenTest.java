package com.ixbetia.eagle.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.coach.CoachHistoryActivity;
import com.ixbetia.eagle.ui.activity.feed.SharingMessageActivity;
import com.ixbetia.eagle.ui.activity.history.HistoryActivity;
import com.ixbetia.eagle.ui.activity.profile.MyAccountActivity;
import com.ixbetia.eagle.ui.activity.profile.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cloud.TestCloud;
import unnamed.AppPreferences;

/** The main screen of a signed-in user: each tab opens its fragment, each top-bar route its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void eachTabOpensItsFragmentAndEachTopBarRouteItsScreen() {
        TestCloud.start();
        TestCloud.signedIn("me@example.com", "secret1");
        AppPreferences.getInstance().setAcceptGdpr(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.rl_bottom_1, R.id.rl_bottom_2, R.id.rl_bottom_3, R.id.rl_bottom_4, R.id.rl_bottom_5};
        String[] fragments = {"ConcreteCoachFragment", "TrainingFragment", "PrimarySportTabFragment", "ShareFeedFragment", "UserProfileFragment"};
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = main.getFragmentManager().findFragmentByTag(fragments[i]);
            assertTrue(fragments[i], fragment != null && fragment.isAdded() && !fragment.isHidden());
        }
        assertEquals("My coach", ((TextView) main.findViewById(R.id.tv_top_bar_title)).getText().toString());

        route(main, R.id.rl_bottom_1, R.id.iv_top_bar_right, CoachHistoryActivity.class);
        route(main, R.id.rl_bottom_2, R.id.iv_top_bar_right, HistoryActivity.class);
        route(main, R.id.rl_bottom_4, R.id.iv_top_bar_right, SharingMessageActivity.class);
        route(main, R.id.rl_bottom_5, R.id.iv_top_bar_right_tv, MyAccountActivity.class);
        route(main, R.id.rl_bottom_5, R.id.iv_top_bar_left, SettingActivity.class);
    }

    private static void route(MainActivity main, int tab, int button, Class<?> screen) {
        main.findViewById(tab).performClick();
        main.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
