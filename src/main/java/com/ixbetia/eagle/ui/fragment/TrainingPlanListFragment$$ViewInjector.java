/*
 * Binds the fragment's single RecyclerView field from the inflated layout through the Finder,
 * which fails if the view is missing; reset nulls the field again.
 */
package com.ixbetia.eagle.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.R;

public class TrainingPlanListFragment$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.fragment.TrainingPlanListFragment target, Object source) {
    target.mRecyclerview = (RecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.TrainingPlanListFragment target) {
    target.mRecyclerview = null;
  }
}
