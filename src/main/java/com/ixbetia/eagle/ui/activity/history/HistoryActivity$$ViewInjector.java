/*
 * Binds HistoryActivity's tab strip and view pager from the given source, and wires a click on the
 * right-hand container to changeDataSort; reset clears the two fields it set.
 */
package com.ixbetia.eagle.ui.activity.history;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.astuetz.SlidingTabWithIndicatorLayout;
import com.ixbetia.eagle.R;

public class HistoryActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final HistoryActivity target, Object source) {
        // The base binding runs first, so the inherited header fields, ll_right_container
        // included, are set before this class attaches its own click listener to that same view.
        HistoryBaseActivity$$ViewInjector.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.sliding_tab_with_indicator, "field 'mSlidingTabWithIndicator'");
        target.mSlidingTabWithIndicator = (SlidingTabWithIndicatorLayout) view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
        target.mViewpager = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.ll_right_container, "method 'changeDataSort'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.changeDataSort();
            }
        });
    }

    public static void reset(HistoryActivity target) {
        // Only the two fields set here are nulled; the base reset clears the header fields.
        HistoryBaseActivity$$ViewInjector.reset(target);
        target.mSlidingTabWithIndicator = null;
        target.mViewpager = null;
    }
}
