/*
 * Shows a user's recorded swings as selectable rows for comparison, each with a round thumbnail
 * overlaid by the swing's bat speed and unit, plus a title and a content line. It builds on
 * HistoryBaseRecyclerViewAdapter, whose inherited items, context and user fields it reads, and
 * reports a tap as the row model's id through OnItemClickListener. Whether the swing has 3D data
 * and a video decides the thumbnail and the text colors.
 */
package com.ixbetia.eagle.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistorySwingsListItemModel;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.List;

import unnamed.BatSwingColors;
import com.bumptech.glide.Glide;
import unnamed.NumberFormatter;

public class CompareHistoryListAdapter extends HistoryBaseRecyclerViewAdapter {

    /**
     * May be null, in which case taps are ignored.
     */
    private OnItemClickListener listener;

    public CompareHistoryListAdapter(Context mContext, User user, List<CommonListItemModel> items, OnItemClickListener listener) {
        super(items, mContext, user);
        this.listener = listener;
    }

    /**
     * Receives the id of the tapped row's model.
     */
    public interface OnItemClickListener {
        void onItemClick(long sampleId);
    }

    class CommonItemViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        @InjectView(R.id.iv_title)
        ImageView mIvTitle;

        @InjectView(R.id.ftv_title)
        FontTextView mFtvTitle;


        @InjectView(R.id.ftv_content)
        FontTextView mFtvContent;
        @InjectView(R.id.civ_left_pic)
        CircleImageView mCivLeftPic;
        @InjectView(R.id.ftv_left_value)
        FontTextView mFtvLeftValue;
        @InjectView(R.id.ll_left_text_container)
        LinearLayout mLlLeftTextContainer;
        @InjectView(R.id.fl_left_container)
        FrameLayout mFlLeftContainer;

        @InjectView(R.id.ftv_unit)
        FontTextView ftv_unit;

        public CommonItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            rootView = view;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.compare_history_list_item, parent, false);
        return new CommonItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View rootView = holder.itemView;
        CommonItemViewHolder commonItemViewHolder = (CommonItemViewHolder) holder;
        final CommonListItemModel item = items.get(position);
        // Every row is cast to HistorySwingsListItemModel, so the list must hold only that
        // subtype.
        final HistorySwingsListItemModel swingItem = (HistorySwingsListItemModel)item;
        // Three cases: 3D with video shows the video frame dimmed under colored text, 3D without
        // video fills the circle with a speed-based drawable, and no 3D shows only the dimmed
        // thumbnail without the value text.
        if (swingItem.has3d){
            commonItemViewHolder.mFlLeftContainer.setVisibility(View.VISIBLE);
            commonItemViewHolder.mLlLeftTextContainer.setVisibility(View.VISIBLE);
            if (swingItem.hasVideo){
                commonItemViewHolder.ftv_unit.setTextColor(Color.WHITE);
                // A user with a positive s_id gets speed colors computed for that user; any other
                // user gets level_green.
                if (user.getS_id() > 0) {
                    int speedColor = BatSwingColors.colorForBatSpeed(swingItem.score, user);
                    commonItemViewHolder.mFtvLeftValue.setTextColor(speedColor);
                }else {
                    commonItemViewHolder.mFtvLeftValue.setTextColor(ZeppApplication.getContext().getResources().getColor(R.color.level_green));
                }
                commonItemViewHolder.mCivLeftPic.setAlpha(0.6f);
                // With hasNativeThumbnail set, the image loads with no placeholder; otherwise
                // white shows until it arrives.
                if (swingItem.hasNativeThumbnail){
                    Glide.with(context).load(swingItem.leftImageUri).into(commonItemViewHolder.mCivLeftPic);
                }else {
                    Glide.with(context).load(swingItem.leftImageUri).placeholder(R.color.white).into(commonItemViewHolder.mCivLeftPic);
                }
            }else {
                // Full alpha here because the speed drawable, passed as the placeholder, is the
                // circle's content.
                commonItemViewHolder.mCivLeftPic.setAlpha(1.0f);
                Drawable drawable = BatSwingColors.drawableForBatSpeed(swingItem.score, user);
                Glide.with(context).load("").placeholder(drawable).into(commonItemViewHolder.mCivLeftPic);
                int level = BatSwingColors.colorForBatSpeedUser(user, swingItem.score);
                // Speed level 3 gets white value and unit text, and any other level gets black.
                if (level == 3) {
                    commonItemViewHolder.mFtvLeftValue.setTextColor(Color.WHITE);
                    commonItemViewHolder.ftv_unit.setTextColor(Color.WHITE);
                } else {
                    commonItemViewHolder.mFtvLeftValue.setTextColor(Color.BLACK);
                    commonItemViewHolder.ftv_unit.setTextColor(Color.BLACK);
                }
            }
        }else {
            // Without 3D the value and unit container is hidden, though the score text is still
            // set below.
            commonItemViewHolder.mCivLeftPic.setAlpha(0.6f);
            commonItemViewHolder.mLlLeftTextContainer.setVisibility(View.GONE);
            if (swingItem.hasNativeThumbnail){
                Glide.with(context).load(swingItem.leftImageUri).into(commonItemViewHolder.mCivLeftPic);
            }else {
                Glide.with(context).load(swingItem.leftImageUri).placeholder(R.color.white).into(commonItemViewHolder.mCivLeftPic);
            }
        }

        commonItemViewHolder.mFtvLeftValue.setText(NumberFormatter.formatFloat(swingItem.score));


        // The unit text is replaced only when the model's unit is non-empty.
        if(!TextUtils.isEmpty(swingItem.valueUnit)){
            commonItemViewHolder.ftv_unit.setText(swingItem.valueUnit);
        }
        commonItemViewHolder.mFtvTitle.setText(swingItem.title);
        commonItemViewHolder.mFtvContent.setText(swingItem.content);
        // The tap reports the row model's id, not its position.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClick(item.id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
