/*
 * Binds the RecyclerView field of TrainingPlanListFragment to the view with id recyclerview
 * through a ButterKnife Finder, and clears that field again on reset.
 */
package com.ixbetia.eagle.ui.fragment.coach;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class TrainingPlanListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.coach.TrainingPlanListFragment target, Object source) {
    // The description string names mRecyclerview, so if the view is missing, the error that
    // findRequiredView raises points at this field.
    target.mRecyclerview = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.coach.TrainingPlanListFragment target) {
    target.mRecyclerview = null;
  }
}
