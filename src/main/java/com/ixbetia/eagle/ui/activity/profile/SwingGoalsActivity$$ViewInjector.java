/*
 * Binds the views of SwingGoalsActivity's layout to that activity's fields and wires its two click
 * handlers. inject looks up each view by resource id through the Finder, casts it to the field's
 * type and stores it on the target. It also attaches listeners that call onBackClick and
 * onPresetClick. reset sets the same fields back to null so the activity stops referring to its
 * views.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.MyGoalsViewLayout;
import com.ixbetia.eagle.ui.widget.MyScrollView;

public class SwingGoalsActivity$$ViewInjector
{
  /**
   * Finder abstracts where the views are searched, with source as the root it searches; target is
   * final so the anonymous listeners below can capture it. findRequiredView fails with the given
   * description when an id is absent from the layout, so every id here must exist in the inflated
   * layout.
   */
  public static void inject(ButterKnife.Finder finder, final SwingGoalsActivity target, Object source)
  {
    target.mTvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'"));
    target.mBottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");

    // One lookup serves both a field and a click method, which is why the description names both.
    View backView = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = ((ImageView)backView);
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first has
    // been handled, so onBackClick is not run twice for one quick double tap.
    backView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onBackClick();
      }
    });
    target.mSpeedSwingGoalsValue = ((MyGoalsViewLayout)finder.findRequiredView(source, R.id.speed_swing_goals_value, "field 'mSpeedSwingGoalsValue'"));
    target.mHandSpeedMaxGoalsValue = ((MyGoalsViewLayout)finder.findRequiredView(source, R.id.hand_speed_max_goals_value, "field 'mHandSpeedMaxGoalsValue'"));
    target.mTimeToImpactGoalsValue = ((MyGoalsViewLayout)finder.findRequiredView(source, R.id.time_to_impact_goals_value, "field 'mTimeToImpactGoalsValue'"));
    target.mAttackAngleGoalsValue = ((MyGoalsViewLayout)finder.findRequiredView(source, R.id.attack_angle_goals_value, "field 'mAttackAngleGoalsValue'"));
    target.mBatVerticalAngleGoalsValue = ((MyGoalsViewLayout)finder.findRequiredView(source, R.id.bat_vertical_angle_goals_value, "field 'mBatVerticalAngleGoalsValue'"));
    target.mLayoutGoals = ((LinearLayout)finder.findRequiredView(source, R.id.layout_goals, "field 'mLayoutGoals'"));
    target.mTvPreset = ((TextView)finder.findRequiredView(source, R.id.tv_preset, "field 'mTvPreset'"));
    target.mLayoutEmptyView = ((LinearLayout)finder.findRequiredView(source, R.id.golas_empty_custom_view, "field 'mLayoutEmptyView'"));
    target.mLayoutSwingGoals = ((LinearLayout)finder.findRequiredView(source, R.id.layout_swinggoals, "field 'mLayoutSwingGoals'"));
    target.mSvScrollView = ((MyScrollView)finder.findRequiredView(source, R.id.sv_scrollview, "field 'mSvScrollView'"));
    target.tv_goals_desc = ((TextView)finder.findRequiredView(source, R.id.tv_goals_desc, "field 'tv_goals_desc'"));

    // The preset row is only given a listener and has no field, so reset has nothing to clear for
    // it.
    View presetView = finder.findRequiredView(source, R.id.layout_preset, "method 'onPresetClick'");
    presetView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onPresetClick();
      }
    });
  }

  /**
   * Clears every field inject assigned; the listeners set on the views are left in place.
   */
  public static void reset(SwingGoalsActivity target)
  {
    target.mTvTitle = null;
    target.mBottomLine = null;
    target.mIvBack = null;
    target.mSpeedSwingGoalsValue = null;
    target.mHandSpeedMaxGoalsValue = null;
    target.mTimeToImpactGoalsValue = null;
    target.mAttackAngleGoalsValue = null;
    target.mBatVerticalAngleGoalsValue = null;
    target.mLayoutGoals = null;
    target.mTvPreset = null;
    target.mLayoutEmptyView = null;
    target.mLayoutSwingGoals = null;
    target.mSvScrollView = null;
    target.tv_goals_desc = null;
  }
}
