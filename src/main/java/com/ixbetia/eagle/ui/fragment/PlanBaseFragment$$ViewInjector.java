/*
 * Binds the plan fragment's recycler view, header image and bounce scroller as required views, so
 * binding fails if the layout lacks any of them. Reset nulls all three. The quoted texts only
 * label the field in a failure message.
 */
package com.ixbetia.eagle.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.z3a.common.view.BounceScroller;

public class PlanBaseFragment$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.fragment.PlanBaseFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624713, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, 2131625005, "field 'mIvHeader'");
    target.mIvHeader = (ImageView) view;
    view = finder.findRequiredView(source, 2131625006, "field 'mBounceScroll'");
    target.mBounceScroll = (BounceScroller) view;
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.PlanBaseFragment target) {
    target.recyclerView = null;
    target.mIvHeader = null;
    target.mBounceScroll = null;
  }
}
