/*
 * Binds FocusListActivity's list, top-bar icon, title and bottom line from the inflated layout,
 * and makes the top-bar icon call back(); reset clears the same four fields. inject needs the
 * layout already set on source, because each findRequiredView looks up a view that is already
 * there.
 */
package com.ixbetia.eagle.ui.activity.content;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class FocusListActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final FocusListActivity target, Object source)
  {
    target.mRecycleView = ((RecyclerView)finder.findRequiredView(source, R.id.rv_foucs, "field 'mRecycleView'"));
    View view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft' and method 'back'");
    target.mIvTopBarLeft = ((ImageView)view);
    // ButterKnife's debouncing listener drops a second click that arrives before the first one is
    // handled, so a quick double tap runs back() only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.back();
      }
    });
    target.mTvTopBarTitle = ((FontTextView)finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'"));
    target.mBottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
  }
  
  /**
   * Only the field references are nulled; the click listener set in inject stays on the view.
   */
  public static void reset(FocusListActivity target)
  {
    target.mRecycleView = null;
    target.mIvTopBarLeft = null;
    target.mTvTopBarTitle = null;
    target.mBottomLine = null;
  }
}
