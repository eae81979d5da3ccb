/*
 * Forwards a debounced click to MyAccountActivity.onChangePasswordClick; the debouncing base class
 * drops extra taps that arrive before it re-arms, so one tap opens one screen.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MyAccountActivity$$ViewInjector$1 extends DebouncingOnClickListener {

  final MyAccountActivity activity;

  MyAccountActivity$$ViewInjector$1(MyAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onChangePasswordClick();
  }
}
