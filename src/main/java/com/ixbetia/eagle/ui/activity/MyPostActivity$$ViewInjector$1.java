/*
 * Forwards a debounced click on the top bar's left icon to MyPostActivity.back, which finishes the
 * post screen; repeated taps before the debounce resets are dropped.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MyPostActivity$$ViewInjector$1 extends DebouncingOnClickListener {

  final MyPostActivity activity;

  MyPostActivity$$ViewInjector$1(MyPostActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
