/*
 * Binds the views of DashboardChildActivity's layout to its fields and wires four click handlers.
 * inject looks up each view by id through the ButterKnife Finder in the given source object, casts
 * it to the field's type and stores it. For four of those views it also attaches one of the $1 to
 * $4 listeners, which call back into the activity. reset sets the same fields back to null. inject
 * needs the activity's layout to be in place already, and the fields hold views only between
 * inject and reset.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.ui.widget.DashboardChildSpeedChartView;
import com.ixbetia.eagle.ui.widget.VerticalTextView;
import com.ixbetia.z3a.common.view.FontTextView;

public class DashboardChildActivity$$ViewInjector
{
  /**
   * paramObject is the object searched for views, which is the activity itself when
   * ButterKnife.inject(activity) is used. findRequiredView throws when an id has no view and
   * quotes the description string in the message. A layout missing any of these views therefore
   * fails here, not later with a null field.
   */
  public static void inject(ButterKnife.Finder paramFinder, DashboardChildActivity paramDashboardChildActivity, Object paramObject)
  {
    // localView is reused for views that need both a field and a listener, so the listener goes on
    // the exact view just stored.
    View localView = paramFinder.findRequiredView(paramObject, 2131624612, "field 'iv_top_bar_left' and method 'back'");
    // Each cast throws ClassCastException if the layout holds a different widget type under that
    // id.
    paramDashboardChildActivity.iv_top_bar_left = ((ImageView)localView);
    // The listener keeps a reference to the activity for as long as the view keeps the listener.
    localView.setOnClickListener(new DashboardChildActivity$$ViewInjector$1(paramDashboardChildActivity));
    paramDashboardChildActivity.tv_top_bar_title = ((TextView)paramFinder.findRequiredView(paramObject, 2131624613, "field 'tv_top_bar_title'"));
    localView = paramFinder.findRequiredView(paramObject, 2131625197, "field 'iv_top_bar_right' and method 'goToChildInfo'");
    paramDashboardChildActivity.iv_top_bar_right = ((ImageView)localView);
    localView.setOnClickListener(new DashboardChildActivity$$ViewInjector$2(paramDashboardChildActivity));
    // Plain field bindings follow. Each lookup is independent, so their order has no effect.
    paramDashboardChildActivity.root_view = ((RelativeLayout)paramFinder.findRequiredView(paramObject, 2131624332, "field 'root_view'"));
    paramDashboardChildActivity.top = ((RelativeLayout)paramFinder.findRequiredView(paramObject, 2131624006, "field 'top'"));
    paramDashboardChildActivity.dashboardChildImpactValue = ((FontTextView)paramFinder.findRequiredView(paramObject, 2131624335, "field 'dashboardChildImpactValue'"));
    paramDashboardChildActivity.dashboardChildImpactUnit = ((VerticalTextView)paramFinder.findRequiredView(paramObject, 2131624336, "field 'dashboardChildImpactUnit'"));
    paramDashboardChildActivity.dashboard_child_goals_view = ((LinearLayout)paramFinder.findRequiredView(paramObject, 2131624341, "field 'dashboard_child_goals_view'"));
    paramDashboardChildActivity.dashboardChildImpactGoal = ((TextView)paramFinder.findRequiredView(paramObject, 2131624344, "field 'dashboardChildImpactGoal'"));
    paramDashboardChildActivity.dashboardChildImpactGoalValue = ((TextView)paramFinder.findRequiredView(paramObject, 2131624345, "field 'dashboardChildImpactGoalValue'"));
    paramDashboardChildActivity.dashboardChildImpactView = ((RelativeLayout)paramFinder.findRequiredView(paramObject, 2131624333, "field 'dashboardChildImpactView'"));
    paramDashboardChildActivity.dashboardChildChartBtn = ((RadioButton)paramFinder.findRequiredView(paramObject, 2131624350, "field 'dashboardChildChartBtn'"));
    paramDashboardChildActivity.dashboardChildImpactBtn = ((RadioButton)paramFinder.findRequiredView(paramObject, 2131624349, "field 'dashboardChildImpactBtn'"));
    paramDashboardChildActivity.dashboardChildGraphic = ((RadioGroup)paramFinder.findRequiredView(paramObject, 2131624347, "field 'dashboardChildGraphic'"));
    paramDashboardChildActivity.leftVideoThumb = ((CircleImageView)paramFinder.findRequiredView(paramObject, 2131624352, "field 'leftVideoThumb'"));
    // Same pattern as the top-bar images: the view is stored and then gets the listener that calls
    // left_video_click().
    localView = paramFinder.findRequiredView(paramObject, 2131624353, "field 'leftVideoPlay' and method 'left_video_click'");
    paramDashboardChildActivity.leftVideoPlay = ((ImageView)localView);
    localView.setOnClickListener(new DashboardChildActivity$$ViewInjector$3(paramDashboardChildActivity));
    paramDashboardChildActivity.leftVideoText = ((TextView)paramFinder.findRequiredView(paramObject, 2131624354, "field 'leftVideoText'"));
    paramDashboardChildActivity.leftVideo = ((LinearLayout)paramFinder.findRequiredView(paramObject, 2131624351, "field 'leftVideo'"));
    paramDashboardChildActivity.rightVideoThumb = ((CircleImageView)paramFinder.findRequiredView(paramObject, 2131624356, "field 'rightVideoThumb'"));
    // Stored, then given the listener that calls right_video_click().
    localView = paramFinder.findRequiredView(paramObject, 2131624357, "field 'rightVideoPlay' and method 'right_video_click'");
    paramDashboardChildActivity.rightVideoPlay = ((ImageView)localView);
    localView.setOnClickListener(new DashboardChildActivity$$ViewInjector$4(paramDashboardChildActivity));
    paramDashboardChildActivity.rightVideoText = ((TextView)paramFinder.findRequiredView(paramObject, 2131624358, "field 'rightVideoText'"));
    paramDashboardChildActivity.rightVideo = ((LinearLayout)paramFinder.findRequiredView(paramObject, 2131624355, "field 'rightVideo'"));
    paramDashboardChildActivity.videoInstruction = ((LinearLayout)paramFinder.findRequiredView(paramObject, 2131624348, "field 'videoInstruction'"));
    paramDashboardChildActivity.dashboard_child_chart_view = ((DashboardChildSpeedChartView)paramFinder.findRequiredView(paramObject, 2131624346, "field 'dashboard_child_chart_view'"));
    paramDashboardChildActivity.dashboad_child_value_top_view = ((LinearLayout)paramFinder.findRequiredView(paramObject, 2131624337, "field 'dashboad_child_value_top_view'"));
    paramDashboardChildActivity.dashboard_child_left_top_value = ((TextView)paramFinder.findRequiredView(paramObject, 2131624338, "field 'dashboard_child_left_top_value'"));
    paramDashboardChildActivity.dashboard_child_right_top_value = ((TextView)paramFinder.findRequiredView(paramObject, 2131624339, "field 'dashboard_child_right_top_value'"));
    paramDashboardChildActivity.dashboad_child_value_bottom_view = ((LinearLayout)paramFinder.findRequiredView(paramObject, 2131624340, "field 'dashboad_child_value_bottom_view'"));
    paramDashboardChildActivity.dashboard_child_left_bottom_value = ((TextView)paramFinder.findRequiredView(paramObject, 2131624342, "field 'dashboard_child_left_bottom_value'"));
    paramDashboardChildActivity.dashboard_child_right_bottom_value = ((TextView)paramFinder.findRequiredView(paramObject, 2131624343, "field 'dashboard_child_right_bottom_value'"));
  }

  /**
   * Clears every field that inject assigned. The click listeners stay attached to their views and
   * still hold the activity.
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
