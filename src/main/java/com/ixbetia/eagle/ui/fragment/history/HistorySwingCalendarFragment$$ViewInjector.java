/*
 * Binds the calendar fragment's views and month-arrow clicks from a source view, and clears those
 * bindings again. inject runs the parent fragment's injector first, then looks up each required
 * view by id, casts it to its field's type, and attaches debounced click listeners that call
 * previousMonth and nextMonth. reset runs the parent's reset and nulls the same five fields. Each
 * description string names the field, and where one exists the method, so Butterknife can name
 * them when a required view is absent.
 */
package com.ixbetia.eagle.ui.fragment.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prolificinteractive.materialcalendarview.MonthView;
import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class HistorySwingCalendarFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.history.HistorySwingCalendarFragment target, Object source) {
    // The parent's bindings are made first, so the base fragment's fields are set before this
    // subclass's own views.
    com.ixbetia.eagle.ui.fragment.history.HistoryBaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.calendar, "field 'mCalendar'");
    target.mCalendar = (MonthView) view;
    view = finder.findRequiredView(source, R.id.ll_no_data_container, "field 'mLlNoDataContainer'");
    target.mLlNoDataContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_previous_month, "field 'mIvPreviousMonth' and method 'previousMonth'");
    target.mIvPreviousMonth = (ImageView) view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // does not skip two months.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.previousMonth();
        }
      });
    view = finder.findRequiredView(source, R.id.ftv_title, "field 'mFtvTitle'");
    target.mFtvTitle = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.iv_next_month, "field 'mIvNexMonth' and method 'nextMonth'");
    target.mIvNexMonth = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.nextMonth();
        }
      });
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.history.HistorySwingCalendarFragment target) {
    // Parent fields are cleared first, mirroring inject, and then the fields this class adds.
    com.ixbetia.eagle.ui.fragment.history.HistoryBaseFragment$$ViewInjector.reset(target);
    target.mCalendar = null;
    target.mLlNoDataContainer = null;
    target.mIvPreviousMonth = null;
    target.mFtvTitle = null;
    target.mIvNexMonth = null;
  }
}
