/*
 * Binds LoginHomeActivity's five view fields from a source through ButterKnife's Finder, and
 * attaches the login and sign-up click handlers to two other views. inject must run after the
 * activity's layout is in place, because each findRequiredView call looks the id up in the source.
 * reset clears only the five fields that inject set.
 */
package com.ixbetia.eagle.ui.activity.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginHomeActivity$$ViewInjector
{
  /**
   * The quoted text passed with each numeric id is the description ButterKnife puts in its error
   * if that view is absent.
   */
  public static void inject(ButterKnife.Finder finder, final LoginHomeActivity target, Object source)
  {
    target.mLayoutLogin = ((FrameLayout)finder.findRequiredView(source, 2131624466, "field 'mLayoutLogin'"));
    target.mLayoutSignup = ((FrameLayout)finder.findRequiredView(source, 2131624467, "field 'mLayoutSignup'"));
    target.mLayoutResetPassword = ((FrameLayout)finder.findRequiredView(source, 2131624468, "field 'mLayoutResetPassword'"));
    target.mIvBackground = ((ImageView)finder.findRequiredView(source, 2131624460, "field 'mIvBackground'"));
    target.mButtonLogin = ((RelativeLayout)finder.findRequiredView(source, 2131624462, "field 'mButtonLogin'"));
    // The two click targets are not kept in fields, so reset does not touch them and their
    // listeners stay attached.
    finder.findRequiredView(source, 2131624463, "method 'onLoginClick'")
        .setOnClickListener(new LoginClickListener(target));
    finder.findRequiredView(source, 2131624464, "method 'onSignUpClick'")
        .setOnClickListener(new SignUpClickListener(target));
  }

  public static void reset(LoginHomeActivity target)
  {
    target.mLayoutLogin = null;
    target.mLayoutSignup = null;
    target.mLayoutResetPassword = null;
    target.mIvBackground = null;
    target.mButtonLogin = null;
  }

  /**
   * Extends ButterKnife's debouncing base, so a burst of taps reaches doClick once rather than
   * once per tap.
   */
  static final class LoginClickListener extends DebouncingOnClickListener
  {
    final LoginHomeActivity activity;

    LoginClickListener(LoginHomeActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
      // Holds the activity strongly and forwards to its @OnClick handler, which opens the sign-in
      // panel with an empty email.
      this.activity.onLoginClick();
    }
  }

  static final class SignUpClickListener extends DebouncingOnClickListener
  {
    final LoginHomeActivity activity;

    SignUpClickListener(LoginHomeActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
      // Forwards to the sign-up handler, which opens the sign-up panel with an empty email.
      this.activity.onSignUpClick();
    }
  }
}
