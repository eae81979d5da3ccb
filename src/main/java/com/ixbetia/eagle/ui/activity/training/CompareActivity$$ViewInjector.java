/*
 * Binds CompareActivity's view fields to the views of its inflated layout and clears them again.
 * inject looks up each id in source through the Finder, casts the view to the field's declared
 * type and stores it on the target; the done text view also gets a click listener that calls
 * target.onBack(). reset sets all sixteen of those fields back to null, so the two methods must
 * stay in step whenever a field is added or removed.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.view.View;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

// Generated code from Butter Knife. Do not modify!
public class CompareActivity$$ViewInjector {
  /**
   * target is final so the anonymous listener below can call onBack on it; the fields written here
   * must not be private, because this class reaches them only through package access.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.training.CompareActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id listed here must exist in the layout; a view of a different type fails at the cast
    // instead.
    target.head_top_view = finder.findRequiredView(source, R.id.head_top_view, "field 'head_top_view'");
    target.tv_top_bar_title = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tv_top_bar_title'");
    target.iv_top_bar_left = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'iv_top_bar_left'");
    // The shared view variable keeps this lookup so the same view can be stored on the field and
    // also given a click listener.
    view = finder.findRequiredView(source, R.id.iv_top_bar_right_tv, "field 'iv_top_bar_right_tv' and method 'onBack'");
    target.iv_top_bar_right_tv = (android.widget.TextView) view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on the done text reaches onBack once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBack();
        }
      });
    target.head_top_view_divide = finder.findRequiredView(source, R.id.head_top_view_divide, "field 'head_top_view_divide'");
    target.compare_user_view = finder.findRequiredView(source, R.id.compare_user_view, "field 'compare_user_view'");
    target.compare_left_user_view = (com.ixbetia.eagle.ui.widget.SubUserItemPhotoView) finder.findRequiredView(source, R.id.compare_left_user_view, "field 'compare_left_user_view'");
    target.compare_right_user_view = (com.ixbetia.eagle.ui.widget.SubUserItemPhotoView) finder.findRequiredView(source, R.id.compare_right_user_view, "field 'compare_right_user_view'");
    target.compare_left_user_name = (android.widget.TextView) finder.findRequiredView(source, R.id.compare_left_user_name, "field 'compare_left_user_name'");
    target.compare_right_user_name = (android.widget.TextView) finder.findRequiredView(source, R.id.compare_right_user_name, "field 'compare_right_user_name'");
    target.compare_container = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.compare_container, "field 'compare_container'");
    target.compare_bottom_radio_group = (com.ixbetia.eagle.ui.widget.CustomeRadioGroup) finder.findRequiredView(source, R.id.compare_bottom_radio_group, "field 'compare_bottom_radio_group'");
    target.compare_bottom_dashboard = (android.widget.RadioButton) finder.findRequiredView(source, R.id.compare_bottom_dashboard, "field 'compare_bottom_dashboard'");
    target.compare_bottom_3d = (android.widget.RadioButton) finder.findRequiredView(source, R.id.compare_bottom_3d, "field 'compare_bottom_3d'");
    target.compare_bottom_video = (android.widget.RadioButton) finder.findRequiredView(source, R.id.compare_bottom_video, "field 'compare_bottom_video'");
    target.compare_bottom_video_view = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.compare_bottom_video_view, "field 'compare_bottom_video_view'");
  }

  /**
   * Drops the view references held by the activity; the click listener set in inject stays
   * attached to the view itself.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.training.CompareActivity target) {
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
