/*
 * Binds the season-editing screen's views from its layout onto the activity's fields, and attaches
 * click handlers for the back icon and the save button. inject must run after the activity's
 * content view is set, because findRequiredView fails when an id is absent. The quoted description
 * names the field or method in that failure message. reset later clears every field that inject
 * filled.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class EditSeasonActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.coach.EditSeasonActivity target, Object source) {
    View view;
    // One lookup serves two bindings: the view is stored as mIvBack and is also the target that
    // calls back().
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'back'");
    target.mIvBack = (ImageView) view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not call
    // back() twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.back();
        }
      });
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    target.mTopLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mTopLine'");
    target.mAtBatEt = (EditText) finder.findRequiredView(source, R.id.et_season_edit_at_bat, "field 'mAtBatEt'");
    target.mHitsEt = (EditText) finder.findRequiredView(source, R.id.et_season_edit_hits, "field 'mHitsEt'");
    target.mHomeRunEt = (EditText) finder.findRequiredView(source, R.id.et_season_edit_home_run, "field 'mHomeRunEt'");
    target.mRunsBatEt = (EditText) finder.findRequiredView(source, R.id.et_season_edit_runs_bat, "field 'mRunsBatEt'");
    target.mThisYearTv = (TextView) finder.findRequiredView(source, R.id.tv_season_this_year, "field 'mThisYearTv'");
    target.mYearOfSeason = (TextView) finder.findRequiredView(source, R.id.tv_year_of_this_season, "field 'mYearOfSeason'");
    // The save button is bound only to a method and is never stored in a field, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_season_save, "method 'saveSeason'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.saveSeason();
        }
      });
  }

  /**
   * Nulls the same nine fields that inject assigns, so the activity keeps no view references once
   * its views go away.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.coach.EditSeasonActivity target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTopLine = null;
    target.mAtBatEt = null;
    target.mHitsEt = null;
    target.mHomeRunEt = null;
    target.mRunsBatEt = null;
    target.mThisYearTv = null;
    target.mYearOfSeason = null;
  }
}
