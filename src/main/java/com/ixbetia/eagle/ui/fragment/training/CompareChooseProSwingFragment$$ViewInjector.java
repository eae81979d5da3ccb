/*
 * Binds the pro swing fragment's back icon, title and recycler view to its fields, routes back
 * icon clicks through a debouncing listener to onLeftClick, and nulls the same three fields on
 * reset.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class CompareChooseProSwingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.training.CompareChooseProSwingFragment target, Object source) {
    View view;
    // The View local is kept because the back icon needs both the field assignment and a click
    // listener.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'iv_top_bar_left' and method 'onLeftClick'");
    target.iv_top_bar_left = (ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onLeftClick();
        }
      });
    target.tv_top_bar_title = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tv_top_bar_title'");
    target.mRecyclerview = (RecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.training.CompareChooseProSwingFragment target) {
    // Reset clears exactly the fields inject set, so the fragment holds no views once they are
    // released.
    target.iv_top_bar_left = null;
    target.tv_top_bar_title = null;
    target.mRecyclerview = null;
  }
}
