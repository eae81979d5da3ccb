/*
 * Binds the thirteen views of a swing list row to CommonItemViewHolder, and clears them again
 * later. inject is reached through ButterKnife.inject in the holder constructor, and reset nulls
 * the same fields in the same order.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.SubUserSlideView;
import com.ixbetia.z3a.common.view.FontTextView;

public class HistoryBaseRecyclerViewAdapter$CommonItemViewHolder$$ViewInjector {
    /**
     * The class sits in the holder's package, which lets it assign mFlLeftContainer and ivTitle2
     * even though those fields are not public. Two row layouts create this holder,
     * history_swings_list_item and history_day_swings_list_item. Each lookup here is required, so
     * both layouts must contain every id or holder creation fails with the quoted field name.
     */
    public static void inject(ButterKnife.Finder finder, HistoryBaseRecyclerViewAdapter.CommonItemViewHolder target, Object source) {
        target.mCivLeftPic = (ImageView) finder.findRequiredView(source, R.id.civ_left_pic, "field 'mCivLeftPic'");
        target.mFtvLeftValue = (FontTextView) finder.findRequiredView(source, R.id.ftv_left_value, "field 'mFtvLeftValue'");
        target.mLlLeftTextContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_left_text_container, "field 'mLlLeftTextContainer'");
        target.mFlLeftContainer = (FrameLayout) finder.findRequiredView(source, R.id.fl_left_container, "field 'mFlLeftContainer'");
        target.mFtvTitle = (FontTextView) finder.findRequiredView(source, R.id.ftv_title, "field 'mFtvTitle'");
        target.mIvTitle = (ImageView) finder.findRequiredView(source, R.id.iv_title, "field 'mIvTitle'");
        target.mFtvContent = (FontTextView) finder.findRequiredView(source, R.id.ftv_content, "field 'mFtvContent'");
        // The cast assumes the swipelayout view is a SubUserSlideView; any other widget under that
        // id throws a ClassCastException here.
        target.mSwipelayout = (SubUserSlideView) finder.findRequiredView(source, R.id.swipelayout, "field 'mSwipelayout'");
        target.checkbox = (CheckBox) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.iv_delete = (ImageView) finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
        target.iv_right_star = (ImageView) finder.findRequiredView(source, R.id.iv_right_star, "field 'iv_right_star'");
        target.ftv_unit = (FontTextView) finder.findRequiredView(source, R.id.ftv_unit, "field 'ftv_unit'");
        target.ivTitle2 = (ImageView) finder.findRequiredView(source, R.id.iv_title2, "field 'ivTitle2'");
    }

    /**
     * Mirrors inject field for field, so a field added there must also be nulled here.
     */
    public static void reset(HistoryBaseRecyclerViewAdapter.CommonItemViewHolder target) {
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
        target.ivTitle2 = null;
    }
}
