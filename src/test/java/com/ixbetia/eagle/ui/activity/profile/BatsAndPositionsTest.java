/*
 * Robolectric tests for the profile tab's bats list and for the account screen's grip and bat
 * position pickers. Each test runs against a fresh TestCloud with the account from signIn. Screens
 * are not launched by Robolectric, only recorded, so each one is built from the intent its parent
 * started. Results travel back by handing the child's result code and intent to the parent's
 * shadow. The helpers bats, resultOf and pickBat wrap these hand-offs; bats and pickBat idle the
 * main looper before their first click, because the views take only one click per looper pass.
 */
package com.ixbetia.eagle.ui.activity.profile;

import static com.ixbetia.eagle.OnScreen.seen;
import static com.ixbetia.eagle.ui.activity.balance.BalanceIntroductionTest.row;
import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.main.MainActivity;
import com.ixbetia.eagle.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cloud.CloudServer;
import cloud.TestCloud;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatsAndPositionsTest {

    /**
     * The cloud is kept so tests can read its tables and remove users from it.
     */
    private CloudServer cloud;
    /**
     * me serves two purposes: it is the key for local DBManager lookups, and its s_id is the owner
     * id in cloud rows.
     */
    private User me;

    /**
     * Runs before every test, so each test gets a new cloud and a freshly signed-in account.
     */
    @Before
    public void signIn() {
        cloud = TestCloud.start();
        me = TestCloud.signedIn("me@example.com", "secret");
    }

    /** The profile tab's Bats tile: the account's bats list. */
    private static ClubsActivity bats(MainActivity main) {
        ShadowLooper.idleMainLooper(); // a pass after the last click (one click per pass)
        // The bats tile starts ClubsActivity. Building the activity from that recorded intent
        // keeps whatever extras the tile put on it.
        main.findViewById(R.id.profile_info_03_view).performClick();
        return Robolectric.buildActivity(ClubsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Starts the screen that the account screen opened, makes the clicks, goes back: its result, handed to the account. */
    private static <T extends Activity> Intent resultOf(Activity account, Class<T> screen, int... clicks) {
        // Only the intent of the for-result start is used. receiveResult below matches the result
        // to it.
        Intent started = shadowOf(account).getNextStartedActivityForResult().intent;
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        for (int id : clicks) {
            activity.findViewById(id).performClick();
        }
        // Butterknife's listeners take one click per main looper pass.
        ShadowLooper.idleMainLooper();
        // The top bar's left button is what finishes the screen with its result; the assertion
        // requires that result to be RESULT_OK.
        activity.findViewById(R.id.iv_top_bar_left).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Delivering the result against the started intent runs the account screen's
        // onActivityResult, which updates its position tiles.
        shadowOf(account).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        return shadow.getResultIntent();
    }

    /** The bats list's add button, the type from its wheel, then the model row: the catalogue's make of the type, its first model. */
    private static AddEditClubActivity pickBat(ClubsActivity clubs, int type) {
        ShadowLooper.idleMainLooper(); // a pass after the last click (one click per pass)
        clubs.findViewById(R.id.iv_top_bar_right).performClick();
        AddEditClubActivity add = Robolectric.buildActivity(AddEditClubActivity.class, shadowOf(clubs).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.club_type1_tv).performClick();
        AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        ((WheelView) shadowOf(types).getView()).setCurrentItem(type - 1);
        types.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.club_model_tv).performClick();
        ShadowLooper.idleMainLooper();
        Intent pickIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        SelectMakeModelActivity pick = Robolectric.buildActivity(SelectMakeModelActivity.class, pickIntent).setup().get();
        RecyclerView rows = pick.findViewById(R.id.make_list_recycler_view);
        // The makes load from the cloud, so the first row exists only after the request completes.
        TestCloud.idleUntil(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        // A club_make view appears once the list has switched from makes to models, which marks
        // the click on the make as handled.
        TestCloud.idleUntil(() -> pick.findViewById(R.id.club_make) != null);
        ((RecyclerView) pick.findViewById(R.id.make_list_recycler_view)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The picker's result is handed to the add screen the same way a real return would,
        // filling its model field.
        shadowOf(add).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        return add;
    }

    @Test
    public void thePickerTurnedOnTheModelsStaysOnThemAndBackGoesToTheMakes() {
        ClubsActivity clubs = bats(SubUserListTest.profileTab());
        clubs.findViewById(R.id.iv_top_bar_right).performClick();
        AddEditClubActivity add = Robolectric.buildActivity(AddEditClubActivity.class, shadowOf(clubs).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.club_type1_tv).performClick();
        // Confirming without turning the wheel keeps the wheel's default type.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.club_model_tv).performClick();
        ActivityController<SelectMakeModelActivity> pick = Robolectric.buildActivity(SelectMakeModelActivity.class,
                shadowOf(add).getNextStartedActivityForResult().intent).setup();
        RecyclerView makes = pick.get().findViewById(R.id.make_list_recycler_view);
        TestCloud.idleUntil(() -> makes.getChildCount() > 0);
        makes.getChildAt(0).performClick();
        TestCloud.idleUntil(() -> pick.get().findViewById(R.id.club_make) != null);

        // recreate destroys and rebuilds the picker as a rotation does. The test then requires the
        // picker to stay on the models and back to return to the makes rather than finish.
        pick.recreate(); // the phone turned
        ShadowLooper.idleMainLooper();
        TextView title = pick.get().findViewById(R.id.tv_top_bar_title);
        assertEquals("Select model", seen(title).getText().toString());
        pick.get().onBackPressed();
        ShadowLooper.idleMainLooper();
        // Back on the models level must only step back a level; isFinishing false shows the picker
        // did not close.
        assertFalse(pick.get().isFinishing());
        assertEquals("Select make", seen(title).getText().toString());
    }

    @Test
    public void gripAndBatPositionsMoveAndComeBackToTheAccountScreen() {
        MyAccountActivity account = AccountTest.openAccount();
        View positions = account.findViewById(R.id.view_3D); // grip 7_2 and bat 5, as a new account has them
        positions.findViewById(R.id.layout_1).performClick();
        // Starting from grip 7_2, the down and left clicks change the two coordinates by one each,
        // giving 8 and 3, which the tile shows as 8_3.
        Intent box = resultOf(account, BoxPositionActivity.class, R.id.grip_down_btn, R.id.grip_left_btn);
        assertEquals(8, box.getIntExtra(BoxPositionActivity.gripPositionExtra, 0));
        assertEquals(3, box.getIntExtra(BoxPositionActivity.gripYPositionExtra, 0));

        positions.findViewById(R.id.layout_2).performClick();
        // One left click moves the bat position from 5 to 4.
        Intent bat = resultOf(account, BatPositionActivity.class, R.id.left_btn);
        assertEquals(4, bat.getIntExtra("request_bat_position", 0));
        // The tiles read 8_3 and 4 only because resultOf delivered both results to the account
        // screen.
        assertEquals("8_3", seen((TextView) positions.findViewById(R.id.tv_arraw_text1)).getText().toString());
        assertEquals("4", seen((TextView) positions.findViewById(R.id.tv_arraw_text2)).getText().toString());
    }

    @Test
    public void batsAddedFromTheProfileTabAreStoredHereAndOnTheCloudAndListedAgainByMakeAndModel() {
        MainActivity main = SubUserListTest.profileTab();
        ClubsActivity clubs = bats(main);
        AddEditClubActivity add = pickBat(clubs, 1);
        // The catalogue's 83.82 cm bat shows as 33'' (inches are the default unit).
        assertEquals("Ashgrove Maple Pro 271", seen((TextView) add.findViewById(R.id.club_model_tv)).getText().toString());
        assertEquals("Wood 33''", seen((TextView) add.findViewById(R.id.add_club_type_name)).getText().toString());
        add.findViewById(R.id.add_club_save_btn).performClick();
        // The second bat is type 2 and saved as picked, with no check of its fields.
        pickBat(clubs, 2).findViewById(R.id.add_club_save_btn).performClick();
        // A positive s_id means the local row has received the cloud's id. The wait ends only when
        // both new bats have been uploaded.
        TestCloud.idleUntil(() -> DBManager.getInstance().getClubsByUser(me).stream().filter(c -> c.getS_id() > 0).count() == 2);
        // The cloud row's owner must be the account's cloud id, not its local id.
        assertEquals(me.getS_id(), cloud.table("bats").get(0).get("user_id").getAsLong());
        clubs.findViewById(R.id.iv_top_bar_left).performClick();
        ShadowLooper.idleMainLooper();

        // A bat added on another phone shows once the list opened again has the cloud's copies.
        TestCloud.ownBat(me.getS_id(), 3, 31);
        // Opening the list again makes it fetch the cloud's copies, including the type 3 bat just
        // added on the cloud.
        ClubsActivity again = bats(main);
        RecyclerView list = again.findViewById(R.id.bats_recycler_view);
        TestCloud.idleUntil(() -> list.getAdapter().getItemCount() == 6); // three types' headers and bats
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            View row = row(list, i);
            TextView make = row.findViewById(R.id.club_make), model = row.findViewById(R.id.club_model);
            // Header rows have no club_make view, so only bat rows are collected: three of the six
            // items, in type order 1, 2, 3.
            if (make != null) {
                rows.add(seen(make).getText() + " " + seen(model).getText());
            }
        }
        assertEquals(Arrays.asList("Ashgrove Maple Pro 271", "Lumen Sports Alloy X -10", "Northfield Fastpitch Comp"), rows);

        // A tap on the first bat opens its edit screen, which paints its type white.
        tap(row(list, 1).findViewById(R.id.swipelayout));
        // Index 1 is the first bat, because index 0 is its type's header.
        AddEditClubActivity edit = Robolectric.buildActivity(AddEditClubActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals("Wood", seen((TextView) edit.findViewById(R.id.club_type1_tv)).getText().toString());
        assertEquals("Ashgrove Maple Pro 271", seen((TextView) edit.findViewById(R.id.club_model_tv)).getText().toString());
    }

    @Test
    public void aBatTheCloudRefusesToDeleteStaysAndItsScreenSaysSo() {
        // Two bats of types 1 and 3 give four list items, each bat under its type's header.
        TestCloud.ownBat(me.getS_id(), 1, 11);
        TestCloud.ownBat(me.getS_id(), 3, 31);
        ClubsActivity clubs = bats(SubUserListTest.profileTab());
        RecyclerView list = clubs.findViewById(R.id.bats_recycler_view);
        TestCloud.idleUntil(() -> list.getAdapter().getItemCount() == 4); // two types' headers and bats
        tap(row(list, 1).findViewById(R.id.swipelayout));
        AddEditClubActivity edit = Robolectric.buildActivity(AddEditClubActivity.class, shadowOf(clubs).getNextStartedActivity()).setup().get();
        cloud.users.remove(me.getS_id()); // the session has ended: the cloud answers the delete with status 401
        // The top bar's right button on the edit screen asks to delete, and the dialog's btn_top
        // confirms.
        edit.findViewById(R.id.iv_top_bar_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_top).performClick(); // Delete

        // The toast is a view in the edit screen's own window, so the test waits for it to appear
        // in the decor view.
        TestCloud.idleUntil(() -> edit.getWindow().getDecorView().findViewById(R.id.tv_toast_content) != null);
        assertEquals("Network connection error",
                seen((TextView) edit.getWindow().getDecorView().findViewById(R.id.tv_toast_content)).getText().toString());
        // After the refused delete the screen stays open and both bats remain in the local
        // database.
        assertFalse(edit.isFinishing());
        assertEquals(2, DBManager.getInstance().getClubsByUser(me).size());
    }
}
