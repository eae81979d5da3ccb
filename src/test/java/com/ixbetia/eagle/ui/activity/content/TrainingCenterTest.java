/*
 * Checks the training center under Robolectric against TestCloud, with a signed-in user whose
 * primary sport is set to 2 and the bundled pro packages imported. It opens the main screen's
 * third bottom tab, finds the topic list inside the TrainingContentListFragment among the tabs'
 * child fragments, and compares every row's title with the expected topics. The first topic opens
 * its video list, and its second video starts the player with that video's URL. A pro's content
 * screen, built from a hand-made Intent, shows the pro's details and rows, and its locked video
 * starts the payment list for a result.
 */
package com.ixbetia.eagle.ui.activity.content;

import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.seenText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.main.MainActivity;
import com.ixbetia.eagle.ui.fragment.content.TrainingContentListFragment;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.videoplayer.VideoPlayerActivity;
import com.ixbetia.videoplayer.entity.VideoItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cloud.TestCloud;
import unnamed.AppPreferences;
import unnamed.ProPackageLoader;

/** The training center: its topics for the primary sport, a topic's videos, a pro's details and locked content. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrainingCenterTest {

    /**
     * The main looper is idled first so the list has laid out and bound the row.
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, which
     * would make the next call throw.
     */
    private static String title(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return seenText(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ftv_title));
    }

    @Test
    public void topicsOfThePrimarySportListTheirVideosAndAProShowsItsContent() {
        TestCloud.start();
        TestCloud.signedIn("me@example.com", "secret");
        // The sport is set on the current user before the main screen is built, so the topic list
        // is made after the change.
        UserManager.getInstance().getCurrentUser().setPrimary_sport(2);
        ProPackageLoader.importProPackages(); // as the launcher does at start
        // the content tab's first page: the training center
        AppPreferences.getInstance().setAcceptGdpr(true);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.rl_bottom_3).performClick();
        // Idling runs the work queued by the tab click, so the tab's fragments exist before the
        // search below.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView topics = null;
        // Searches each top-level fragment's child fragments. If none is a
        // TrainingContentListFragment, topics stays null and the loop below throws; if there are
        // several, the last one found wins.
        for (Fragment tab : host.getFragmentManager().getFragments()) {
            for (Fragment fragment : tab.getChildFragmentManager().getFragments()) { // a tab's pages
                if (fragment instanceof TrainingContentListFragment) topics = fragment.getView().findViewById(R.id.recyclerview);
            }
        }
        List<String> titles = new ArrayList<>();
        // The bound is the adapter's count, not the visible children, so all seven topics are
        // checked in order.
        for (int i = 0; i < topics.getAdapter().getItemCount(); i++) titles.add(title(topics, i)); // each row seen
        assertEquals(Arrays.asList("Pro swing analysis", "How to", "Bat speed", "Hand speed", "Time to impact",
                "Attack angle", "Vertical angle"), titles);

        topics.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric only records the Intent the row click started, so the test builds
        // TrainingContentActivity from it.
        Intent route = shadowOf(host).getNextStartedActivity();
        TrainingContentActivity screen = Robolectric.buildActivity(TrainingContentActivity.class, route).setup().get();
        assertEquals("Pro swing analysis", ((TextView) screen.findViewById(R.id.tv_top_bar_title)).getText().toString());
        RecyclerView videos = screen.findViewById(R.id.recyclerview);
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals("Bat path", title(videos, 1));
        videos.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The player receives the clicked VideoItem as a Serializable extra under
        // VideoPlayerActivity.videoItemKey.
        VideoItem played = (VideoItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra(VideoPlayerActivity.videoItemKey);
        assertEquals("https://videos.example/training/pro-analysis-2.mp4", played.getVideo_url());

        // the Intent of the pro list's adapters (a pro's content id and name): no screen of this version lists the pros
        // (the content tab's list holds the topics; CompareChooseProFragment is on no page)
        route = new Intent(RuntimeEnvironment.getApplication(), TrainingContentActivity.class)
                .putExtra("content_id", 101).putExtra("content_title", "Sam Rivera");
        // The same screen class, given content_id 101 and a pro's name as its title, shows a pro's
        // page, which the checks below read from the decor view.
        screen = Robolectric.buildActivity(TrainingContentActivity.class, route).setup().get();
        View page = screen.getWindow().getDecorView();
        assertEquals("Sam Rivera", seenText(page.findViewById(R.id.ftv_pro_name)));
        assertEquals("All-star", seenText(page.findViewById(R.id.ftv_archievement_value)));
        page.findViewById(R.id.iv_show_info).performClick(); // the pro's details
        // The position is read only after the info icon has been tapped.
        assertEquals("Shortstop", seenText(page.findViewById(R.id.ftv_position_value)));
        ViewGroup list = page.findViewById(R.id.ll_container);
        assertEquals(4, list.getChildCount()); // a header and a row for the swings, the same for the videos
        assertEquals("Front view", seenText(list.getChildAt(1).findViewById(R.id.ftv_title_left)));
        assertEquals("Load and stride", seenText(list.getChildAt(3).findViewById(R.id.ftv_title_left)));

        list.getChildAt(3).findViewById(R.id.iv_video_pic_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The locked video starts its screen for a result, so the record is taken with
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        Intent payment = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(TrainingContentProPaymentListActivity.class.getName(), payment.getComponent().getClassName());
        // The default of 0 means a missing content_id extra fails this check instead of passing
        // unnoticed.
        assertEquals(13, payment.getIntExtra("content_id", 0));
        TrainingContentProPaymentListActivity paid = Robolectric.buildActivity(TrainingContentProPaymentListActivity.class, payment).setup().get();
        // The payment list built from the captured Intent shows the swings header as its first
        // child.
        assertEquals("Swings", seenText(((ViewGroup) paid.findViewById(R.id.ll_container)).getChildAt(0)));
    }
}
