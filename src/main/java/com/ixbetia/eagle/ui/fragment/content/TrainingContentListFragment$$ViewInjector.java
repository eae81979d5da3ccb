/*
 * Binds the RecyclerView of TrainingContentListFragment to the view with id recyclerview and nulls
 * it on reset, so mRecyclerview cannot be used after reset.
 */
package com.ixbetia.eagle.ui.fragment.content;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class TrainingContentListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.content.TrainingContentListFragment target, Object source) {
    target.mRecyclerview = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
  }

  /**
   * Nulling the field drops this fragment's reference to the view hierarchy.
   */
  public static void reset(com.ixbetia.eagle.ui.fragment.content.TrainingContentListFragment target) {
    target.mRecyclerview = null;
  }
}
