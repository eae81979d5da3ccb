/*
 * Binds HeaderViewHolder's tv_head to the view with id tv_head inside source; inject fails if that
 * view is missing, and reset clears the reference again.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class SharingMessageAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SharingMessageAdapter.HeaderViewHolder target, Object source) {
    target.tv_head = (TextView) finder.findRequiredView(source, R.id.tv_head, "field 'tv_head'");
  }

  public static void reset(SharingMessageAdapter.HeaderViewHolder target) {
    target.tv_head = null;
  }
}
