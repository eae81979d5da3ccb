/*
 * Binds the payment list's container, bounce scroller, header image, scroll view and pro-name
 * label to TrainingContentProPaymentListActivity fields. The top-bar icon and the purchase view
 * only get debouncing click listeners that call close() and purchase(); they are not stored in
 * fields. reset clears the five fields.
 */
package com.ixbetia.eagle.ui.activity.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.BounceScroller;
import com.ixbetia.z3a.common.view.FontTextView;

public class TrainingContentProPaymentListActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final TrainingContentProPaymentListActivity target, Object source)
  {
    target.ll_container = ((LinearLayout)finder.findRequiredView(source, R.id.ll_container, "field 'll_container'"));
    target.bounce_scroll = ((BounceScroller)finder.findRequiredView(source, R.id.bounce_scroll, "field 'bounce_scroll'"));
    target.iv_header = ((ImageView)finder.findRequiredView(source, R.id.iv_header, "field 'iv_header'"));
    target.scrollView = ((ScrollView)finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"));
    target.ftv_pro_name = ((FontTextView)finder.findRequiredView(source, R.id.ftv_pro_name, "field 'ftv_pro_name'"));
    // The view is looked up only to attach the listener, so a missing id still fails here.
    finder.findRequiredView(source, R.id.iv_top_bar_left, "method 'close'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.close();
      }
    });
    finder.findRequiredView(source, R.id.ftv_purchase, "method 'purchase'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.purchase();
      }
    });
  }
  
  public static void reset(TrainingContentProPaymentListActivity target)
  {
    target.ll_container = null;
    target.bounce_scroll = null;
    target.iv_header = null;
    target.scrollView = null;
    target.ftv_pro_name = null;
  }
}
