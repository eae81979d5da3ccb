package com.ixbetia.eagle.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixbetia.eagle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ProPackageLoader;

/** The pro content screens: a paid pro's content stays locked (the pro compare is in ProCompareTest). */
@RunWith(RobolectricTestRunner.class)
public class ProContentTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void paidProContentStaysLockedWhenPurchaseIsNotConfirmed() {
        com.ixbetia.ble.BleControllerTest.signIn();
        ProPackageLoader.importProPackages(); // as the launcher does at start
        // the route: a locked item of a pro's detail list opens the payment list of pack 13
        Intent route = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TrainingContentProPaymentListActivity.class)
                .putExtra("content_title", "Swings").putExtra("content_id", 13);
        TrainingContentProPaymentListActivity screen = Robolectric.buildActivity(TrainingContentProPaymentListActivity.class, route).setup().get();

        assertEquals("Jo Tanaka", text(screen.getWindow().getDecorView(), R.id.ftv_pro_name));
        android.view.ViewGroup list = screen.findViewById(R.id.ll_container);
        assertEquals(4, list.getChildCount()); // a header and a row for the swings, the same for the videos
        assertEquals(screen.getString(R.string.s_pro_swings), ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Side view", text(list.getChildAt(1), R.id.ftv_title_left));
        assertEquals("Bat path", text(list.getChildAt(3), R.id.ftv_title_left));

        // the billing stand-in sells nothing: the content stays locked and the screen stays open saying so
        screen.findViewById(R.id.ftv_purchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.s_purchase_to_unlock), text(screen.getWindow().getDecorView(), R.id.ftv_purchase));
    }
}
