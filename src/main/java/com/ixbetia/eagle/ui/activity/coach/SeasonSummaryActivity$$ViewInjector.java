/*
 * Binds the season summary screen's views and click handlers to a SeasonSummaryActivity. inject
 * looks up each view by id through the Finder, casts it to the field's declared type and stores it
 * on the activity. For ids that have a handler method, it also installs a
 * DebouncingOnClickListener that forwards the click to that method. reset nulls the same view
 * fields. inject must run after the activity has set its content view, because every lookup goes
 * through the inflated layout.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.WithoutSensorNumView;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class SeasonSummaryActivity$$ViewInjector {
  /**
   * source is the object the Finder searches for views. Lookups happen in the order written, so a
   * missing id stops the binding at that point. The quoted description ends up in the error that
   * findRequiredView raises when the view is absent.
   */
  public static void inject(final ButterKnife.Finder finder, final SeasonSummaryActivity target, Object source) {
    target.mLayoutCreateSeason = finder.findRequiredView(source, R.id.layout_season_create, "field 'mLayoutCreateSeason'");
    target.mLayoutSummary = (LinearLayout) finder.findRequiredView(source, R.id.layout_season_summary, "field 'mLayoutSummary'");
    View view;
    // One lookup serves both the mIvBack field and the back handler, so the field and the listener
    // refer to the same view instance.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'back'");
    target.mIvBack = (ImageView) view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a double tap calls back only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    // The top-bar right text view becomes mTvTitleEdit and routes its clicks to edit, which opens
    // the season edit dialog.
    view = finder.findRequiredView(source, R.id.tv_top_bar_right, "field 'mTvTitleEdit' and method 'edit'");
    target.mTvTitleEdit = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.edit();
        }
      });
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    target.mTopLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mTopLine'");
    target.mLastGameTv = (TextView) finder.findRequiredView(source, R.id.tv_last_game, "field 'mLastGameTv'");
    target.mNextGameTv = (TextView) finder.findRequiredView(source, R.id.tv_next_game, "field 'mNextGameTv'");
    target.mCurrentGameTv = (TextView) finder.findRequiredView(source, R.id.tv_current_game, "field 'mCurrentGameTv'");
    target.mAtBat = (WithoutSensorNumView) finder.findRequiredView(source, R.id.numview_season_at_bat, "field 'mAtBat'");
    target.mBatAvg = (WithoutSensorNumView) finder.findRequiredView(source, R.id.numview_season_batting_avg, "field 'mBatAvg'");
    target.mRunBat = (WithoutSensorNumView) finder.findRequiredView(source, R.id.numview_season_run_bat, "field 'mRunBat'");
    target.mHomeRun = (WithoutSensorNumView) finder.findRequiredView(source, R.id.numview_season_home_runs, "field 'mHomeRun'");
    target.mTvNextPlan = (TextView) finder.findRequiredView(source, R.id.tv_nextplan, "field 'mTvNextPlan'");
    target.mLayoutDrillCount = finder.findRequiredView(source, R.id.layout_drillCount, "field 'mLayoutDrillCount'");
    target.mTvPlanName = (TextView) finder.findRequiredView(source, R.id.tv_planName, "field 'mTvPlanName'");
    target.mLayoutRecommend = finder.findRequiredView(source, R.id.layout_recommend, "field 'mLayoutRecommend'");
    target.mTvRecommend = (TextView) finder.findRequiredView(source, R.id.tv_recommend, "field 'mTvRecommend'");
    target.mTvAuther = (TextView) finder.findRequiredView(source, R.id.tv_auther, "field 'mTvAuther'");
    target.mTvPlanDesc = (TextView) finder.findRequiredView(source, R.id.tv_planDesc, "field 'mTvPlanDesc'");
    target.mTvSetPlan = (TextView) finder.findRequiredView(source, R.id.tv_setPlan, "field 'mTvSetPlan'");
    target.mIvPlanImage = (ImageView) finder.findRequiredView(source, R.id.iv_planImage, "field 'mIvPlanImage'");
    target.mIvPlayVideo = (ImageView) finder.findRequiredView(source, R.id.iv_playVideo, "field 'mIvPlayVideo'");
    // The record-game and create-season views have handlers but no fields, so the local view is
    // used only to attach the listener.
    view = finder.findRequiredView(source, R.id.bt_record_game, "method 'recordGame'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.recordGame();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_create_session, "method 'createSeason'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.createSeason();
        }
      });
  }

  /**
   * Only the view fields are cleared here. The click listeners stay attached to the views, which
   * still hold the anonymous listeners that reference the target.
   */
  public static void reset(SeasonSummaryActivity target) {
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
