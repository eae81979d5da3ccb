/*
 * Binds the views of LeaderBoardSummaryActivity after its layout is set, and unbinds them later.
 * inject looks up each view by id, casts it to the field's type and stores it on the target. It
 * also attaches debounced click listeners to the back icon and to the filter row, which call
 * target.onClick and target.filter. reset nulls the same seven fields, but the click listeners
 * stay on the views.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class LeaderBoardSummaryActivity$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.balance.LeaderBoardSummaryActivity target, Object source)
	{
		View view;
		// findRequiredView fails with the given description when the id is missing, so every id
		// bound here must exist in the layout being bound.
		view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onClick'");
		target.ivTopBarLeft = (android.widget.ImageView) view;
		// A debouncing listener ignores a repeat click that comes in the same burst, so a quick
		// double tap does not finish the screen twice or open the filter screen twice.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(android.view.View v)
			{
				target.onClick();
			}
		});
		target.tvTopBarTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'");
		target.filter_img = (android.widget.ImageView) finder.findRequiredView(source, R.id.filter_img, "field 'filter_img'");
		target.filter_name = (com.ixbetia.z3a.common.view.FontTextView) finder.findRequiredView(source, R.id.filter_name, "field 'filter_name'");
		view = finder.findRequiredView(source, R.id.filter_view, "field 'filter_view' and method 'filter'");
		target.filter_view = (android.widget.RelativeLayout) view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(android.view.View v)
			{
				target.filter();
			}
		});
		target.leaderboard_RecyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.leaderboard_RecyclerView, "field 'leaderboard_RecyclerView'");
		target.no_data_view = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.no_data_view, "field 'no_data_view'");
	}

	public static void reset(com.ixbetia.eagle.ui.activity.balance.LeaderBoardSummaryActivity target)
	{
		target.ivTopBarLeft = null;
		target.tvTopBarTitle = null;
		target.filter_img = null;
		target.filter_name = null;
		target.filter_view = null;
		target.leaderboard_RecyclerView = null;
		target.no_data_view = null;
	}
}
