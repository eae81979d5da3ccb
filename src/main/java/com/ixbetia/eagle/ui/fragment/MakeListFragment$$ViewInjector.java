/*
 * Binds and clears the two views of MakeListFragment, the empty-state container and the list;
 * findRequiredView throws if either is missing.
 */
package com.ixbetia.eagle.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

public class MakeListFragment$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.fragment.MakeListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624969, "field 'no_make_list_view'");
    target.no_make_list_view = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131624970, "field 'make_list_recycler_view'");
    target.make_list_recycler_view = (RecyclerView) view;
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.MakeListFragment target) {
    // Clearing both fields releases the views they point to.
    target.no_make_list_view = null;
    target.make_list_recycler_view = null;
  }
}
