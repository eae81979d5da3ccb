/*
 * Binds the reset-password fragment's views and click handlers through ButterKnife's finder, then
 * clears them again in reset. inject looks up each required view by id in source, casts it into
 * the matching fragment field, and wraps the back and submit clicks in debouncing listeners that
 * call the fragment's handlers. reset nulls the four view fields so the fragment stops referencing
 * views from a released layout.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ResetPasswordFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final ResetPasswordFragment fragment, Object source)
  {
    fragment.mLayout = ((RelativeLayout)finder.findRequiredView(source, 2131624397, "field 'mLayout'"));
    // The back view is looked up once and serves as both the mIvBack field and the click target
    // for onBackClick.
    View backView = finder.findRequiredView(source, 2131624612, "field 'mIvBack' and method 'onBackClick'");
    fragment.mIvBack = ((ImageView)backView);
    backView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        fragment.onBackClick();
      }
    });
    fragment.mTvTitle = ((TextView)finder.findRequiredView(source, 2131624613, "field 'mTvTitle'"));
    fragment.mEtEmail = ((EditText)finder.findRequiredView(source, 2131624966, "field 'mEtEmail'"));
    // The submit view is found only to attach its listener; no field keeps a reference to it.
    finder.findRequiredView(source, 2131625017, "method 'onSubmitClick'").setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        fragment.onSubmitClick();
      }
    });
  }
  
  /**
   * Only the four bound fields are cleared; the click listeners stay on their views.
   */
  public static void reset(ResetPasswordFragment fragment)
  {
    fragment.mLayout = null;
    fragment.mIvBack = null;
    fragment.mTvTitle = null;
    fragment.mEtEmail = null;
  }
}
