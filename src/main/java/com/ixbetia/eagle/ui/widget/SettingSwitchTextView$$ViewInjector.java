/*
 * Finds the label, the radio group and its two buttons of a SettingSwitchTextView by resource id
 * and stores them in its fields. Reset clears all four references to null so the target keeps none
 * of them.
 */
package com.ixbetia.eagle.ui.widget;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class SettingSwitchTextView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SettingSwitchTextView target, Object source) {
    target.setting_left_tv = (TextView) finder.findRequiredView(source, R.id.setting_left_tv, "field 'setting_left_tv'");
    target.setting_check_text_view = (RadioGroup) finder.findRequiredView(source, R.id.setting_check_text_view, "field 'setting_check_text_view'");
    target.setting_check_text_01 = (RadioButton) finder.findRequiredView(source, R.id.setting_check_text_01, "field 'setting_check_text_01'");
    target.setting_check_text_02 = (RadioButton) finder.findRequiredView(source, R.id.setting_check_text_02, "field 'setting_check_text_02'");
  }

  public static void reset(SettingSwitchTextView target) {
    target.setting_left_tv = null;
    target.setting_check_text_view = null;
    target.setting_check_text_01 = null;
    target.setting_check_text_02 = null;
  }
}
