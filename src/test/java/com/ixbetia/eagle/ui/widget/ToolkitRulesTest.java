/*
 * Drives a WheelView backed by a NumericWheelAdapter, and a CountDownHelper bound to a TextView,
 * checking each against fixed numbers. The countdown test advances Robolectric's main looper in
 * fake time rather than waiting.
 */
package com.ixbetia.eagle.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixbetia.eagle.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.CountDownHelper;
import unnamed.NumericWheelAdapter;

/** The rules the pickers and the countdowns rest on. */
@RunWith(RobolectricTestRunner.class)
public class ToolkitRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The height picker: rows 50 to 242 cm, the row index plus 50 is the height; out-of-range rows are refused. */
    @Test
    public void numberWheelCoversItsRangeAndKeepsToIt() {
        WheelView wheel = new WheelView(context);
        NumericWheelAdapter adapter = new NumericWheelAdapter(context, 50, 242, "%d cm");
        wheel.setViewAdapter(adapter);
        // Both ends count: 242 - 50 + 1 = 193 rows, so row 192 is the last one and shows 242 cm.
        assertEquals(193, adapter.getItemsCount());
        assertEquals("50 cm", ((TextView) adapter.getItem(0, null, null)).getText().toString());
        assertEquals("242 cm", ((TextView) adapter.getItem(192, null, null)).getText().toString());

        wheel.setCurrentItem(180 - 50);
        // 193 is one past the last row; the assert after it shows that a non-cyclic wheel keeps
        // 130 instead of clamping or moving.
        wheel.setCurrentItem(193);
        assertEquals(130, wheel.getCurrentItem());

        wheel.setCyclic(true);
        // Once the wheel is cyclic, -1 wraps round to the last row, 192.
        wheel.setCurrentItem(-1);
        assertEquals(192, wheel.getCurrentItem());
    }

    /** Counts 3, 2, 1 a second apart, then hides the count and tells its listener once. */
    @Test
    public void countdownRunsOutOnceAfterItsSeconds() {
        TextView count = new TextView(context);
        // A one-slot array gives the lambda a counter it may change while the variable itself
        // stays effectively final.
        final int[] finished = {0};
        CountDownHelper countDown = new CountDownHelper(count, 3);
        countDown.setListener(() -> finished[0]++);
        countDown.start();
        assertEquals("3", count.getText().toString());

        // After 2 s of looper time two ticks have passed, 3 to 2 to 1, and the listener has not
        // run yet.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals("1", count.getText().toString());
        assertEquals(0, finished[0]);

        // Another 5 s is well past the end; a count of exactly 1 shows that later ticks do not
        // call the listener again.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(1, finished[0]);
        assertTrue(count.getVisibility() == View.GONE);
    }
}
