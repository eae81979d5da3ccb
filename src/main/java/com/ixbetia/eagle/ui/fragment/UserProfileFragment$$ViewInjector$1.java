/*
 * Passes a click on the profile avatar to the fragment's onUserIconClick. The
 * DebouncingOnClickListener base drops rapid repeat clicks.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UserProfileFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final UserProfileFragment fragment;

  UserProfileFragment$$ViewInjector$1(UserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onUserIconClick();
  }
}
