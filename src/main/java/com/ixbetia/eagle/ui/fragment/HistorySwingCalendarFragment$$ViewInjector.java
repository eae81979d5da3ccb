/*
 * Binds the calendar fragment's view fields after the base fragment's own bindings, and wires the
 * two month-arrow images to the fragment's previousMonth and nextMonth handlers through debouncing
 * click listeners; reset clears the same fields after the base reset.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.prolificinteractive.materialcalendarview.MonthView;
import com.ixbetia.z3a.common.view.FontTextView;

public class HistorySwingCalendarFragment$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.fragment.HistorySwingCalendarFragment target, Object source) {
    // Base bindings go first so the inherited fields are set before this class's fields; each
    // findRequiredView below throws if its view is absent, and the quoted text names the field in
    // that error.
    com.ixbetia.eagle.ui.fragment.HistoryBaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, 2131624961, "field 'mCalendar'");
    target.mCalendar = (MonthView) view;
    view = finder.findRequiredView(source, 2131624962, "field 'mLlNoDataContainer'");
    target.mLlNoDataContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131624959, "field 'mIvPreviousMonth' and method 'previousMonth'");
    target.mIvPreviousMonth = (ImageView) view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a fast double tap moves one month, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.previousMonth();
        }
      });
    view = finder.findRequiredView(source, 2131624779, "field 'mFtvTitle'");
    target.mFtvTitle = (FontTextView) view;
    view = finder.findRequiredView(source, 2131624960, "field 'mIvNexMonth' and method 'nextMonth'");
    target.mIvNexMonth = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.nextMonth();
        }
      });
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.HistorySwingCalendarFragment target) {
    com.ixbetia.eagle.ui.fragment.HistoryBaseFragment$$ViewInjector.reset(target);
    // Nulling the fields lets the old view hierarchy be released while the fragment object itself
    // lives on.
    target.mCalendar = null;
    target.mLlNoDataContainer = null;
    target.mIvPreviousMonth = null;
    target.mFtvTitle = null;
    target.mIvNexMonth = null;
  }
}
