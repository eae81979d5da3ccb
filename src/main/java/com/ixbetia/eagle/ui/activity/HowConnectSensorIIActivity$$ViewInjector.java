/*
 * Binds HowConnectSensorIIActivity's view fields to views in the set layout and wires the back and
 * next clicks to the activity's handlers; reset clears the same fields. inject must run after the
 * content view exists, and reset undoes it field by field.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class HowConnectSensorIIActivity$$ViewInjector {
  public static void inject(Finder finder, HowConnectSensorIIActivity activity, Object target) {
    // The local view is reused: each view that also needs a click handler is looked up once, cast
    // into its field, then given its forwarding listener.
    View view = finder.findRequiredView(target, 2131624612, "field 'mIvBack' and method 'onBackClick'");
    activity.mIvBack = ((ImageView)view);
    view.setOnClickListener(new HowConnectSensorIIActivity$$ViewInjector$1(activity));
    activity.mTvTitle = ((TextView)finder.findRequiredView(target, 2131624613, "field 'mTvTitle'"));
    activity.mLayoutContainer = ((LinearLayout)finder.findRequiredView(target, 2131624451, "field 'mLayoutContainer'"));
    view = finder.findRequiredView(target, 2131624209, "field 'mBtnNext' and method 'onNextClick'");
    activity.mBtnNext = ((Button)view);
    view.setOnClickListener(new HowConnectSensorIIActivity$$ViewInjector$2(activity));
    activity.mLayoutMain = ((LinearLayout)finder.findRequiredView(target, 2131624450, "field 'mLayoutMain'"));
    activity.mTopLine = finder.findRequiredView(target, 2131624570, "field 'mTopLine'");
  }

  /**
   * Dropping these references after destruction lets the old view tree be collected.
   */
  public static void reset(HowConnectSensorIIActivity activity) {
    activity.mIvBack = null;
    activity.mTvTitle = null;
    activity.mLayoutContainer = null;
    activity.mBtnNext = null;
    activity.mLayoutMain = null;
    activity.mTopLine = null;
  }
}
