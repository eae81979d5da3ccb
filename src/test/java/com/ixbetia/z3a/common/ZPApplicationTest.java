/*
 * Runs with a ZPApplication subclass as the Robolectric application and checks four pieces of the
 * common library: the static application accessors, FontTextView's font lookup through FontCache,
 * LoadingDialog showing its message and closing, and FeatureToggle flags reading back what was
 * set.
 */
package com.ixbetia.z3a.common;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.ixbetia.z3a.common.view.FontTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.FeatureToggle;
import unnamed.FontCache;
import unnamed.LoadingDialog;
import unnamed.MediaItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = ZPApplicationTest.App.class)
public class ZPApplicationTest {

    public static class App extends ZPApplication {
        @Override
        public MediaItem getAppConfig() {
            return null;
        }
    }

    @Test
    public void applicationGivesItsContext() {
        // assertSame checks identity, so both static accessors must hand out the very object
        // Robolectric created, not some other Context.
        assertSame(RuntimeEnvironment.getApplication(), ZPApplication.getInstance());
        assertSame(RuntimeEnvironment.getApplication(), ZPApplication.getAppContext());
        assertNotNull(ZPApplication.getAppContext().getAssets());
    }

    @Test
    public void fontViewShowsTextInItsFont() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.ixbetia.fonts.R.attr.zepp_font, "21").build();
        FontTextView view = new FontTextView(activity, attrs);
        view.setText("82 mph");

        Typeface expected = FontCache.getInstance().getTypeface(activity, 21);
        assertNotNull(expected);
        // Rules out a silent fallback to the default typeface; if both the cache and the view fell
        // back to it, the identity check below would still pass.
        assertNotSame(Typeface.DEFAULT, expected);
        // Identity, not equality: the view must hold the cached Typeface instance rather than a
        // newly loaded one.
        assertSame(expected, view.getTypeface());
        assertEquals("82 mph", view.getText().toString());
    }

    @Test
    public void loadingDialogShowsAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setMessage("Saving");
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("Saving", dialog.getMessageView().getText().toString());
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void preferencesKeepAValue() {
        FeatureToggle toggle = FeatureToggle.getInstance();
        toggle.setVoiceConfig(false);
        // Marking the first install done is what the isFirstInstall check below expects to read as
        // false.
        toggle.markFirstInstallDone();

        assertFalse(toggle.isVoiceConfig());
        assertFalse(toggle.isFirstInstall());
        assertFalse(toggle.isVersionChanged());
    }
}
