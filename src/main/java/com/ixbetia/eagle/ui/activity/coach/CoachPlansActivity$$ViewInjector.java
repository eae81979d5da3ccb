/*
 * Binds CoachPlansActivity's top bar, bottom line, club-choice layout and its change icon by id.
 * The left and right top-bar icons are each stored in a field and given a debouncing click
 * listener, calling onBackClick and onShareClick respectively, so rapid repeat taps fire once.
 * Each lookup is required and throws on a missing id, so inject must run after the layout is set.
 * reset nulls all six fields, but the click listeners stay on the views.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class CoachPlansActivity$$ViewInjector
{

	public static void inject(ButterKnife.Finder finder, final CoachPlansActivity target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft' and method 'onBackClick'");
		target.mIvTopBarLeft = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onBackClick();
			}
		});
		target.mTvTopBarTitle = (FontTextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");
		target.mBottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
		// The right icon always gets this listener, including plan types that leave its image
		// unset.
		view = finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvRightImage' and method 'onShareClick'");
		target.mIvRightImage = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onShareClick();
			}
		});
		target.layout_choose_bat = finder.findRequiredView(source, R.id.layout_choose_bat, "field 'layout_choose_bat'");
		target.mLayoutChangeBatIcon = (ImageView) finder.findRequiredView(source, R.id.iv_changeicon, "field 'mLayoutChangeBatIcon'");
	}

	public static void reset(CoachPlansActivity target)
	{
		target.mIvTopBarLeft = null;
		target.mTvTopBarTitle = null;
		target.mBottomLine = null;
		target.mIvRightImage = null;
		target.layout_choose_bat = null;
		target.mLayoutChangeBatIcon = null;
	}

}
