/*
 * Binds the leaderboard filter screen's views for ButterKnife. inject finds each required view by
 * id, casts it and stores it on the target: the back icon, the title, five
 * LeaderboardFilterItemView rows and the apply button. The back icon and the button get debounced
 * listeners that call onClick and onClickFilter. reset clears all eight fields.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class LeaderBoardFilterActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.balance.LeaderBoardFilterActivity target, Object source) {
        View view;
        // findRequiredView fails with an error quoting this description when the id is missing
        // from activity_leaderboard_filter.
        view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onClick'");
        target.ivTopBarLeft = (ImageView) view;
        // Debounced, so a fast double tap on back calls onClick only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick();
                    }
                });
        target.tvTopBarTitle = (com.ixbetia.z3a.common.view.FontTextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'");
        // Each filter id must point at a LeaderboardFilterItemView in the layout; any other view
        // type fails with a ClassCastException at this cast.
        target.gender_filter_view = (com.ixbetia.eagle.ui.widget.LeaderboardFilterItemView) finder.findRequiredView(source, R.id.gender_filter_view, "field 'gender_filter_view'");
        target.age_filter_view = (com.ixbetia.eagle.ui.widget.LeaderboardFilterItemView) finder.findRequiredView(source, R.id.age_filter_view, "field 'age_filter_view'");
        target.location_filter_view = (com.ixbetia.eagle.ui.widget.LeaderboardFilterItemView) finder.findRequiredView(source, R.id.location_filter_view, "field 'location_filter_view'");
        target.sport_filter_view = (com.ixbetia.eagle.ui.widget.LeaderboardFilterItemView) finder.findRequiredView(source, R.id.sport_filter_view, "field 'sport_filter_view'");
        target.handed_filter_view = (com.ixbetia.eagle.ui.widget.LeaderboardFilterItemView) finder.findRequiredView(source, R.id.handed_filter_view, "field 'handed_filter_view'");
        // The button is wired to onClickFilter, which saves the chosen positions and closes the
        // screen.
        view = finder.findRequiredView(source, R.id.filter_btn, "field 'filter_btn' and method 'onClickFilter'");
        target.filter_btn = (Button) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClickFilter();
                    }
                });
    }

    /**
     * Clears every field set in inject, so the activity keeps no view references after reset.
     */
    public static void reset(com.ixbetia.eagle.ui.activity.balance.LeaderBoardFilterActivity target) {
        target.ivTopBarLeft = null;
        target.tvTopBarTitle = null;
        target.gender_filter_view = null;
        target.age_filter_view = null;
        target.location_filter_view = null;
        target.sport_filter_view = null;
        target.handed_filter_view = null;
        target.filter_btn = null;
    }
}
