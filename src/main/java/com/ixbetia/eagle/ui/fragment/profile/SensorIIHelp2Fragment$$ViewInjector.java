/*
 * Binds three views of a SensorIIHelp2Fragment by resource id into its fields, and nulls them
 * again in reset. inject must run before the fragment reads those fields.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.HelpViewItem;

public class SensorIIHelp2Fragment$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.profile.SensorIIHelp2Fragment target, Object source) {
    // findRequiredView throws if the id is missing from the source, and uses the quoted field name
    // in its message.
    target.mIvSensorPress = ((ImageView) finder.findRequiredView(source, R.id.iv_sensor_press, "field 'mIvSensorPress'"));
    target.power_on = ((HelpViewItem) finder.findRequiredView(source, R.id.power_on, "field 'power_on'"));
    target.power_off = ((HelpViewItem) finder.findRequiredView(source, R.id.power_off, "field 'power_off'"));
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.profile.SensorIIHelp2Fragment target) {
    target.mIvSensorPress = null;
    target.power_on = null;
    target.power_off = null;
  }
}
