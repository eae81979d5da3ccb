/*
 * Click listener for the back button: DebouncingOnClickListener filters rapid repeat taps, then
 * doClick forwards to the activity's back method.
 */
package com.ixbetia.eagle.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

final class EditSeasonActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final EditSeasonActivity activity;

  EditSeasonActivity$$ViewInjector$1(EditSeasonActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.back();
  }
}
