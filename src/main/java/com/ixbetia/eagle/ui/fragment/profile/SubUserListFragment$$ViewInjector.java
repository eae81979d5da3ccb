/*
 * Binds the sub-user RecyclerView and the empty-state LinearLayout of a SubUserListFragment by
 * resource id, and nulls both in reset. The fragment calls ButterKnife.inject from onCreateView,
 * before it reads its arguments.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class SubUserListFragment$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.profile.SubUserListFragment target, Object source) {
    target.sub_user_recycler_view = ((RecyclerView) finder.findRequiredView(source, R.id.sub_user_recycler_view, "field 'sub_user_recycler_view'"));
    target.no_sub_user_view = ((LinearLayout) finder.findRequiredView(source, R.id.no_sub_user_view, "field 'no_sub_user_view'"));
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.profile.SubUserListFragment target) {
    target.sub_user_recycler_view = null;
    target.no_sub_user_view = null;
  }
}
