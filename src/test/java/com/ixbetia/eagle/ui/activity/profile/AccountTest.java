package com.ixbetia.eagle.ui.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.net.Uri;
import android.content.Intent;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.base.CropPhotoActivity;
import com.ixbetia.eagle.util.UserManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cloud.TestCloud;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static MyAccountActivity openAccount() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(ZeppApplication.getContext(), SettingActivity.class)).setup().get();
        settings.findViewById(R.id.tv_my_acconut).performClick();
        return Robolectric.buildActivity(MyAccountActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theAccountShowsItsDetailsAndSignsOut() {
        TestCloud.start();
        User me = TestCloud.signedIn("me@example.com", "secret");
        me.setFirst_name("Ann");
        DBManager.getInstance().updateUser(me);
        UserManager.getInstance().setCurrentUser(me);
        MyAccountActivity account = openAccount();

        assertEquals("me@example.com", ((TextView) account.findViewById(R.id.tv_email)).getText().toString());
        assertEquals("Ann", ((TextView) account.findViewById(R.id.tv_firstName)).getText().toString());

        account.findViewById(R.id.btn_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_top).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(account.isFinishing());
    }

    @Test
    public void aPickedPictureIsCroppedIntoTheAvatar() throws Exception {
        TestCloud.start();
        UserManager.getInstance().setCurrentUser(TestCloud.signedIn("me@example.com", "secret"));
        // A picture from the app's own resources: the gallery hands back its uri.
        Uri picture = Uri.parse("android.resource://" + ZeppApplication.getContext().getPackageName() + "/" + R.drawable.help_charger2);
        shadowOf((Application) ZeppApplication.getContext().getApplicationContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyAccountActivity account = openAccount();

        account.findViewById(R.id.layout_icon).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Intent cropIntent = shadowOf(account).getNextStartedActivityForResult().intent;
        CropPhotoActivity crop = Robolectric.buildActivity(CropPhotoActivity.class, cropIntent).setup().get();
        crop.findViewById(R.id.tv_crop).performClick();
        TestCloud.idleUntil(crop::isFinishing);
        shadowOf(account).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        Uri cropped = account.getIconUri();
        assertTrue(cropped.getPath().endsWith("_cropped.png"));
        assertTrue(new File(cropped.getPath()).length() > 0);
    }
}
