/*
 * Binds TestHistoryListActivity's views from a source, by resource id, and clears them again.
 * inject casts each required view into the matching activity field and wires the back button to
 * onBackClick. reset sets the same fields back to null so the activity no longer holds the views.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

import demo.binea.com.pulltorefreshlib.PtrClassicFrameLayout;

public class TestHistoryListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TestHistoryListActivity target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout,
    // and each cast fails if the view is of another type.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = (ImageView) view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so one quick double
    // tap does not call onBackClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onBackClick();
        }
      });
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    target.bottomline = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomline'");
    target.ptrClassicFrameLayout = (PtrClassicFrameLayout) finder.findRequiredView(source, R.id.ptr_home_ptr_frame, "field 'ptrClassicFrameLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.mLayoutNoData = finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoData'");
    target.mTvNoData = (TextView) finder.findRequiredView(source, R.id.tv_nodata, "field 'mTvNoData'");
    target.mIvNoData = (ImageView) finder.findRequiredView(source, R.id.iv_nodata, "field 'mIvNoData'");
    target.mProgressBar = (ProgressBar) finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
  }

  public static void reset(TestHistoryListActivity target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.bottomline = null;
    target.ptrClassicFrameLayout = null;
    target.recyclerView = null;
    target.mLayoutNoData = null;
    target.mTvNoData = null;
    target.mIvNoData = null;
    target.mProgressBar = null;
  }
}
