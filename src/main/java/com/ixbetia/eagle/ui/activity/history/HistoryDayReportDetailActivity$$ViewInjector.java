/*
 * Binds the day report detail screen's views to the activity's fields and wires the back arrow.
 * inject runs when the activity calls ButterKnife.inject after setContentView, and reset clears
 * the same five fields so the activity stops holding the views.
 */
package com.ixbetia.eagle.ui.activity.history;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class HistoryDayReportDetailActivity$$ViewInjector {
    /**
     * Looks up each view by id inside source. findRequiredView fails with the quoted description
     * when an id is missing, so every bound id must exist in the layout.
     */
    public static void inject(final ButterKnife.Finder finder, final HistoryDayReportDetailActivity activity, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft' and method 'closeHistoryReportDetailActivity'");
        activity.mIvTopBarLeft = (ImageView) view;
        // The debouncing listener ignores further clicks until the one being handled has finished,
        // so a rapid double tap closes the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                activity.closeHistoryReportDetailActivity();
            }
        });
        activity.mTvTopBarTitle = (com.ixbetia.z3a.common.view.FontTextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");
        activity.mBottomLine = (android.view.View) finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
        activity.mProfileInfoChildItemView = (com.ixbetia.eagle.ui.widget.ProfileInfoChildItemView) finder.findRequiredView(source, R.id.profile_info_child_item_view, "field 'mProfileInfoChildItemView'");
        activity.mLlRoot = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    }

    public static void reset(HistoryDayReportDetailActivity activity) {
        activity.mIvTopBarLeft = null;
        activity.mTvTopBarTitle = null;
        activity.mBottomLine = null;
        activity.mProfileInfoChildItemView = null;
        activity.mLlRoot = null;
    }
}
