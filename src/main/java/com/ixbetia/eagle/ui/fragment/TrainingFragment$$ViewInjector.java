/*
 * Binds TrainingFragment's views from an inflated layout and wires its three row clicks. inject
 * looks up each required view in source through the Finder, casting the three labels to TextView
 * and leaving the arrow views as plain View. It then attaches one debouncing listener per row that
 * calls back into the fragment. reset nulls only the six fields and leaves the click listeners on
 * their views.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.R;

public class TrainingFragment$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.fragment.TrainingFragment target, Object source) {
    target.mJustSwingTv = (TextView) finder.findRequiredView(source, R.id.just_swing_tv, "field 'mJustSwingTv'");
    target.mStartVideoTv = (TextView) finder.findRequiredView(source, R.id.video_swing_tv, "field 'mStartVideoTv'");
    target.mSwingEvalTv = (TextView) finder.findRequiredView(source, R.id.swing_eval_tv, "field 'mSwingEvalTv'");
    target.mJustSwingView = finder.findRequiredView(source, R.id.just_swing_arrow_iv, "field 'mJustSwingView'");
    target.mStartVideoView = finder.findRequiredView(source, R.id.video_swing_arrow_iv, "field 'mStartVideoView'");
    target.mSwingEvalView = finder.findRequiredView(source, R.id.swing_eval_arrow_iv, "field 'mSwingEvalView'");
    // One local is reused for each clickable row, because those views are only needed long enough
    // to set a listener and are never stored on the fragment.
    View view;
    view = finder.findRequiredView(source, R.id.item_1, "method 'onClickJustSwing'");
    view.setOnClickListener(new TrainingFragment$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.item_2, "method 'onClickVideoSwing'");
    view.setOnClickListener(new TrainingFragment$$ViewInjector$2(target));
    view = finder.findRequiredView(source, R.id.item_3, "method 'onClickSwingEval'");
    view.setOnClickListener(new TrainingFragment$$ViewInjector$3(target));
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.TrainingFragment target) {
    target.mJustSwingTv = null;
    target.mStartVideoTv = null;
    target.mSwingEvalTv = null;
    target.mJustSwingView = null;
    target.mStartVideoView = null;
    target.mSwingEvalView = null;
  }
}
