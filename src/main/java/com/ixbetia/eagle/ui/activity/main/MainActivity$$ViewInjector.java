/*
 * Binds the main screen's top-bar views and the sharing dot onto MainActivity's fields, and routes
 * clicks on the right icon and right text to its handlers. inject must run after the layout is
 * set, and reset clears the same six fields.
 */
package com.ixbetia.eagle.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class MainActivity$$ViewInjector
{
  /**
   * Each lookup is required, so a missing view id fails here; the text passed in names the field
   * in that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source)
  {
    target.mIvLeft = ((ImageView)finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvLeft'"));
    target.mTvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'"));
    target.mIvRight = ((ImageView)finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvRight' and method 'onClickRight'"));
    // The debouncing listener drops rapid repeat clicks before calling onClickRight.
    target.mIvRight.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClickRight();
      }
    });
    target.iv_top_bar_right_tv = ((TextView)finder.findRequiredView(source, R.id.iv_top_bar_right_tv, "field 'iv_top_bar_right_tv' and method 'goToAccount'"));
    target.iv_top_bar_right_tv.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.goToAccount();
      }
    });
    target.view_divider_1 = finder.findRequiredView(source, R.id.view_divider_1, "field 'view_divider_1'");
    target.iv_sharing_point = ((ImageView)finder.findRequiredView(source, R.id.iv_sharing_point, "field 'iv_sharing_point'"));
  }
  
  /**
   * Nulls exactly the fields inject assigned; click listeners stay on the views themselves.
   */
  public static void reset(MainActivity target)
  {
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.iv_top_bar_right_tv = null;
    target.view_divider_1 = null;
    target.iv_sharing_point = null;
  }
}
