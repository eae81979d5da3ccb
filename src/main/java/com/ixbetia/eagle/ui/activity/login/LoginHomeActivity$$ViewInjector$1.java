package com.ixbetia.eagle.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler bound to the login button; debouncing ignores rapid repeat taps.
 */
final class LoginHomeActivity$$ViewInjector$1 extends DebouncingOnClickListener
{
  final LoginHomeActivity activity;

  LoginHomeActivity$$ViewInjector$1(LoginHomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void doClick(View view)
  {
    // Opens the login panel with an empty email.
    this.activity.onLoginClick();
  }
}
