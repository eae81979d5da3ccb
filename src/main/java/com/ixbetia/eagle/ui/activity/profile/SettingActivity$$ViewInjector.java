/*
 * Binds SettingActivity's layout views to its fields and wires its click handlers, for ButterKnife
 * to run once the layout is set. inject looks each id up in source through the finder and casts it
 * to the field's type. For clickable ids it attaches a DebouncingOnClickListener that calls a
 * no-argument method on the activity. Three ids (account, help and sensor reset) get a handler but
 * no field. reset clears the nine fields. The ids and field names here must match the activity's
 * @InjectView and @OnClick annotations.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.MyRadioView;

public class SettingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettingActivity target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and its error message uses this
    // description, which names the field and the method that depend on the view.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mTopBack' and method 'onTopBarBackClick'");
    target.mTopBack = (ImageView) view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTopBarBackClick();
        }
      });
    target.mTopTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTopTitle'");
    target.mTopLine = (View) finder.findRequiredView(source, R.id.bottom_line, "field 'mTopLine'");
    view = finder.findRequiredView(source, R.id.tv_my_sensor, "field 'mTvMySensor' and method 'onMySensorClick'");
    target.mTvMySensor = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMySensorClick();
        }
      });
    target.mUnitView = (MyRadioView) finder.findRequiredView(source, R.id.view_unit, "field 'mUnitView'");
    target.mSyncView = (ShSwitchView) finder.findRequiredView(source, R.id.switch_only_sync, "field 'mSyncView'");
    target.mVoiceView = (ShSwitchView) finder.findRequiredView(source, R.id.switch_voice, "field 'mVoiceView'");
    target.mTaggingView = (ShSwitchView) finder.findRequiredView(source, R.id.switch_tagging, "field 'mTaggingView'");
    target.switch_sync_offline = (ShSwitchView) finder.findRequiredView(source, R.id.switch_sync_offline, "field 'switch_sync_offline'");
    // This id is looked up only to attach the handler; the activity keeps no field for it.
    view = finder.findRequiredView(source, R.id.tv_my_acconut, "method 'onMyAccountClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMyAccountClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_help, "method 'onHelpClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onHelpClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_reset_sensor, "method 'onResetSensorClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onResetSensorClick();
        }
      });
  }

  /**
   * Only the field references are cleared; the listeners set in inject stay on the views and still
   * point at target.
   */
  public static void reset(SettingActivity target) {
    target.mTopBack = null;
    target.mTopTitle = null;
    target.mTopLine = null;
    target.mTvMySensor = null;
    target.mUnitView = null;
    target.mSyncView = null;
    target.mVoiceView = null;
    target.mTaggingView = null;
    target.switch_sync_offline = null;
  }
}
