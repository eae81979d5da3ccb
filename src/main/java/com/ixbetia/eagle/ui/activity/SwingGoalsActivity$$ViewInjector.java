/*
 * Binds SwingGoalsActivity's view fields to the views found in a given source, attaches its two
 * click handlers, and later clears those fields again. inject has to run after the layout is set,
 * because every lookup goes through findRequiredView, which throws when no view has that id. The
 * description string passed with each lookup only names the field or method in that failure
 * message. reset nulls each field that inject set, but leaves the click listeners on their views.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.ui.widget.MyGoalsViewLayout;
import com.ixbetia.eagle.ui.widget.MyScrollView;

public class SwingGoalsActivity$$ViewInjector {
    /**
     * The Finder decides how source is searched, so the same code serves any source the Finder
     * supports; each cast assumes the view's class matches the field's type.
     */
    public static void inject(ButterKnife.Finder finder, SwingGoalsActivity activity, Object source)
    {
      activity.mTvTitle = ((TextView)finder.findRequiredView(source, 2131624613, "field 'mTvTitle'"));
      activity.mBottomLine = finder.findRequiredView(source, 2131624570, "field 'mBottomLine'");
      // The back icon is looked up once and used twice: as the mIvBack field and as the view that
      // gets the onBackClick handler.
      View view = finder.findRequiredView(source, 2131624612, "field 'mIvBack' and method 'onBackClick'");
      activity.mIvBack = ((ImageView)view);
      // The handler keeps a reference to the activity, so clicks reach onBackClick through it.
      view.setOnClickListener(new SwingGoalsActivity$$ViewInjector$1(activity));

        activity.mSpeedSwingGoalsValue = ((MyGoalsViewLayout)finder.findRequiredView(source, 2131624655, "field 'mSpeedSwingGoalsValue'"));
        activity.mHandSpeedMaxGoalsValue = ((MyGoalsViewLayout)finder.findRequiredView(source, 2131624656, "field 'mHandSpeedMaxGoalsValue'"));
        activity.mTimeToImpactGoalsValue = ((MyGoalsViewLayout)finder.findRequiredView(source, 2131624657, "field 'mTimeToImpactGoalsValue'"));
        activity.mAttackAngleGoalsValue = ((MyGoalsViewLayout)finder.findRequiredView(source, 2131624658, "field 'mAttackAngleGoalsValue'"));
        activity.mBatVerticalAngleGoalsValue = ((MyGoalsViewLayout)finder.findRequiredView(source, 2131624659, "field 'mBatVerticalAngleGoalsValue'"));
        activity.mLayoutGoals = ((LinearLayout)finder.findRequiredView(source, 2131624654, "field 'mLayoutGoals'"));
        activity.mTvPreset = ((TextView)finder.findRequiredView(source, 2131625341, "field 'mTvPreset'"));
        activity.mLayoutEmptyView = ((LinearLayout)finder.findRequiredView(source, 2131625332, "field 'mLayoutEmptyView'"));
        activity.mLayoutSwingGoals = ((LinearLayout)finder.findRequiredView(source, 2131624652, "field 'mLayoutSwingGoals'"));
        activity.mSvScrollView = ((MyScrollView)finder.findRequiredView(source, 2131624653, "field 'mSvScrollView'"));
        activity.tv_goals_desc = ((TextView)finder.findRequiredView(source, 2131625337, "field 'tv_goals_desc'"));
        // The preset row only gets a click handler; no field keeps a reference to it.
        finder.findRequiredView(source, 2131625339, "method 'onPresetClick'").setOnClickListener(new SwingGoalsActivity$$ViewInjector$2(activity));

  }

  /**
   * Drops every view reference set by inject; the two click handlers stay attached to their views.
   */
  public static void reset(SwingGoalsActivity activity)
  {
    activity.mTvTitle = null;
    activity.mBottomLine = null;
      activity.mIvBack = null;
      activity.mSpeedSwingGoalsValue = null;
      activity.mHandSpeedMaxGoalsValue = null;
      activity.mTimeToImpactGoalsValue = null;
      activity.mAttackAngleGoalsValue = null;
      activity.mBatVerticalAngleGoalsValue = null;
      activity.mLayoutGoals = null;
      activity.mTvPreset = null;
      activity.mLayoutEmptyView = null;
      activity.mLayoutSwingGoals = null;
      activity.mSvScrollView = null;
      activity.tv_goals_desc = null;
  }
}
