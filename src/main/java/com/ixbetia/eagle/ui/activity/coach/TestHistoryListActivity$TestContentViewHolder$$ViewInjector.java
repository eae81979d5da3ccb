/*
 * Binds the thirteen views of a test history row into TestContentViewHolder and clears them in
 * reset. Lookups go through source, the row's own view, so an id shared with another layout, such
 * as ftv_title in the section header, resolves within that row. Each view is required: inject
 * fails if an id is missing, and each cast needs the layout to hold that widget type. reset nulls
 * the same thirteen fields.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.SubUserSlideView;
import com.ixbetia.z3a.common.view.FontTextView;

public class TestHistoryListActivity$TestContentViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TestHistoryListActivity.TestContentViewHolder target, Object source) {
    target.mCivLeftPic = (CircleImageView) finder.findRequiredView(source, R.id.civ_left_pic, "field 'mCivLeftPic'");
    target.mFtvLeftValue = (FontTextView) finder.findRequiredView(source, R.id.ftv_left_value, "field 'mFtvLeftValue'");
    target.mLlLeftTextContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_left_text_container, "field 'mLlLeftTextContainer'");
    target.mFlLeftContainer = (FrameLayout) finder.findRequiredView(source, R.id.fl_left_container, "field 'mFlLeftContainer'");
    target.mFtvTitle = (FontTextView) finder.findRequiredView(source, R.id.ftv_title, "field 'mFtvTitle'");
    target.mIvTitle = (ImageView) finder.findRequiredView(source, R.id.iv_title, "field 'mIvTitle'");
    target.mFtvContent = (FontTextView) finder.findRequiredView(source, R.id.ftv_content, "field 'mFtvContent'");
    // The row layout must hold a SubUserSlideView here and a CircleImageView at civ_left_pic, or
    // the casts throw.
    target.mSwipelayout = (SubUserSlideView) finder.findRequiredView(source, R.id.swipelayout, "field 'mSwipelayout'");
    target.checkbox = (CheckBox) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.iv_delete = (ImageView) finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
    target.iv_right_star = (ImageView) finder.findRequiredView(source, R.id.iv_right_star, "field 'iv_right_star'");
    target.ftv_unit = (FontTextView) finder.findRequiredView(source, R.id.ftv_unit, "field 'ftv_unit'");
    target.tv_right_unit = (TextView) finder.findRequiredView(source, R.id.tv_right_unit, "field 'tv_right_unit'");
  }

  public static void reset(TestHistoryListActivity.TestContentViewHolder target) {
    target.mCivLeftPic = null;
    target.mFtvLeftValue = null;
    target.mLlLeftTextContainer = null;
    target.mFlLeftContainer = null;
    target.mFtvTitle = null;
    target.mIvTitle = null;
    target.mFtvContent = null;
    target.mSwipelayout = null;
    target.checkbox = null;
    target.iv_delete = null;
    target.iv_right_star = null;
    target.ftv_unit = null;
    target.tv_right_unit = null;
  }
}
