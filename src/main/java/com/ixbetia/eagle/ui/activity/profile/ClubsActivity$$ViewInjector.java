/*
 * Binds the clubs screen's list, title and two top-bar icons into ClubsActivity, and wires the
 * icons to clickLeftBtn and goAddClubs; reset nulls the four fields again. Lookups go through
 * finder against source, so inject must run after the content view exists.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class ClubsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ClubsActivity target, Object source) {
    View view;
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.bats_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'clickLeftBtn'");
    target.mIvBack = (ImageView) view;
    // Both icon listeners debounce, dropping a repeat tap that arrives before the previous one has
    // been handled. As a result, a quick double tap on the add icon opens one add screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickLeftBtn();
        }
      });
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvAddClub' and method 'goAddClubs'");
    target.mIvAddClub = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.goAddClubs();
        }
      });
  }

  public static void reset(ClubsActivity target) {
    target.mRecyclerView = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvAddClub = null;
  }
}
