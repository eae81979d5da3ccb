/*
 * Binds SubUserListActivity's header title and two icons to its public fields. Through debounced
 * listeners, taps on the left icon call onBack and taps on the right icon call addPlayer.
 * findRequiredView throws if any of the three ids is missing from the layout, and reset nulls the
 * fields but leaves the listeners attached.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class SubUserListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SubUserListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'iv_top_bar_left' and method 'onBack'");
    target.iv_top_bar_left = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBack();
        }
      });
    target.tv_top_bar_title = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tv_top_bar_title'");
    // The right icon is kept in a field, so the activity can set its image, and is also bound to
    // addPlayer.
    view = finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'iv_top_bar_right' and method 'addPlayer'");
    target.iv_top_bar_right = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addPlayer();
        }
      });
  }

  public static void reset(SubUserListActivity target) {
    target.iv_top_bar_left = null;
    target.tv_top_bar_title = null;
    target.iv_top_bar_right = null;
  }
}
