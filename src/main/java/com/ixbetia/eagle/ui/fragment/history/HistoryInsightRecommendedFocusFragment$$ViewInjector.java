/*
 * Wires the recommended-focus insight layout to its fragment: the base injector binds the shared
 * header views first, then the video icon, the video title and the two containers are bound as
 * fields, and four click handlers are attached. Every lookup is required, so a missing id fails
 * during inject with an error naming the field or method. reset mirrors inject, clearing the base
 * fields and then this class's fields; the click listeners stay on the views.
 */
package com.ixbetia.eagle.ui.fragment.history;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class HistoryInsightRecommendedFocusFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final HistoryInsightRecommendedFocusFragment target, Object source)
    {
        // Fills mIvTitle and the three header text views before this class's own views.
        HistoryInsightBaseFragment$$ViewInjector.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.civ_video_ic, "field 'mCivVideoIc'");
        target.mCivVideoIc = (CircleImageView) view;
        view = finder.findRequiredView(source, R.id.ftv_video_title, "field 'mFtvVideoTitle'");
        target.mFtvVideoTitle = (FontTextView) view;
        view = finder.findRequiredView(source, R.id.fl_video_container, "field 'mFlVideoContainer' and method 'playVideo'");
        target.mFlVideoContainer = (FrameLayout) view;
        // The listener calls back into target, so a tap on the video container runs playVideo;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has been handled.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View p0)
                    {
                        target.playVideo();
                    }
                });
        view = finder.findRequiredView(source, R.id.fl_play_dirll_container, "field 'mFlPlayDirllContainer'");
        target.mFlPlayDirllContainer = (FrameLayout) view;
        // This id and the two that follow are bound only for their clicks, not to fields, so reset
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_no, "method 'noPlayDrill'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View p0)
                    {
                        target.noPlayDrill();
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_yes, "method 'yesPlayDirll'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View p0)
                    {
                        target.yesPlayDirll();
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_right_info, "method 'showRightInfo'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View p0)
                    {
                        target.showRightInfo();
                    }
                });
    }

    public static void reset(HistoryInsightRecommendedFocusFragment target)
    {
        HistoryInsightBaseFragment$$ViewInjector.reset(target);

        target.mCivVideoIc = null;
        target.mFtvVideoTitle = null;
        target.mFlVideoContainer = null;
        target.mFlPlayDirllContainer = null;
    }
}
