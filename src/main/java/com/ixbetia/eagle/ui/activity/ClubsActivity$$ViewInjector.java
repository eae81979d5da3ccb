/*
 * Binds the four view fields of ClubsActivity from its inflated layout and wires the back and add
 * icons to their click listeners. inject must run after the layout is set, because each lookup is
 * required and fails when the id is absent. reset nulls the same four fields so the activity no
 * longer holds the views.
 */
package com.ixbetia.eagle.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.R;

public class ClubsActivity$$ViewInjector {
  public static void inject(Finder finder, final ClubsActivity target, Object source) {
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    View view;
    // One lookup serves both the field and the listener, so the stored ImageView is the same view
    // that receives the click handler.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'goBack'");
    target.mIvBack = (ImageView) view;
    view.setOnClickListener(new ClubsActivity$$ViewInjector$1(target));
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAddClub' and method 'goAddClubs'");
    target.mIvAddClub = (ImageView) view;
    view.setOnClickListener(new ClubsActivity$$ViewInjector$2(target));
  }

  public static void reset(ClubsActivity target) {
    target.mRecyclerView = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvAddClub = null;
  }
}
