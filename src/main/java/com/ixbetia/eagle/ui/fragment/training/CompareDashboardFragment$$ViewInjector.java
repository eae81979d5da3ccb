/*
 * Sets the fragment's compare dashboard view field by looking up its id in the given source, and
 * reset sets that field back to null.
 */
package com.ixbetia.eagle.ui.fragment.training;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.CompareDashboardParentView;

public class CompareDashboardFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CompareDashboardFragment target, Object source) {
    // findRequiredView fails instead of returning null when the id is absent from the source.
    target.compareDashboardParentView = (CompareDashboardParentView) finder.findRequiredView(source, R.id.compare_dashboard_view, "field 'compareDashboardParentView'");
  }

  public static void reset(CompareDashboardFragment target) {
    target.compareDashboardParentView = null;
  }
}
