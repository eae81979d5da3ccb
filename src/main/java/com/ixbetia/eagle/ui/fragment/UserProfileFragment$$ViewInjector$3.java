/*
 * Passes a click on its bound view to the fragment's OnProfilePlaysClick, which opens plays
 * through Navigator. The debouncing base drops rapid repeat clicks.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UserProfileFragment$$ViewInjector$3 extends DebouncingOnClickListener {
  final UserProfileFragment fragment;

  UserProfileFragment$$ViewInjector$3(UserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.OnProfilePlaysClick();
  }
}
