/*
 * Supplies a RecyclerView with rows from a list of FocusItem, where each item's itemType chooses
 * the row kind. getItemViewType passes itemType to onCreateViewHolder, which inflates the header
 * for 1 and the content row for anything else. onBindViewHolder branches on the same value, which
 * keeps the holder class matched to the item. Content rows show a title, name and image, and pass
 * clicks with the item's key to an optional listener.
 */
package com.ixbetia.eagle.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.entity.FocusItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.DimensionConverter;

/**
 * Shows the focus list: a header followed by content items.
 */
public class FocusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before setItems. setItems keeps the caller's list itself,
     * so later changes to that list show through here.
     */
    private List<FocusItem> items = new ArrayList<>();

    private Context context;

    public FocusListAdapter(Context ctx) {
        context = ctx;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 1 gets a ContentViewHolder. Binding fills it only when itemType
        // is 2, so other types show the inflated layout as it is.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_focuslist_header, parent, false);
            return new FocusHeaderHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_list_item, parent, false);
            return new ContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        FocusItem item = items.get(position);

        if (item.itemType == 1) {
            FocusHeaderHolder headerHolder = (FocusHeaderHolder) holder;

            // The header height is getScale times 562/1125, rounded; for example, a value of 1080
            // gives 539.52, which rounds to 540. Both views get the same params object.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT
                    , Math.round(DimensionConverter.getInstance().getScale(context)*562f/1125f));
            headerHolder.iv_question_bg.setLayoutParams(params);
            headerHolder.layout_message.setLayoutParams(params);
        } else if (item.itemType == 2) {
            final ContentViewHolder contentHolder = (ContentViewHolder) holder;
            contentHolder.titleView.setAllCaps(true);
            contentHolder.titleView.setText(items.get(position).title);
            contentHolder.contentView.setText(items.get(position).name);
            contentHolder.avatarView.setIsRing(false);
            contentHolder.avatarView.setImageResource(items.get(position).imageId);

            // The listener is read at bind time, so a listener set later applies only to rows
            // bound after that.
            if (itemClickListener != null) {
                contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getLayoutPosition reports where the row is now, while key comes from the
                        // position captured when the row was bound.
                        itemClickListener.onItemClick(view, holder.getLayoutPosition(), items.get(position).key);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The value must agree with the casts in onBindViewHolder: itemType 1 needs a
     * FocusHeaderHolder and 2 a ContentViewHolder.
     */
    @Override
    public int getItemViewType(int i) {
        return items.get(i).itemType;
    }

    /**
     * No change notification is sent here, so the caller must notify the adapter for the list to
     * redraw.
     */
    public void setItems(List<FocusItem> list) {
        items = list;
    }

    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Called with the clicked row view, its current layout position and the item's key.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position, String key);
    }

    /**
     * An inner class, so it can use the adapter's context for the dp-to-pixel conversions below.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView contentView;
        private CircleImageView avatarView;
        private View rootView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.ftv_title);
            contentView = (TextView) itemView.findViewById(R.id.ftv_content);
            avatarView = (CircleImageView) itemView.findViewById(R.id.avatar);
            titleView.getPaint().setTextSize(DimensionConverter.toPixels(context, 34.0F));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 34);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
            avatarView.setIsRing(true);
            // Makes the avatar a square whose side is 55 converted to pixels. The ring enabled
            // here is switched off again in onBindViewHolder.
            params.height = params.width = DimensionConverter.toPixels(context, 55.0F);
            avatarView.setLayoutParams(params);
        }
    }
    /**
     * ButterKnife.inject fills these fields through the generated injector, so they must stay
     * non-private.
     */
    public class FocusHeaderHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_question_bg)ImageView iv_question_bg;
        @InjectView(R.id.layout_message) LinearLayout layout_message;
        public FocusHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }
}
