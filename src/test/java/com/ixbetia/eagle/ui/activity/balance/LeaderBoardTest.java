/*
 * Checks the monthly leaderboards against results put straight into the cloud's challenges table
 * rather than played. One result belongs to the signed-in user and three to other accounts given
 * names and genders. The summary screen, opened from the club, ranks the user per challenge. Its
 * row opens the detail list of players, and the filter screen's choice takes effect when the
 * detail screen resumes. Each result is for challenge 1 in the current month code, so only the
 * first challenge has a ranking.
 */
package com.ixbetia.eagle.ui.activity.balance;

import static com.ixbetia.eagle.OnScreen.seen;
import static com.ixbetia.eagle.ui.activity.balance.BalanceIntroductionTest.club;
import static com.ixbetia.eagle.ui.activity.balance.BalanceIntroductionTest.row;
import static com.ixbetia.eagle.ui.activity.balance.BalanceIntroductionTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixbetia.eagle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import cloud.CloudServer;
import cloud.TestCloud;
import unnamed.DateUtils;

/** The month's leaderboards, ranked by the cloud from the results it stored; a filter narrows the ranking. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaderBoardTest {

    /**
     * Started at the beginning of the test; result writes into it, so it must exist before player
     * or result is called.
     */
    private CloudServer cloud;

    /**
     * Creates a cloud account and gives it the name shown on the boards and the gender the filter
     * matches. It then stores the account's result and returns the account's id.
     */
    private long player(String email, String name, int gender, double score) {
        JsonObject account = TestCloud.account(email, "pw");
        account.addProperty("first_name", name);
        account.addProperty("gender", gender);
        return result(account.get("id").getAsLong(), score);
    }

    /**
     * Stores one attempt at challenge 1, the Bat Speed challenge, for the user in the current
     * month, the period the boards rank.
     */
    private long result(long userId, double score) {
        JsonObject attempt = new JsonObject();
        attempt.addProperty("challenge_id", 1);
        attempt.addProperty("score", score);
        attempt.addProperty("month_int", DateUtils.getCurrentYearMonthCode());
        cloud.insert("challenges", userId, attempt);
        return userId;
    }

    @Test
    public void rankedPlayersOfAChallengeNarrowedByAFilter() {
        cloud = TestCloud.start();
        // The signed-in user's own result is filed under the id the cloud knows that user by.
        result(TestCloud.signedIn("me@example.com", "secret").getS_id(), 80);
        player("ann@example.com", "Ann", 2, 95);
        player("bob@example.com", "Bob", 1, 70);
        player("cat@example.com", "Cat", 2, 60);

        BalanceClubActivity club = club();
        club.findViewById(R.id.iv_top_bar_right_tv).performClick(); // the club's leaderboard
        LeaderBoardSummaryActivity summary = Robolectric.buildActivity(LeaderBoardSummaryActivity.class,
                shadowOf(club).getNextStartedActivity()).setup().get();
        RecyclerView challenges = summary.findViewById(R.id.leaderboard_RecyclerView);
        TestCloud.idleUntil(() -> challenges.getAdapter() != null);
        assertEquals("Overall", seen((TextView) summary.findViewById(R.id.filter_name)).getText().toString());
        assertEquals("Bat Speed Challenge", rowText(challenges, 0, R.id.title));
        // Scores rank highest first: 95, 80, 70, 60. The user's 80 is therefore second, and the
        // leader value is Ann's 95.
        assertEquals("2", rowText(challenges, 0, R.id.rank_value));
        assertEquals("80", rowText(challenges, 0, R.id.best_value));
        assertEquals("95", rowText(challenges, 0, R.id.leader_value));
        // The second challenge has no results at all, so its rank shows as --.
        assertEquals("--", rowText(challenges, 1, R.id.rank_value));

        row(challenges, 0).performClick();
        ActivityController<LeaderBoardDetailActivity> detail = Robolectric.buildActivity(LeaderBoardDetailActivity.class,
                shadowOf(summary).getNextStartedActivity()).setup();
        RecyclerView players = detail.get().findViewById(R.id.leaderboard_detail_RecyclerView);
        TestCloud.idleUntil(() -> players.getAdapter() != null);
        assertEquals("Bat Speed Challenge", seen((TextView) detail.get().findViewById(R.id.tv_top_bar_title)).getText().toString());
        assertEquals(5, players.getAdapter().getItemCount());
        assertEquals("Ann", rowText(players, 0, R.id.user_name_tv));
        // Row 1 is the user's own entry, labelled Your Best instead of a name and carrying
        // position 2.
        assertEquals("Your Best", rowText(players, 1, R.id.user_name_tv));
        assertEquals("2", rowText(players, 1, R.id.position_tv));
        assertEquals("60", rowText(players, 3, R.id.score_value));

        // The filter screen is started from the detail screen. There the third gender option is
        // picked and applied, which finishes the filter screen.
        detail.get().findViewById(R.id.filter_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(detail.get()).getNextStartedActivity();
        LeaderBoardFilterActivity filter = Robolectric.buildActivity(LeaderBoardFilterActivity.class, intent).setup().get();
        ViewGroup genders = filter.findViewById(R.id.gender_filter_view).findViewById(R.id.content);
        genders.getChildAt(2).performClick();
        filter.findViewById(R.id.filter_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, filter.isFinishing());

        // Pausing and resuming the detail screen is how the new filter gets applied, as when a
        // user returns from the filter screen.
        detail.pause().resume();
        // Only Ann and Cat were given gender 2, and the list narrows to those two, ranked 95 then
        // 60. Cat is therefore at position 2, and the no-data view stays hidden.
        TestCloud.idleUntil(() -> players.getAdapter().getItemCount() == 2);
        assertEquals("Female", seen((TextView) detail.get().findViewById(R.id.filter_name)).getText().toString());
        assertEquals("Ann", rowText(players, 0, R.id.user_name_tv));
        assertEquals("Cat", rowText(players, 1, R.id.user_name_tv));
        assertEquals("2", rowText(players, 1, R.id.position_tv));
        assertEquals(View.GONE, detail.get().findViewById(R.id.no_data_view).getVisibility());
    }
}
