/*
 * Looks up the two child views that a ProfileInfoItemView needs by resource id and stores them in
 * its fields. ButterKnife's findRequiredView fails when a view is absent. Reset nulls both fields
 * so the target no longer holds them.
 */
package com.ixbetia.eagle.ui.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class ProfileInfoItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ProfileInfoItemView target, Object source) {
    target.profile_info_title = (TextView) finder.findRequiredView(source, R.id.profile_info_title, "field 'profile_info_title'");
    target.profile_info_child_container = (LinearLayout) finder.findRequiredView(source, R.id.profile_info_child_container, "field 'profile_info_child_container'");
  }

  public static void reset(ProfileInfoItemView target) {
    target.profile_info_title = null;
    target.profile_info_child_container = null;
  }
}
