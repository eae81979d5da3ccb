/*
 * Binds AddSubUserInfoActivity by first running the AbsSubUserInfoActivity binder for the
 * inherited fields, then adding a click handler for its own done button; reset only delegates.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class AddSubUserInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddSubUserInfoActivity target, Object source) {
    AbsSubUserInfoActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // This is a method binding only, so no field is assigned and reset has nothing extra to clear.
    view = finder.findRequiredView(source, R.id.btn_done, "method 'onDoneButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onDoneButtonClick();
        }
      });
  }

  public static void reset(AddSubUserInfoActivity target) {
    AbsSubUserInfoActivity$$ViewInjector.reset(target);

  }
}
