/*
 * Click listener that the injector puts on the top-stat tip icon; it calls showRightInfo on its
 * fragment for each click that debouncing lets through.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HistoryInsightTopStatFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final HistoryInsightTopStatFragment fragment;

  HistoryInsightTopStatFragment$$ViewInjector$1(HistoryInsightTopStatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.showRightInfo();
  }
}
