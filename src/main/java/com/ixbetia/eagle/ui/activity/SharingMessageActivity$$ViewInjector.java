/*
 * Binds SharingMessageActivity's top-bar views after first binding those of its AbsRecylerActivity
 * base; reset clears both in the same order. The left icon also gets a click listener that calls
 * back().
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SharingMessageActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final SharingMessageActivity target, Object source)
  {
    // The base class's views are bound first, so its fields are set before this class's own.
    AbsRecylerActivity$$ViewInjector.inject(finder, target, source);
    View localView = finder.findRequiredView(source, 2131624612, "field 'iv_top_bar_left' and method 'back'");
    target.iv_top_bar_left = ((ImageView)localView);
    // DebouncingOnClickListener drops clicks that follow too closely, so quick repeated taps call
    // back() once.
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        target.back();
      }
    });
    target.tv_top_bar_title = ((TextView)finder.findRequiredView(source, 2131624613, "field 'tv_top_bar_title'"));
  }
  
  public static void reset(SharingMessageActivity target)
  {
    AbsRecylerActivity$$ViewInjector.reset(target);
    target.iv_top_bar_left = null;
    target.tv_top_bar_title = null;
  }
}
