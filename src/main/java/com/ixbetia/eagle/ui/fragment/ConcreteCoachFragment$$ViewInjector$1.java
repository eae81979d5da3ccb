/*
 * Forwards clicks on the record view to ConcreteCoachFragment.recordSeason through ButterKnife's
 * debouncing click listener.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ConcreteCoachFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  ConcreteCoachFragment$$ViewInjector$1(ConcreteCoachFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Set once in the constructor and kept for the listener's lifetime.
   */
  final ConcreteCoachFragment fragment;

  @Override
  public void doClick(View p0) {
    fragment.recordSeason();
  }
}
