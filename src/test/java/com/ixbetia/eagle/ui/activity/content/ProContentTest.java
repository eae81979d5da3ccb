package com.ixbetia.eagle.ui.activity.content;

import static com.ixbetia.eagle.OnScreen.drawn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import com.ixbetia.eagle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cloud.TestCloud;

import unnamed.ProPackageLoader;

/** The pro content screens: a paid pro's content stays locked (the pro compare is in ProCompareTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProContentTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void paidProContentStaysLockedWhenPurchaseIsNotConfirmed() {
        com.ixbetia.ble.BleControllerTest.signIn();
        // Pack 13 and its pro only exist after the import, so it runs before the screen is built.
        ProPackageLoader.importProPackages(); // as the launcher does at start
        // the route: a locked item of a pro's detail list opens the payment list of pack 13
        Intent route = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TrainingContentProPaymentListActivity.class)
                .putExtra("content_title", "Swings").putExtra("content_id", 13);
        // The screen is built straight from the route Intent; no detail list is created first.
        TrainingContentProPaymentListActivity screen = Robolectric.buildActivity(TrainingContentProPaymentListActivity.class, route).setup().get();

        assertEquals("Jo Tanaka", text(screen.getWindow().getDecorView(), R.id.ftv_pro_name));
        android.view.ViewGroup list = screen.findViewById(R.id.ll_container);
        assertEquals(4, list.getChildCount()); // a header and a row for the swings, the same for the videos
        assertEquals(screen.getString(R.string.s_pro_swings), ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Side view", text(list.getChildAt(1), R.id.ftv_title_left));
        assertEquals("Bat path", text(list.getChildAt(3), R.id.ftv_title_left));
        // Child 3 is the videos row; its left thumbnail is the picture checked.
        ImageView thumbnail = list.getChildAt(3).findViewById(R.id.iv_video_pic_left);
        // Glide loads off the main thread. The wait ends once the view holds the loaded drawable
        // or the fade wrapping it.
        TestCloud.idleUntil(() -> thumbnail.getDrawable() instanceof GlideDrawable // the loaded picture (or its fade in)
                || thumbnail.getDrawable() instanceof TransitionDrawable);
        int shown = drawn(thumbnail).getPixel(thumbnail.getWidth() / 2, thumbnail.getHeight() / 2); // 16-bit, as Glide decodes
        // A tolerance of under 8 per channel covers the 16-bit decode. Red and blue keep 5 bits
        // and green 6, so each channel can differ from #0075BD by a few steps.
        assertTrue("the package's video.png, #0075BD (" + Integer.toHexString(shown) + ")",
                Color.red(shown) < 8 && Math.abs(Color.green(shown) - 0x75) < 8 && Math.abs(Color.blue(shown) - 0xBD) < 8);

        // the billing stand-in sells nothing: the content stays locked and the screen stays open saying so
        screen.findViewById(R.id.ftv_purchase).performClick();
        // Drains the click's queued work so a finish or a label change would already have
        // happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        // The purchase label still asks to unlock, so the content is still locked.
        assertEquals(screen.getString(R.string.s_purchase_to_unlock), text(screen.getWindow().getDecorView(), R.id.ftv_purchase));
    }
}
