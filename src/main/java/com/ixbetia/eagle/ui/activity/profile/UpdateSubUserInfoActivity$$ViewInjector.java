/*
 * Binds the sub-user update screen: the shared base binder runs first, then the top-bar right icon
 * gets a debounced click that calls removeSubUser. reset only delegates to the base reset, because
 * this binder stores no field of its own.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class UpdateSubUserInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.profile.UpdateSubUserInfoActivity target, Object source) {
    AbsSubUserInfoActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_top_bar_right, "method 'removeSubUser'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.removeSubUser();
        }
      });
  }

  public static void reset(com.ixbetia.eagle.ui.activity.profile.UpdateSubUserInfoActivity target) {
    AbsSubUserInfoActivity$$ViewInjector.reset(target);

  }
}
