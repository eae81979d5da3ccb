package com.ixbetia.eagle.ui.activity.base;

import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.seenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;
import com.google.gson.JsonObject;
import com.ixbetia.baseball.wxapi.WXEntryActivity;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.ShareTemplateManager;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;

import cloud.CloudServer;
import cloud.TestCloud;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    private CloudServer cloud;
    private User me;

    @Before
    public void signIn() {
        cloud = TestCloud.start();
        me = TestCloud.signedIn("me@example.com", "secret");
    }

    @Test
    public void swingSharedToWeChatIsPostedToTheFeed() throws Exception {
        ZeppApplication app = (ZeppApplication) ZeppApplication.getContext();
        // WeChat is installed and takes shared images.
        ComponentName wechat = new ComponentName(WXAPIFactory.WECHAT_PACKAGE, "com.tencent.mm.ui.tools.ShareImgUI");
        ShadowPackageManager packages = Shadows.shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(wechat);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        packages.addIntentFilterForActivity(wechat, filter);

        File image = new File(app.getFilesDir(), "swing.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        }
        // The Intent that ShareTemplateManager.launchShare builds.
        Intent intent = new Intent(app, ShareActivity.class);
        intent.putExtra("share_type", "swing");
        intent.putExtra("share_holder", new ShareTemplateManager.ShareDataHolder(image.getAbsolutePath(), "My best swing"));
        intent.putExtra("USER_S_ID", me.getS_id());
        ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class, intent).setup();
        ShareActivity activity = controller.get();
        assertEquals("My best swing", activity.tv_share_content.getText().toString());
        assertEquals("Public", seenText(activity.findViewById(R.id.tv_is_public))); // before any tap
        assertEquals("Post", seenText(activity.findViewById(R.id.bt_post_share)));

        activity.findViewById(R.id.iv_share_first).performClick();
        // The user is in WeChat, which answers the app's entry activity once the post went out.
        controller.pause().stop();
        Intent answer = new Intent(app, WXEntryActivity.class);
        answer.putExtra(WXAPIFactory.EXTRA_TYPE, SendMessageToWX.TYPE);
        answer.putExtra(WXAPIFactory.EXTRA_ERR_CODE, 0);
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();

        // The image goes to S3 through the transfer service, then the post to the feed.
        Intent transfer = Shadows.shadowOf(app).getNextStartedService();
        Robolectric.buildService(TransferService.class, transfer).create().startCommand(0, 1);
        TestCloud.idleUntil(() -> !cloud.table("sharings").isEmpty());

        JsonObject sharing = cloud.table("sharings").get(0);
        assertEquals("My best swing", sharing.get("content").getAsString());
        assertTrue(sharing.get("is_public").getAsBoolean());
        String key = sharing.get("image_url").getAsString().replaceAll(".*/sharing/", "");
        assertTrue(cloud.objects.keySet().stream().anyMatch(k -> k.endsWith(key)));
        TestCloud.idleUntil(activity::isFinishing);
    }
}
