/*
 * Checks the feed's notification screen and a post's like button against TestCloud. Before each
 * test, signIn starts a fresh cloud and signs in, and the helpers then insert public posts and
 * messages under that account directly on the server. openMessages opens the messages screen from
 * the feed tab and waits until the list holds the expected number of items. One test checks how
 * messages split under the recent and older headers across two visits. The other opens a message's
 * post, likes it and unlikes it. openMessages sets the messages field, so it must run before that
 * field is used.
 */
package com.ixbetia.eagle.ui.activity.feed;

import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.seenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import cloud.CloudServer;
import cloud.TestCloud;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedTest {

    /**
     * Set anew before each test by signIn; every post and message is inserted into this server.
     */
    private CloudServer cloud;
    private User me;

    @Before
    public void signIn() {
        cloud = TestCloud.start();
        me = TestCloud.signedIn("me@example.com", "secret");
    }

    private JsonObject post(String content) {
        // The owner is looked up on the server by the signed-in email, so posts belong to the
        // account the app is signed in as.
        return post(cloud, cloud.userByEmail("me@example.com").get("id").getAsLong(), content);
    }

    /** A public post of the given player, stored on the cloud. */
    public static JsonObject post(CloudServer cloud, long owner, String content) {
        JsonObject sharing = new JsonObject();
        sharing.addProperty("content", content);
        sharing.addProperty("image_url", "");
        sharing.addProperty("is_public", true);
        sharing.addProperty("client_created", System.currentTimeMillis());
        sharing.addProperty("likes_count", 0);
        // liked_by starts as an empty array, which the like test expects to hold one entry after a
        // like and none after an unlike.
        sharing.add("liked_by", new JsonArray());
        return cloud.insert("sharings", owner, sharing);
    }

    private void message(JsonObject sharing, long from, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("message_type", 1);
        // sharing_id copies the post's server id, which ties the message to its post.
        message.add("sharing_id", sharing.get("id"));
        message.addProperty("from_user_id", from);
        message.addProperty("content", content);
        message.addProperty("created_ms", System.currentTimeMillis());
        // The row is owned by the signed-in account, while from_user_id names the sender;
        // message_type 1 is passed as it stands.
        cloud.insert("messages", cloud.userByEmail("me@example.com").get("id").getAsLong(), message);
    }

    /**
     * items counts header rows too. One message gives 2 (a header and its row), and messages under
     * both headers give 4.
     */
    private RecyclerView openMessages(int items) {
        // The feed tab's message icon opens the screen.
        AppPreferences.getInstance().setAcceptGdpr(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_bottom_4).performClick();
        main.findViewById(R.id.iv_top_bar_right).performClick();
        // The Intent comes from Robolectric's record of started activities, and the screen is then
        // built from it by hand.
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        messages = Robolectric.buildActivity(SharingMessageActivity.class, started).setup().get();
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.recyclerview);
        // Waits until the adapter exists and holds exactly items entries, then idles once more so
        // the rows are laid out for findViewHolderForAdapterPosition.
        TestCloud.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == items);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * The messages screen opened most recently, kept so the tests can read its strings and the
     * activities it started.
     */
    private SharingMessageActivity messages;

    @Test
    public void messagesAreListedUnderTheirPosts() {
        long other = TestCloud.account("other@example.com", "pw").get("id").getAsLong();
        message(post("My first swing"), other, "Other likes your post");
        // The first visit is what makes this message count as seen, which puts it under "older" on
        // the second visit.
        openMessages(2); // seen once
        message(post("Long drive"), other, "Other comments on your post");
        // 4 items: the recent header at 0, the new message at 1, the older header at 2 and the old
        // message at 3.
        RecyclerView list = openMessages(4);

        assertEquals(messages.getString(R.string.s_notification), ((TextView) messages.findViewById(R.id.tv_top_bar_title)).getText().toString());
        // Newest first: the message that came since the last visit under "recent", the one seen before under "older".
        assertEquals(messages.getString(R.string.s_recent), text(list, 0, R.id.tv_head));
        assertEquals("Other comments on your post", text(list, 1, R.id.ftv_type_string));
        assertEquals("Long drive", text(list, 1, R.id.ftv_content));
        assertEquals(messages.getString(R.string.s_older), text(list, 2, R.id.tv_head));
        assertEquals("My first swing", text(list, 3, R.id.ftv_content));
    }

    @Test
    public void myPostIsLikedAndUnliked() {
        long other = TestCloud.account("other@example.com", "pw").get("id").getAsLong();
        JsonObject post = post("My first swing");
        message(post, other, "Other likes your post");
        RecyclerView list = openMessages(2);

        // A message row opens its post.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 is the only message row, just below its header at 0.
        Intent started = Shadows.shadowOf(messages).getNextStartedActivity();
        MyPostActivity activity = Robolectric.buildActivity(MyPostActivity.class, started).setup().get();
        TextView likes = (TextView) activity.findViewById(R.id.tv_like_count);
        assertEquals("My first swing", seenText(activity.findViewById(R.id.ftv_content)));
        assertEquals("0", seenText(likes));

        activity.findViewById(R.id.iv_like).performClick();
        // The like is applied through the cloud, so the test idles until the shown count changes
        // before checking the post's liked_by array.
        TestCloud.idleUntil(() -> "1".equals(likes.getText().toString()));
        assertEquals("1", seenText(likes));
        assertEquals(1, post.getAsJsonArray("liked_by").size());

        // A second tap on the same icon undoes the like, which brings both the count and liked_by
        // back to zero.
        activity.findViewById(R.id.iv_like).performClick();
        TestCloud.idleUntil(() -> "0".equals(likes.getText().toString()));
        assertEquals(0, post.getAsJsonArray("liked_by").size());
    }

    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A row that is not laid out fails here as an assertion rather than as a
        // NullPointerException on the next line.
        assertNotNull(holder);
        return seenText(holder.itemView.findViewById(id));
    }
}
