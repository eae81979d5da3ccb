/*
 * Binds the fragment's inflated views into its fields and routes four click targets to its handler
 * methods; inject must run on the inflated layout before those fields are read, and reset clears
 * the fields when the view is torn down. Each lookup goes through the Finder against the source
 * view, so a missing id fails at injection time rather than later.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class TrainingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.training.TrainingFragment target, Object source) {
    // Reused for each click target; only layout_start_balance is also stored in a field.
    View view;
    target.mJustSwingTv = (TextView) finder.findRequiredView(source, R.id.tv_just_swing, "field 'mJustSwingTv'");
    target.mStartVideoTv = (TextView) finder.findRequiredView(source, R.id.tv_start_video_swing, "field 'mStartVideoTv'");
    target.mSwingEvalTv = (TextView) finder.findRequiredView(source, R.id.tv_start_swing_eval, "field 'mSwingEvalTv'");
    target.mJustSwingView = finder.findRequiredView(source, R.id.view_just_swing, "field 'mJustSwingView'");
    target.mStartVideoView = finder.findRequiredView(source, R.id.view_start_video_swing, "field 'mStartVideoView'");
    target.mSwingEvalView = finder.findRequiredView(source, R.id.view_start_swing_eval, "field 'mSwingEvalView'");
    // The description string names both the field and the handler, so a missing view reports both
    // together.
    view = finder.findRequiredView(source, R.id.layout_start_balance, "field 'layout_start_balance' and method 'onClickNewBalance'");
    target.layout_start_balance = view;
    // The debouncing listener filters rapid repeat clicks before it calls the fragment handler.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickNewBalance();
        }
      });
    view = finder.findRequiredView(source, R.id.v_start_just_swing, "method 'onClickJustSwing'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickJustSwing();
        }
      });
    view = finder.findRequiredView(source, R.id.v_start_video_swing, "method 'onClickVideoSwing'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickVideoSwing();
        }
      });
    view = finder.findRequiredView(source, R.id.v_start_swing_eval, "method 'onClickSwingEval'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickSwingEval();
        }
      });
  }

  /**
   * Nulls only the fields; the listeners set by inject stay on the views.
   */
  public static void reset(com.ixbetia.eagle.ui.fragment.training.TrainingFragment target) {
    target.mJustSwingTv = null;
    target.mStartVideoTv = null;
    target.mSwingEvalTv = null;
    target.mJustSwingView = null;
    target.mStartVideoView = null;
    target.mSwingEvalView = null;
    target.layout_start_balance = null;
  }
}
