package com.ixbetia.eagle.ui.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.GoalsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import cloud.TestCloud;

@RunWith(RobolectricTestRunner.class)
public class SwingGoalsTest {

    @Test
    public void aPresetChosenFromTheWheelIsStoredWithTheUser() {
        TestCloud.start();
        User me = TestCloud.signedIn("me@example.com", "secret");
        // The profile tab's goals tile starts the screen with this Intent.
        Intent intent = new Intent(ZeppApplication.getContext(), SwingGoalsActivity.class);
        intent.putExtra("request_user", me.getId());
        SwingGoalsActivity activity = Robolectric.buildActivity(SwingGoalsActivity.class, intent).setup().get();

        activity.findViewById(R.id.layout_preset).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        int level = GoalsData.PRESET_INDEX[0];
        assertEquals(GoalsData.presetString.get(level), ((TextView) activity.findViewById(R.id.tv_preset)).getText().toString());

        activity.findViewById(R.id.iv_top_bar_left).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertEquals(level, GoalsData.fromString(DBManager.getInstance().getUserById(me.getId()).getGoals()).getLevel());
    }
}
