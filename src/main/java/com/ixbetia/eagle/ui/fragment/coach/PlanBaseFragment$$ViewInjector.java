/*
 * Binds the plan screen's list, header image and bounce scroller into PlanBaseFragment, and reset
 * nulls them again. All three ids are required, so the layout must contain each one or inject
 * fails.
 */
package com.ixbetia.eagle.ui.fragment.coach;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.BounceScroller;

public class PlanBaseFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.coach.PlanBaseFragment target, Object source) {
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.rv_recyclerView, "field 'recyclerView'");
    target.mIvHeader = (ImageView) finder.findRequiredView(source, R.id.iv_header, "field 'mIvHeader'");
    target.mBounceScroll = (BounceScroller) finder.findRequiredView(source, R.id.bounce_scroll, "field 'mBounceScroll'");
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.coach.PlanBaseFragment target) {
    target.recyclerView = null;
    target.mIvHeader = null;
    target.mBounceScroll = null;
  }
}
