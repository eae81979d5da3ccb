/*
 * Fills CompareHistoryListAdapter.CommonItemViewHolder with the eight views of a compare-history
 * row: the circular thumbnail, its value and unit texts and the two containers around them, plus
 * the title icon, title and content. Field names differ from their ids (civ_left_pic goes to
 * mCivLeftPic), and the quoted name in each call is the field's.
 */
package com.ixbetia.eagle.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class CompareHistoryListAdapter$CommonItemViewHolder$$ViewInjector {
  /**
   * Every lookup is required and cast, so the layout must hold each id with a matching widget
   * type.
   */
  public static void inject(ButterKnife.Finder finder, final CompareHistoryListAdapter.CommonItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_left_pic, "field 'mCivLeftPic'");
    target.mCivLeftPic = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.ftv_left_value, "field 'mFtvLeftValue'");
    target.mFtvLeftValue = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.ll_left_text_container, "field 'mLlLeftTextContainer'");
    target.mLlLeftTextContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.fl_left_container, "field 'mFlLeftContainer'");
    target.mFlLeftContainer = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.ftv_title, "field 'mFtvTitle'");
    target.mFtvTitle = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.iv_title, "field 'mIvTitle'");
    target.mIvTitle = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ftv_content, "field 'mFtvContent'");
    target.mFtvContent = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.ftv_unit, "field 'ftv_unit'");
    target.ftv_unit = (FontTextView) view;
  }

  /**
   * Clears all eight references set by inject.
   */
  public static void reset(CompareHistoryListAdapter.CommonItemViewHolder target) {
    target.mCivLeftPic = null;
    target.mFtvLeftValue = null;
    target.mLlLeftTextContainer = null;
    target.mFlLeftContainer = null;
    target.mFtvTitle = null;
    target.mIvTitle = null;
    target.mFtvContent = null;
    target.ftv_unit = null;
  }
}
