/*
 * Binds ProfileInfoChildItemView's six TextViews, a label, value and unit for each of a left and
 * right column, from a layout source into its fields; reset sets them back to null.
 * ButterKnife.inject runs inject, and findRequiredView throws if any id is missing, naming the
 * field from the description string.
 */
package com.ixbetia.eagle.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class ProfileInfoChildItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.widget.ProfileInfoChildItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_left_tv, "field \'profile_left_tv\'");
    target.profile_left_tv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.profile_left_value, "field \'profile_left_value\'");
    target.profile_left_value = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.profile_left_unit, "field \'profile_left_unit\'");
    target.profile_left_unit = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.profile_right_tv, "field \'profile_right_tv\'");
    target.profile_right_tv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.profile_right_value, "field \'profile_right_value\'");
    target.profile_right_value = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.profile_right_unit, "field \'profile_right_unit\'");
    target.profile_right_unit = (android.widget.TextView) view;
  }
  /**
   * Nulls the six fields. setInfo binds them again, since it calls ButterKnife.inject on each use.
   */
  public static void reset(com.ixbetia.eagle.ui.widget.ProfileInfoChildItemView target) {
    target.profile_left_tv = null;
    target.profile_left_value = null;
    target.profile_left_unit = null;
    target.profile_right_tv = null;
    target.profile_right_value = null;
    target.profile_right_unit = null;
  }
}
