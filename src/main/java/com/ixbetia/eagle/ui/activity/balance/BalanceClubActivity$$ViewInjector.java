/*
 * Binds BalanceClubActivity's back arrow, title, right-hand text button and list to its fields,
 * attaching debounced listeners that call clickLeft for the arrow and clickRight for the text
 * button. reset nulls the same four fields.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class BalanceClubActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final BalanceClubActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'clickLeft'");
    target.ivTopBarLeft = (ImageView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.clickLeft();
      }
    });
    target.tvTopBarTitle = (FontTextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'");
    // The right-hand item is looked up by the iv_top_bar_right_tv id but stored as a FontTextView,
    // so the layout must place a FontTextView under that id.
    view = finder.findRequiredView(source, R.id.iv_top_bar_right_tv, "field 'tvTopBarRight' and method 'clickRight'");
    target.tvTopBarRight = (FontTextView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.clickRight();
      }
    });
    // The list is required like the other views, so a layout without it fails here during binding
    // rather than later.
    target.balance_club_RecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.balance_club_RecyclerView, "field 'balance_club_RecyclerView'");
  }

  public static void reset(BalanceClubActivity target) {
    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.tvTopBarRight = null;
    target.balance_club_RecyclerView = null;
  }
}
