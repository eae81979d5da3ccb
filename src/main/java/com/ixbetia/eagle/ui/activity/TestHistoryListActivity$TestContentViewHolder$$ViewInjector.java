/*
 * Binds and clears the thirteen view fields of a history content row. inject finds each required
 * view by id through the Finder in obj, casts it to the field's declared type and stores it on the
 * holder. reset nulls the same thirteen fields in the same order, so a field added to one method
 * needs the matching line in the other.
 */
package com.ixbetia.eagle.ui.activity;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.SubUserSlideView;
import com.ixbetia.z3a.common.view.FontTextView;

public class TestHistoryListActivity$TestContentViewHolder$$ViewInjector
{

    /**
     * Each cast must match the widget type in the row layout; a mismatch fails here with
     * ClassCastException at bind time, not later when the field is used.
     */
    public static void inject(butterknife.ButterKnife.Finder finder, TestHistoryListActivity$TestContentViewHolder target, Object obj)
    {
        target.mCivLeftPic = (CircleImageView)finder.findRequiredView(obj, R.id.iv_left_img, "field 'mCivLeftPic'");
        target.mFtvLeftValue = (FontTextView)finder.findRequiredView(obj, R.id.ftv_left_value, "field 'mFtvLeftValue'");
        target.mLlLeftTextContainer = (LinearLayout)finder.findRequiredView(obj, R.id.ll_left_text_container, "field 'mLlLeftTextContainer'");
        target.mFlLeftContainer = (FrameLayout)finder.findRequiredView(obj, R.id.fl_left_container, "field 'mFlLeftContainer'");
        target.mFtvTitle = (FontTextView)finder.findRequiredView(obj, R.id.ftv_title, "field 'mFtvTitle'");
        // The view with id ftv_bottom_note is stored into the ImageView field mIvTitle, so that
        // view must be an ImageView (or a subclass) in the layout for this cast to hold.
        target.mIvTitle = (ImageView)finder.findRequiredView(obj, R.id.ftv_bottom_note, "field 'mIvTitle'");
        target.mFtvContent = (FontTextView)finder.findRequiredView(obj, R.id.ftv_content, "field 'mFtvContent'");
        // The view with id swipeMenuLayout must be a SubUserSlideView for this cast to succeed.
        target.mSwipelayout = (SubUserSlideView)finder.findRequiredView(obj, R.id.swipeMenuLayout, "field 'mSwipelayout'");
        target.checkbox = (CheckBox)finder.findRequiredView(obj, R.id.checkbox, "field 'checkbox'");
        target.iv_delete = (ImageView)finder.findRequiredView(obj, R.id.iv_delete, "field 'iv_delete'");
        target.iv_right_star = (ImageView)finder.findRequiredView(obj, R.id.iv_right_star, "field 'iv_right_star'");
        target.ftv_unit = (FontTextView)finder.findRequiredView(obj, R.id.ftv_unit, "field 'ftv_unit'");
        target.tv_right_unit = (TextView)finder.findRequiredView(obj, R.id.tv_right_unit, "field 'tv_right_unit'");
    }

    /**
     * After reset the holder's view fields are all null, so any code that uses them must run
     * between inject and reset.
     */
    public static void reset(TestHistoryListActivity$TestContentViewHolder target)
    {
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
