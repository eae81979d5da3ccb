/*
 * Forwards a debounced click to MyAccountActivity.onLogoutClick, which builds and shows the logout
 * confirmation; quick double taps are dropped rather than stacking dialogs.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MyAccountActivity$$ViewInjector$2 extends DebouncingOnClickListener {

  final MyAccountActivity activity;

  MyAccountActivity$$ViewInjector$2(MyAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLogoutClick();
  }
}
