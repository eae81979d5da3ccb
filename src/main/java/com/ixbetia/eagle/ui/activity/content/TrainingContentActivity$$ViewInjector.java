/*
 * Binds TrainingContentActivity's top-bar icon, title and bottom line, and makes the icon call
 * goBack through a debouncing listener; reset clears those three fields. The layout must already
 * be set on source.
 */
package com.ixbetia.eagle.ui.activity.content;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class TrainingContentActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final TrainingContentActivity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft' and method 'goBack'");
    target.mIvTopBarLeft = ((ImageView)view);
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.goBack();
      }
    });
    target.mTvTopBarTitle = ((FontTextView)finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'"));
    target.mBottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
  }
  
  /**
   * Clears the three view references; the icon's listener stays on the view.
   */
  public static void reset(TrainingContentActivity target)
  {
    target.mIvTopBarLeft = null;
    target.mTvTopBarTitle = null;
    target.mBottomLine = null;
  }
}
