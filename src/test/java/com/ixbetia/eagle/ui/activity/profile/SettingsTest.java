/*
 * A Robolectric test that opens the settings screen from the profile tab, checks the labels of its
 * switches, its account row and the help screen's version text, then changes preferences through
 * taps. Voice and offline sync are read before tapping, and afterwards each must be the opposite
 * of what it was. The unit selector's second and first options must store unit values 1 and 0.
 */
package com.ixbetia.eagle.ui.activity.profile;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.main.MainActivity;
import org.robolectric.shadows.ShadowLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cloud.TestCloud;
import unnamed.AppPreferences;
import unnamed.OfflineSyncSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void theSettingsFromTheProfileTabShowTheirLabelsAndStoreUnitsVoiceAndOfflineSync() {
        TestCloud.start();
        TestCloud.signedIn("me@example.com", "secret");
        AppPreferences.getInstance().setAcceptGdpr(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_bottom_5).performClick();
        main.findViewById(R.id.iv_top_bar_left).performClick();
        ShadowLooper.idleMainLooper();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Parallel arrays: labels[i] is the expected text of the first child in the row that holds
        // switches[i].
        String[] labels = {"Sync on Wi-Fi only", "Voice", "Tagging", "Sync offline swings"};
        int[] switches = {R.id.switch_only_sync, R.id.switch_voice, R.id.switch_tagging, R.id.switch_sync_offline};
        for (int i = 0; i < switches.length; i++) {
            ViewGroup row = (ViewGroup) settings.findViewById(switches[i]).getParent();
            assertEquals(labels[i], ((TextView) row.getChildAt(0)).getText().toString());
        }
        assertEquals("My account", ((TextView) settings.findViewById(R.id.tv_my_acconut)).getText().toString());
        settings.findViewById(R.id.tv_help).performClick();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("Version 1.0", ((TextView) help.findViewById(R.id.tv_version)).getText().toString());

        // The starting values are read first, so the checks hold whatever the defaults are: each
        // tap must flip its value.
        boolean voice = AppPreferences.getInstance().isFeatureEnabled();
        boolean offline = OfflineSyncSettings.getInstance(settings).isOfflineSync();

        View unit = settings.findViewById(R.id.view_unit);
        // layout_2 of the unit selector stores unit 1, and layout_1 (tapped below) stores 0.
        unit.findViewById(R.id.layout_2).performClick();
        settings.findViewById(R.id.switch_voice).performClick();
        settings.findViewById(R.id.switch_sync_offline).performClick();

        assertEquals(1, AppPreferences.getInstance().getUnitConfig());
        assertEquals(!voice, AppPreferences.getInstance().isFeatureEnabled());
        assertEquals(!offline, OfflineSyncSettings.getInstance(settings).isOfflineSync());
        unit.findViewById(R.id.layout_1).performClick();
        assertEquals(0, AppPreferences.getInstance().getUnitConfig());
    }
}
