/*
 * Connects the view fields of TestReportActivity to views found in the source, and hooks three of
 * those views to activity methods through click listeners. The activity calls inject after
 * setContentView, and its own click wiring and data setup read these fields afterwards. Every
 * lookup uses findRequiredView, so a missing id fails the whole injection, and the description
 * string names the field in that error. reset undoes only the field assignments.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.ClickZoomView;
import com.ixbetia.eagle.ui.widget.ColumnFloatView;

public class TestReportActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it and call its handler methods
   * later.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.coach.TestReportActivity target, Object source) {
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    View view;
    // The shared view variable holds a view that is both a field and a click target, so one lookup
    // serves the cast field and the listener.
    view = finder.findRequiredView(source, R.id.tv_top_bar_right, "field 'mTvRight' and method 'onRightClick'");
    target.mTvRight = (TextView) view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // runs onRightClick once. doClick ignores the clicked view and only forwards the call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onRightClick();
        }
      });
    // bottomLine and mLayoutChooseBat are stored as plain View, so no cast is applied.
    target.bottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.mTvBatName = (TextView) finder.findRequiredView(source, R.id.tv_batname, "field 'mTvBatName'");
    target.mIvBatImage = (ImageView) finder.findRequiredView(source, R.id.iv_batImage, "field 'mIvBatImage'");
    view = finder.findRequiredView(source, R.id.tv_avg_title, "field 'mTvAvgTitle' and method 'onAvgClubSpeedClick'");
    target.mTvAvgTitle = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onAvgClubSpeedClick();
        }
      });
    target.mTvValue = (TextView) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValueDesc = (TextView) finder.findRequiredView(source, R.id.tv_value_desc, "field 'mTvValueDesc'");
    target.charView_swing = (ColumnFloatView) finder.findRequiredView(source, R.id.charView_swing, "field 'charView_swing'");
    // These three ClickZoomView fields get no listener here, because the activity attaches its own
    // ClickListener to each one in initListeners.
    target.mLayoutStartOver = (ClickZoomView) finder.findRequiredView(source, R.id.layout_start_over, "field 'mLayoutStartOver'");
    target.mLayoutShare = (ClickZoomView) finder.findRequiredView(source, R.id.layout_share, "field 'mLayoutShare'");
    target.mLayoutNextDrill = (ClickZoomView) finder.findRequiredView(source, R.id.layout_next_drill, "field 'mLayoutNextDrill'");
    target.mLayoutChooseBat = finder.findRequiredView(source, R.id.layout_choose_bat, "field 'mLayoutChooseBat'");
    target.mIvChangeBatIcon = (ImageView) finder.findRequiredView(source, R.id.iv_changeicon, "field 'mIvChangeBatIcon'");
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onBackClick();
        }
      });
    target.mTvNextOrComplete = (TextView) finder.findRequiredView(source, R.id.tv_next_or_complete, "field 'mTvNextOrComplete'");
    target.mTvPrecentUnit = (TextView) finder.findRequiredView(source, R.id.analyze_clubPlane_value_units, "field 'mTvPrecentUnit'");
    target.mTvClubSpeedUnit = (TextView) finder.findRequiredView(source, R.id.analyze_clubSpeed_units, "field 'mTvClubSpeedUnit'");
  }

  /**
   * Nulls each of the 18 fields that inject assigns, with no other views involved. The click
   * listeners set during inject stay attached to the views themselves.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.coach.TestReportActivity target) {
    target.mTvTitle = null;
    target.mTvRight = null;
    target.bottomLine = null;
    target.mTvBatName = null;
    target.mIvBatImage = null;
    target.mTvAvgTitle = null;
    target.mTvValue = null;
    target.mTvValueDesc = null;
    target.charView_swing = null;
    target.mLayoutStartOver = null;
    target.mLayoutShare = null;
    target.mLayoutNextDrill = null;
    target.mLayoutChooseBat = null;
    target.mIvChangeBatIcon = null;
    target.mIvBack = null;
    target.mTvNextOrComplete = null;
    target.mTvPrecentUnit = null;
    target.mTvClubSpeedUnit = null;
  }
}
