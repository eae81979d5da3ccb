/*
 * Assigns the six views of ModelListAdapter.ViewHolder when the holder's constructor calls
 * ButterKnife.inject: the image, the check arrow, make, model, short name and length. reset clears
 * them.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class ModelListAdapter$ViewHolder$$ViewInjector {
  /**
   * Injection runs before the constructor hides the short name and length views, so both ids must
   * still exist in the layout. A missing id throws from findRequiredView.
   */
  public static void inject(ButterKnife.Finder finder, final ModelListAdapter.ViewHolder target, Object source) {
    target.length_tv = (FontTextView) finder.findRequiredView(source, R.id.club_length, "field 'length_tv'");
    target.club_image = (ImageView) finder.findRequiredView(source, R.id.club_image, "field 'club_image'");
    target.club_model = (FontTextView) finder.findRequiredView(source, R.id.club_make, "field 'club_model'");
    target.club_make = (FontTextView) finder.findRequiredView(source, R.id.club_model, "field 'club_make'");
    target.clubs_short_name = (FontTextView) finder.findRequiredView(source, R.id.club_short_name, "field 'clubs_short_name'");
    target.club_item_arrow_image = (ImageView) finder.findRequiredView(source, R.id.club_item_arrow_image, "field 'club_item_arrow_image'");
  }

  public static void reset(ModelListAdapter.ViewHolder target) {
    target.length_tv = null;
    target.club_image = null;
    target.club_model = null;
    target.club_make = null;
    target.clubs_short_name = null;
    target.club_item_arrow_image = null;
  }
}
