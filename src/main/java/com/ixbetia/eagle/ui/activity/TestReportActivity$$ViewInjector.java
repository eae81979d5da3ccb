/*
 * Binds the views and click handlers of the report screen to the matching fields and methods of a
 * TestReportActivity, looking each one up by resource id through the given Finder. Three views get
 * a click listener that calls back into the activity: the right title text, the average-title text
 * and the back icon. reset undoes inject by nulling the same eighteen fields, so it must be paired
 * with an earlier inject on the same target.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.ClickZoomView;
import com.ixbetia.eagle.ui.widget.ColumnFloatView;

public class TestReportActivity$$ViewInjector {

	/**
	 * Each lookup uses findRequiredView, which in ButterKnife fails with the quoted field
	 * description when the id is missing from source, so a layout without any of these ids stops
	 * injection at that view.
	 */
	public static void inject(Finder finder, final TestReportActivity target, Object source) {
		target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_swing_report_title, "field 'mTvTitle'");
		View view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onRightClick'");
		target.mTvRight = (TextView) view;
		// The debouncing listener drops rapid repeat clicks, so one quick double tap calls
		// onRightClick once instead of finishing the activity twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onRightClick();
			}
		});
		target.bottomLine = finder.findRequiredView(source, R.id.view_shadow, "field 'bottomLine'");
		target.mTvBatName = (TextView) finder.findRequiredView(source, R.id.tv_bat_name, "field 'mTvBatName'");
		target.mIvBatImage = (ImageView) finder.findRequiredView(source, R.id.igv_bat, "field 'mIvBatImage'");
		view = finder.findRequiredView(source, R.id.tv_report_avg_title, "field 'mTvAvgTitle' and method 'onAvgClubSpeedClick'");
		target.mTvAvgTitle = (TextView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onAvgClubSpeedClick();
			}
		});
		target.mTvValue = (TextView) finder.findRequiredView(source, R.id.tv_avg_club_speed, "field 'mTvValue'");
		target.mTvValueDesc = (TextView) finder.findRequiredView(source, R.id.tv_average_club_desc, "field 'mTvValueDesc'");
		target.charView_swing = (ColumnFloatView) finder.findRequiredView(source, R.id.column_chart_swing, "field 'charView_swing'");
		target.mLayoutStartOver = (ClickZoomView) finder.findRequiredView(source, R.id.view_button_start_over, "field 'mLayoutStartOver'");
		target.mLayoutShare = (ClickZoomView) finder.findRequiredView(source, R.id.view_button_share, "field 'mLayoutShare'");
		target.mLayoutNextDrill = (ClickZoomView) finder.findRequiredView(source, R.id.view_button_next_drill, "field 'mLayoutNextDrill'");
		target.mLayoutChooseBat = finder.findRequiredView(source, R.id.shot_holder_grow_view, "field 'mLayoutChooseBat'");
		target.mIvChangeBatIcon = (ImageView) finder.findRequiredView(source, R.id.iv_change_bat_icon, "field 'mIvChangeBatIcon'");
		view = finder.findRequiredView(source, R.id.igv_common_back, "field 'mIvBack' and method 'onBackClick'");
		target.mIvBack = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onBackClick();
			}
		});
		target.mTvNextOrComplete = (TextView) finder.findRequiredView(source, R.id.tv_button_next_drill, "field 'mTvNextOrComplete'");
		target.mTvPrecentUnit = (TextView) finder.findRequiredView(source, R.id.tv_swing_unit, "field 'mTvPrecentUnit'");
		target.mTvClubSpeedUnit = (TextView) finder.findRequiredView(source, R.id.tv_club_head_speed_unit, "field 'mTvClubSpeedUnit'");
	}

	/**
	 * Only the field references are cleared; listeners set during inject stay attached to the
	 * views themselves.
	 */
	public static void reset(TestReportActivity target) {
		target.mTvTitle = null;
		target.mTvRight = null;
		target.bottomLine = null;
		target.mTvBatName = null;
		target.mIvBatImage = null;
		target.mTvAvgTitle = null;
		target.mTvValue = null;
		target.mTvValueDesc = null;
		target.charView_swing = null;
		target.mLayoutStartOver = null;
		target.mLayoutShare = null;
		target.mLayoutNextDrill = null;
		target.mLayoutChooseBat = null;
		target.mIvChangeBatIcon = null;
		target.mIvBack = null;
		target.mTvNextOrComplete = null;
		target.mTvPrecentUnit = null;
		target.mTvClubSpeedUnit = null;
	}

}
