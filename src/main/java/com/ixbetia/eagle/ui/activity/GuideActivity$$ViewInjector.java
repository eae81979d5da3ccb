/*
 * Binds GuideActivity's dots indicator, skip label and pager from the given source through
 * ButterKnife's Finder, and attaches the skip click handler. reset clears all three fields again.
 */
package com.ixbetia.eagle.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.ui.widget.DotsView;
import com.ixbetia.z3a.common.view.FontTextView;

public class GuideActivity$$ViewInjector {
   public static void inject(Finder finder, GuideActivity activity, Object source) {
      activity.mDotsView = (DotsView)finder.findRequiredView(source, 2131624429, "field 'mDotsView'");
      // The skip view is both stored and given a listener, so it is fetched once into a local. If
      // the view is missing, findRequiredView fails and uses the description string in its error.
      View view = finder.findRequiredView(source, 2131624430, "field 'mTvSkip' and method 'onSkipClick'");
      activity.mTvSkip = (FontTextView)view;
      view.setOnClickListener(new GuideActivity$$ViewInjector$1(activity));
      activity.mViewPager = (ViewPager)finder.findRequiredView(source, 2131624418, "field 'mViewPager'");
   }

   /**
    * Only the activity's references are dropped; the listener stays on the skip view.
    */
   public static void reset(GuideActivity activity) {
      activity.mDotsView = null;
      activity.mTvSkip = null;
      activity.mViewPager = null;
   }
}
