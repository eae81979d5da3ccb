package com.ixbetia.eagle.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.feed.FeedTest;
import com.ixbetia.eagle.ui.fragment.content.TrainingContentListFragment;
import com.ixbetia.eagle.util.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.TestCloud;
import unnamed.AppPreferences;

/** The main screen's content and feed tabs: the topics follow the primary sport, the feed lists the featured posts. */
@RunWith(RobolectricTestRunner.class)
public class ContentTabsTest {

    private MainActivity main;

    private void open(int tab) {
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView laidOut(View list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return (RecyclerView) list;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private void start(CloudServer cloud) {
        TestCloud.signedIn("me@example.com", "secret1");
        AppPreferences.getInstance().setAcceptGdpr(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void theContentTabReloadsWhenThePrimarySportChanges() {
        start(TestCloud.start());
        open(R.id.rl_bottom_3);
        TrainingContentListFragment topics = null;
        for (Fragment fragment : main.getFragmentManager().getFragments()) {
            if (fragment instanceof TrainingContentListFragment) {
                topics = (TrainingContentListFragment) fragment;
            }
        }
        assertEquals(2, laidOut(topics.getView().findViewById(R.id.recyclerview)).getChildCount());

        UserManager.getInstance().getCurrentUser().setPrimary_sport(4);
        open(R.id.rl_bottom_4);
        open(R.id.rl_bottom_3);
        RecyclerView list = laidOut(topics.getView().findViewById(R.id.recyclerview));
        assertEquals(3, list.getChildCount());
        assertEquals("Hand speed", text(list, 2, R.id.ftv_title));
    }

    @Test
    public void theFeedTabListsTheFeaturedPosts() {
        CloudServer cloud = TestCloud.start();
        long other = TestCloud.account("other@example.com", "pw").get("id").getAsLong();
        FeedTest.post(cloud, other, "Opposite field");
        FeedTest.post(cloud, other, "Long drive");
        start(cloud);
        open(R.id.rl_bottom_4);
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.recyclerview);
        TestCloud.idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 2);
        laidOut(feed);
        assertEquals("Long drive", text(feed, 0, R.id.ftv_content)); // newest first
        assertEquals("Opposite field", text(feed, 1, R.id.ftv_content));
    }
}
