/*
 * Click listener that the injector puts on the tip icon; it forwards each click that
 * DebouncingOnClickListener lets through to showRightInfo on its fragment.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HistoryInsightRecommendedFocusFragment$$ViewInjector$4 extends DebouncingOnClickListener {
  final HistoryInsightRecommendedFocusFragment fragment;

  HistoryInsightRecommendedFocusFragment$$ViewInjector$4(HistoryInsightRecommendedFocusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.showRightInfo();
  }
}
