/*
 * Forwards a debounced click on the top bar's back control to MyAccountActivity.onTopBackClick,
 * which validates and saves profile edits before closing.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MyAccountActivity$$ViewInjector$3 extends DebouncingOnClickListener {

  final MyAccountActivity activity;

  MyAccountActivity$$ViewInjector$3(MyAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onTopBackClick();
  }
}
