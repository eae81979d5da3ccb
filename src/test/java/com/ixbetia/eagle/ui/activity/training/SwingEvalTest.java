/*
 * Checks the swing evaluation's landing screen, reached from the main screen's training tab. Its
 * ten-swing label is formatted with 10. Tapping that option starts SwingEvalCountActivity with a
 * swingtotal extra of 10.
 */
package com.ixbetia.eagle.ui.activity.training;

import static com.ixbetia.eagle.OnScreen.seen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixbetia.ble.BleControllerTest;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.coach.CoachPlanTest;
import com.ixbetia.eagle.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppPreferences;

/** Swing evaluation: the landing screen opens the count screen for the evaluation that is tapped. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwingEvalTest {

    /**
     * Sends a down and an up at (1, 1) with the same timestamp. This goes through the view's touch
     * handling, which performClick skips.
     */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The swing evaluation's landing screen, from the main screen's training tab. */
    static SwingEvalLandingActivity landing(MainActivity main) {
        main.findViewById(R.id.rl_bottom_2).performClick();
        // The training tab's content must be laid out before its evaluation button can be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        seen(main.findViewById(R.id.v_start_swing_eval)).performClick();
        return CoachPlanTest.next(main, SwingEvalLandingActivity.class);
    }

    @Test
    public void tenSwingEvaluationOpensTheCountScreenForTenSwings() {
        BleControllerTest.signIn();
        AppPreferences.getInstance().setAcceptGdpr(true);
        SwingEvalLandingActivity landing = landing(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(landing.getString(R.string.str_var_swing_eval, 10),
                seen((TextView) landing.findViewById(R.id.tv_tenSwingEval)).getText().toString());

        tap(landing.findViewById(R.id.layout_clickview1));
        Intent count = shadowOf(landing).getNextStartedActivity();
        // The started activity is checked by its class name string.
        assertEquals("com.ixbetia.eagle.ui.activity.training.SwingEvalCountActivity", count.getComponent().getClassName());
        // Because the default is 0, a missing extra fails this check.
        assertEquals(10, count.getIntExtra("swingtotal", 0));
    }
}
