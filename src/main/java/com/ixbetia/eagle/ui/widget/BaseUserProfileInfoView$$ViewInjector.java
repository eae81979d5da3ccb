/*
 * Binds the four view fields of BaseUserProfileInfoView, looking each one up by id from the given
 * source. It also attaches click listeners to the two arrow images, which call dumpLeftYear and
 * dumpRightYear. findRequiredView fails with the quoted field description if an id is missing.
 * reset sets every bound field back to null.
 */
package com.ixbetia.eagle.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class BaseUserProfileInfoView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseUserProfileInfoView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.charView_shots, "field 'charView_shots'");
    target.charView_shots = (ColumnFloatView) view;
    view = finder.findRequiredView(source, R.id.iv_lefttime_statistics_left, "field 'iv_lefttime_statistics_left' and method 'dumpLeftYear'");
    target.iv_lefttime_statistics_left = (ImageView) view;
    // DebouncingOnClickListener from ButterKnife ignores a click that arrives before the previous
    // one has been handled, so a double tap moves the year only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.dumpLeftYear();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_lefttime_statistics_right, "field 'iv_lefttime_statistics_right' and method 'dumpRightYear'");
    target.iv_lefttime_statistics_right = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.dumpRightYear();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_year, "field 'tv_title_year'");
    target.tv_title_year = (TextView) view;
  }

  /**
   * After reset the fields are null, so refreshChart and the arrow handlers would throw until
   * inject runs again.
   */
  public static void reset(BaseUserProfileInfoView target) {
    target.charView_shots = null;
    target.iv_lefttime_statistics_left = null;
    target.iv_lefttime_statistics_right = null;
    target.tv_title_year = null;
  }
}
