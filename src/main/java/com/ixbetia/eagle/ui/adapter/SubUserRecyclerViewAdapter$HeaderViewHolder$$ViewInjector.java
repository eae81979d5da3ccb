/*
 * Binds the section-letter TextView sub_user_head_name of a sub-user header row from source,
 * failing when the id is absent; reset drops the reference again.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class SubUserRecyclerViewAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SubUserRecyclerViewAdapter.HeaderViewHolder target, Object source) {
    target.sub_user_head_name = (TextView) finder.findRequiredView(source, R.id.sub_user_head_name, "field 'sub_user_head_name'");
  }

  public static void reset(SubUserRecyclerViewAdapter.HeaderViewHolder target) {
    target.sub_user_head_name = null;
  }
}
