/*
 * Handles a tap on a focus list item by opening CoachPlansActivity with the fixed extras type 4
 * and come_from 1, plus the tapped item's focus key. The view and position are ignored.
 */
package com.ixbetia.eagle.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.ixbetia.eagle.ui.activity.CoachPlansActivity;

import unnamed.ItemClickListener;

class TrainingPlanListFragment$1 implements ItemClickListener {
  final TrainingPlanListFragment fragment;

  TrainingPlanListFragment$1(TrainingPlanListFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(View view, int position, String focusKey) {
    Intent i = new Intent(fragment.getActivity(), CoachPlansActivity.class);
    i.putExtra("type", 4);
    i.putExtra("come_from", 1);
    i.putExtra("focus_key", focusKey);
    fragment.startActivity(i);
  }
}
