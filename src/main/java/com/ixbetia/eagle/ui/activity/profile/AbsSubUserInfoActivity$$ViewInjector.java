/*
 * Binds the sub-user profile activity's views and click handling onto its fields, after first
 * running the account-info binder for the fields it inherits. reset undoes the binding by clearing
 * every field it set. The back arrow gets one debounced listener that calls onTopBackClick and
 * then onBackClick, so both handlers run on each tap.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.view.View;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class AbsSubUserInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.profile.AbsSubUserInfoActivity target, Object source) {
    // The parent binding runs first, and it also puts a listener on iv_top_bar_left; the
    // setOnClickListener call below replaces that listener, because an Android view holds only one
    // click listener.
    AccountInfoActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // The string passed to findRequiredView names the field and handler for the error raised when
    // the id is not present in source.
    target.mEmail = (android.widget.EditText) finder.findRequiredView(source, R.id.tv_email, "field 'mEmail'");
    target.btn_done = (android.widget.Button) finder.findRequiredView(source, R.id.btn_done, "field 'btn_done'");
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'iv_top_bar_left', method 'onTopBackClick', and method 'onBackClick'");
    target.iv_top_bar_left = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // In AbsSubUserInfoActivity both handlers call goBack, which calls finish, so a single
          // tap reaches finish twice.
          target.onTopBackClick();
          target.onBackClick();
        }
      });
    target.iv_top_bar_right = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'iv_top_bar_right'");
    target.mUserIcon = (android.widget.ImageView) finder.findRequiredView(source, R.id.civ_user_icon, "field 'mUserIcon'");
    target.tv_sync_swings_desc = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_sync_swings_desc, "field 'tv_sync_swings_desc'");
  }

  public static void reset(com.ixbetia.eagle.ui.activity.profile.AbsSubUserInfoActivity target) {
    // The parent fields are cleared first, and then the fields this binder added.
    AccountInfoActivity$$ViewInjector.reset(target);

    target.mEmail = null;
    target.btn_done = null;
    target.iv_top_bar_left = null;
    target.iv_top_bar_right = null;
    target.mUserIcon = null;
    target.tv_sync_swings_desc = null;
  }
}
