/*
 * Finds the comparison dashboard parent view in the source hierarchy and stores it on the
 * fragment; reset clears that reference.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixbetia.eagle.ui.widget.CompareDashboardParentView;

public class CompareDashboardFragment$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.CompareDashboardFragment target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131624922, "field 'compareDashboardParentView'");
		target.compareDashboardParentView = (CompareDashboardParentView) view;
	}

	public static void reset(com.ixbetia.eagle.ui.fragment.CompareDashboardFragment target) {
		target.compareDashboardParentView = null;
	}
}
