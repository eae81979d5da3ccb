package com.ixbetia.eagle.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.fragment.content.TrainingContentListFragment;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.videoplayer.VideoPlayerActivity;
import com.ixbetia.videoplayer.entity.VideoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cloud.TestCloud;
import unnamed.ProPackageLoader;

/** The training center: its topics for the primary sport, a topic's videos, a pro's details and locked content. */
@RunWith(RobolectricTestRunner.class)
public class TrainingCenterTest {

    private static RecyclerView laidOut(View root) {
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.ftv_title)).getText().toString();
    }

    @Test
    public void topicsOfThePrimarySportListTheirVideosAndAProShowsItsContent() {
        TestCloud.start();
        TestCloud.signedIn("me@example.com", "secret");
        UserManager.getInstance().getCurrentUser().setPrimary_sport(2);
        ProPackageLoader.importProPackages(); // as the launcher does at start
        // the training center tab's first page
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TrainingContentListFragment tab = TrainingContentListFragment.newInstance(1);
        host.getFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView topics = laidOut(tab.getView());
        assertEquals(3, topics.getChildCount());
        assertEquals("Bat speed", title(topics, 2));

        topics.getChildAt(0).performClick();
        Intent route = shadowOf(host).getNextStartedActivity();
        TrainingContentActivity screen = Robolectric.buildActivity(TrainingContentActivity.class, route).setup().get();
        assertEquals("Pro swing analysis", ((TextView) screen.findViewById(R.id.tv_top_bar_title)).getText().toString());
        RecyclerView videos = laidOut(screen.getWindow().getDecorView());
        assertEquals(2, videos.getChildCount());
        assertEquals("Bat path", title(videos, 1));
        videos.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoItem played = (VideoItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra(VideoPlayerActivity.videoItemKey);
        assertEquals("https://videos.example/training/pro-analysis-2.mp4", played.getVideo_url());

        // the route of the pro list: a pro's content id and name
        route = new Intent(RuntimeEnvironment.getApplication(), TrainingContentActivity.class)
                .putExtra("content_id", 101).putExtra("content_title", "Sam Rivera");
        screen = Robolectric.buildActivity(TrainingContentActivity.class, route).setup().get();
        View page = screen.getWindow().getDecorView();
        assertEquals("Sam Rivera", ((TextView) page.findViewById(R.id.ftv_pro_name)).getText().toString());
        assertEquals("Shortstop", ((TextView) page.findViewById(R.id.ftv_position_value)).getText().toString());
        ViewGroup list = page.findViewById(R.id.ll_container);
        assertEquals(4, list.getChildCount()); // a header and a row for the swings, the same for the videos
        assertEquals("Front view", ((TextView) list.getChildAt(1).findViewById(R.id.ftv_title_left)).getText().toString());
        assertEquals("Load and stride", ((TextView) list.getChildAt(3).findViewById(R.id.ftv_title_left)).getText().toString());

        list.getChildAt(3).findViewById(R.id.iv_video_pic_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent payment = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(TrainingContentProPaymentListActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(13, payment.getIntExtra("content_id", 0));
    }
}
