/*
 * Finds the label and the ShSwitchView of a SettingSwitchBtnView by resource id and assigns them
 * to its fields. Reset sets both fields back to null.
 */
package com.ixbetia.eagle.ui.widget;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.ixbetia.eagle.R;

public class SettingSwitchBtnView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SettingSwitchBtnView target, Object source) {
    target.setting_left_tv = (TextView) finder.findRequiredView(source, R.id.setting_left_tv, "field 'setting_left_tv'");
    target.setting_switch_btn = (ShSwitchView) finder.findRequiredView(source, R.id.setting_switch_btn, "field 'setting_switch_btn'");
  }

  public static void reset(SettingSwitchBtnView target) {
    target.setting_left_tv = null;
    target.setting_switch_btn = null;
  }
}
