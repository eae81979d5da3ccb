/*
 * Binds MyAccountActivity's views and click handlers from a view source through ButterKnife's
 * Finder. The parent AccountInfoActivity injector runs first, so inherited fields are bound before
 * the two fields declared here. findRequiredView fails when an id is missing, and its quoted text
 * names the field or method involved. Every click goes through a DebouncingOnClickListener, so
 * rapid repeat taps do not call the handler again at once.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.UserBasicInfoView;

public class MyAccountActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyAccountActivity target, Object source) {
    // The parent binding runs first so inherited fields such as the title view are set before any
    // handler can use them.
    AccountInfoActivity$$ViewInjector.inject(finder, target, source);
    target.mTvEmail = (TextView) finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mLayoutUserbasic = (UserBasicInfoView) finder.findRequiredView(source, R.id.layout_userbasic, "field 'mLayoutUserbasic'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_changePassword, "method 'onChangePasswordClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onChangePasswordClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'onLogoutClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onLogoutClick();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "method 'onTopBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onTopBackClick();
        }
      });
  }

  public static void reset(MyAccountActivity target) {
    // Runs the parent reset first and then nulls the two local fields. Click listeners stay
    // attached to their views.
    AccountInfoActivity$$ViewInjector.reset(target);
    target.mTvEmail = null;
    target.mLayoutUserbasic = null;
  }
}
