/*
 * Binds the list fragment's empty-state container, empty image, empty text and progress bar after
 * the base fragment's bindings, and clears them again on reset; findRequiredView throws if any of
 * these views is missing from the inflated layout.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife.Finder;

import com.ixbetia.z3a.common.view.FontTextView;

public class HistorySwingListFragment$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.fragment.HistorySwingListFragment target, Object source) {
    // Calls the base injector first, so the fields declared in HistoryBaseFragment are bound from
    // the same source.
    com.ixbetia.eagle.ui.fragment.HistoryBaseFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, 2131624962, "field 'mLlNoDataContainer'");
    target.mLlNoDataContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131625171, "field 'iv_nodata'");
    target.iv_nodata = (ImageView) view;
    view = finder.findRequiredView(source, 2131625172, "field 'ftv_noswing'");
    target.ftv_noswing = (FontTextView) view;
    view = finder.findRequiredView(source, 2131624278, "field 'progress_bar'");
    target.progress_bar = (ProgressBar) view;
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.HistorySwingListFragment target) {
    // Mirrors inject: the base fields are cleared too, so no field keeps a reference to the old
    // views.
    com.ixbetia.eagle.ui.fragment.HistoryBaseFragment$$ViewInjector.reset(target);
    target.mLlNoDataContainer = null;
    target.iv_nodata = null;
    target.ftv_noswing = null;
    target.progress_bar = null;
  }
}
