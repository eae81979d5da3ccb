/*
 * Feeds scroll positions straight into JogWheel.onScroll and records each listener callback as
 * "+n" or "-n". Steps come from the change in position, and events that arrive too soon are
 * dropped.
 */
package com.ixbetia.eagle.ui.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JogWheelTest {

    @Test
    public void scrollTurnsIntoFrameStepsAndEarlyEventsAddUp() {
        JogWheel wheel = new JogWheel(RuntimeEnvironment.getApplication());
        // Keeps the callbacks in order, so one string comparison checks both their direction and
        // their size.
        final List<String> steps = new ArrayList<>();
        wheel.setOnScrollEventListener(new JogWheel.OnWheelEventListener() {
            @Override public void onWheelTouched(JogWheel w) { }
            @Override public void onWheelScrolledForward(JogWheel w, int n) { steps.add("+" + n); }
            @Override public void onWheelScrolledBackward(JogWheel w, int n) { steps.add("-" + n); }
        });

        wheel.onScroll(wheel, 1000, 5, Integer.MAX_VALUE);   // first position only seeds
        // 50 ms is past the 40 ms minimum gap, so the next event counts.
        SystemClock.sleep(50);
        wheel.onScroll(wheel, 1005, 5, Integer.MAX_VALUE);   // 5 items at 2 per frame: 2 forward
        wheel.onScroll(wheel, 1001, 5, Integer.MAX_VALUE);   // under 40 ms later: skipped
        SystemClock.sleep(50);
        // The skipped event at 1001 did not become the base, so this event is measured as 5 items
        // from 1005 rather than 1 item from 1001.
        wheel.onScroll(wheel, 1000, 5, Integer.MAX_VALUE);   // counted from 1005: 2 backward

        assertEquals("[+2, -2]", steps.toString());
    }
}
