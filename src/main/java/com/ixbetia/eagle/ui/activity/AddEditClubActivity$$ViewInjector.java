/*
 * Binds the add/edit club screen's views to fields of AddEditClubActivity and forwards their
 * clicks to its methods, then clears those fields again. inject looks up each view in source
 * through the finder, casts it into the matching field on target and, for the six clickable views,
 * attaches a DebouncingOnClickListener that calls one target method. reset nulls the same ten
 * fields, so the pair brackets the time the activity holds view references. inject only finds the
 * views once the activity's layout has been set.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.z3a.common.view.FontTextView;

public class AddEditClubActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.AddEditClubActivity target, Object source) {
    View view;
    // The third argument only describes the binding; the finder puts it in the error it raises
    // when a required view cannot be found.
    view = finder.findRequiredView(source, 2131624612, "field 'mIvBack' and method 'goBack'");
    target.mIvBack = (ImageView) view;
    // DebouncingOnClickListener filters out rapid repeated taps, so a quick double tap reaches
    // goBack once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.goBack();
        }
      });
    view = finder.findRequiredView(source, 2131624613, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    // Despite the field name, taps on this view go to goDeleteClub; the activity shows a delete
    // icon on it in edit mode.
    view = finder.findRequiredView(source, 2131625197, "field 'mIvAddClub' and method 'goDeleteClub'");
    target.mIvAddClub = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.goDeleteClub();
        }
      });
    view = finder.findRequiredView(source, 2131624179, "field 'addClubImage'");
    target.addClubImage = (ImageView) view;
    view = finder.findRequiredView(source, 2131624180, "field 'addClubTypeName'");
    target.addClubTypeName = (TextView) view;
    // Each picker row is cast to FontTextView and forwards its tap to the method that opens that
    // row's picker.
    view = finder.findRequiredView(source, 2131624183, "field 'clubType1Tv' and method 'selectClubType'");
    target.clubType1Tv = (FontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.selectClubType();
        }
      });
    view = finder.findRequiredView(source, 2131624184, "field 'clubModelTv' and method 'selectModel'");
    target.clubModelTv = (FontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.selectModel();
        }
      });
    view = finder.findRequiredView(source, 2131624187, "field 'clubWeightTv' and method 'selectClubWeight'");
    target.clubWeightTv = (FontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.selectClubWeight();
        }
      });
    view = finder.findRequiredView(source, 2131624189, "field 'clubLengthTv' and method 'selectClubLength'");
    target.clubLengthTv = (FontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.selectClubLength();
        }
      });
    // The save button's tap reaches addClub, which writes the new club.
    view = finder.findRequiredView(source, 2131624190, "field 'addClubSaveBtn' and method 'addClub'");
    target.addClubSaveBtn = (FontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.addClub();
        }
      });
  }

  /**
   * Nulls every field inject assigned, in the same order; the click listeners stay attached to the
   * views themselves.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.AddEditClubActivity target) {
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
