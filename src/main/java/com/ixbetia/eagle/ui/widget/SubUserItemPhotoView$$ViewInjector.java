/*
 * Binds three child views of a SubUserItemPhotoView to its package-visible fields by resource id,
 * looking up each required view through the ButterKnife finder and casting it to the field's type;
 * reset sets the same three fields back to null.
 */
package com.ixbetia.eagle.ui.widget;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;

public class SubUserItemPhotoView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SubUserItemPhotoView target, Object source) {
    Object view;

    view = finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
    target.fl_container = (FrameLayout) view;

    view = finder.findRequiredView(source, R.id.sub_user_img_tv, "field 'sub_user_img_tv'");
    target.sub_user_img_tv = (TextView) view;

    view = finder.findRequiredView(source, R.id.sub_user_view, "field 'sub_user_view'");
    target.sub_user_view = (CircleImageView) view;
  }

  public static void reset(SubUserItemPhotoView target) {

    target.fl_container = null;
    target.sub_user_img_tv = null;
    target.sub_user_view = null;
  }
}
