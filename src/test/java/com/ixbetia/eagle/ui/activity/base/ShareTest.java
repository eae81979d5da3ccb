/*
 * Shares a day's history report. shareDayReportWith registers a target app that takes images,
 * records swings, opens the report, grants storage and camera, and builds the share screen from
 * the Intent the report's share button starts. One test follows a WeChat share through the SDK's
 * entry activity answer and the transfer service to the cloud's sharings table and object store.
 * The other checks that a direct share hands the target the report's image file. A fresh cloud and
 * signed-in user are set up before each test.
 */
package com.ixbetia.eagle.ui.activity.base;

import static com.ixbetia.eagle.OnScreen.seen;
import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.seenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;
import com.google.gson.JsonObject;
import com.ixbetia.baseball.wxapi.WXEntryActivity;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.history.HistoryDayReportTest;
import com.ixbetia.eagle.ui.activity.history.HistoryScreenTest;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import cloud.CloudServer;
import cloud.TestCloud;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    /**
     * The text the share screen fills in, which the cloud's sharing must carry unchanged.
     */
    private static final String SHARED = "I just earned a new daily swing http://localhost:8080/sensor/softball";

    private CloudServer cloud;
    /**
     * The user from signIn, whose swings the day report is built from.
     */
    private User me;

    @Before
    public void signIn() {
        cloud = TestCloud.start();
        me = TestCloud.signedIn("me@example.com", "secret");
    }

    @Test
    public void dayReportSharedToWeChatIsPostedToTheFeed() throws Exception {
        ZeppApplication app = (ZeppApplication) ZeppApplication.getContext();
        // WeChat is installed and takes shared images.
        ActivityController<ShareActivity> controller = shareDayReportWith(
                new ComponentName(WXAPIFactory.WECHAT_PACKAGE, "com.tencent.mm.ui.tools.ShareImgUI"));
        ShareActivity activity = controller.get();
        assertEquals(SHARED, seenText(activity.tv_share_content));
        assertEquals("Public", seenText(activity.findViewById(R.id.tv_is_public))); // before any tap
        assertEquals("Post", seenText(activity.findViewById(R.id.bt_post_share)));

        // Tapping hands off to the other app, so the screen is paused and stopped as when the user
        // leaves it.
        activity.findViewById(R.id.iv_share_first).performClick();
        // The user is in WeChat, which answers the app's entry activity once the post went out.
        controller.pause().stop();
        // A success answer: the send-message response type with error code 0, delivered to the
        // entry activity as the other app would deliver it.
        Intent answer = new Intent(app, WXEntryActivity.class);
        answer.putExtra(WXAPIFactory.EXTRA_TYPE, SendMessageToWX.TYPE);
        answer.putExtra(WXAPIFactory.EXTRA_ERR_CODE, 0);
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();

        // The image goes to S3 through the transfer service, then the post to the feed.
        Intent transfer = Shadows.shadowOf(app).getNextStartedService();
        Robolectric.buildService(TransferService.class, transfer).create().startCommand(0, 1);
        TestCloud.idleUntil(() -> !cloud.table("sharings").isEmpty());

        JsonObject sharing = cloud.table("sharings").get(0);
        assertEquals(SHARED, sharing.get("content").getAsString());
        assertTrue(sharing.get("is_public").getAsBoolean());
        // The part of the image URL after /sharing/ must end some key in the object store, which
        // ties the post to the uploaded image.
        String key = sharing.get("image_url").getAsString().replaceAll(".*/sharing/", "");
        assertTrue(cloud.objects.keySet().stream().anyMatch(k -> k.endsWith(key)));
        // The share screen closes after the post is done.
        TestCloud.idleUntil(activity::isFinishing);
    }

    @Test
    public void dayReportSharedToTwitterCarriesItsImage() throws Exception {
        ComponentName twitter = new ComponentName("com.twitter.android", "com.twitter.android.composer.ComposerActivity");
        ActivityController<ShareActivity> controller = shareDayReportWith(twitter);
        seen(controller.get().findViewById(R.id.iv_share_first)).performClick();

        Intent sent = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(twitter, sent.getComponent());
        // The image travels as EXTRA_STREAM, and a non-empty file behind its path shows the
        // picture was written before the hand-off.
        Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(image.getPath()).length() > 0); // the report's picture, as the preview shows it
        controller.pause().stop().destroy(); // the screen closed: it takes no later share's upload
    }

    /** The share screen of a day's report, with the target app installed taking shared images. */
    private ActivityController<ShareActivity> shareDayReportWith(ComponentName target) throws Exception {
        ZeppApplication app = (ZeppApplication) ZeppApplication.getContext();
        ShadowPackageManager packages = Shadows.shadowOf(app.getPackageManager());
        // Registers the target activity with a send filter for images in the default category. An
        // implicit ACTION_SEND Intent for an image resolves against exactly that, so the share
        // screen can offer the target.
        packages.addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        packages.addIntentFilterForActivity(target, filter);

        // a day's report (main screen -> training tab -> history -> the day), shared once the user allows storage
        HistoryDayReportTest.swing(me, HistoryScreenTest.at(5, 9), 60, 20, 100, 3);
        Activity report = HistoryDayReportTest.report(1, 1, 2);
        // Granting the permissions before the share tap lets the report go on without a permission
        // prompt.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        seen(report.findViewById(R.id.tv_share)).performClick();
        // The share screen is started after the tap through work on the looper, so the test polls.
        // Peeking leaves the Intent queued for getNextStartedActivity.
        TestCloud.idleUntil(() -> Shadows.shadowOf(report).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ShareActivity.class, Shadows.shadowOf(report).getNextStartedActivity()).setup();
    }
}
