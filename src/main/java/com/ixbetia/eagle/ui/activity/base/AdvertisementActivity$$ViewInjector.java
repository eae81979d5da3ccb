/*
 * Binds the back icon, the five text fields, the image field and the learn-more view of
 * AdvertisementActivity. The back icon and the learn-more view get debounced click listeners that
 * call onBackClick and onLeanMoreClick. reset nulls the seven fields; the learn-more view has no
 * field, so nothing of it is cleared.
 */
package com.ixbetia.eagle.ui.activity.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class AdvertisementActivity$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.base.AdvertisementActivity target, Object source)
	{
		View view;
		// This lookup is required: the layout must contain this id, or binding fails with the
		// given description.
		view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onBackClick'");
		target.mIvBack = (android.widget.ImageView) view;
		// A debouncing listener drops a repeat click in the same burst, so the screen is not
		// finished twice.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(android.view.View v)
			{
				target.onBackClick();
			}
		});
		target.mTvImprove = (com.ixbetia.z3a.common.view.FontTextView) finder.findRequiredView(source, R.id.tv_improve, "field 'mTvImprove'");
		target.mTvImproveDesc = (com.ixbetia.z3a.common.view.FontTextView) finder.findRequiredView(source, R.id.tv_improve_desc, "field 'mTvImproveDesc'");
		target.mTvInstant3dData = (com.ixbetia.z3a.common.view.FontTextView) finder.findRequiredView(source, R.id.tv_instant_3d_data, "field 'mTvInstant3dData'");
		target.mTvPersonalized = (com.ixbetia.z3a.common.view.FontTextView) finder.findRequiredView(source, R.id.tv_personalized, "field 'mTvPersonalized'");
		target.mTvTrack = (com.ixbetia.z3a.common.view.FontTextView) finder.findRequiredView(source, R.id.tv_track, "field 'mTvTrack'");
		target.mIvImprove = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_improve, "field 'mIvImprove'");
		// This view is looked up only to attach the click listener, but the lookup is still
		// required, so a missing id fails binding.
		view = finder.findRequiredView(source, R.id.tv_lean_more, "method 'onLeanMoreClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(android.view.View v)
			{
				target.onLeanMoreClick();
			}
		});
	}

	public static void reset(com.ixbetia.eagle.ui.activity.base.AdvertisementActivity target)
	{
		target.mIvBack = null;
		target.mTvImprove = null;
		target.mTvImproveDesc = null;
		target.mTvInstant3dData = null;
		target.mTvPersonalized = null;
		target.mTvTrack = null;
		target.mIvImprove = null;
	}
}
