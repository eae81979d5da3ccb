/*
 * Binds CompareActivity's header, user panel, content container and bottom tab views by looking
 * each one up in the source, and wires the right-hand top bar text to onBack through a debouncing
 * click listener. reset nulls every field that inject assigns.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class CompareActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.CompareActivity target, Object source) {
    View view;
    // Every lookup is required, so a layout lacking any of these views makes injection fail
    // instead of leaving a field null.
    view = finder.findRequiredView(source, 2131624218, "field 'head_top_view'");
    target.head_top_view = view;
    view = finder.findRequiredView(source, 2131624613, "field 'tv_top_bar_title'");
    target.tv_top_bar_title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131624612, "field 'iv_top_bar_left'");
    target.iv_top_bar_left = (android.widget.ImageView) view;
    // This view is both stored in a field and given a click listener that calls onBack. The
    // debouncing listener drops rapid repeat taps, so a double tap closes only once.
    view = finder.findRequiredView(source, 2131624614, "field 'iv_top_bar_right_tv' and method 'onBack'");
    target.iv_top_bar_right_tv = (android.widget.TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBack();
        }
      });
    view = finder.findRequiredView(source, 2131624299, "field 'head_top_view_divide'");
    target.head_top_view_divide = view;
    view = finder.findRequiredView(source, 2131624300, "field 'compare_user_view'");
    target.compare_user_view = view;
    // The two photo views and the two name labels are bound separately so the activity can fill
    // and recolor each side on its own.
    view = finder.findRequiredView(source, 2131624789, "field 'compare_left_user_view'");
    target.compare_left_user_view = (com.ixbetia.eagle.ui.widget.SubUserItemPhotoView) view;
    view = finder.findRequiredView(source, 2131624792, "field 'compare_right_user_view'");
    target.compare_right_user_view = (com.ixbetia.eagle.ui.widget.SubUserItemPhotoView) view;
    view = finder.findRequiredView(source, 2131624790, "field 'compare_left_user_name'");
    target.compare_left_user_name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131624791, "field 'compare_right_user_name'");
    target.compare_right_user_name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131624298, "field 'compare_container'");
    target.compare_container = (android.widget.FrameLayout) view;
    // Only the group is bound here. Tab changes reach the activity through the listener
    // CompareActivity registers itself in onCreate.
    view = finder.findRequiredView(source, 2131624301, "field 'compare_bottom_radio_group'");
    target.compare_bottom_radio_group = (com.ixbetia.eagle.ui.widget.CustomeRadioGroup) view;
    view = finder.findRequiredView(source, 2131624303, "field 'compare_bottom_dashboard'");
    target.compare_bottom_dashboard = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, 2131624305, "field 'compare_bottom_3d'");
    target.compare_bottom_3d = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, 2131624307, "field 'compare_bottom_video'");
    target.compare_bottom_video = (android.widget.RadioButton) view;
    // The video tab's surrounding layout is bound apart from its radio button.
    view = finder.findRequiredView(source, 2131624306, "field 'compare_bottom_video_view'");
    target.compare_bottom_video_view = (android.widget.LinearLayout) view;
  }

  /**
   * Only the field references are cleared. The click listener set in inject is not removed here.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.CompareActivity target) {
    target.head_top_view = null;
    target.tv_top_bar_title = null;
    target.iv_top_bar_left = null;
    target.iv_top_bar_right_tv = null;
    target.head_top_view_divide = null;
    target.compare_user_view = null;
    target.compare_left_user_view = null;
    target.compare_right_user_view = null;
    target.compare_left_user_name = null;
    target.compare_right_user_name = null;
    target.compare_container = null;
    target.compare_bottom_radio_group = null;
    target.compare_bottom_dashboard = null;
    target.compare_bottom_3d = null;
    target.compare_bottom_video = null;
    target.compare_bottom_video_view = null;
  }
}
