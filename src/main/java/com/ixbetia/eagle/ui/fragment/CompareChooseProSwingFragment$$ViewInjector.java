/*
 * Finds the back icon, the title text and the recycler view of the pro-swing fragment and routes
 * back-icon clicks to onLeftClick; reset nulls all three fields.
 */
package com.ixbetia.eagle.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CompareChooseProSwingFragment$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.CompareChooseProSwingFragment target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131624612, "field 'iv_top_bar_left' and method 'onLeftClick'");
		target.iv_top_bar_left = (ImageView) view;
		// DebouncingOnClickListener drops clicks that come in quick succession, so one tap pops
		// the back stack only once.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(
					android.view.View p0
				) {
					target.onLeftClick();
				}
			});
		view = finder.findRequiredView(source, 2131624613, "field 'tv_top_bar_title'");
		target.tv_top_bar_title = (TextView) view;
		view = finder.findRequiredView(source, 2131624693, "field 'mRecyclerview'");
		target.mRecyclerview = (RecyclerView) view;
	}

	public static void reset(com.ixbetia.eagle.ui.fragment.CompareChooseProSwingFragment target) {
		target.iv_top_bar_left = null;
		target.tv_top_bar_title = null;
		target.mRecyclerview = null;
	}
}
