/*
 * Exercises season and game records. saveSeason fills the season editor and waits until the
 * cloud's seasons table holds the upload. openSummary reaches the summary through the main
 * screen's coach tab. recordGame taps the game editor's counters and hands its result back to the
 * summary. The summary's totals combine the season with recorded games. The tests check that a
 * game counts once whether the cloud answers or is unreachable, and that reopening shows the same
 * numbers.
 */
package com.ixbetia.eagle.ui.activity.coach;

import static com.ixbetia.eagle.OnScreen.seen;
import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.seenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Season;
import com.ixbetia.eagle.ui.activity.main.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import cloud.CloudServer;
import cloud.TestCloud;
import unnamed.AppPreferences;

/**
 * Seasons and games: the summary from the coach tab, the editors started with the Intent that the summary builds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeasonTest {

    /**
     * The cloud started in signIn; tests read its seasons and games tables.
     */
    private CloudServer cloud;

    @Before
    public void signIn() {
        cloud = TestCloud.start();
        TestCloud.signedIn("me@example.com", "secret");
    }

    /**
     * Built directly with an editable year capped by theMaxYear. The tests look the stored season
     * up by that same year.
     */
    private static EditSeasonActivity openSeasonEditor() {
        Intent intent = new Intent(ZeppApplication.getContext(), EditSeasonActivity.class);
        intent.putExtra("yearEditable", true);
        intent.putExtra("theMaxYear", 2026);
        return Robolectric.buildActivity(EditSeasonActivity.class, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Saves a season of 40 at-bats with the given hits from the editor and waits for its upload. */
    private EditSeasonActivity saveSeason(String hits) {
        // Runs, at-bats and home runs are fixed, so only hits vary between tests. The 40 at-bats
        // are the base of every average checked later.
        EditSeasonActivity activity = openSeasonEditor();
        type(activity, R.id.et_season_edit_at_bat, "40");
        type(activity, R.id.et_season_edit_hits, hits);
        type(activity, R.id.et_season_edit_runs_bat, "7");
        type(activity, R.id.et_season_edit_home_run, "2");
        activity.findViewById(R.id.bt_season_save).performClick();
        // the stand-in makes the season, then writes its totals (home runs last)
        TestCloud.idleUntil(() -> !cloud.table("seasons").isEmpty() && cloud.table("seasons").get(0).get("home_runs").getAsInt() == 2);
        return activity;
    }

    @Test
    public void editedSeasonIsStoredAndUploaded() {
        EditSeasonActivity activity = saveSeason("12");

        assertTrue(activity.isFinishing());
        Season stored = DBManager.getInstance().getSeason(2026, 1);
        assertEquals(12, stored.getHits());
        JsonObject uploaded = cloud.table("seasons").get(0);
        assertEquals(40, uploaded.get("at_bats").getAsInt());
        assertEquals(2, uploaded.get("home_runs").getAsInt());
    }

    @Test
    public void seasonWithoutHitsShowsTheMessageAndStays() {
        EditSeasonActivity activity = openSeasonEditor();
        type(activity, R.id.et_season_edit_at_bat, "40");
        activity.findViewById(R.id.bt_season_save).performClick();
        // Idling runs whatever the save click posted, so the checks below see its full effect.
        ShadowLooper.idleMainLooper();

        // Without hits, nothing is stored locally or sent to the cloud, and the editor stays open.
        assertFalse(activity.isFinishing());
        assertNull(DBManager.getInstance().getSeason(2026, 1));
        assertTrue(cloud.table("seasons").isEmpty());
    }

    /** The season summary, opened from the coach tab. */
    private static SeasonSummaryActivity openSummary() {
        AppPreferences.getInstance().setAcceptGdpr(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        seen(main.findViewById(R.id.tv_record_season)).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Checks that the summary's Intent resolves to a declared activity, which the platform
        // needs in order to start it.
        assertNotNull(main.getPackageManager().resolveActivity(started, 0));
        return Robolectric.buildActivity(SeasonSummaryActivity.class, started).setup().get();
    }

    /** Records a game of 4 at-bats, 2 hits and a home run from the summary, which gets the editor's result. */
    private static void recordGame(SeasonSummaryActivity summary) {
        summary.findViewById(R.id.bt_record_game).performClick();
        // Peeked rather than taken, so the same Intent is still at hand as the request that
        // receiveResult answers after the editor finishes.
        Intent intent = shadowOf(summary).peekNextStartedActivity();
        RecordGameActivity activity = CoachPlanTest.next(summary, RecordGameActivity.class);
        plus(activity, R.id.countview_season_at_bat, 4);
        plus(activity, R.id.countview_season_hit, 2);
        plus(activity, R.id.countview_season_home, 1);
        activity.findViewById(R.id.bt_season_add_game).performClick();
        assertTrue(activity.isFinishing());
        // Delivers the editor's result code and data to the summary as its activity result, as the
        // platform would on return.
        shadowOf(summary).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }

    /** The summary's at-bats and batting average as shown. */
    private static String totals(Activity summary) {
        // Joined with a space, e.g. 44 at-bats and a .273 average give "44 .273".
        return seenText(summary.findViewById(R.id.numview_season_at_bat).findViewById(R.id.tv_num_value)) + " "
                + seenText(summary.findViewById(R.id.numview_season_batting_avg).findViewById(R.id.tv_num_value));
    }

    @Test
    public void gameRecordedFromTheSummaryIsUploadedAndCountedOnce() {
        saveSeason("10");
        SeasonSummaryActivity summary = openSummary();
        TestCloud.idleUntil(() -> DBManager.getInstance().getSeason(2026, 1).getCreated_at_ts() > 0); // its sync: the cloud's copy stored
        recordGame(summary);
        TestCloud.idleUntil(() -> DBManager.getInstance().getSeasonsByYear(2026).isEmpty()); // the cloud's answer taken in

        JsonObject game = cloud.table("games").get(0);
        assertEquals(4, game.get("at_bats").getAsInt());
        assertEquals(2, game.get("hits").getAsInt());
        assertEquals(1, game.get("home_runs").getAsInt());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), game.get("game_date").getAsString()); // today by default
        // (10 + 2) / (40 + 4) = 12 / 44 = 0.2727, shown as .273. Counting the game twice would
        // give 48 at-bats and .292 instead.
        assertEquals("44 .273", totals(summary)); // 40 at-bats and 10 hits, then 4 and 2
        // With the cloud cut off, the reopened summary must rebuild the same totals from the local
        // store alone.
        TestCloud.unreachable();
        assertEquals("44 .273", totals(openSummary())); // as stored
    }

    @Test
    public void gameRecordedWithTheCloudUnreachableIsCountedOnceAtEachOpening() {
        saveSeason("10");
        // The cloud is cut off before the game, so the game exists only locally. Each later
        // opening must count it once rather than add it again.
        TestCloud.unreachable();
        SeasonSummaryActivity summary = openSummary();
        recordGame(summary);

        assertEquals("44 .273", totals(summary));
        assertEquals("44 .273", totals(openSummary()));
        assertEquals("44 .273", totals(openSummary()));
    }

    @Test
    public void theCoachTabOpensTheSummaryOfTheStoredSeason() {
        saveSeason("10"); // a user who never started a plan
        Activity summary = openSummary();
        // 40 at-bats and 10 hits give 10 / 40 = .250.
        assertEquals("40 .250", totals(summary));
        // the weakest number of a first season is its average: the plan of that focus is recommended
        assertEquals("Line drives", seenText(summary.findViewById(R.id.tv_planName)));
        assertEquals("Your batting average: .250. Work on hitting line drives", seenText(summary.findViewById(R.id.tv_recommend)));
    }

    /** Taps the counter's plus button (its last child) the given number of times. */
    private static void plus(Activity activity, int counterId, int times) {
        ViewGroup counter = activity.findViewById(counterId);
        for (int i = 0; i < times; i++) {
            // Index childCount - 1 is the plus button, and each tap adds one, so 4 taps give 4
            // at-bats.
            counter.getChildAt(counter.getChildCount() - 1).performClick();
        }
    }

}
