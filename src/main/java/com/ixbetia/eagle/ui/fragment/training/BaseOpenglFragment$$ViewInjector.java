/*
 * Binds BaseOpenglFragment's view fields to views found by id in the given source, and wires the
 * two arrow buttons to the fragment's click handlers. The reset method undoes the binding by
 * clearing the same fields. ButterKnife runs inject when the fragment calls ButterKnife.inject and
 * runs reset on ButterKnife.reset, so the fields listed here must match the fragment's @InjectView
 * fields one for one.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.view.View;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class BaseOpenglFragment$$ViewInjector {
  /**
   * target is final so the anonymous click listeners below can capture it. Each findRequiredView
   * looks up one id in source and fails with the quoted description if that id is absent, so a
   * layout missing any of these ids stops injection at that call.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.training.BaseOpenglFragment target, Object source) {
    View view;
    target.gl_view_container = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.gl_view_container, "field 'gl_view_container'");
    target.ll_swing_now = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_swing_now, "field 'll_swing_now'");
    // The arrow view is kept in a local so it can be stored in the field and also given a
    // listener. The debouncing listener drops a click that follows another too closely, so rapid
    // repeat taps do not each call onLeftArrowClick.
    view = finder.findRequiredView(source, R.id.left_arrow, "field 'left_arrow' and method 'onLeftArrowClick'");
    target.left_arrow = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onLeftArrowClick();
        }
      });
    view = finder.findRequiredView(source, R.id.right_arrow, "field 'right_arrow' and method 'onRightArrowClick'");
    target.right_arrow = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onRightArrowClick();
        }
      });
    target.play_btn = (android.widget.ImageView) finder.findRequiredView(source, R.id.play_btn, "field 'play_btn'");
    target.play_seekBar = (com.ixbetia.eagle.ui.widget.CustomSeekBar) finder.findRequiredView(source, R.id.play_seekBar, "field 'play_seekBar'");
    target.mTvSwingNow = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_swing_now, "field 'mTvSwingNow'");
    target.ll_select_path_plane = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_select_path_plane, "field 'll_select_path_plane'");
    target.compareLeftValue = (com.ixbetia.eagle.ui.widget.CombineLayout) finder.findRequiredView(source, R.id.compare_left_value, "field 'compareLeftValue'");
    target.compareRightValue = (com.ixbetia.eagle.ui.widget.CombineLayout) finder.findRequiredView(source, R.id.compare_right_value, "field 'compareRightValue'");
    target.compareTopView = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.compare_top_view, "field 'compareTopView'");
    target.viewPager = (android.support.v4.view.ViewPager) finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.play_seekBar_view = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.play_seekBar_view, "field 'play_seekBar_view'");
  }

  /**
   * Nulls every field that inject set, so the fragment keeps no references to views once its view
   * hierarchy is gone.
   */
  public static void reset(com.ixbetia.eagle.ui.fragment.training.BaseOpenglFragment target) {
    target.gl_view_container = null;
    target.ll_swing_now = null;
    target.left_arrow = null;
    target.right_arrow = null;
    target.play_btn = null;
    target.play_seekBar = null;
    target.mTvSwingNow = null;
    target.ll_select_path_plane = null;
    target.compareLeftValue = null;
    target.compareRightValue = null;
    target.compareTopView = null;
    target.viewPager = null;
    target.play_seekBar_view = null;
  }
}
