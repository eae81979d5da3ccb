/*
 * Binds the views of DrillCompleteActivity's layout to its fields and wires the back icon to its
 * back method. inject runs once the layout is set, and reset clears the fields afterwards.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.ClickZoomView;

public class DrillCompleteActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which throws when the id is missing from the
   * source, so the layout must hold all six ids. The string names the field or method for that
   * error message.
   */
  public static void inject(ButterKnife.Finder finder, final DrillCompleteActivity target, Object source) {
    target.mNextIv = (ImageView) finder.findRequiredView(source, R.id.iv_drill_complete_or_next, "field 'mNextIv'");
    target.mNextTv = (TextView) finder.findRequiredView(source, R.id.tv_drill_complete_or_next, "field 'mNextTv'");
    target.mNextClickView = (ClickZoomView) finder.findRequiredView(source, R.id.click_zoom_next, "field 'mNextClickView'");
    target.mTestClickView = (ClickZoomView) finder.findRequiredView(source, R.id.click_zoom_test, "field 'mTestClickView'");
    target.mTvDescComplete = (TextView) finder.findRequiredView(source, R.id.tv_desc_complete, "field 'mTvDescComplete'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_complete_back, "method 'back'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  public static void reset(DrillCompleteActivity target) {
    target.mNextIv = null;
    target.mNextTv = null;
    target.mNextClickView = null;
    target.mTestClickView = null;
    target.mTvDescComplete = null;
  }
}
