/*
 * Binds the swing data container and the bat speed view to their fields, each as a required view
 * so binding fails if either is missing. Reset sets both to null.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.ui.widget.CombineLayout;

public class OpenglSwingDataFragment$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.fragment.OpenglSwingDataFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624949, "field 'll_swing_data'");
    target.ll_swing_data = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131624950, "field 'mBatSpeed'");
    target.mBatSpeed = (CombineLayout) view;
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.OpenglSwingDataFragment target) {
    target.ll_swing_data = null;
    target.mBatSpeed = null;
  }
}
