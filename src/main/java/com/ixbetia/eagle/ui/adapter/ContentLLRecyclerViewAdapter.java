/*
 * Lists training content rows in a linear list and, for list type 0, adds one extra row with an
 * add button at the end. getItemCount adds that row only for type 0, getItemViewType marks the
 * position equal to the list size as TYPE_ADD, and onBindViewHolder fills only positions inside
 * the list. listType also picks the avatar style: a 55dp plain image from a drawable for type 1,
 * and a 60dp ringed image from the item's picture path otherwise. Tapping a row opens
 * TrainingContentActivity with that row's title and id; tapping add opens FeedBackActivity for a
 * result.
 */
package com.ixbetia.eagle.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.content.TrainingContentActivity;
import com.ixbetia.eagle.ui.activity.profile.FeedBackActivity;
import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemData;
import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemProData;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.List;

import unnamed.DimensionConverter;

public class ContentLLRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_ITEM = 0;
    private final int TYPE_ADD = 1;
    /**
     * Held by reference from the constructor, so positions index straight into the caller's list.
     */
    private List<TrainingContentListItemData> items;
    private Context context;
    private int listType;//区分是职业选手列表和其他列表（其他列表）

    public ContentLLRecyclerViewAdapter(Context context, List<TrainingContentListItemData> list, int type) {
        this.items = list;
        this.context = context;
        listType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than TYPE_ITEM gets the add row.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.content_list_item, parent, false);
            holder = new CommonViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.add_pro_player_item, parent, false);
            holder = new AddViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The add row sits at position items.size(), so this check skips it; that holder needs no
        // binding.
        if (position < items.size()) {
            CommonViewHolder item_holder = ((CommonViewHolder) holder);
            TrainingContentListItemData item = items.get(position);
            item_holder.ftv_title.setText(item.title);
            item_holder.ftv_content.setText(item.content);
            // The cast needs the avatar's parent in content_list_item to be a RelativeLayout; the
            // same params object is changed and set back below so the new size takes effect.
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) item_holder.avatar.getLayoutParams());
            int comm;
            if (listType == 1) {
                comm = DimensionConverter.dpToPx(context, 55.0F);
                layoutParams.width = comm;
                layoutParams.height = comm;
                // Type 1 avatars have no ring and take a drawable resource id.
                item_holder.avatar.setIsRing(false);
                item_holder.avatar.setImageResource(item.leftAvatar);
            } else {
                item_holder.avatar.setIsRing(true);
                comm = DimensionConverter.dpToPx(context, 60.0F);
                layoutParams.width = comm;
                layoutParams.height = comm;
                // Items that are not pro data get no new image, so the avatar keeps whatever the
                // recycled holder last showed.
                if(item instanceof TrainingContentListItemProData) {
                    TrainingContentListItemProData proData = (TrainingContentListItemProData) item;
                    // pic_path is parsed as a Uri and handed to the image view to load.
                    item_holder.avatar.setImageURI(Uri.parse(proData.pic_path));
                }
            }
            item_holder.avatar.setLayoutParams(layoutParams);
            // A final copy so the anonymous listener below can capture the item.
            final TrainingContentListItemData proData = item;
            item_holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TrainingContentActivity.class);
                    int id = proData.id;
                    // The title is read from the list at click time through the bound position,
                    // while the id comes from the captured item.
                    intent.putExtra("content_title", items.get(position).title);
                    intent.putExtra("content_id", id);
                    // The context must be an Activity, because the transition call that follows
                    // casts it.
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 are TYPE_ITEM and position 3 is TYPE_ADD; when listType
        // is not 0, position 3 is never requested.
        return position == items.size() ? TYPE_ADD : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Type 0 with 3 items gives 4 rows, and with an empty list it gives 1, only the add row;
        // any other type gives exactly the list size.
        return listType == 0 ? items.size() + 1 : items.size();
    }


    /**
     * Inner holder for content rows; it keeps the root view as the tap target.
     */
    public class CommonViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @InjectView(R.id.ftv_content)
        FontTextView ftv_content;
        @InjectView(R.id.ftv_title)
        FontTextView ftv_title;
        @InjectView(R.id.avatar)
        CircleImageView avatar;

        public CommonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            rootView = itemView;
        }

    }

    /**
     * Static because it needs no adapter state: it takes the Activity from the clicked view's
     * context.
     */
    public static class AddViewHolder extends RecyclerView.ViewHolder {
        public AddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        @OnClick(R.id.iv_add_proplayer)
        public void addProPlayer(View view) {
            // The result comes back to the hosting activity's onActivityResult with request code
            // 12000; that context must be an Activity for these casts.
            Intent intent = new Intent(view.getContext(), FeedBackActivity.class);
            intent.putExtra("type", 1);
            ((Activity) view.getContext()).startActivityForResult(intent, 12000);
            ((Activity) view.getContext()).overridePendingTransition(R.anim.activity_slide_in_bottom,
                    R.anim.alpha_out);
        }

    }
}
