/*
 * Binds the dialog's two buttons from a source view by resource id and fails if either is missing;
 * reset sets both fields back to null. ButterKnife.inject in ChooseTestTypeDialog finds and calls
 * inject.
 */
package com.ixbetia.eagle.ui.widget;

import android.widget.Button;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class ChooseTestTypeDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ChooseTestTypeDialog target, Object source) {
    target.bt_test_with_sensor = (Button) finder.findRequiredView(source, R.id.bt_test_with_sensor, "field 'bt_test_with_sensor'");
    target.bt_test_without_sensor = (Button) finder.findRequiredView(source, R.id.bt_test_without_sensor, "field 'bt_test_without_sensor'");
  }

  public static void reset(ChooseTestTypeDialog target) {
    target.bt_test_with_sensor = null;
    target.bt_test_without_sensor = null;
  }
}
