/*
 * Shows a list of training content items as cards, each with a picture loaded by Glide, a title
 * and a text, and plays the item's video when its card is tapped. The constructor stores the list
 * as the adapter's items. onCreateViewHolder inflates the same card layout for every view type.
 * onBindViewHolder casts the item at the position to the video data type, fills the holder through
 * bind, then sets a click listener that holds that item.
 */
package com.ixbetia.eagle.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemData;
import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemVideoData;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.ColumnItemAdapter;
import com.bumptech.glide.Glide;

/**
 * It's an adapter of recycler view  for grid
 */
public class ContentGridRecyclerViewAdapter extends ColumnItemAdapter {
    private Context context;
    public boolean isEnabled = false;

    public ContentGridRecyclerViewAdapter(Context context, List<TrainingContentListItemData> list, boolean isEnabled) {
        this.items = list;
        this.context = context;
        this.isEnabled = isEnabled;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        // No parent is passed to inflate, so the root element's layout_ attributes are not turned
        // into layout params here.
        View view = LayoutInflater.from(context).inflate(R.layout.content_list_pro_item, null);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder item_holder = ((ViewHolder) holder);
        // Every item is cast to TrainingContentListItemVideoData; an item of any other
        // TrainingContentListItemData subclass throws ClassCastException here.
        final TrainingContentListItemVideoData item = (TrainingContentListItemVideoData) items.get(position);
        item_holder.bind(item);
        // A new listener replaces the one from the holder's previous item on each bind, so a
        // recycled card plays the item it currently shows.
        item_holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.playVideo(context, item.video_url, item.unique_hashString, item.titleString);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size of the stored list on every call; changes to that list appear only once
        // the adapter is notified.
        return items.size();
    }

    /**
     * Kept as an inner (non-static) class because bind needs the adapter's context for Glide.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        @InjectView(R.id.iv_video_pic)
        ImageView mIvVideoPic;
        @InjectView(R.id.ftv_title)
        FontTextView mFtvTitle;
        @InjectView(R.id.ftv_content)
        FontTextView mFtvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching generated ViewInjector before
            // rootView is stored.
            ButterKnife.inject(this, itemView);
            rootView = itemView;
        }

        public void bind(TrainingContentListItemVideoData itemData) {

            // Glide shows the placeholder drawable until the picture at video_img_url is loaded,
            // and it replaces an earlier load on the same ImageView.
            Glide.with(context)
                    .load(itemData.video_img_url)
                    .placeholder(R.drawable.content_video_placeholder)
                    .into(mIvVideoPic);

            mFtvTitle.setText(itemData.title);
            mFtvContent.setText(itemData.content);

        }
    }
}
