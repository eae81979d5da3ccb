/*
 * Binds the nine view fields of CoachHistoryActivity from its layout: the top bar, the list with
 * its pull-to-refresh frame, the empty-state group and the progress bar. Only the back arrow gets
 * a click listener. Every lookup is required, so the layout must contain every id. reset clears
 * the same nine fields.
 */
package com.ixbetia.eagle.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.R;

import demo.binea.com.pulltorefreshlib.PtrClassicFrameLayout;

public class CoachHistoryActivity$$ViewInjector {
  public static void inject(Finder finder, final CoachHistoryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = (ImageView) view;
    view.setOnClickListener(new CoachHistoryActivity$$ViewInjector$1(target));
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    // The list id here is recyclerview, unlike recycler_view on the clubs screen, so the two
    // layouts cannot be swapped.
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.ptrClassicFrameLayout = (PtrClassicFrameLayout) finder.findRequiredView(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");
    target.bottomline = (View) finder.findRequiredView(source, R.id.bottomline, "field 'bottomline'");
    // mLayoutNoData, mIvNoData and mTvNoData form the empty-state block, which refreshList hides
    // once a non-empty list arrives.
    target.mLayoutNoData = (View) finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoData'");
    target.mIvNoData = (ImageView) finder.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData'");
    target.mTvNoData = (TextView) finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mProgressBar = (ProgressBar) finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
  }

  public static void reset(CoachHistoryActivity target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.recyclerView = null;
    target.ptrClassicFrameLayout = null;
    target.bottomline = null;
    target.mLayoutNoData = null;
    target.mIvNoData = null;
    target.mTvNoData = null;
    target.mProgressBar = null;
  }
}
