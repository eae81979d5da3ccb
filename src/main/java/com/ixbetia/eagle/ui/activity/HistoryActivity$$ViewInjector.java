/*
 * Binds the history screen's views by first running the base activity's injector, then looking up
 * the tab layout and the view pager and sending clicks on the right-hand container to
 * changeDataSort through a debouncing listener. reset clears the same two fields after the base
 * reset has cleared the inherited ones.
 */
package com.ixbetia.eagle.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;

import com.astuetz.SlidingTabWithIndicatorLayout;
import com.ixbetia.eagle.R;

public class HistoryActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.HistoryActivity target, Object source) {
    // The base injector runs first, so the inherited header fields are already set when this
    // class's own lookups begin.
    HistoryBaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    target.mSlidingTabWithIndicator = (SlidingTabWithIndicatorLayout) finder.findRequiredView(source, R.id.ll_tab_layout, "field 'mSlidingTabWithIndicator'");
    target.mViewpager = (ViewPager) finder.findRequiredView(source, R.id.vp_viewpage, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.ll_right_container, "method 'changeDataSort'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.changeDataSort();
      }
    });
  }

  public static void reset(com.ixbetia.eagle.ui.activity.HistoryActivity target) {
    HistoryBaseActivity$$ViewInjector.reset(target);
    target.mSlidingTabWithIndicator = null;
    target.mViewpager = null;
  }
}
