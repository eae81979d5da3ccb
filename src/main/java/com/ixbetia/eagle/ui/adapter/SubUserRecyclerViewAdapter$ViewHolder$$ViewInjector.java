/*
 * Fills the seven view fields of a sub-user row holder from source: the slide container, the
 * first-add flash image, the photo view, the name and status texts, the delete button and the
 * checked mark. Each lookup uses findRequiredView, so a layout lacking any of these ids makes
 * inject fail. reset nulls all seven fields in the same order.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.SubUserItemPhotoView;
import com.ixbetia.eagle.ui.widget.SubUserSlideView;

public class SubUserRecyclerViewAdapter$ViewHolder$$ViewInjector {
  /**
   * SubUserRecyclerViewAdapter.ViewHolder reaches this through ButterKnife.inject in its
   * constructor, before it attaches the delete click listener that needs sub_user_delete set.
   */
  public static void inject(ButterKnife.Finder finder, final SubUserRecyclerViewAdapter.ViewHolder target, Object source) {
    target.subUserSlideView = (SubUserSlideView) finder.findRequiredView(source, R.id.subUserSlideView, "field 'subUserSlideView'");
    target.sub_user_first_add_flash = (ImageView) finder.findRequiredView(source, R.id.sub_user_first_add_flash, "field 'sub_user_first_add_flash'");
    target.sub_user_photo_view = (SubUserItemPhotoView) finder.findRequiredView(source, R.id.sub_user_photo_view, "field 'sub_user_photo_view'");
    target.sub_user_name = (TextView) finder.findRequiredView(source, R.id.sub_user_name, "field 'sub_user_name'");
    target.sub_user_status = (TextView) finder.findRequiredView(source, R.id.sub_user_status, "field 'sub_user_status'");
    target.sub_user_delete = (ImageView) finder.findRequiredView(source, R.id.sub_user_delete, "field 'sub_user_delete'");
    target.iv_checked = (ImageView) finder.findRequiredView(source, R.id.iv_checked, "field 'iv_checked'");
  }

  public static void reset(SubUserRecyclerViewAdapter.ViewHolder target) {
    target.subUserSlideView = null;
    target.sub_user_first_add_flash = null;
    target.sub_user_photo_view = null;
    target.sub_user_name = null;
    target.sub_user_status = null;
    target.sub_user_delete = null;
    target.iv_checked = null;
  }
}
