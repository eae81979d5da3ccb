/*
 * Click listener that passes a debounced tap on the add icon to the goAddClubs method of the
 * ClubsActivity it was built with.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ClubsActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final ClubsActivity activity;

  ClubsActivity$$ViewInjector$2(ClubsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.goAddClubs();
  }
}
