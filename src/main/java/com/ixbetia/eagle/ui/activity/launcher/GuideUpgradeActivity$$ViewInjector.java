/*
 * Binds the three guide views found in the given source to a GuideUpgradeActivity's
 * package-visible fields, and routes clicks on the skip view to onSkipClick through a debouncing
 * listener. reset nulls the same fields. inject needs the layout already set, because each
 * required view must resolve by id.
 */
package com.ixbetia.eagle.ui.activity.launcher;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.DotsView;
import com.ixbetia.z3a.common.view.FontTextView;

public class GuideUpgradeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GuideUpgradeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dotsview, "field 'mDotsView'");
    target.mDotsView = (DotsView) view;
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onSkipClick'");
    target.mTvSkip = (FontTextView) view;
    // Debouncing drops rapid repeat taps, so one tap leads to one completeGuide call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onSkipClick();
        }
      });
    view = finder.findRequiredView(source, R.id.vp_viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
  }

  /**
   * Only the field references are cleared; the skip view keeps its listener.
   */
  public static void reset(GuideUpgradeActivity target) {
    target.mDotsView = null;
    target.mTvSkip = null;
    target.mViewPager = null;
  }
}
