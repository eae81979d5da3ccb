/*
 * Binds the two optional views of an AbsRecylerActivity from a view source and clears them again.
 * inject fills the fields and reset nulls them. A layout that lacks either id leaves that field
 * null instead of failing.
 */
package com.ixbetia.eagle.ui.activity;

import butterknife.ButterKnife.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixbetia.eagle.R;

import demo.binea.com.pulltorefreshlib.PtrClassicFrameLayout;

public class AbsRecylerActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.AbsRecylerActivity target, Object source) {
    target.mRecyclerview = (XRecyclerView) finder.findOptionalView(source, R.id.recyclerview);
    target.ptrClassicFrameLayout = (PtrClassicFrameLayout) finder.findOptionalView(source, R.id.ptrClassicFrameLayout);
  }

  public static void reset(com.ixbetia.eagle.ui.activity.AbsRecylerActivity target) {
    target.mRecyclerview = null;
    target.ptrClassicFrameLayout = null;
  }
}
