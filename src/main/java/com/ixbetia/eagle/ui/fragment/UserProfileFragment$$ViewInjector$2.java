/*
 * Passes a click on its bound view to the fragment's OnProfileGoalsClick, which opens the swing
 * goals screen. The debouncing base drops rapid repeat clicks.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UserProfileFragment$$ViewInjector$2 extends DebouncingOnClickListener {
  final UserProfileFragment fragment;

  UserProfileFragment$$ViewInjector$2(UserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.OnProfileGoalsClick();
  }
}
