/*
 * Click listener for the top bar's right image. It calls SubUserListActivity.addPlayer, with
 * DebouncingOnClickListener filtering rapid repeat taps before doClick.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SubUserListActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final SubUserListActivity activity;

  SubUserListActivity$$ViewInjector$2(SubUserListActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.addPlayer();
  }
}
