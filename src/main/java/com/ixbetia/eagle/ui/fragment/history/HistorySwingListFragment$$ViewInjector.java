/*
 * Binds the list fragment's no-data container, empty-state image and text, and progress bar from a
 * source view, and nulls them again in reset. Both methods run the parent fragment's injector
 * first. Each lookup is required and cast to its field's type, and none of these views gets a
 * click listener.
 */
package com.ixbetia.eagle.ui.fragment.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class HistorySwingListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.history.HistorySwingListFragment target, Object source) {
    // The parent fragment's views are bound first, so shared fields such as the recycler view are
    // set before this class's own.
    com.ixbetia.eagle.ui.fragment.history.HistoryBaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.ll_no_data_container, "field 'mLlNoDataContainer'");
    target.mLlNoDataContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'iv_nodata'");
    target.iv_nodata = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ftv_noswing, "field 'ftv_noswing'");
    target.ftv_noswing = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'");
    target.progress_bar = (ProgressBar) view;
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.history.HistorySwingListFragment target) {
    // The parent's fields are cleared first, followed by the four declared here.
    com.ixbetia.eagle.ui.fragment.history.HistoryBaseFragment$$ViewInjector.reset(target);
    target.mLlNoDataContainer = null;
    target.iv_nodata = null;
    target.ftv_noswing = null;
    target.progress_bar = null;
  }
}
