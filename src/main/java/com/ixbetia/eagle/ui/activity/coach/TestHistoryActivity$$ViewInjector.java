/*
 * Binds TestHistoryActivity's top-bar title, back image, divider and grid view from the source,
 * and sends debounced taps on the back image to onBackClick. reset nulls those four fields, while
 * the click listener stays on the view.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class TestHistoryActivity$$ViewInjector {
  /**
   * findRequiredView makes each of these ids mandatory in the layout; a missing one fails with the
   * quoted field or method name.
   */
  public static void inject(ButterKnife.Finder finder, final TestHistoryActivity target, Object source) {
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    View view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackClick();
        }
      });
    target.bottomline = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomline'");
    target.mGridView = (GridView) finder.findRequiredView(source, R.id.gridview, "field 'mGridView'");
  }

  public static void reset(TestHistoryActivity target) {
    target.mTvTitle = null;
    target.mIvBack = null;
    target.bottomline = null;
    target.mGridView = null;
  }
}
