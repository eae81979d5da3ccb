/*
 * Binds CoachHistoryActivity's top bar, list, pull-to-refresh frame, empty-state views and
 * progress bar by id. The left top-bar icon is stored in mIvBack and also gets a debouncing click
 * listener that calls onBackClick, so a rapid double tap triggers one exit. Every lookup is
 * required and throws when an id is missing, so inject must follow setContentView. reset clears
 * all nine fields but leaves the back listener on the view.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

import demo.binea.com.pulltorefreshlib.PtrClassicFrameLayout;

public class CoachHistoryActivity$$ViewInjector
{

	public static void inject(ButterKnife.Finder finder, final CoachHistoryActivity target, Object source)
	{
		View view;
		// The description names both the field and the method, so a lookup failure reports every
		// binding that depends on this view.
		view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'onBackClick'");
		target.mIvBack = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onBackClick();
			}
		});
		target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
		target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.rv_recyclerView, "field 'recyclerView'");
		target.ptrClassicFrameLayout = (PtrClassicFrameLayout) finder.findRequiredView(source, R.id.fragment_ptr_home_ptr_frame, "field 'ptrClassicFrameLayout'");
		target.bottomline = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomline'");
		target.mLayoutNoData = finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoData'");
		target.mIvNoData = (ImageView) finder.findRequiredView(source, R.id.iv_nodata, "field 'mIvNoData'");
		target.mTvNoData = (TextView) finder.findRequiredView(source, R.id.tv_nodata, "field 'mTvNoData'");
		target.mProgressBar = (ProgressBar) finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
	}

	public static void reset(CoachHistoryActivity target)
	{
		target.mIvBack = null;
		target.mTvTitle = null;
		target.recyclerView = null;
		target.ptrClassicFrameLayout = null;
		target.bottomline = null;
		target.mLayoutNoData = null;
		target.mIvNoData = null;
		target.mTvNoData = null;
		target.mProgressBar = null;
	}

}
