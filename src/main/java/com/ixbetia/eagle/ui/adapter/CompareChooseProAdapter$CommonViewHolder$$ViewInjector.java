/*
 * Binds the avatar image and the title and content text views of a pro-player row into
 * CompareChooseProAdapter.CommonViewHolder by resource id, failing when any id is absent, and
 * nulls the three fields again in reset.
 */
package com.ixbetia.eagle.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class CompareChooseProAdapter$CommonViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CompareChooseProAdapter.CommonViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (FontTextView) view;
  }

  public static void reset(CompareChooseProAdapter.CommonViewHolder target) {
    target.avatar = null;
    target.tv_title = null;
    target.tv_content = null;
  }
}
