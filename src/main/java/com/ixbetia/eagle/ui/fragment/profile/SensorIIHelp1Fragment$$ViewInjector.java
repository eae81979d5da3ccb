/*
 * Binds the charger image and the three HelpViewItem rows (low power, charging and charge
 * complete) of SensorIIHelp1Fragment's layout and nulls them in reset; a missing id makes inject
 * fail.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.HelpViewItem;

public class SensorIIHelp1Fragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, SensorIIHelp1Fragment target, Object source)
    {
        target.mIvHelpCharger = ((ImageView)finder.findRequiredView(source, R.id.iv_help_charger, "field 'mIvHelpCharger'"));
        // Each HelpViewItem is cast directly, so the layout element with that id must be a
        // HelpViewItem.
        target.low_power = ((HelpViewItem)finder.findRequiredView(source, R.id.low_power, "field 'low_power'"));
        target.mHelpCharging = ((HelpViewItem)finder.findRequiredView(source, R.id.charging, "field 'mHelpCharging'"));
        target.mChargeComplete = ((HelpViewItem)finder.findRequiredView(source, R.id.charge_complete, "field 'mChargeComplete'"));
    }
    
    public static void reset(SensorIIHelp1Fragment target)
    {
        target.mIvHelpCharger = null;
        target.low_power = null;
        target.mHelpCharging = null;
        target.mChargeComplete = null;
    }
}
