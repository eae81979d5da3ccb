/*
 * Binds the three clickable views of HistoryDayReportListBaseActivity, each forwarding its click
 * to one activity method. It runs HistoryBaseActivity's injector first so that the inherited
 * fields are bound as well. reset likewise clears the parent's fields before its own three.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.z3a.common.view.FontButton;
import com.ixbetia.z3a.common.view.FontTextView;

public class HistoryDayReportListBaseActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.HistoryDayReportListBaseActivity target, Object source) {
    // Binds the fields the activity inherits, such as bottom_line and mIvLeftButton, which its
    // setupViews uses.
    com.ixbetia.eagle.ui.activity.HistoryBaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // The delete text toggles selection mode.
    view = finder.findRequiredView(source, 2131625157, "field 'ftv_delete' and method 'deleteSwingMode'");
    target.ftv_delete = (FontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.deleteSwingMode();
        }
      });
    // The delete button removes the selected swings.
    view = finder.findRequiredView(source, 2131624449, "field 'fb_delete' and method 'deleteSwings'");
    target.fb_delete = (FontButton) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.deleteSwings();
        }
      });
    // The close text ends the whole history flow.
    view = finder.findRequiredView(source, 2131625151, "field 'ftv_close' and method 'closeAllHistory'");
    target.ftv_close = (FontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.closeAllHistory();
        }
      });
  }

  public static void reset(com.ixbetia.eagle.ui.activity.HistoryDayReportListBaseActivity target) {
    // The parent reset comes first, mirroring the order in inject.
    com.ixbetia.eagle.ui.activity.HistoryBaseActivity$$ViewInjector.reset(target);
    target.ftv_delete = null;
    target.fb_delete = null;
    target.ftv_close = null;
  }
}
