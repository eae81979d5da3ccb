/*
 * Binds SwingEvalCountActivity's views and click handlers. inject looks up each required view by
 * resource id in source through the finder, casts it to the field's type and stores it on the
 * target. It also wires the back icon and the club-speed label to target methods, and reset nulls
 * the same fields.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.ClickZoomView;
import com.ixbetia.eagle.ui.widget.SwingEvalCountsView;

public class SwingEvalCountActivity$$ViewInjector
{
    /**
     * Each findRequiredView call fails with the given description when the id is missing from
     * source, so every view listed here must exist in the inflated layout.
     */
    public static void inject(ButterKnife.Finder finder, final SwingEvalCountActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'onBackClick'");
        target.mIvBack = (ImageView) view;
        // The debouncing listener drops a quick second tap, so a double tap calls onBackClick once
        // and opens at most one quit dialog.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onBackClick();
            }

        });
        target.mIvSensor = (ImageView) finder.findRequiredView(source, R.id.iv_top_bar_sensor, "field 'mIvSensor'");
        target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
        // mBottomLine and layout_choose_bat are plain View fields, so they need no cast.
        target.mBottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
        target.mSwingEvalCountsView = (SwingEvalCountsView) finder.findRequiredView(source, R.id.swingEvalCountsView, "field 'mSwingEvalCountsView'");
        target.mLayoutReset = (ClickZoomView) finder.findRequiredView(source, R.id.layout_reset, "field 'mLayoutReset'");
        target.mTvSwingnow = (TextView) finder.findRequiredView(source, R.id.tv_swingnow, "field 'mTvSwingnow'");
        target.mProgressBar = (ProgressBar) finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
        target.mTvHint = (TextView) finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
        target.iv_club_speed = (ImageView) finder.findRequiredView(source, R.id.iv_club_speed, "field 'iv_club_speed'");
        // One lookup serves both the field and the click handler, so the label and its listener
        // are always the same view.
        view = finder.findRequiredView(source, R.id.tv_clubspeed, "field 'tv_clubspeed' and method 'onClubSpeedClick'");
        target.tv_clubspeed = (TextView) view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClubSpeedClick();
            }

        });
        target.layout_choose_bat = finder.findRequiredView(source, R.id.layout_choose_bat, "field 'layout_choose_bat'");
        target.mIvChangeIcon = (ImageView) finder.findRequiredView(source, R.id.iv_changeicon, "field 'mIvChangeIcon'");
    }

    /**
     * Clears each field that inject assigned, 13 in all, so the activity no longer references
     * views from the torn-down layout.
     */
    public static void reset(SwingEvalCountActivity target)
    {
        target.mIvBack = null;
        target.mIvSensor = null;
        target.mTvTitle = null;
        target.mBottomLine = null;
        target.mSwingEvalCountsView = null;
        target.mLayoutReset = null;
        target.mTvSwingnow = null;
        target.mProgressBar = null;
        target.mTvHint = null;
        target.iv_club_speed = null;
        target.tv_clubspeed = null;
        target.layout_choose_bat = null;
        target.mIvChangeIcon = null;
    }
}
