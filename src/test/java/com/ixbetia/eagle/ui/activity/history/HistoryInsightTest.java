package com.ixbetia.eagle.ui.activity.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Insight;
import com.ixbetia.eagle.data.dao.User;

import cloud.TestCloud;
import unnamed.ActivityLauncher;

/**
 * A week's insight, opened from the insights list, shows its recommended focus and top stat.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryInsightTest {

    @Test
    public void insightPageShowsFocusAndTopStat() {
        TestCloud.start();
        User user = TestCloud.signedIn("ann@example.com", "secret");
        Insight insight = new Insight();
        insight.setUser_id(user.getId());
        insight.setMonday(20261109L);
        insight.setRecommended_focus("attack_angle");
        insight.setRecommended_focus_description("Swing up through the ball.");
        insight.setTop_stat("bat_speed_impact");
        insight.setTop_stat_description("Best bat speed of the week: 70.0");
        insight.set_top_stat_metric_values("[60.0,70.0]");
        DBManager.getInstance().saveInsight(insight);

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.openHistoryInsightDetail(list, 20261109L);
        Activity page = Robolectric.buildActivity(HistoryInsightDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();

        assertEquals("Insights: Nov. 9 - Nov. 15", ((TextView) page.findViewById(R.id.tv_top_bar_title)).getText().toString());
        ViewPager pager = page.findViewById(R.id.viewpager);
        assertEquals("ATTACK ANGLE", ((TextView) pager.getChildAt(0).findViewById(R.id.ftv_title_01)).getText().toString());
        assertEquals("Swing up through the ball.", ((TextView) pager.getChildAt(0).findViewById(R.id.ftv_content)).getText().toString());
        pager.setCurrentItem(1);
        assertEquals("BAT SPEED AT IMPACT", ((TextView) pager.getChildAt(1).findViewById(R.id.ftv_title_01)).getText().toString());
    }
}
