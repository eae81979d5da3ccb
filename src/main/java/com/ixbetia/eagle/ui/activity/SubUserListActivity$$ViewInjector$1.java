/*
 * Click listener for the top bar's left image. It calls SubUserListActivity.onBack, with
 * DebouncingOnClickListener filtering rapid repeat taps before doClick.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SubUserListActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final SubUserListActivity activity;

  SubUserListActivity$$ViewInjector$1(SubUserListActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onBack();
  }
}
