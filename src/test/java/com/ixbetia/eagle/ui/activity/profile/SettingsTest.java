package com.ixbetia.eagle.ui.activity.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;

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
    public void unitsVoiceAndOfflineSyncAreStored() {
        TestCloud.start();
        TestCloud.signedIn("me@example.com", "secret");
        // The main screen's menu opens the settings with this Intent.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(ZeppApplication.getContext(), SettingActivity.class)).setup().get();
        boolean voice = AppPreferences.getInstance().isFeatureEnabled();
        boolean offline = OfflineSyncSettings.getInstance(settings).isOfflineSync();

        View unit = settings.findViewById(R.id.view_unit);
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
