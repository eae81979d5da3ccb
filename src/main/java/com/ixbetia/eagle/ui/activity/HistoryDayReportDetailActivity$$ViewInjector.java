/*
 * Binds the views of HistoryDayReportDetailActivity to its fields and sends back-button clicks to
 * the activity's close method, while reset clears the same fields again. inject has to run after
 * the activity's layout is set, because each findRequiredView looks its view up in source. The
 * description string passed with each lookup names the field and method in the error that
 * findRequiredView raises when the view is missing.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.ui.widget.ProfileInfoChildItemView;
import com.ixbetia.z3a.common.view.FontTextView;

public class HistoryDayReportDetailActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.HistoryDayReportDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624612, "field 'mIvTopBarLeft' and method 'closeHistoryReportDetailActivity'");
    target.mIvTopBarLeft = (ImageView) view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled, so a double tap closes the screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.closeHistoryReportDetailActivity();
        }
      });
    view = finder.findRequiredView(source, 2131624613, "field 'mTvTopBarTitle'");
    target.mTvTopBarTitle = (FontTextView) view;
    view = finder.findRequiredView(source, 2131624570, "field 'mBottomLine'");
    // mBottomLine is declared as a plain View, so it is stored without a cast.
    target.mBottomLine = view;
    view = finder.findRequiredView(source, 2131625449, "field 'mProfileInfoChildItemView'");
    target.mProfileInfoChildItemView = (ProfileInfoChildItemView) view;
    view = finder.findRequiredView(source, 2131624447, "field 'mLlRoot'");
    target.mLlRoot = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject set, so the activity stops holding these views.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.HistoryDayReportDetailActivity target) {
    target.mIvTopBarLeft = null;
    target.mTvTopBarTitle = null;
    target.mBottomLine = null;
    target.mProfileInfoChildItemView = null;
    target.mLlRoot = null;
  }
}
