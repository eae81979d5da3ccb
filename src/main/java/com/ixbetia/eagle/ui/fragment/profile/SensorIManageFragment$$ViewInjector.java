/*
 * Binds the four image views of a SensorIManageFragment (access, manage, blue toggle and sensor
 * connected) by resource id, and nulls them in reset. Every lookup is required, so the inflated
 * layout must carry all four ids. inject must run before the fragment's loadData touches the
 * fields.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class SensorIManageFragment$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.profile.SensorIManageFragment target, Object source) {
    target.accessIv = ((ImageView) finder.findRequiredView(source, R.id.iv_manager_sensor_access, "field 'accessIv'"));
    target.manageIv = ((ImageView) finder.findRequiredView(source, R.id.iv_manager_sensor_manage, "field 'manageIv'"));
    target.mIvBlueToggle = ((ImageView) finder.findRequiredView(source, R.id.iv_blue_toggle, "field 'mIvBlueToggle'"));
    target.mIvSensorConnected = ((ImageView) finder.findRequiredView(source, R.id.iv_sensor_connected, "field 'mIvSensorConnected'"));
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.profile.SensorIManageFragment target) {
    target.accessIv = null;
    target.manageIv = null;
    target.mIvBlueToggle = null;
    target.mIvSensorConnected = null;
  }
}
