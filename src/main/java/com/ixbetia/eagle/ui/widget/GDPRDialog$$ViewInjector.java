/*
 * Wires GDPRDialog's view fields and click handlers to an inflated view tree, and clears those
 * fields again. inject looks up each view by resource id through the finder, casts it to the
 * field's type and stores it. For the accept and logout buttons it also adds a debouncing click
 * listener that calls the dialog's matching handler. reset nulls the four fields.
 */
package com.ixbetia.eagle.ui.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class GDPRDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.widget.GDPRDialog target, Object source) {
    View view;
    target.mCheckTerms = (android.widget.CheckBox) finder.findRequiredView(source, R.id.iv_check_terms, "field 'mCheckTerms'");
    view = finder.findRequiredView(source, R.id.btn_accept, "field 'mBtnAccept' and method 'onClickAccept'");
    target.mBtnAccept = (com.ixbetia.z3a.common.view.FontButton) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickAccept();
        }
      });
    target.mTvTitleTerms = (com.ixbetia.z3a.common.view.FontTextView) finder.findRequiredView(source, R.id.tv_title_terms, "field 'mTvTitleTerms'");
    target.mFlCheckTerms = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.fl_check_terms, "field 'mFlCheckTerms'");
    // The logout button is not kept in a field; it only gets a click listener that forwards to
    // onClickLogout.
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'onClickLogout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickLogout();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners added in inject remain on their
   * views.
   */
  public static void reset(com.ixbetia.eagle.ui.widget.GDPRDialog target) {
    target.mCheckTerms = null;
    target.mBtnAccept = null;
    target.mTvTitleTerms = null;
    target.mFlCheckTerms = null;
  }
}
