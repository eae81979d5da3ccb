/*
 * Binds the four header and content views common to the insight fragments into a
 * HistoryInsightBaseFragment, and clears them again. The subclass injectors call inject and reset
 * before handling their own views.
 */
package com.ixbetia.eagle.ui.fragment;

import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class HistoryInsightBaseFragment$$ViewInjector {
  public static void inject(Finder finder, final HistoryInsightBaseFragment target, Object source) {
    target.mIvTitle = (ImageView) finder.findRequiredView(source, R.id.iv_title, "field 'mIvTitle'");
    target.mFtvTitle01 = (FontTextView) finder.findRequiredView(source, R.id.ftv_title01, "field 'mFtvTitle01'");
    target.mFtvTitle02 = (FontTextView) finder.findRequiredView(source, R.id.ftv_title02, "field 'mFtvTitle02'");
    target.mFtvContent = (FontTextView) finder.findRequiredView(source, R.id.ftv_content, "field 'mFtvContent'");
  }

  /**
   * Only the fields are cleared; the views themselves are left untouched.
   */
  public static void reset(HistoryInsightBaseFragment target) {
    target.mIvTitle = null;
    target.mFtvTitle01 = null;
    target.mFtvTitle02 = null;
    target.mFtvContent = null;
  }
}
