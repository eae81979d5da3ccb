package com.ixbetia.eagle.ui.activity.content;

import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.inList;
import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.next;
import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.rowOf;
import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.seenText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cloud.TestCloud;
import unnamed.AppPreferences;

/** The focus list, from the coach tab's "Choose a plan": the coach's focuses, each opening its drills. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FocusListTest {

    @Test
    public void theFocusesAreListedAndOneOpensItsDrills() {
        TestCloud.start();
        TestCloud.signedIn("me@example.com", "secret");
        AppPreferences.getInstance().setAcceptGdpr(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_create_plan).performClick(); // the coach tab's prompt
        FocusListActivity screen = next(main, FocusListActivity.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_foucs);
        assertEquals(6, list.getAdapter().getItemCount()); // the unlock prompt, then the five focuses
        View timing = rowOf(inList(list, "Timing"));
        assertEquals(2, list.getChildAdapterPosition(timing));
        assertEquals("Timing", seenText(timing.findViewById(R.id.ftv_title)));

        timing.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent drills = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.ixbetia.eagle.ui.activity.coach.CoachPlansActivity", drills.getComponent().getClassName());
        assertEquals("timing", drills.getStringExtra("focus_key"));
    }
}
