/*
 * Binds the box-position screen's views into the public fields of BoxPositionActivity and wires
 * its back icon. reset clears those fields again. inject must run after the activity's content
 * view exists, since every lookup goes through finder against source.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.BoxPositionView;

public class BoxPositionActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with the quoted description when source has no view with that
   * id. A layout missing any of these twelve ids stops injection at that lookup.
   */
  public static void inject(ButterKnife.Finder finder, final BoxPositionActivity target, Object source) {
    View view;
    target.tv_top_bar_title = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tv_top_bar_title'");
    target.iv_top_bar_right = (ImageView) finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'iv_top_bar_right'");
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'iv_top_bar_left' and method 'back'");
    target.iv_top_bar_left = (ImageView) view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so back runs once for a quick double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    target.boxPositionView = (BoxPositionView) finder.findRequiredView(source, R.id.box_position_view, "field 'boxPositionView'");
    target.grip_left_btn = (ImageView) finder.findRequiredView(source, R.id.grip_left_btn, "field 'grip_left_btn'");
    target.grip_top_btn = (ImageView) finder.findRequiredView(source, R.id.grip_top_btn, "field 'grip_top_btn'");
    target.grip_right_btn = (ImageView) finder.findRequiredView(source, R.id.grip_right_btn, "field 'grip_right_btn'");
    target.grip_down_btn = (ImageView) finder.findRequiredView(source, R.id.grip_down_btn, "field 'grip_down_btn'");
    target.left_pitcher = (TextView) finder.findRequiredView(source, R.id.left_pitcher, "field 'left_pitcher'");
    target.left_catcher = (TextView) finder.findRequiredView(source, R.id.left_catcher, "field 'left_catcher'");
    target.right_pitcher = (TextView) finder.findRequiredView(source, R.id.right_pitcher, "field 'right_pitcher'");
    target.right_catcher = (TextView) finder.findRequiredView(source, R.id.right_catcher, "field 'right_catcher'");
  }

  /**
   * Nulls the same twelve fields that inject set; the listener attached to the back view stays on
   * that view.
   */
  public static void reset(BoxPositionActivity target) {
    target.tv_top_bar_title = null;
    target.iv_top_bar_right = null;
    target.iv_top_bar_left = null;
    target.boxPositionView = null;
    target.grip_left_btn = null;
    target.grip_top_btn = null;
    target.grip_right_btn = null;
    target.grip_down_btn = null;
    target.left_pitcher = null;
    target.left_catcher = null;
    target.right_pitcher = null;
    target.right_catcher = null;
  }
}
