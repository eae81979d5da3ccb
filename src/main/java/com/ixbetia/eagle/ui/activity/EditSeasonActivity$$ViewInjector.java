/*
 * Binds the edit-season screen's views to the activity's package-visible fields and attaches its
 * two click handlers. inject looks up each view by id through the ButterKnife finder, casts it to
 * the field's type and assigns it. findRequiredView fails with the given description when an id is
 * missing from the source, so a layout that drops one of these views fails at binding time rather
 * than later. reset nulls the same fields so the activity stops holding the views.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class EditSeasonActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.EditSeasonActivity target, Object source) {
    View view;
    // The back button is both stored in mIvBack and wired to back(), so one lookup serves the
    // field and the listener.
    view = finder.findRequiredView(source, R.id.iv_back_btn, "field 'mIvBack' and method 'back'");
    target.mIvBack = (android.widget.ImageView) view;
    view.setOnClickListener(new EditSeasonActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    target.mTopLine = view;
    view = finder.findRequiredView(source, R.id.et_at_bat, "field 'mAtBatEt'");
    target.mAtBatEt = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_hits, "field 'mHitsEt'");
    target.mHitsEt = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_home_run, "field 'mHomeRunEt'");
    target.mHomeRunEt = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_runs_bat, "field 'mRunsBatEt'");
    target.mRunsBatEt = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.tv_this_year, "field 'mThisYearTv'");
    target.mThisYearTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_year_of_season, "field 'mYearOfSeason'");
    target.mYearOfSeason = (android.widget.TextView) view;
    // The save control only gets a listener; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'saveSeason'");
    view.setOnClickListener(new EditSeasonActivity$$ViewInjector$2(target));
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to their views.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.EditSeasonActivity target) {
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
