/*
 * Binds the settings screen's views to SettingActivity fields through ButterKnife's Finder and
 * attaches five debounced click listeners. The account, help and reset rows get only a click
 * handler and no field. reset nulls the eight view fields but leaves the listeners on the views.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.MyRadioView;

public class SettingActivity$$ViewInjector {
  public static void inject(Finder finder, com.ixbetia.eagle.ui.activity.SettingActivity target, Object source) {
    View view;
    // Each findRequiredView throws if the id is missing from source; the quoted text names the
    // field or method for that error message.
    view = finder.findRequiredView(source, R.id.top_back, "field 'mTopBack' and method 'onTopBarBackClick'");
    target.mTopBack = (ImageView) view;
    view.setOnClickListener(new SettingActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTopTitle'");
    target.mTopTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    target.mTopLine = view;
    view = finder.findRequiredView(source, R.id.tv_my_sensors, "field 'mTvMySensor' and method 'onMySensorClick'");
    target.mTvMySensor = (TextView) view;
    view.setOnClickListener(new SettingActivity$$ViewInjector$2(target));
    // The account_view id fills mUnitView, which SettingActivity uses as the unit selector.
    view = finder.findRequiredView(source, R.id.account_view, "field 'mUnitView'");
    target.mUnitView = (MyRadioView) view;
    // The three switches are cast to ShSwitchView, so any other view type under these ids fails
    // here with a ClassCastException.
    view = finder.findRequiredView(source, R.id.sync_view, "field 'mSyncView'");
    target.mSyncView = (ShSwitchView) view;
    view = finder.findRequiredView(source, R.id.voice_view, "field 'mVoiceView'");
    target.mVoiceView = (ShSwitchView) view;
    view = finder.findRequiredView(source, R.id.tagging_view, "field 'mTaggingView'");
    target.mTaggingView = (ShSwitchView) view;
    // These rows are looked up only to attach listeners, so no field is assigned.
    view = finder.findRequiredView(source, R.id.tr_my_account, "method 'onMyAccountClick'");
    view.setOnClickListener(new SettingActivity$$ViewInjector$3(target));
    view = finder.findRequiredView(source, R.id.tr_help, "method 'onHelpClick'");
    view.setOnClickListener(new SettingActivity$$ViewInjector$4(target));
    view = finder.findRequiredView(source, R.id.tr_reset, "method 'onResetSensorClick'");
    view.setOnClickListener(new SettingActivity$$ViewInjector$5(target));
  }

  public static void reset(com.ixbetia.eagle.ui.activity.SettingActivity target) {
    target.mTopBack = null;
    target.mTopTitle = null;
    target.mTopLine = null;
    target.mTvMySensor = null;
    target.mUnitView = null;
    target.mSyncView = null;
    target.mVoiceView = null;
    target.mTaggingView = null;
  }
}
