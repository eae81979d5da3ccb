/*
 * Signs in, opens the main screen, and checks its content and feed tabs through what is drawn.
 * open() clicks a bottom tab and lets it settle. page(Class) finds a tab page's view by its
 * fragment type. page(String) taps a tab in the content strip and steps the clock, drawing the
 * window on each step. The content test changes the primary sport on the current user and switches
 * tabs away and back, which makes the topic list reload with more topics. The feed test posts two
 * entries from a second account before signing in.
 */
package com.ixbetia.eagle.ui.activity.main;

import static com.ixbetia.eagle.OnScreen.seen;
import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.feed.FeedTest;
import com.ixbetia.eagle.ui.fragment.coach.TrainingPlanListFragment;
import com.ixbetia.eagle.ui.fragment.content.TrainingContentListFragment;
import com.ixbetia.eagle.util.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cloud.CloudServer;
import cloud.TestCloud;
import unnamed.AppPreferences;

/** The main screen's content and feed tabs: the topics follow the primary sport, the feed lists the featured posts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentTabsTest {

    /**
     * Set by start() and used by every helper.
     */
    private MainActivity main;

    private void open(int tab) {
        main.findViewById(tab).performClick();
        // Runs the tab switch that the click posts before the test looks up the tab's views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View page(Class<? extends Fragment> type) {
        // Looks only one level down, at the child fragments of each top-level fragment. It returns
        // the view of the first one of the given type, or null.
        for (Fragment tab : main.getFragmentManager().getFragments()) {
            for (Fragment fragment : tab.getChildFragmentManager().getFragments()) { // a tab's pages
                if (type.isInstance(fragment)) return fragment.getView();
            }
        }
        return null;
    }

    /** The text as the user reads it under {@code root}. */
    private static String seenText(View root, String text) {
        return seen((TextView) find(root, text)).getText().toString();
    }

    /** Taps a tab of the content tab's strip; its page slides in over the frames that the window draws. */
    private void page(String tab) {
        find(main.findViewById(R.id.sliding_tab_with_indicator), tab).performClick();
        View window = main.getWindow().getDecorView();
        // One full-window ARGB bitmap, drawn over and over.
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 steps of 16 ms take the clock forward about 0.96 s, drawing a frame at each step so
        // the slide runs as it does on screen.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(frame);
        }
    }

    private void start(CloudServer cloud) {
        TestCloud.signedIn("me@example.com", "secret1");
        AppPreferences.getInstance().setAcceptGdpr(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void theContentTabReloadsWhenThePrimarySportChangesAndShowsMyCoach() {
        start(TestCloud.start());
        open(R.id.rl_bottom_3);
        RecyclerView topics = page(TrainingContentListFragment.class).findViewById(R.id.recyclerview);
        // Before the sport changes, the list holds two topics.
        assertEquals(2, topics.getAdapter().getItemCount());
        assertEquals("How to", seenText(topics, "How to"));

        page("My coach");
        assertEquals("Bat speed", seenText(page(TrainingPlanListFragment.class), "Bat speed"));

        // Only the in-memory current user changes; switching to another tab and back makes the
        // content tab read the new sport.
        UserManager.getInstance().getCurrentUser().setPrimary_sport(4);
        open(R.id.rl_bottom_4);
        open(R.id.rl_bottom_3);
        page("Training center");
        assertEquals(7, topics.getAdapter().getItemCount()); // the general topics and the five metric topics of softball
        assertEquals("Hand speed", seenText(topics, "Hand speed"));
    }

    @Test
    public void theFeedTabListsTheFeaturedPosts() {
        CloudServer cloud = TestCloud.start();
        // A second account, so the posts come from someone other than the signed-in user.
        long other = TestCloud.account("other@example.com", "pw").get("id").getAsLong();
        FeedTest.post(cloud, other, "Opposite field");
        FeedTest.post(cloud, other, "Long drive");
        start(cloud);
        open(R.id.rl_bottom_4);
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.recyclerview);
        // Waits until both posts are loaded into the feed.
        TestCloud.idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 2);
        // Lets the list lay out its rows before a view holder is looked up by position.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder newest = feed.findViewHolderForAdapterPosition(0); // newest first
        assertEquals("Long drive", seen((TextView) newest.itemView.findViewById(R.id.ftv_content)).getText().toString());
        // A new post has no likes yet.
        assertEquals("0", seen((TextView) newest.itemView.findViewById(R.id.tv_like_count)).getText().toString());
        assertEquals("Opposite field", seenText(feed, "Opposite field"));
    }
}
