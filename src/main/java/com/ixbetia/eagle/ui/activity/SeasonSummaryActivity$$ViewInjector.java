/*
 * Binds the season summary screen's views from `source` into the activity's fields and attaches
 * click handlers for back, edit, record-a-game and create-season. `inject` must run after the
 * activity's layout is set, since every lookup is done against that view tree. `reset` clears the
 * same view fields again but leaves the click listeners on the views.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.WithoutSensorNumView;

public class SeasonSummaryActivity$$ViewInjector {
  /**
   * `view` is reused for each view that needs both a field and a listener, or only a listener.
   * `target` is final so the anonymous listeners can capture it.
   */
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.SeasonSummaryActivity target, Object source) {
    View view;
    // There is no cast here because `mLayoutCreateSeason` is declared as a plain `View`. Each
    // quoted description names the field or method in the error raised when the id is missing from
    // the layout.
    target.mLayoutCreateSeason = finder.findRequiredView(source, R.id.layout_create_season, "field 'mLayoutCreateSeason'");
    target.mLayoutSummary = (LinearLayout) finder.findRequiredView(source, R.id.layout_summary, "field 'mLayoutSummary'");
    // This one view backs both a field and the `back` handler, so the description names both.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'back'");
    target.mIvBack = (ImageView) view;
    // The debouncing listener drops repeat clicks that come in quick succession, so `back` is not
    // run twice for one double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    // Works the same way as the back button. The edit view stays bound even while `initViews`
    // keeps it hidden.
    view = finder.findRequiredView(source, R.id.tv_title_edit, "field 'mTvTitleEdit' and method 'edit'");
    target.mTvTitleEdit = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.edit();
        }
      });
    // These bindings only fill fields and attach no listeners. Each cast requires the layout view
    // with that id to be of that exact type, or injection fails.
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTopLine = finder.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    target.mLastGameTv = (TextView) finder.findRequiredView(source, R.id.last_game_text, "field 'mLastGameTv'");
    target.mNextGameTv = (TextView) finder.findRequiredView(source, R.id.next_game_text, "field 'mNextGameTv'");
    target.mCurrentGameTv = (TextView) finder.findRequiredView(source, R.id.current_game_text, "field 'mCurrentGameTv'");
    // The four stat tiles must be `WithoutSensorNumView` instances in the layout, because the
    // activity calls their title, value and description setters.
    target.mAtBat = (WithoutSensorNumView) finder.findRequiredView(source, R.id.at_bats, "field 'mAtBat'");
    target.mBatAvg = (WithoutSensorNumView) finder.findRequiredView(source, R.id.bat_avg, "field 'mBatAvg'");
    target.mRunBat = (WithoutSensorNumView) finder.findRequiredView(source, R.id.run_bat, "field 'mRunBat'");
    target.mHomeRun = (WithoutSensorNumView) finder.findRequiredView(source, R.id.home_run, "field 'mHomeRun'");
    target.mTvNextPlan = (TextView) finder.findRequiredView(source, R.id.tv_next_plan, "field 'mTvNextPlan'");
    target.mLayoutDrillCount = finder.findRequiredView(source, R.id.layout_drill_count, "field 'mLayoutDrillCount'");
    target.mTvPlanName = (TextView) finder.findRequiredView(source, R.id.tv_plan_name, "field 'mTvPlanName'");
    target.mLayoutRecommend = finder.findRequiredView(source, R.id.layout_recommend, "field 'mLayoutRecommend'");
    target.mTvRecommend = (TextView) finder.findRequiredView(source, R.id.tv_recommend, "field 'mTvRecommend'");
    target.mTvAuther = (TextView) finder.findRequiredView(source, R.id.tv_plan_auther, "field 'mTvAuther'");
    target.mTvPlanDesc = (TextView) finder.findRequiredView(source, R.id.tv_plan_desc, "field 'mTvPlanDesc'");
    target.mTvSetPlan = (TextView) finder.findRequiredView(source, R.id.tv_set_plan, "field 'mTvSetPlan'");
    target.mIvPlanImage = (ImageView) finder.findRequiredView(source, R.id.golfplan_imageview, "field 'mIvPlanImage'");
    target.mIvPlayVideo = (ImageView) finder.findRequiredView(source, R.id.golf_plan_video_play, "field 'mIvPlayVideo'");
    // This view is looked up only to attach `recordGame`. No field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.record_a_game, "method 'recordGame'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.recordGame();
        }
      });
    // Like the record button, this view is bound only for its click handler, `createSeason`.
    view = finder.findRequiredView(source, R.id.tv_create_season, "method 'createSeason'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.createSeason();
        }
      });
  }

  /**
   * Sets to null the 23 fields that `inject` fills, so the activity no longer holds the views.
   * Listeners on the views are not removed.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.SeasonSummaryActivity target) {
    target.mLayoutCreateSeason = null;
    target.mLayoutSummary = null;
    target.mIvBack = null;
    target.mTvTitleEdit = null;
    target.mTvTitle = null;
    target.mTopLine = null;
    target.mLastGameTv = null;
    target.mNextGameTv = null;
    target.mCurrentGameTv = null;
    target.mAtBat = null;
    target.mBatAvg = null;
    target.mRunBat = null;
    target.mHomeRun = null;
    target.mTvNextPlan = null;
    target.mLayoutDrillCount = null;
    target.mTvPlanName = null;
    target.mLayoutRecommend = null;
    target.mTvRecommend = null;
    target.mTvAuther = null;
    target.mTvPlanDesc = null;
    target.mTvSetPlan = null;
    target.mIvPlanImage = null;
    target.mIvPlayVideo = null;
  }
}
