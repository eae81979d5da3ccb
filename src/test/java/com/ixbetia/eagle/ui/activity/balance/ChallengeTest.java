/*
 * Plays challenges end to end. club() opens the list, play builds the preparation and play screens
 * from the Intents each screen starts, and BleControllerTest feeds five swings through a connected
 * sensor. The finished play screen starts the report screen with the stored report's id. The tests
 * look that id up in DBManager and compare the report with what the cloud received and with what
 * the report screen, the club row and the leaderboards display. The play screen's controller is
 * kept in a field, so the shared before-and-after method can take it through pause, stop and
 * destroy.
 */
package com.ixbetia.eagle.ui.activity.balance;

import static com.ixbetia.eagle.OnScreen.seen;
import static com.ixbetia.eagle.ui.activity.balance.BalanceIntroductionTest.club;
import static com.ixbetia.eagle.ui.activity.balance.BalanceIntroductionTest.row;
import static com.ixbetia.eagle.ui.activity.balance.BalanceIntroductionTest.rowText;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;


import cloud.CloudServer;
import cloud.TestCloud;
import sensorstub.BatSensor;

/**
 * A challenge played with the stand-in sensor's swings ends in its report, stored and sent to the cloud; Time to
 * Impact's report, club row and boards show its time.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChallengeTest {
    /**
     * Set by play; it stays null in a test that never starts a challenge, which the teardown
     * checks before ending the screen.
     */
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
        return seen((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The challenge's score: the five swings' hand speeds, each rounded, added. */
    private static float handSpeedSum(User me) {
        // Sums every swing the local store holds for the user, so it matches the challenge score
        // as long as those are just the challenge's five. Each maximum hand velocity is rounded
        // before adding, e.g. 20.4 and 21.6 give 20 + 22 = 42.
        return DBManager.getInstance().getSwingsByUser(me.getId()).stream().mapToLong(w -> Math.round(w.getMax_hand_vel())).sum();
    }

    /** The challenge of the club list's row, prepared and started. */
    private ChallengePlayActivity play(int row) {
        // Row numbers follow the club list, where position 0 is the Challenges header: 2 is the
        // hand-speed challenge and 3 is Time to Impact. The preparation starts the play screen
        // only with a sensor connected, so callers connect one first.
        BalanceClubActivity club = club();
        row(club.findViewById(R.id.balance_club_RecyclerView), row).performClick();
        BalancePreparActivity prepare = Robolectric.buildActivity(BalancePreparActivity.class,
                shadowOf(club).getNextStartedActivity()).setup().get();
        prepare.findViewById(R.id.bottom_view).performClick();
        // Kept in playing so the teardown can end the screen; setup has already created, started
        // and resumed it.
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

        // The play screen finishes after the five swings set by the /5 limit, and idleUntil waits
        // for that.
        BleControllerTest.swings(sensor, me.getId(), 5);
        TestCloud.idleUntil(play::isFinishing);
        Intent intent = shadowOf(play).getNextStartedActivity();
        assertEquals(ChallengeReportActivity.class.getName(), intent.getComponent().getClassName());
        // -1 is the default when the report id extra is missing.
        ChallengeReport stored = DBManager.getInstance().getChallengeReportById(intent.getLongExtra("challenge_report_id", -1));
        assertEquals(2, (int) stored.getChallenge_id());
        assertEquals(handSpeedSum(me), stored.getScore_value(), 0.01f);
        // The upload is awaited apart from the local save, so the cloud's table is polled until
        // the row arrives.
        TestCloud.idleUntil(() -> !cloud.table("challenges").isEmpty());
        JsonObject sent = cloud.table("challenges").get(0);
        assertEquals(stored.getScore_value(), sent.get("score").getAsFloat(), 0.01f);

        ChallengeReportActivity report = Robolectric.buildActivity(ChallengeReportActivity.class, intent).setup().get();
        // The report shows the score rounded to a whole number, e.g. 41.6 shows as 42.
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
        // This test records a single Time to Impact result, so it is also the lifetime best. The
        // best title and the lifetime value therefore show the same time.
        assertEquals(report.getString(R.string.str_new_personal_best), text(report, R.id.top_title));
        assertEquals(time, text(report, R.id.report_life_time_value));
        assertEquals("Share", text(report, R.id.share_view));
        assertEquals(report.getString(R.string.str_popup_redo), text(report, R.id.redo_view));
        // A new club list is opened, and its row 3 is polled until the personal best appears in
        // it.
        RecyclerView list = club().findViewById(R.id.balance_club_RecyclerView);
        TestCloud.idleUntil(() -> ((TextView) row(list, 3).findViewById(R.id.content)).getText().toString().equals("Personal Best: " + time));

        report.findViewById(R.id.leader_board_view).performClick();
        LeaderBoardSummaryActivity summary = Robolectric.buildActivity(LeaderBoardSummaryActivity.class,
                shadowOf(report).getNextStartedActivity()).setup().get();
        RecyclerView boards = summary.findViewById(R.id.leaderboard_RecyclerView);
        TestCloud.idleUntil(() -> boards.getAdapter() != null);
        // The leaderboard summary has no header row, so Time to Impact sits at position 2 here but
        // at 3 in the club list. With only this user's result, the user's best and the leader's
        // value are the same time.
        assertEquals("Time to Impact Challenge", rowText(boards, 2, R.id.title));
        assertEquals(time, rowText(boards, 2, R.id.best_value));
        assertEquals(time, rowText(boards, 2, R.id.leader_value));
        row(boards, 2).performClick();
        LeaderBoardDetailActivity detail = Robolectric.buildActivity(LeaderBoardDetailActivity.class,
                shadowOf(summary).getNextStartedActivity()).setup().get();
        RecyclerView players = detail.findViewById(R.id.leaderboard_detail_RecyclerView);
        TestCloud.idleUntil(() -> players.getAdapter() != null);
        // The detail list's first row is the top player, here this user.
        assertEquals(time, rowText(players, 0, R.id.score_value));
    }
}
