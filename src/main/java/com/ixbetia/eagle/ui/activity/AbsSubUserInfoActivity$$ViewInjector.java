/*
 * Binds AbsSubUserInfoActivity's views. It first runs the AccountInfoActivity binder on the same
 * target, then looks up six required views and wires the left top-bar button. reset mirrors that
 * order and clears the parent's fields before its own. Because every lookup is required, a layout
 * missing any of these ids fails at inject time, and the quoted text names the field.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.R;

public class AbsSubUserInfoActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.AbsSubUserInfoActivity target, Object source) {
    // Runs first so the inherited fields are set; it also sets a listener on iv_top_bar_left,
    // which the lookup below replaces.
    com.ixbetia.eagle.ui.activity.AccountInfoActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.account_email_edittext, "field 'mEmail'");
    target.mEmail = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_done, "field 'btn_done'");
    target.btn_done = (Button) view;
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'iv_top_bar_left', method 'onTopBackClick', and method 'onBackClick'");
    target.iv_top_bar_left = (ImageView) view;
    // Replaces the parent binder's listener on the same view, so one debounced tap calls
    // onTopBackClick and then onBackClick, in that order.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTopBackClick();
          target.onBackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'iv_top_bar_right'");
    target.iv_top_bar_right = (ImageView) view;
    // Assigns this class's own mUserIcon, which hides the parent's field of the same name; the
    // parent binder has already bound that field to the same view.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_sync_swings_desc, "field 'tv_sync_swings_desc'");
    target.tv_sync_swings_desc = (TextView) view;
  }

  public static void reset(com.ixbetia.eagle.ui.activity.AbsSubUserInfoActivity target) {
    com.ixbetia.eagle.ui.activity.AccountInfoActivity$$ViewInjector.reset(target);
    target.mEmail = null;
    target.btn_done = null;
    target.iv_top_bar_left = null;
    target.iv_top_bar_right = null;
    target.mUserIcon = null;
    target.tv_sync_swings_desc = null;
  }
}
