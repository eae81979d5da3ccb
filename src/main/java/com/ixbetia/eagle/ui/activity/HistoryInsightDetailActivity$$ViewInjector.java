/*
 * Binds the views of HistoryInsightDetailActivity, including its page dots row and ViewPager, to
 * its fields. It also sends back-button clicks to the close method. inject must run after the
 * layout is set, and reset clears each bound field.
 */
package com.ixbetia.eagle.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.z3a.common.view.AutofitTextView;

public class HistoryInsightDetailActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.HistoryInsightDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624612, "field 'mIvTopBarLeft' and method 'closeHistoryInsightActivity'");
    target.mIvTopBarLeft = (ImageView) view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.closeHistoryInsightActivity();
        }
      });
    view = finder.findRequiredView(source, 2131624613, "field 'mTvTopBarTitle'");
    // The title view is cast to AutofitTextView here, while the day report screen uses
    // FontTextView for the same id.
    target.mTvTopBarTitle = (AutofitTextView) view;
    view = finder.findRequiredView(source, 2131624570, "field 'mBottomLine'");
    target.mBottomLine = view;
    view = finder.findRequiredView(source, 2131624379, "field 'mLayoutPoint'");
    target.mLayoutPoint = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131624448, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
  }

  /**
   * Drops the references to the five views bound above.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.HistoryInsightDetailActivity target) {
    target.mIvTopBarLeft = null;
    target.mTvTopBarTitle = null;
    target.mBottomLine = null;
    target.mLayoutPoint = null;
    target.mViewPager = null;
  }
}
