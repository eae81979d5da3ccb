/*
 * Click listener that the injector puts on the video container; it forwards each click that
 * DebouncingOnClickListener lets through to playVideo on its fragment.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HistoryInsightRecommendedFocusFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final HistoryInsightRecommendedFocusFragment fragment;

  HistoryInsightRecommendedFocusFragment$$ViewInjector$1(HistoryInsightRecommendedFocusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.playVideo();
  }
}
