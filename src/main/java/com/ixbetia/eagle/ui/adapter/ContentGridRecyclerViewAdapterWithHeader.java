/*
 * Shows a content list that mixes three kinds of rows: a profile header, section titles and
 * content cards. Each item's type field decides the row kind. getItemViewType turns it into an
 * int, onCreateViewHolder turns that int back into the enum and inflates the matching layout and
 * holder, and onBindViewHolder reads the type again to cast both the holder and the item the same
 * way. Tapping the header's info icon shows its detail container and hides the icon.
 */
package com.ixbetia.eagle.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.entity.ContentListItemType;
import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemData;
import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemHeaderData;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.ColumnItemAdapter;

/**
 * It's an adapter of recycler view for grid
 *
 */
public class ContentGridRecyclerViewAdapterWithHeader extends ColumnItemAdapter {
    /**
     * Taken from the parent view in onCreateViewHolder before any layout is inflated.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the RecyclerView's own context, so the rows take on its theme.
        context = parent.getContext();
        // Reverses the toInt used in getItemViewType; for the casts in onBindViewHolder to hold,
        // that mapping must round-trip.
        ContentListItemType type = ContentListItemType.toEnum(viewType);
        RecyclerView.ViewHolder holder;
        if (type == ContentListItemType.HEADER) {
            // The parent is passed so the root's layout params resolve, with attach set to false
            // because RecyclerView adds the view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.content_list_pro_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (type == ContentListItemType.ITEM_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.sticky_header_layout, parent, false);
            holder = new StickViewHolder(view);
        } else {
            // Any type other than HEADER and ITEM_HEADER gets a content card.
            View view = LayoutInflater.from(context).inflate(R.layout.content_list_pro_item, parent, false);
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is read from the item again rather than from the holder. The casts agree only
        // while the item's type is the same as when the holder was created for this position.
        ContentListItemType type = items.get(position).type;
        if (type == ContentListItemType.HEADER) {
            HeaderViewHolder item_holder = ((HeaderViewHolder) holder);
            // Items of type HEADER must be TrainingContentListItemHeaderData, or this cast throws
            // ClassCastException.
            TrainingContentListItemHeaderData headerData = (TrainingContentListItemHeaderData) items.get(position);
            item_holder.bind(headerData);
        } else if (type == ContentListItemType.ITEM_HEADER) {
            StickViewHolder item_holder = ((StickViewHolder) holder);
            // Section rows use only the title of the base item data.
            item_holder.ftv_title.setText(items.get(position).title);
        } else {
            ItemViewHolder item_holder = ((ItemViewHolder) holder);
            // Cards need only the base item fields, so no cast is done.
            TrainingContentListItemData proData = items.get(position);
            item_holder.bind(proData);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ContentListItemType type = items.get(position).type;
        // For example, an item of type HEADER yields HEADER.toInt(), which onCreateViewHolder maps
        // back to HEADER to pick the header layout.
        return type.toInt();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Static nested holder for the profile header; its fields and click binding come from the
     * generated HeaderViewHolder injector.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ftv_pro_name)
        FontTextView mFtvProName;
        @InjectView(R.id.ftv_content)
        FontTextView mFtvContent;
        @InjectView(R.id.iv_show_info)
        ImageView mIvShowInfo;
        @InjectView(R.id.ftv_height_value)
        FontTextView mFtvHeightValue;
        @InjectView(R.id.ftv_weight_value)
        FontTextView mFtvWeightValue;
        @InjectView(R.id.ftv_birthdate_value)
        FontTextView mFtvBirthdateValue;
        @InjectView(R.id.ftv_turned_pro_value)
        FontTextView mFtvTurnedProValue;
        @InjectView(R.id.ftv_position_value)
        FontTextView mFtvPositionValue;
        @InjectView(R.id.ftv_bats_value)
        FontTextView mFtvBatsValue;
        @InjectView(R.id.ftv_bat_value)
        FontTextView mFtvBatValue;
        @InjectView(R.id.ll_info_container)
        LinearLayout ll_info_container;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Copies the nine texts from the header data. The visibility of the info container is not
         * touched, so once it has been revealed it stays visible when this holder is bound again.
         */
        public void bind(TrainingContentListItemHeaderData itemData) {
            mFtvProName.setText(itemData.name);
            mFtvContent.setText(itemData.content);
            mFtvHeightValue.setText(itemData.height);
            mFtvWeightValue.setText(itemData.weight);
            mFtvBirthdateValue.setText(itemData.brithday);
            mFtvTurnedProValue.setText(itemData.turnedPro);
            mFtvPositionValue.setText(itemData.position);
            mFtvBatsValue.setText(itemData.bats);
            mFtvBatValue.setText(itemData.bat);
        }

        /**
         * Shows the detail rows and removes the icon from layout; nothing in this adapter hides
         * them again.
         */
        @OnClick(R.id.iv_show_info)
        public void showInfo(View view) {
            ll_info_container.setVisibility(View.VISIBLE);
            mIvShowInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Holder for section title rows; only its title text is set, in onBindViewHolder.
     */
    static class StickViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ftv_title)
        public FontTextView ftv_title;

        public StickViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }

    /**
     * Holder for content cards; it keeps the root view alongside the three injected views.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @InjectView(R.id.iv_video_pic)
        ImageView iv_video_pic;
        @InjectView(R.id.ftv_title)
        FontTextView ftv_title;
        @InjectView(R.id.ftv_content)
        FontTextView ftv_content;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            rootView = itemView;
        }

        public void bind(TrainingContentListItemData itemData) {
            ftv_title.setText(itemData.title);
            ftv_content.setText(itemData.content);
            // leftAvatar is used as a drawable resource id and is set directly, with no image
            // loading.
            iv_video_pic.setImageResource(itemData.leftAvatar);
        }
    }
}
