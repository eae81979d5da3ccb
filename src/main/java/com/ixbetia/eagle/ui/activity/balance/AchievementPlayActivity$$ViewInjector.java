/*
 * Binds the views of AchievementPlayActivity to its fields and wires its two click handlers;
 * inject must run after the layout is set, and reset clears the same fields afterwards. Each
 * lookup goes through finder.findRequiredView, whose description string names the field and method
 * in any error it reports. The debounced listeners forward clicks on the back arrow to onClick and
 * on the badge area to onBadgeClick, so both handlers must stay public and take no arguments.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.SwingEvalCountsView;
import com.ixbetia.z3a.common.view.FontTextView;

public class AchievementPlayActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final AchievementPlayActivity target, Object source) {
        View view;
        // The back arrow both fills a field and receives a listener, so the View is kept in a
        // local for reuse in setOnClickListener.
        view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'iv_top_bar_left' and method 'onClick'");
        target.iv_top_bar_left = (ImageView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick();
            }
        });
        target.tv_top_bar_title = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tv_top_bar_title'");
        target.topTitle = (FontTextView) finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
        target.topDesc = (FontTextView) finder.findRequiredView(source, R.id.top_desc, "field 'topDesc'");
        target.achievement_pro_view = (SwingEvalCountsView) finder.findRequiredView(source, R.id.achievement_pro_view, "field 'achievement_pro_view'");
        view = finder.findRequiredView(source, R.id.badge_view, "field 'badge_view' and method 'onBadgeClick'");
        target.badge_view = (RelativeLayout) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onBadgeClick();
            }
        });
        target.badge_tv = (TextView) finder.findRequiredView(source, R.id.badge_tv, "field 'badge_tv'");
    }

    /**
     * Nulls every field that inject assigned; the listeners set on the views are not removed here.
     */
    public static void reset(AchievementPlayActivity target) {
        target.iv_top_bar_left = null;
        target.tv_top_bar_title = null;
        target.topTitle = null;
        target.topDesc = null;
        target.achievement_pro_view = null;
        target.badge_view = null;
        target.badge_tv = null;
    }
}
