/*
 * Binds each view of the dashboard child screen to its field on DashboardChildActivity and hooks
 * four clickable views to the activity's handlers. inject looks up every view in the source object
 * through the given Finder, casts it to the field's type and stores it straight into the
 * activity's package-visible field. reset clears the same thirty fields to null. inject needs the
 * layout holding all these ids to be in place first, because every lookup is required; reset
 * undoes only the field assignments and leaves the click listeners on the views.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.DashboardChildSpeedChartView;
import com.ixbetia.eagle.ui.widget.VerticalTextView;
import com.ixbetia.z3a.common.view.FontTextView;

public class DashboardChildActivity$$ViewInjector
{
	/**
	 * The Finder decides where views are looked up, and paramObject is the object searched. Each
	 * findRequiredView throws when its id is absent and uses the quoted text in the error to name
	 * the field and method. A layout missing any of these ids therefore fails inside inject
	 * instead of leaving a null field for later code to trip over.
	 */
	public static void inject(ButterKnife.Finder paramFinder, final DashboardChildActivity paramDashboardChildActivity, Object paramObject)
	{
		// The close view is held in localView so one lookup serves both the field assignment and
		// the listener below.
		View localView = paramFinder.findRequiredView(paramObject, R.id.iv_top_bar_left, "field 'iv_top_bar_left' and method 'back'");
		paramDashboardChildActivity.iv_top_bar_left = ((ImageView)localView);
		// A DebouncingOnClickListener ignores a click that arrives while an earlier one is still
		// being let through, so a fast double tap on close calls back() once, not twice.
		localView.setOnClickListener(new DebouncingOnClickListener()
		{
			public void doClick(View paramAnonymousView)
			{
				paramDashboardChildActivity.back();
			}
		});
		// Every plain field is cast directly from the lookup; if the layout puts a different
		// widget class under an id, the cast throws a ClassCastException here.
		paramDashboardChildActivity.tv_top_bar_title = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tv_top_bar_title, "field 'tv_top_bar_title'"));
		// The info view reuses localView and gets the same debounced wiring, this time to
		// goToChildInfo.
		localView = paramFinder.findRequiredView(paramObject, R.id.iv_top_bar_right, "field 'iv_top_bar_right' and method 'goToChildInfo'");
		paramDashboardChildActivity.iv_top_bar_right = ((ImageView)localView);
		localView.setOnClickListener(new DebouncingOnClickListener()
		{
			public void doClick(View paramAnonymousView)
			{
				paramDashboardChildActivity.goToChildInfo();
			}
		});
		paramDashboardChildActivity.root_view = ((RelativeLayout)paramFinder.findRequiredView(paramObject, R.id.root_view, "field 'root_view'"));
		paramDashboardChildActivity.top = ((RelativeLayout)paramFinder.findRequiredView(paramObject, R.id.top, "field 'top'"));
		// The impact value and its unit are the custom FontTextView and VerticalTextView, so the
		// layout must declare exactly those classes under these ids.
		paramDashboardChildActivity.dashboardChildImpactValue = ((FontTextView)paramFinder.findRequiredView(paramObject, R.id.dashboard_child_impact_value, "field 'dashboardChildImpactValue'"));
		paramDashboardChildActivity.dashboardChildImpactUnit = ((VerticalTextView)paramFinder.findRequiredView(paramObject, R.id.dashboard_child_impact_unit, "field 'dashboardChildImpactUnit'"));
		paramDashboardChildActivity.dashboard_child_goals_view = ((LinearLayout)paramFinder.findRequiredView(paramObject, R.id.dashboard_child_goals_view, "field 'dashboard_child_goals_view'"));
		paramDashboardChildActivity.dashboardChildImpactGoal = ((TextView)paramFinder.findRequiredView(paramObject, R.id.dashboard_child_impact_goal, "field 'dashboardChildImpactGoal'"));
		paramDashboardChildActivity.dashboardChildImpactGoalValue = ((TextView)paramFinder.findRequiredView(paramObject, R.id.dashboard_child_impact_goal_value, "field 'dashboardChildImpactGoalValue'"));
		paramDashboardChildActivity.dashboardChildImpactView = ((RelativeLayout)paramFinder.findRequiredView(paramObject, R.id.dashboard_child_impact_view, "field 'dashboardChildImpactView'"));
		// The two radio buttons and their group are what showSpeedLayout checks and listens to
		// when switching between chart and impact display.
		paramDashboardChildActivity.dashboardChildChartBtn = ((RadioButton)paramFinder.findRequiredView(paramObject, R.id.dashboard_child_chart_btn, "field 'dashboardChildChartBtn'"));
		paramDashboardChildActivity.dashboardChildImpactBtn = ((RadioButton)paramFinder.findRequiredView(paramObject, R.id.dashboard_child_impact_btn, "field 'dashboardChildImpactBtn'"));
		paramDashboardChildActivity.dashboardChildGraphic = ((RadioGroup)paramFinder.findRequiredView(paramObject, R.id.dashboard_child_graphic, "field 'dashboardChildGraphic'"));
		// Only the left_video container below is clickable; the thumbnail, text and play icon are
		// bound as plain fields without listeners.
		paramDashboardChildActivity.leftVideoThumb = ((CircleImageView)paramFinder.findRequiredView(paramObject, R.id.left_video_thumb, "field 'leftVideoThumb'"));
		// The left video container is the view wired to left_video_click, so taps on the thumbnail
		// and caption reach it.
		localView = paramFinder.findRequiredView(paramObject, R.id.left_video, "field 'leftVideo' and method 'left_video_click'");
		paramDashboardChildActivity.leftVideo = ((LinearLayout)localView);
		localView.setOnClickListener(new DebouncingOnClickListener()
		{
			public void doClick(View paramAnonymousView)
			{
				paramDashboardChildActivity.left_video_click();
			}
		});
		paramDashboardChildActivity.leftVideoText = ((TextView)paramFinder.findRequiredView(paramObject, R.id.left_video_text, "field 'leftVideoText'"));
		paramDashboardChildActivity.leftVideoPlay = ((ImageView)paramFinder.findRequiredView(paramObject, R.id.left_video_play, "field 'leftVideoPlay'"));
		paramDashboardChildActivity.rightVideoThumb = ((CircleImageView)paramFinder.findRequiredView(paramObject, R.id.right_video_thumb, "field 'rightVideoThumb'"));
		// The right video container is the view wired to right_video_click, matching the left side.
		localView = paramFinder.findRequiredView(paramObject, R.id.right_video, "field 'rightVideo' and method 'right_video_click'");
		paramDashboardChildActivity.rightVideo = ((LinearLayout)localView);
		// The right tile gets its own listener instance, so taps on either side are debounced
		// separately from the close and info buttons.
		localView.setOnClickListener(new DebouncingOnClickListener()
		{
			public void doClick(View paramAnonymousView)
			{
				paramDashboardChildActivity.right_video_click();
			}
		});
		paramDashboardChildActivity.rightVideoText = ((TextView)paramFinder.findRequiredView(paramObject, R.id.right_video_text, "field 'rightVideoText'"));
		paramDashboardChildActivity.rightVideoPlay = ((ImageView)paramFinder.findRequiredView(paramObject, R.id.right_video_play, "field 'rightVideoPlay'"));
		paramDashboardChildActivity.videoInstruction = ((LinearLayout)paramFinder.findRequiredView(paramObject, R.id.video_instruction, "field 'videoInstruction'"));
		// The chart field must be a DashboardChildSpeedChartView, since the activity passes speed
		// data into it after every refresh.
		paramDashboardChildActivity.dashboard_child_chart_view = ((DashboardChildSpeedChartView)paramFinder.findRequiredView(paramObject, R.id.dashboard_child_chart_view, "field 'dashboard_child_chart_view'"));
		// The top and bottom rows are the containers whose visibility refreshViews toggles; each
		// row's two text fields are bound on the lines after it.
		paramDashboardChildActivity.dashboad_child_value_top_view = ((LinearLayout)paramFinder.findRequiredView(paramObject, R.id.dashboad_child_value_top_view, "field 'dashboad_child_value_top_view'"));
		paramDashboardChildActivity.dashboard_child_left_top_value = ((TextView)paramFinder.findRequiredView(paramObject, R.id.dashboard_child_left_top_value, "field 'dashboard_child_left_top_value'"));
		paramDashboardChildActivity.dashboard_child_right_top_value = ((TextView)paramFinder.findRequiredView(paramObject, R.id.dashboard_child_right_top_value, "field 'dashboard_child_right_top_value'"));
		paramDashboardChildActivity.dashboad_child_value_bottom_view = ((LinearLayout)paramFinder.findRequiredView(paramObject, R.id.dashboad_child_value_bottom_view, "field 'dashboad_child_value_bottom_view'"));
		paramDashboardChildActivity.dashboard_child_left_bottom_value = ((TextView)paramFinder.findRequiredView(paramObject, R.id.dashboard_child_left_bottom_value, "field 'dashboard_child_left_bottom_value'"));
		paramDashboardChildActivity.dashboard_child_right_bottom_value = ((TextView)paramFinder.findRequiredView(paramObject, R.id.dashboard_child_right_bottom_value, "field 'dashboard_child_right_bottom_value'"));
	}

	/**
	 * Nulls all thirty references that inject stored, so the activity stops holding the view tree.
	 * The views keep their click listeners, and those listeners still point at the activity.
	 * Calling reset before inject only writes nulls.
	 */
	public static void reset(DashboardChildActivity paramDashboardChildActivity)
	{
		paramDashboardChildActivity.iv_top_bar_left = null;
		paramDashboardChildActivity.tv_top_bar_title = null;
		paramDashboardChildActivity.iv_top_bar_right = null;
		paramDashboardChildActivity.root_view = null;
		paramDashboardChildActivity.top = null;
		paramDashboardChildActivity.dashboardChildImpactValue = null;
		paramDashboardChildActivity.dashboardChildImpactUnit = null;
		paramDashboardChildActivity.dashboard_child_goals_view = null;
		paramDashboardChildActivity.dashboardChildImpactGoal = null;
		paramDashboardChildActivity.dashboardChildImpactGoalValue = null;
		paramDashboardChildActivity.dashboardChildImpactView = null;
		paramDashboardChildActivity.dashboardChildChartBtn = null;
		paramDashboardChildActivity.dashboardChildImpactBtn = null;
		paramDashboardChildActivity.dashboardChildGraphic = null;
		paramDashboardChildActivity.leftVideoThumb = null;
		paramDashboardChildActivity.leftVideoPlay = null;
		paramDashboardChildActivity.leftVideoText = null;
		paramDashboardChildActivity.leftVideo = null;
		paramDashboardChildActivity.rightVideoThumb = null;
		paramDashboardChildActivity.rightVideoPlay = null;
		paramDashboardChildActivity.rightVideoText = null;
		paramDashboardChildActivity.rightVideo = null;
		paramDashboardChildActivity.videoInstruction = null;
		paramDashboardChildActivity.dashboard_child_chart_view = null;
		paramDashboardChildActivity.dashboad_child_value_top_view = null;
		paramDashboardChildActivity.dashboard_child_left_top_value = null;
		paramDashboardChildActivity.dashboard_child_right_top_value = null;
		paramDashboardChildActivity.dashboad_child_value_bottom_view = null;
		paramDashboardChildActivity.dashboard_child_left_bottom_value = null;
		paramDashboardChildActivity.dashboard_child_right_bottom_value = null;
	}
}
