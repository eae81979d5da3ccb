/*
 * Row holder for one history entry, keeping its picture, value, title, content, unit, checkbox,
 * delete and star views plus the owning activity. The constructor passes the row view to
 * ViewHolder and then fills every @InjectView field from it.
 */
package com.ixbetia.eagle.ui.activity;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.SubUserSlideView;
import com.ixbetia.z3a.common.view.FontTextView;

public class TestHistoryListActivity$TestContentViewHolder extends ViewHolder {

    @InjectView(R.id.iv_left_img) public CircleImageView mCivLeftPic;
    @InjectView(R.id.ftv_left_value) public FontTextView mFtvLeftValue;
    /**
     * Fields without public are package-private; they must not become private, because the
     * injector in this package assigns them directly.
     */
    @InjectView(R.id.ll_left_text_container) LinearLayout mLlLeftTextContainer;
    @InjectView(R.id.fl_left_container) FrameLayout mFlLeftContainer;
    @InjectView(R.id.ftv_title) public FontTextView mFtvTitle;
    @InjectView(R.id.ftv_bottom_note) public ImageView mIvTitle;
    @InjectView(R.id.ftv_content) public FontTextView mFtvContent;
    @InjectView(R.id.swipeMenuLayout) SubUserSlideView mSwipelayout;
    @InjectView(R.id.checkbox) CheckBox checkbox;
    @InjectView(R.id.iv_delete) ImageView iv_delete;
    @InjectView(R.id.iv_right_star) ImageView iv_right_star;
    @InjectView(R.id.ftv_unit) public FontTextView ftv_unit;
    @InjectView(R.id.tv_right_unit) public TextView tv_right_unit;
    /**
     * The activity is kept so the holder can reach the screen that created it.
     */
    final TestHistoryListActivity activity;

    public TestHistoryListActivity$TestContentViewHolder(TestHistoryListActivity activity, View view) {
        super(view);
        this.activity = activity;
        // Binding runs last, after activity is set; the row view must contain all thirteen ids or
        // binding fails.
        ButterKnife.inject(this, view);
    }
}
