/*
 * Binds the swing-evaluation landing screen's views to its fields and click handlers in the
 * ButterKnife style. inject looks up each required view in source by resource id and casts it to
 * the field's type. For three of the ids it also attaches a debouncing click listener that calls
 * back into the target. reset later nulls the same eleven fields. inject must run after the layout
 * is in place, because a missing id makes findRequiredView fail with the quoted description in its
 * message.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.ClickZoomView;

public class SwingEvalLandingActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it; source is what finder
   * searches, which is the activity itself when it injects from onCreate.
   */
  public static void inject(ButterKnife.Finder finder, final SwingEvalLandingActivity target, Object source) {
    target.mIvBelowTitleView = (ImageView) finder.findRequiredView(source, R.id.iv_belowTitleView, "field 'mIvBelowTitleView'");
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    View view;
    // One lookup serves both the field and the listener, so the description names both and an
    // error message points at either use.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = (ImageView) view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mClickView1 = (ClickZoomView) finder.findRequiredView(source, R.id.layout_clickview1, "field 'mClickView1'");
    target.mClickView2 = (ClickZoomView) finder.findRequiredView(source, R.id.layout_clickview2, "field 'mClickView2'");
    target.mBottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    view = finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvRight' and method 'onHistoryClick'");
    target.mIvRight = (ImageView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryClick();
      }
    });
    target.mIvSensor = (ImageView) finder.findRequiredView(source, R.id.iv_top_bar_sensor, "field 'mIvSensor'");
    target.mTenSwingEval = (TextView) finder.findRequiredView(source, R.id.tv_tenSwingEval, "field 'mTenSwingEval'");
    target.mThreeSwingEval = (TextView) finder.findRequiredView(source, R.id.tv_threeSwingEval, "field 'mThreeSwingEval'");
    target.mLayoutChooseBat = finder.findRequiredView(source, R.id.layout_choose_bat, "field 'mLayoutChooseBat'");
    // This view is bound only for its click and has no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_top_bar_title_view, "method 'onChooseUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseUser();
      }
    });
  }

  /**
   * Clears only the view fields; listeners that inject attached stay on the views themselves.
   */
  public static void reset(SwingEvalLandingActivity target) {
    target.mIvBelowTitleView = null;
    target.mTvTitle = null;
    target.mIvBack = null;
    target.mClickView1 = null;
    target.mClickView2 = null;
    target.mBottomLine = null;
    target.mIvRight = null;
    target.mIvSensor = null;
    target.mTenSwingEval = null;
    target.mThreeSwingEval = null;
    target.mLayoutChooseBat = null;
  }
}
