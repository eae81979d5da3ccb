package com.ixbetia.eagle.ui.activity.balance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixbetia.ble.BleControllerTest;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.ChallengeReport;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.BalanceHitClubBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import cloud.CloudServer;
import cloud.TestCloud;
import sensorstub.BatSensor;
import unnamed.ActivityLauncher;

/** A challenge played with the stand-in sensor's swings ends in its report, stored and sent to the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

    @Before
    @After
    public void releaseBluetooth() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        BleControllerTest.releaseBluetooth();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fiveSwingsEndInTheStoredAndUploadedReport() throws Exception {
        CloudServer cloud = TestCloud.start();
        User me = BleControllerTest.withBat(TestCloud.signedIn("batter@example.com", "secret"));
        BatSensor sensor = new BatSensor("C4:BE:84:0A:0B:0C", "Bat Sensor");
        BleControllerTest.connect(sensor);

        BalanceHitClubBean.ChallengesEntity challenge = new BalanceHitClubBean.ChallengesEntity();
        challenge.challenge_id = 1;
        challenge.challenge_logic_id = 1;
        challenge.challenge_title_in_title_bar = "Bat Speed";
        challenge.challenge_title_in_app = "Bat Speed Challenge";
        challenge.swings_limit = 5;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.openChallengePlay(host, challenge);
        ChallengePlayActivity play = Robolectric.buildActivity(ChallengePlayActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("/5", text(play, R.id.swing_limit));

        BleControllerTest.swings(sensor, me.getId(), 5);
        TestCloud.idleUntil(play::isFinishing);
        Intent intent = shadowOf(play).getNextStartedActivity();
        assertEquals(ChallengeReportActivity.class.getName(), intent.getComponent().getClassName());
        ChallengeReport stored = DBManager.getInstance().getChallengeReportById(intent.getLongExtra("challenge_report_id", -1));
        assertEquals(1, (int) stored.getChallenge_id());
        TestCloud.idleUntil(() -> !cloud.table("challenges").isEmpty());
        JsonObject sent = cloud.table("challenges").get(0);
        assertEquals(stored.getScore_value(), sent.get("score").getAsFloat(), 0.01f);

        ChallengeReportActivity report = Robolectric.buildActivity(ChallengeReportActivity.class, intent).setup().get();
        assertEquals(String.valueOf(Math.round(stored.getScore_value())), text(report, R.id.report_value));
        assertEquals(report.getString(R.string.s_total_score), text(report, R.id.report_value_text));
    }
}
