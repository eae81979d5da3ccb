/*
 * Binds the fragment's empty-list layout and recycler view to their fields, and reset clears both.
 * Each lookup is a required view, so binding fails if the layout lacks either one. The quoted text
 * only names the field in that failure.
 */
package com.ixbetia.eagle.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

public class ModelListFragment$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.fragment.ModelListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624969, "field 'no_model_list_view'");
    target.no_model_list_view = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131624970, "field 'model_list_recycler_view'");
    target.model_list_recycler_view = (RecyclerView) view;
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.ModelListFragment target) {
    target.no_model_list_view = null;
    target.model_list_recycler_view = null;
  }
}
