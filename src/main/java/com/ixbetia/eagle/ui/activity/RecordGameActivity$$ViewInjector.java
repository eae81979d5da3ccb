/*
 * Binds the views and click handlers of a RecordGameActivity, and clears those bindings again.
 * inject looks up each required view in source through the Finder, casts it to the field's type
 * and stores it on target. Four of the views also get a click listener that forwards to a method
 * on target. reset nulls every field that inject assigned, so it is meant to run on the same
 * target.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.z3a.common.view.NumCountView;

// Generated code from Butter Knife. Do not modify!
public class RecordGameActivity$$ViewInjector {
  /**
   * Every lookup is required, so a view missing from source makes findRequiredView throw instead
   * of returning null. The text argument names the field or method that needed the view, for that
   * error message.
   */
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.RecordGameActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624612, "field 'mIvBack' and method 'back'");
    target.mIvBack = (ImageView) view;
    // DebouncingOnClickListener ignores a click that comes while a previous one is still pending,
    // so a quick double tap does not call back twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, 2131624613, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, 2131624570, "field 'mTopLine'");
    target.mTopLine = view;
    view = finder.findRequiredView(source, 2131624519, "field 'mAtBatCountView'");
    target.mAtBatCountView = (NumCountView) view;
    view = finder.findRequiredView(source, 2131624523, "field 'mHitView'");
    target.mHitView = (NumCountView) view;
    view = finder.findRequiredView(source, 2131624521, "field 'mRunsBatView'");
    target.mRunsBatView = (NumCountView) view;
    view = finder.findRequiredView(source, 2131624525, "field 'mHomeView'");
    target.mHomeView = (NumCountView) view;
    view = finder.findRequiredView(source, 2131624526, "field 'mThisGameDateTv' and method 'showThisGameDialog'");
    target.mThisGameDateTv = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showThisGameDialog();
        }
      });
    view = finder.findRequiredView(source, 2131624527, "field 'mNextGameDateTv' and method 'showNextGameDialog'");
    target.mNextGameDateTv = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showNextGameDialog();
        }
      });
    // The save view has no field on target. It is looked up only to attach the listener that calls
    // addGame.
    view = finder.findRequiredView(source, 2131624528, "method 'addGame'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addGame();
        }
      });
  }

  /**
   * Nulls the same nine fields that inject set, so the activity drops its references to the views.
   * The click listeners stay attached to the views themselves.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.RecordGameActivity target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTopLine = null;
    target.mAtBatCountView = null;
    target.mHitView = null;
    target.mRunsBatView = null;
    target.mHomeView = null;
    target.mThisGameDateTv = null;
    target.mNextGameDateTv = null;
  }
}
