/*
 * Binds ImageDetailActivity's two image views from the inflated layout and clears both fields on
 * reset; both lookups are required, so a missing view fails during injection rather than leaving a
 * null field.
 */
package com.ixbetia.eagle.ui.activity;

import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.ui.widget.SmoothImageView;

public class ImageDetailActivity$$ViewInjector {
  public static void inject(Finder finder, ImageDetailActivity activity, Object target) {
    activity.mSmoothImageView = ((SmoothImageView)finder.findRequiredView(target, 2131624452, "field 'mSmoothImageView'"));
    activity.images_detail_custom_image = ((ImageView)finder.findRequiredView(target, 2131624453, "field 'images_detail_custom_image'"));
  }

  public static void reset(ImageDetailActivity activity) {
    activity.mSmoothImageView = null;
    activity.images_detail_custom_image = null;
  }
}
