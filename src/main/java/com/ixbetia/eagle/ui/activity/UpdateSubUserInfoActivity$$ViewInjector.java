/*
 * Extends the base class's binding: inject first runs the AbsSubUserInfoActivity injector for the
 * inherited fields, then attaches a debounced click listener that calls removeSubUser. reset only
 * delegates, as this class binds no fields of its own.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class UpdateSubUserInfoActivity$$ViewInjector
{
  public static void inject(Finder finder, final UpdateSubUserInfoActivity targetView, Object source)
  {
    AbsSubUserInfoActivity$$ViewInjector.inject(finder, targetView, source);
    finder.findRequiredView(source, 2131625197, "method 'removeSubUser'").setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        targetView.removeSubUser();
      }
    });
  }

  public static void reset(UpdateSubUserInfoActivity target)
  {
    AbsSubUserInfoActivity$$ViewInjector.reset(target);
  }
}
