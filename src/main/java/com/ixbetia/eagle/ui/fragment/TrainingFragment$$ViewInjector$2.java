/*
 * Forwards a click on the bound row to the fragment's onClickVideoSwing. The
 * DebouncingOnClickListener base drops rapid repeat clicks before they reach doClick.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TrainingFragment$$ViewInjector$2 extends DebouncingOnClickListener {
  final TrainingFragment fragment;

  TrainingFragment$$ViewInjector$2(TrainingFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClickVideoSwing();
  }
}
