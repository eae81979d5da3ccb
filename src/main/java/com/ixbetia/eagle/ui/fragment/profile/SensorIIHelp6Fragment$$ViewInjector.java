/*
 * Binds the image, title and content views of a SensorIIHelp6Fragment by resource id, and nulls
 * them in reset. The image is looked up by iv_manager_sensor_manage, the same id name that
 * SensorIManageFragment binds for its manage image, so the layouts for both fragments must define
 * it.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class SensorIIHelp6Fragment$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.profile.SensorIIHelp6Fragment target, Object source) {
    target.mIvManagerSensor = ((ImageView) finder.findRequiredView(source, R.id.iv_manager_sensor_manage, "field 'mIvManagerSensor'"));
    target.mTvSensorTitle = ((TextView) finder.findRequiredView(source, R.id.tv_manage_sensor_title, "field 'mTvSensorTitle'"));
    target.mTvSensorContent = ((TextView) finder.findRequiredView(source, R.id.tv_manage_sensor_content, "field 'mTvSensorContent'"));
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.profile.SensorIIHelp6Fragment target) {
    target.mIvManagerSensor = null;
    target.mTvSensorTitle = null;
    target.mTvSensorContent = null;
  }
}
