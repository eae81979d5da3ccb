/*
 * Finds the title text, the back icon, the view pager and the sliding tab strip of the user-choice
 * fragment, and routes debounced back-icon clicks to onBack. The fragment's setup in onViewCreated
 * uses all four fields, so they must be set by then; reset nulls them.
 */
package com.ixbetia.eagle.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.astuetz.SlidingTabWithIndicatorLayout;

public class CompareChooseUserFragment$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.CompareChooseUserFragment target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131624613, "field 'tv_top_bar_title'");
		target.tv_top_bar_title = (TextView) view;
		view = finder.findRequiredView(source, 2131624612, "field 'iv_top_bar_left' and method 'onBack'");
		target.iv_top_bar_left = (ImageView) view;
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(
					android.view.View p0
				) {
					target.onBack();
				}
			});
		// The pager and the tab strip found here are the pair that the fragment links with
		// setViewPagerWithIndicator.
		view = finder.findRequiredView(source, 2131624448, "field 'mViewpager'");
		target.mViewpager = (ViewPager) view;
		view = finder.findRequiredView(source, 2131624921, "field 'sliding_tab_with_indicator'");
		target.sliding_tab_with_indicator = (SlidingTabWithIndicatorLayout) view;
	}

	public static void reset(com.ixbetia.eagle.ui.fragment.CompareChooseUserFragment target) {
		target.tv_top_bar_title = null;
		target.iv_top_bar_left = null;
		target.mViewpager = null;
		target.sliding_tab_with_indicator = null;
	}
}
