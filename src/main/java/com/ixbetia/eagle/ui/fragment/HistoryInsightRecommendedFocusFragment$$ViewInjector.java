/*
 * Binds the recommended-focus fragment's views and click handlers. It binds the base fragment's
 * header views first, then the video icon, video title and two containers. It then attaches four
 * listeners that forward clicks to the fragment's methods. reset clears only the field bindings;
 * the listeners stay on their views.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife.Finder;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class HistoryInsightRecommendedFocusFragment$$ViewInjector {
  public static void inject(Finder finder, final HistoryInsightRecommendedFocusFragment target, Object source) {
    // The base header fields are bound first, since the fragment fills them in populateViews
    // alongside its own.
    HistoryInsightBaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    target.mCivVideoIc = (CircleImageView) finder.findRequiredView(source, R.id.civ_video_ic, "field 'mCivVideoIc'");
    target.mFtvVideoTitle = (FontTextView) finder.findRequiredView(source, R.id.ftv_video_title, "field 'mFtvVideoTitle'");
    // One lookup serves both the mFlVideoContainer field and the playVideo click handler.
    view = finder.findRequiredView(source, R.id.fl_video_container, "field 'mFlVideoContainer' and method 'playVideo'");
    target.mFlVideoContainer = (FrameLayout) view;
    view.setOnClickListener(new HistoryInsightRecommendedFocusFragment$$ViewInjector$1(target));
    target.mFlPlayDirllContainer = (FrameLayout) finder.findRequiredView(source, R.id.fl_play_drill_container, "field 'mFlPlayDirllContainer'");
    // The no, yes and tip views are not kept in fields; only their click listeners are set.
    view = finder.findRequiredView(source, R.id.ftv_no, "method 'noPlayDrill'");
    view.setOnClickListener(new HistoryInsightRecommendedFocusFragment$$ViewInjector$2(target));
    view = finder.findRequiredView(source, R.id.ftv_yes, "method 'yesPlayDirll'");
    view.setOnClickListener(new HistoryInsightRecommendedFocusFragment$$ViewInjector$3(target));
    view = finder.findRequiredView(source, R.id.btn_tip_icon, "method 'showRightInfo'");
    view.setOnClickListener(new HistoryInsightRecommendedFocusFragment$$ViewInjector$4(target));
  }

  public static void reset(HistoryInsightRecommendedFocusFragment target) {
    HistoryInsightBaseFragment$$ViewInjector.reset(target);
    target.mCivVideoIc = null;
    target.mFtvVideoTitle = null;
    target.mFlVideoContainer = null;
    target.mFlPlayDirllContainer = null;
  }
}
