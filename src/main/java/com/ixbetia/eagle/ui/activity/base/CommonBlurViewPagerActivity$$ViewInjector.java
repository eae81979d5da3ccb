/*
 * Binds the title, the pager and the dot container of CommonBlurViewPagerActivity, all as required
 * views. It also attaches a debounced click listener to the close icon, which calls onCloseClick.
 * The close icon has no field, so reset clears only the three fields.
 */
package com.ixbetia.eagle.ui.activity.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class CommonBlurViewPagerActivity$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.base.CommonBlurViewPagerActivity target, Object source)
	{
		target.mTvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
		target.mVpContainer = (android.support.v4.view.ViewPager) finder.findRequiredView(source, R.id.vp_container, "field 'mVpContainer'");
		target.mLayoutPoint = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.layout_point, "field 'mLayoutPoint'");
		// This view is looked up only for its listener, but it is still required, so a missing id
		// fails binding.
		View view = finder.findRequiredView(source, R.id.iv_delete, "method 'onCloseClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(android.view.View v)
			{
				target.onCloseClick();
			}
		});
	}

	public static void reset(com.ixbetia.eagle.ui.activity.base.CommonBlurViewPagerActivity target)
	{
		target.mTvTitle = null;
		target.mVpContainer = null;
		target.mLayoutPoint = null;
	}
}
