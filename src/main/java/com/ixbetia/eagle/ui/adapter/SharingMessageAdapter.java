/*
 * Shows a feed of sharing messages in a RecyclerView, where header rows carry only a title and
 * message rows show the sender's avatar, name, elapsed time, message text and the shared post's
 * image and text. getItemViewType maps isHeader to 1 or 0, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the holder back on the same flag, so the three must
 * stay in step. Tapping any row opens the post for that row's sharing.
 */
package com.ixbetia.eagle.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.entity.SharingMessageData;

import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.BaseRecyclerAdapter;
import unnamed.DateUtils;
import com.bumptech.glide.Glide;
import unnamed.Logger2;

public class SharingMessageAdapter extends BaseRecyclerAdapter {

    private Context context;
    private List<SharingMessageData> messages;
    private String tag = SharingMessageAdapter.class.getSimpleName();
    /**
     * Now in seconds, captured once in the constructor; every row's elapsed time is measured
     * against this same instant until a new adapter is built.
     */
    private long currentTime;

    public SharingMessageAdapter(Context _context, List<SharingMessageData> _messages) {
        context = _context;
        messages = _messages;
        currentTime = System.currentTimeMillis() / 1000;
    }

    /**
     * Only swaps the list reference; the caller must notify the adapter afterwards for the
     * RecyclerView to redraw.
     */
    public void setMessages(List<SharingMessageData> messages) {
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logger2.debug(tag, "onCreateViewHolder_viewType= " + viewType);
        RecyclerView.ViewHolder viewHolder;
        // Type 1 comes from getItemViewType for header entries; every other value gets a message
        // row.
        if (viewType == 1) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.activity_sharing_message_head_item, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.activity_sharing_message_item, parent, false);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Logger2.debug(tag, "onBindViewHolder");
        // Final because the click listener below captures it.
        final SharingMessageData data = messages.get(position);
        if (data.isHeader) {
            ((HeaderViewHolder) holder).tv_head.setText(data.header_name);

        } else {
            ViewHolder viewHolder = (ViewHolder) holder;

            // An empty or null avatar URL falls back to the default portrait instead of a Glide
            // load.
            if (TextUtils.isEmpty(data.sharingMessage.getAvatar_url())) {
                viewHolder.civ_left_pic.setImageResource(R.drawable.common_defaultportrait_128);
            } else {
                Glide.with(context)
                        .load(data.sharingMessage.getAvatar_url())
                        .into(viewHolder.civ_left_pic);
            }

            viewHolder.ftv_name.setText(data.sharingMessage.getFull_name());

            // created_at is divided by 1000 to match the unit of currentTime before both go to
            // formatElapsedTime.
            long time = data.sharingMessage.getCreated_at() / 1000;
            viewHolder.ftv_time.setText(DateUtils.formatElapsedTime(currentTime, time));

            viewHolder.ftv_type_string.setText(data.sharingMessage.getContent());
            Glide.with(context)
                    .load(data.sharing.getImage_url())
                    .placeholder(R.drawable.training_no_plan)
                    .into(viewHolder.iv_sharing_img);

            viewHolder.ftv_content.setText(data.sharing.getContent());
        }

        // The listener is attached to header rows as well, and always passes the row's sharing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityLauncher.openMyPost(context, data.sharing);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).isHeader ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.civ_left_pic)
        CircleImageView civ_left_pic;
        @InjectView(R.id.ftv_name)
        TextView ftv_name;
        @InjectView(R.id.ftv_time)
        TextView ftv_time;
        @InjectView(R.id.ftv_type_string)
        TextView ftv_type_string;
        @InjectView(R.id.ftv_content)
        TextView ftv_content;
        @InjectView(R.id.iv_sharing_img)
        ImageView iv_sharing_img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_head)
        TextView tv_head;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
