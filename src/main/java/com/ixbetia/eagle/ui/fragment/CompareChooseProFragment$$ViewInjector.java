/*
 * Finds the recycler view in the source hierarchy and stores it in the fragment's mRecyclerview,
 * which the fragment needs before it uses the list; reset sets the field back to null.
 */
package com.ixbetia.eagle.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class CompareChooseProFragment$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.CompareChooseProFragment target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131624693, "field 'mRecyclerview'");
		target.mRecyclerview = (RecyclerView) view;
	}

	public static void reset(com.ixbetia.eagle.ui.fragment.CompareChooseProFragment target) {
		target.mRecyclerview = null;
	}
}
