/*
 * Wires the back image view to the activity: each click that the debouncing base class lets
 * through calls the activity's onBackClick, which finishes the screen.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TestHistoryListActivity$$ViewInjector$1 extends DebouncingOnClickListener
{

   final TestHistoryListActivity target;

   TestHistoryListActivity$$ViewInjector$1(TestHistoryListActivity target)
   {
      super();
      this.target = target;
   }

   @Override
   public void doClick(View view)
   {
      target.onBackClick();
   }
}
