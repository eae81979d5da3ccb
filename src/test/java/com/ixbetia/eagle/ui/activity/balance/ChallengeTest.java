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
import org.robolectric.android.controller.ActivityController;


import cloud.CloudServer;
import cloud.TestCloud;
import sensorstub.BatSensor;
import unnamed.ActivityLauncher;

/**
 * A challenge played with the stand-in sensor's swings ends in its report, stored and sent to the cloud; Time to
 * Impact's report, club row and boards show its time.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {
    private ActivityController<ChallengePlayActivity> playing;

    @Before
    @After
    public void releaseBluetooth() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        BleControllerTest.releaseBluetooth();
        if (playing != null) {
            playing.pause().stop().destroy(); // as Android ends the finished play screen, which stops taking swings
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The challenge's score: the five swings' hand speeds, each rounded, added. */
    private static float handSpeedSum(User me) {
        return DBManager.getInstance().getSwingsByUser(me.getId()).stream().mapToLong(w -> Math.round(w.getMax_hand_vel())).sum();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) laidOut(list).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The club's list, as the training tab's entry opens it. */
    private static RecyclerView clubList(Activity host) {
        ActivityLauncher.openBalanceClub(host);
        BalanceClubActivity club = Robolectric.buildActivity(BalanceClubActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        return laidOut(club.findViewById(R.id.balance_club_RecyclerView));
    }

    /** The challenge of the club list's row, prepared and started. */
    private ChallengePlayActivity play(int row) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = clubList(host);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Activity club = (Activity) list.getContext();
        BalancePreparActivity prepare = Robolectric.buildActivity(BalancePreparActivity.class,
                shadowOf(club).getNextStartedActivity()).setup().get();
        prepare.findViewById(R.id.bottom_view).performClick();
        playing = Robolectric.buildActivity(ChallengePlayActivity.class, shadowOf(prepare).getNextStartedActivity()).setup();
        return playing.get();
    }

    @Test
    public void fiveSwingsEndInTheStoredAndUploadedReport() throws Exception {
        CloudServer cloud = TestCloud.start();
        User me = BleControllerTest.withBat(TestCloud.signedIn("batter@example.com", "secret"));
        BatSensor sensor = BleControllerTest.connected();

        ChallengePlayActivity play = play(2); // the hand-speed challenge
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

    @Test
    public void timeToImpactsBestDoneStateAndBoardsShowItsTime() throws Exception {
        TestCloud.start();
        User me = BleControllerTest.withBat(TestCloud.signedIn("batter@example.com", "secret"));
        BatSensor sensor = BleControllerTest.connected();
        ChallengePlayActivity play = play(3);
        assertEquals("Time to Impact", text(play, R.id.tv_top_bar_title));
        BleControllerTest.swings(sensor, me.getId(), 5);
        TestCloud.idleUntil(play::isFinishing);
        Intent intent = shadowOf(play).getNextStartedActivity();
        long id = intent.getLongExtra("challenge_report_id", -1);
        // the total of the five times to impact, in seconds (kept as negative milliseconds: the smaller wins)
        String time = String.format("%.3f", -DBManager.getInstance().getChallengeReportById(id).getScore_value() / 1000);
        TestCloud.idleUntil(() -> DBManager.getInstance().getChallengeReportById(id).getIs_upload() == 1);

        ChallengeReportActivity report = Robolectric.buildActivity(ChallengeReportActivity.class, intent).setup().get();
        assertEquals(time, text(report, R.id.report_value));
        assertEquals(report.getString(R.string.str_new_personal_best), text(report, R.id.top_title));
        assertEquals(time, text(report, R.id.report_life_time_value));
        RecyclerView list = clubList(report);
        TestCloud.idleUntil(() -> text(list, 3, R.id.content).equals("Personal Best: " + time));

        report.findViewById(R.id.leader_board_view).performClick();
        LeaderBoardSummaryActivity summary = Robolectric.buildActivity(LeaderBoardSummaryActivity.class,
                shadowOf(report).getNextStartedActivity()).setup().get();
        RecyclerView boards = summary.findViewById(R.id.leaderboard_RecyclerView);
        TestCloud.idleUntil(() -> boards.getAdapter() != null);
        assertEquals("Time to Impact Challenge", text(boards, 2, R.id.title));
        assertEquals(time, text(boards, 2, R.id.best_value));
        assertEquals(time, text(boards, 2, R.id.leader_value));
        laidOut(boards).findViewHolderForAdapterPosition(2).itemView.performClick();
        LeaderBoardDetailActivity detail = Robolectric.buildActivity(LeaderBoardDetailActivity.class,
                shadowOf(summary).getNextStartedActivity()).setup().get();
        RecyclerView players = detail.findViewById(R.id.leaderboard_detail_RecyclerView);
        TestCloud.idleUntil(() -> players.getAdapter() != null);
        assertEquals(time, text(players, 0, R.id.score_value));
    }
}
