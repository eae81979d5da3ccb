/*
 * Binds MyAccountActivity's views from an inflated source and later clears them. inject first runs
 * the parent AccountInfoActivity binder so inherited fields are set, then looks up the email text
 * and the user info widget and attaches three click forwarders; reset mirrors this by clearing the
 * parent fields first and then its own two. Each lookup is required and fails if its view id is
 * absent from the source.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.ui.widget.UserBasicInfoView;

public class MyAccountActivity$$ViewInjector {
  public static void inject(Finder finder, final MyAccountActivity target, Object source) {
    View view;
    AccountInfoActivity$$ViewInjector.inject(finder, target, source);
    target.mTvEmail = (TextView) finder.findRequiredView(source, 2131624202, "field 'mTvEmail'");
    target.mLayoutUserbasic = (UserBasicInfoView) finder.findRequiredView(source, 2131625257, "field 'mLayoutUserbasic'");
    view = finder.findRequiredView(source, 2131624484, "method 'onChangePasswordClick'");
    view.setOnClickListener(new MyAccountActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, 2131624485, "method 'onLogoutClick'");
    view.setOnClickListener(new MyAccountActivity$$ViewInjector$2(target));
    view = finder.findRequiredView(source, 2131624612, "method 'onTopBackClick'");
    view.setOnClickListener(new MyAccountActivity$$ViewInjector$3(target));
  }

  public static void reset(MyAccountActivity target) {
    AccountInfoActivity$$ViewInjector.reset(target);
    target.mTvEmail = null;
    target.mLayoutUserbasic = null;
  }
}
