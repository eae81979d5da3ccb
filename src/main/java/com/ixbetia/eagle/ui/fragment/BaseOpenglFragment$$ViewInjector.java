/*
 * Binds the view fields of BaseOpenglFragment to views found in an inflated layout, and attaches
 * the two arrow click handlers. reset clears the same fields again. inject needs the layout to
 * exist already, because every lookup is required. The fragment reaches these methods through
 * ButterKnife.inject in onCreateView and onViewCreated, and through ButterKnife.reset in
 * onDestroyView.
 */
package com.ixbetia.eagle.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.ui.widget.CombineLayout;
import com.ixbetia.eagle.ui.widget.CustomSeekBar;

public class BaseOpenglFragment$$ViewInjector {
  /**
   * Each findRequiredView looks up a view under source by its numeric id and fails with the quoted
   * description if no view is found. A layout that lacks one of these views therefore stops
   * injection at that field, and fields assigned before it stay set. A view of a different type
   * fails at the cast.
   */
  public static void inject(Finder finder, final BaseOpenglFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624991, "field 'gl_view_container'");
    target.gl_view_container = (FrameLayout) view;
    view = finder.findRequiredView(source, 2131624955, "field 'll_swing_now'");
    target.ll_swing_now = (LinearLayout) view;
    // One view both fills left_arrow and receives the listener that calls onLeftArrowClick, which
    // is why the description names a field and a method.
    view = finder.findRequiredView(source, 2131624995, "field 'left_arrow' and method 'onLeftArrowClick'");
    target.left_arrow = (ImageView) view;
    view.setOnClickListener(new BaseOpenglFragment$$ViewInjector$1(target));
    view = finder.findRequiredView(source, 2131624996, "field 'right_arrow' and method 'onRightArrowClick'");
    target.right_arrow = (ImageView) view;
    view.setOnClickListener(new BaseOpenglFragment$$ViewInjector$2(target));
    view = finder.findRequiredView(source, 2131625004, "field 'play_seekBar'");
    target.play_seekBar = (CustomSeekBar) view;
    view = finder.findRequiredView(source, 2131624956, "field 'mTvSwingNow'");
    target.mTvSwingNow = (TextView) view;
    view = finder.findRequiredView(source, 2131624997, "field 'll_select_path_plane'");
    target.ll_select_path_plane = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131624993, "field 'compareLeftValue'");
    target.compareLeftValue = (CombineLayout) view;
    view = finder.findRequiredView(source, 2131624994, "field 'compareRightValue'");
    target.compareRightValue = (CombineLayout) view;
    view = finder.findRequiredView(source, 2131624992, "field 'compareTopView'");
    target.compareTopView = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131624948, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
  }

  /**
   * Sets every field that inject assigned back to null, so the fragment holds no views once its
   * view is gone. The click listeners stay on the views themselves.
   */
  public static void reset(BaseOpenglFragment target) {
    target.gl_view_container = null;
    target.ll_swing_now = null;
    target.left_arrow = null;
    target.right_arrow = null;
    target.play_seekBar = null;
    target.mTvSwingNow = null;
    target.ll_select_path_plane = null;
    target.compareLeftValue = null;
    target.compareRightValue = null;
    target.compareTopView = null;
    target.viewPager = null;
  }
}
