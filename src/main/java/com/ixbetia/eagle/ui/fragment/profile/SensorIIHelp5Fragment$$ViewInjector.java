/*
 * Binds the single data syncing HelpViewItem of a SensorIIHelp5Fragment by its resource id,
 * failing if the layout lacks it. reset nulls the field again.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.HelpViewItem;

public class SensorIIHelp5Fragment$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.profile.SensorIIHelp5Fragment target, Object source) {
    target.mDataSyncing = ((HelpViewItem) finder.findRequiredView(source, R.id.data_syncing, "field 'mDataSyncing'"));
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.profile.SensorIIHelp5Fragment target) {
    target.mDataSyncing = null;
  }
}
