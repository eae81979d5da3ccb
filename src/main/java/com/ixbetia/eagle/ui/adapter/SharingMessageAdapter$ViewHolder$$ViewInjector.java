/*
 * Looks up the six views of a sharing-message row in source and assigns them to the matching
 * ViewHolder fields; findRequiredView makes inject fail when any id is absent from the layout.
 * reset nulls the same six fields so the holder stops referencing the views.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;

public class SharingMessageAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SharingMessageAdapter.ViewHolder target, Object source) {
    // Each cast must match the view class actually inflated for that id, or inject throws
    // ClassCastException.
    target.civ_left_pic = (CircleImageView) finder.findRequiredView(source, R.id.civ_left_pic, "field 'civ_left_pic'");
    target.ftv_name = (TextView) finder.findRequiredView(source, R.id.ftv_name, "field 'ftv_name'");
    target.ftv_time = (TextView) finder.findRequiredView(source, R.id.ftv_time, "field 'ftv_time'");
    target.ftv_type_string = (TextView) finder.findRequiredView(source, R.id.ftv_type_string, "field 'ftv_type_string'");
    target.ftv_content = (TextView) finder.findRequiredView(source, R.id.ftv_content, "field 'ftv_content'");
    target.iv_sharing_img = (ImageView) finder.findRequiredView(source, R.id.iv_sharing_img, "field 'iv_sharing_img'");
  }

  public static void reset(SharingMessageAdapter.ViewHolder target) {
    target.civ_left_pic = null;
    target.ftv_name = null;
    target.ftv_time = null;
    target.ftv_type_string = null;
    target.ftv_content = null;
    target.iv_sharing_img = null;
  }
}
