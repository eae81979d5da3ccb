/*
 * Binds the insight detail screen's top bar, page dots and pager to the activity and wires the
 * back arrow to close it; reset nulls the same five fields.
 */
package com.ixbetia.eagle.ui.activity.history;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class HistoryInsightDetailActivity$$ViewInjector {
    /**
     * Every id is required, so findRequiredView fails with the quoted description if the layout
     * lacks one.
     */
    public static void inject(final ButterKnife.Finder finder, final HistoryInsightDetailActivity activity, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft' and method 'closeHistoryInsightActivity'");
        activity.mIvTopBarLeft = (ImageView) view;
        // Debounced so rapid repeat taps on the back arrow collapse into a single close.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                activity.closeHistoryInsightActivity();
            }
        });
        activity.mTvTopBarTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");
        activity.mBottomLine = (android.view.View) finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
        activity.mLayoutPoint = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.layout_point, "field 'mLayoutPoint'");
        activity.mViewPager = (android.support.v4.view.ViewPager) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    }

    public static void reset(HistoryInsightDetailActivity activity) {
        activity.mIvTopBarLeft = null;
        activity.mTvTopBarTitle = null;
        activity.mBottomLine = null;
        activity.mLayoutPoint = null;
        activity.mViewPager = null;
    }
}
