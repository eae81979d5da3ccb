/*
 * Binds the views the activity needs and drops those references again. inject looks up each id in
 * source through the Finder, casts the view to the field's type and assigns it. For three image
 * views it also attaches a click listener built from the target. reset sets the same sixteen
 * fields back to null, clearing the references inject made.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.ui.widget.SubUserItemPhotoView;

public class ReviewSwingActivity$$ViewInjector {
  /**
   * Every lookup is required: findRequiredView fails with the quoted description instead of
   * returning null, so a layout missing any of these ids stops injection at that step. Each cast
   * also fails if the view found has a different class.
   */
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.ReviewSwingActivity target, Object source) {
    target.root_view = (RelativeLayout) finder.findRequiredView(source, 2131624332, "field 'root_view'");
    target.top_view = (LinearLayout) finder.findRequiredView(source, 2131624538, "field 'top_view'");
    target.layout_top_header = (RelativeLayout) finder.findRequiredView(source, 2131624249, "field 'layout_top_header'");
    target.iv_belowTitleView = (ImageView) finder.findRequiredView(source, 2131625196, "field 'iv_belowTitleView'");
    // The view is held in a local so the same instance can be cast into its field and also given a
    // click listener; the local is reused for the two later clickable views.
    View view = finder.findRequiredView(source, 2131624612, "field 'mIvLeft' and method 'onLeftIconClick'");
    target.mIvLeft = (ImageView) view;
    // Each clickable view gets its own listener instance, constructed with the target so the click
    // reaches this activity.
    view.setOnClickListener(new ReviewSwingActivityViewInjectorClosure(target));
    target.tv_top_bar_title = (TextView) finder.findRequiredView(source, 2131624613, "field 'tv_top_bar_title'");
    view = finder.findRequiredView(source, 2131625197, "field 'mIvRight' and method 'onClickRight'");
    target.mIvRight = (ImageView) view;
    view.setOnClickListener(new ReviewSwingActivityViewInjectorClosure2(target));
    view = finder.findRequiredView(source, 2131625199, "field 'iv_top_bar_right_2' and method 'onClickRight2'");
    target.iv_top_bar_right_2 = (ImageView) view;
    view.setOnClickListener(new ReviewSwingActivityViewInjectorClosure3(target));
    // view_divider_1 and mBottomLine are stored as plain View, so no cast can fail for them.
    target.view_divider_1 = finder.findRequiredView(source, 2131624469, "field 'view_divider_1'");
    target.bottom_view = (LinearLayout) finder.findRequiredView(source, 2131624540, "field 'bottom_view'");
    target.review_swing_user_view = (SubUserItemPhotoView) finder.findRequiredView(source, 2131625175, "field 'review_swing_user_view'");
    target.review_swing_user_name = (TextView) finder.findRequiredView(source, 2131625176, "field 'review_swing_user_name'");
    target.review_swing_info_view = (TextView) finder.findRequiredView(source, 2131625177, "field 'review_swing_info_view'");
    target.review_swing_batImage = (ImageView) finder.findRequiredView(source, 2131625178, "field 'review_swing_batImage'");
    target.layout_club_info_view = (LinearLayout) finder.findRequiredView(source, 2131624539, "field 'layout_club_info_view'");
    target.mBottomLine = finder.findRequiredView(source, 2131624570, "field 'mBottomLine'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in inject stay attached to their
   * views.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.ReviewSwingActivity target) {
    target.root_view = null;
    target.top_view = null;
    target.layout_top_header = null;
    target.iv_belowTitleView = null;
    target.mIvLeft = null;
    target.tv_top_bar_title = null;
    target.mIvRight = null;
    target.iv_top_bar_right_2 = null;
    target.view_divider_1 = null;
    target.bottom_view = null;
    target.review_swing_user_view = null;
    target.review_swing_user_name = null;
    target.review_swing_info_view = null;
    target.review_swing_batImage = null;
    target.layout_club_info_view = null;
    target.mBottomLine = null;
  }
}
