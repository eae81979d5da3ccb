package com.ixbetia.eagle.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixbetia.eagle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cloud.TestCloud;
import unnamed.ActivityLauncher;

/** The focus list: the coach's focuses, each opening its drills. */
@RunWith(RobolectricTestRunner.class)
public class FocusListTest {

    @Test
    public void theFocusesAreListedAndOneOpensItsDrills() {
        TestCloud.start();
        TestCloud.signedIn("me@example.com", "secret");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.openFocusList(host);
        FocusListActivity screen = Robolectric.buildActivity(FocusListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_foucs);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(6, list.getChildCount()); // the unlock prompt, then the five focuses
        assertEquals("Timing", ((TextView) list.getChildAt(2).findViewById(R.id.ftv_title)).getText().toString());

        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent drills = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.ixbetia.eagle.ui.activity.coach.CoachPlansActivity", drills.getComponent().getClassName());
        assertEquals("timing", drills.getStringExtra("focus_key"));
    }
}
