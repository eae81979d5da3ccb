/*
 * Binds BaseAccountActivity's view fields to views found by id in the given source, and wires the
 * height and age text views to their click handlers. reset clears the same fields. inject must run
 * after the layout is set, because findRequiredView fails on any id that is missing.
 * BaseActivity's onDestroy reaches reset through ButterKnife.reset.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.MyRadioView;

public class BaseAccountActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseAccountActivity target, Object source) {
    View view;
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    // The one view found here is both stored in mTvHeight and given a click listener, so the
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_height, "field 'mTvHeight' and method 'onHeightClick'");
    target.mTvHeight = (TextView) view;
    // DebouncingOnClickListener forwards clicks to doClick. The clicked view is ignored, and
    // onHeightClick is called on the captured target.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
                android.view.View clickedView
        ) {
          target.onHeightClick();
        }
      });
    target.mGenderView = (MyRadioView) finder.findRequiredView(source, R.id.switch_button_gender, "field 'mGenderView'");
    target.mHandedView = (MyRadioView) finder.findRequiredView(source, R.id.switch_button_handed, "field 'mHandedView'");
    target.mRoleView = (MyRadioView) finder.findRequiredView(source, R.id.switch_button_role, "field 'mRoleView'");
    target.mBottomLine = (View) finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge' and method 'onAgeClick'");
    target.mTvAge = (TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
                android.view.View clickedView
        ) {
          target.onAgeClick();
        }
      });
  }

  /**
   * Nulls each field that inject assigned. The click listeners set on the views are not removed.
   */
  public static void reset(BaseAccountActivity target) {
    target.mTvTitle = null;
    target.mTvHeight = null;
    target.mGenderView = null;
    target.mHandedView = null;
    target.mRoleView = null;
    target.mBottomLine = null;
    target.mTvAge = null;
  }
}
