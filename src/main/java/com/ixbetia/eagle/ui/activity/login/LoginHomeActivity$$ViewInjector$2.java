package com.ixbetia.eagle.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler bound to the sign-up button; debouncing ignores rapid repeat taps.
 */
final class LoginHomeActivity$$ViewInjector$2 extends DebouncingOnClickListener
{
  final LoginHomeActivity activity;

  LoginHomeActivity$$ViewInjector$2(LoginHomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void doClick(View view)
  {
    // Opens the sign-up panel with an empty email.
    this.activity.onSignUpClick();
  }
}
