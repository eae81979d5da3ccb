/*
 * Click listener for the save control: after DebouncingOnClickListener drops rapid repeat taps,
 * doClick calls the activity's saveSeason, which logs the year and asks the presenter to save.
 */
package com.ixbetia.eagle.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

final class EditSeasonActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final EditSeasonActivity activity;

  EditSeasonActivity$$ViewInjector$2(EditSeasonActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.saveSeason();
  }
}
