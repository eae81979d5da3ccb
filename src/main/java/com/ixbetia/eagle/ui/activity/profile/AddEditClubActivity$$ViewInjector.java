/*
 * Wires an AddEditClubActivity to its layout. inject looks up each required view under source by
 * id and casts it into the matching target field. For the clickable views it also attaches a
 * listener that forwards taps to a target method, and reset clears the same ten fields. The finder
 * decides how source is searched, so the same code serves any source it understands. The fields
 * are assigned directly, so they must stay non-private.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class AddEditClubActivity$$ViewInjector {
  /**
   * Each lookup is required, so a missing id stops injection with an error. The description string
   * names the field and method, which points that error at the binding that failed. target is
   * final because every anonymous listener captures it.
   */
  public static void inject(ButterKnife.Finder finder, final AddEditClubActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'goBack'");
    target.mIvBack = (ImageView) view;
    // The debouncing listener ignores further taps until the main thread has handled the first
    // one, so a quick double tap calls goBack once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goBack();
        }
      });
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    // The right top-bar icon is stored in mIvAddClub while its taps go to goDeleteClub.
    view = finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvAddClub' and method 'goDeleteClub'");
    target.mIvAddClub = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goDeleteClub();
        }
      });
    target.addClubImage = (ImageView) finder.findRequiredView(source, R.id.add_club_image, "field 'addClubImage'");
    target.addClubTypeName = (TextView) finder.findRequiredView(source, R.id.add_club_type_name, "field 'addClubTypeName'");
    // The four selector texts and the save button follow one pattern: bind as FontTextView, then
    // route taps to the method for that attribute.
    view = finder.findRequiredView(source, R.id.club_type1_tv, "field 'clubType1Tv' and method 'selectClubType'");
    target.clubType1Tv = (FontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectClubType();
        }
      });
    view = finder.findRequiredView(source, R.id.club_model_tv, "field 'clubModelTv' and method 'selectModel'");
    target.clubModelTv = (FontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectModel();
        }
      });
    view = finder.findRequiredView(source, R.id.club_weight_tv, "field 'clubWeightTv' and method 'selectClubWeight'");
    target.clubWeightTv = (FontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectClubWeight();
        }
      });
    view = finder.findRequiredView(source, R.id.club_length_tv, "field 'clubLengthTv' and method 'selectClubLength'");
    target.clubLengthTv = (FontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectClubLength();
        }
      });
    view = finder.findRequiredView(source, R.id.add_club_save_btn, "field 'addClubSaveBtn' and method 'addClub'");
    target.addClubSaveBtn = (FontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addClub();
        }
      });
  }

  /**
   * Nulls every field that inject assigned, so the activity stops holding those views; listeners
   * already set on the views stay attached.
   */
  public static void reset(AddEditClubActivity target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvAddClub = null;
    target.addClubImage = null;
    target.addClubTypeName = null;
    target.clubType1Tv = null;
    target.clubModelTv = null;
    target.clubWeightTv = null;
    target.clubLengthTv = null;
    target.addClubSaveBtn = null;
  }
}
