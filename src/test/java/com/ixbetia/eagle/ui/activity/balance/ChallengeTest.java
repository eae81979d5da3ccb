package com.ixbetia.eagle.ui.activity.balance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixbetia.ble.BleControllerTest;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.ChallengeReport;
import com.ixbetia.eagle.data.dao.User;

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

    /** The challenge's score: the five swings' hand speeds, each rounded, added. */
    private static float handSpeedSum(User me) {
        return DBManager.getInstance().getSwingsByUser(me.getId()).stream().mapToLong(w -> Math.round(w.getMax_hand_vel())).sum();
    }

    @Test
    public void fiveSwingsEndInTheStoredAndUploadedReport() throws Exception {
        CloudServer cloud = TestCloud.start();
        User me = BleControllerTest.withBat(TestCloud.signedIn("batter@example.com", "secret"));
        BatSensor sensor = new BatSensor("C4:BE:84:0A:0B:0C", "Bat Sensor");
        BleControllerTest.connect(sensor);

        // the hand-speed challenge, from the club's list as the training tab's entry opens it
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.openBalanceClub(host);
        BalanceClubActivity club = Robolectric.buildActivity(BalanceClubActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = club.findViewById(R.id.balance_club_RecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        BalancePreparActivity prepare = Robolectric.buildActivity(BalancePreparActivity.class,
                shadowOf(club).getNextStartedActivity()).setup().get();
        prepare.findViewById(R.id.bottom_view).performClick();
        ChallengePlayActivity play = Robolectric.buildActivity(ChallengePlayActivity.class,
                shadowOf(prepare).getNextStartedActivity()).setup().get();
        assertEquals("Hand Speed", text(play, R.id.tv_top_bar_title));
        assertEquals("HAND SPEED", text(play, R.id.tv_bottomText));
        assertEquals("/5", text(play, R.id.swing_limit));

        BleControllerTest.swings(sensor, me.getId(), 5);
        TestCloud.idleUntil(play::isFinishing);
        Intent intent = shadowOf(play).getNextStartedActivity();
        assertEquals(ChallengeReportActivity.class.getName(), intent.getComponent().getClassName());
        ChallengeReport stored = DBManager.getInstance().getChallengeReportById(intent.getLongExtra("challenge_report_id", -1));
        assertEquals(2, (int) stored.getChallenge_id());
        assertEquals(handSpeedSum(me), stored.getScore_value(), 0.01f);
        TestCloud.idleUntil(() -> !cloud.table("challenges").isEmpty());
        JsonObject sent = cloud.table("challenges").get(0);
        assertEquals(stored.getScore_value(), sent.get("score").getAsFloat(), 0.01f);

        ChallengeReportActivity report = Robolectric.buildActivity(ChallengeReportActivity.class, intent).setup().get();
        assertEquals(String.valueOf(Math.round(stored.getScore_value())), text(report, R.id.report_value));
        assertEquals(report.getString(R.string.s_total_score), text(report, R.id.report_value_text));
    }
}
