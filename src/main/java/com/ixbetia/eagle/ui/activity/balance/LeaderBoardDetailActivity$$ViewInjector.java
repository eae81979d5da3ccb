/*
 * Binds the leaderboard detail screen's views for ButterKnife. inject looks up each required view
 * in source by id, casts it to the field's type and stores it on the target activity. It also
 * attaches debounced click listeners that call clickLeft on the back icon and filter on the filter
 * row. reset clears the same six fields.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class LeaderBoardDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.balance.LeaderBoardDetailActivity target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes this description if the id is missing
        // from the layout, so removing an id from activity_leaderboard_detail breaks inject here
        // rather than later.
        view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'clickLeft'");
        target.ivTopBarLeft = (ImageView) view;
        // The debouncing listener drops repeat clicks that arrive before its posted re-enable
        // runs, so a quick double tap calls clickLeft only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.clickLeft();
                    }
                });
        target.tvTopBarTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'");
        target.filterName = (com.ixbetia.z3a.common.view.FontTextView) finder.findRequiredView(source, R.id.filter_name, "field 'filterName'");
        // Clicks on the filter row are routed to filter(), which opens the filter screen.
        view = finder.findRequiredView(source, R.id.filter_view, "field 'filterView' and method 'filter'");
        target.filterView = (RelativeLayout) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.filter();
                    }
                });
        target.leaderboardDetailRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.leaderboard_detail_RecyclerView, "field 'leaderboardDetailRecyclerView'");
        target.no_data_view = (LinearLayout) finder.findRequiredView(source, R.id.no_data_view, "field 'no_data_view'");
    }

    /**
     * Nulls every field set in inject, so the activity keeps no view references after reset.
     */
    public static void reset(com.ixbetia.eagle.ui.activity.balance.LeaderBoardDetailActivity target) {
        target.ivTopBarLeft = null;
        target.tvTopBarTitle = null;
        target.filterName = null;
        target.filterView = null;
        target.leaderboardDetailRecyclerView = null;
        target.no_data_view = null;
    }
}
