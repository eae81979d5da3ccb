/*
 * Binds the three top-bar views of SubUserListActivity and wires their clicks. The left image gets
 * a listener that calls onBack, the right image one that calls addPlayer, and the title is only
 * bound. reset nulls the three fields but leaves the listeners attached to the views.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.R;

public class SubUserListActivity$$ViewInjector {
  public static void inject(Finder finder, final SubUserListActivity target, Object source) {
    View view;
    // The message names both the field and the method, so an error for a missing id reports
    // everything that depended on that view.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'iv_top_bar_left' and method 'onBack'");
    target.iv_top_bar_left = (ImageView) view;
    view.setOnClickListener(new SubUserListActivity$$ViewInjector$1(target));
    target.tv_top_bar_title = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tv_top_bar_title'");
    view = finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'iv_top_bar_right' and method 'addPlayer'");
    target.iv_top_bar_right = (ImageView) view;
    view.setOnClickListener(new SubUserListActivity$$ViewInjector$2(target));
  }

  public static void reset(SubUserListActivity target) {
    target.iv_top_bar_left = null;
    target.tv_top_bar_title = null;
    target.iv_top_bar_right = null;
  }
}
