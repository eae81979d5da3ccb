/*
 * Binds TrainingContentListFragment's RecyclerView field by id from the given source, failing if
 * it is missing; reset clears it again.
 */
package com.ixbetia.eagle.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

public class TrainingContentListFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, TrainingContentListFragment fragment, Object source)
  {
    fragment.mRecyclerview = ((RecyclerView)finder.findRequiredView(source, 2131624693, "field 'mRecyclerview'"));
  }
  
  public static void reset(TrainingContentListFragment fragment)
  {
    fragment.mRecyclerview = null;
  }
}
