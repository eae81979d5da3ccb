/*
 * Binds the image detail screen's two image views onto ImageDetailActivity. findRequiredView
 * throws if either id is absent, and reset nulls both fields.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.SmoothImageView;

public class ImageDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ImageDetailActivity target, Object source) {
    target.mSmoothImageView = (SmoothImageView) finder.findRequiredView(source, R.id.images_detail_smooth_image, "field 'mSmoothImageView'");
    target.images_detail_custom_image = (ImageView) finder.findRequiredView(source, R.id.images_detail_custom_image, "field 'images_detail_custom_image'");
  }

  /**
   * No click handlers are set, so these two fields are all reset has to clear.
   */
  public static void reset(ImageDetailActivity target) {
    target.mSmoothImageView = null;
    target.images_detail_custom_image = null;
  }
}
