/*
 * Lists bat models; each row shows the maker, model name and image, and the one selected row
 * carries a check mark. The adapter keeps the list and the selected index, and onCreateViewHolder
 * and onBindViewHolder hand off to createItemViewHolder and bindItem. A tap posts a
 * ModelSelectedEvent with that Bats item on the default EventBus. It then moves the selection and
 * rebinds the old and new rows, so only one check shows.
 */
package com.ixbetia.eagle.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.net.response.FetchModelListResponse;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.List;

import unnamed.WebImageLoader;
import unnamed.ModelSelectedEvent;
import unnamed.UiTextUtil;
import unnamed.Logger2;
import de.greenrobot.event.EventBus;

public class ModelListAdapter
        extends RecyclerView.Adapter
{
    /**
     * Held by reference and read on each bind, count and tap, so it must be non-null.
     */
    private List<FetchModelListResponse.Bats> bats;
    /**
     * Defaults to 0, so the first row shows the check until setSelectedPosition or a tap moves it.
     */
    private int selectedPosition;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
    {
        bindItem((ViewHolder)paramViewHolder, paramInt);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
    {
        return createItemViewHolder(paramViewGroup, paramInt);
    }

    public ModelListAdapter(List<FetchModelListResponse.Bats> paramList)
    {
        this.bats = paramList;
    }

    /**
     * Only replaces the reference; no notify call follows here.
     */
    public void setBats(List<FetchModelListResponse.Bats> paramList)
    {
        this.bats = paramList;
    }

    /**
     * Rebinds nothing itself. The click handler pairs it with notifyItemChanged for the old and
     * new rows.
     */
    public void setSelectedPosition(int paramInt)
    {
        this.selectedPosition = paramInt;
    }

    /**
     * paramInt, the view type, is ignored because every row uses the same layout.
     */
    public ViewHolder createItemViewHolder(ViewGroup paramViewGroup, int paramInt)
    {
        return new ViewHolder(LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.clubs_row_item, paramViewGroup, false));
    }

    public void bindItem(ViewHolder paramViewHolder, int paramInt)
    {
        // The length text is still set even though the constructor hides its view.
        paramViewHolder.getLengthView().setText(UiTextUtil.formatLength(((FetchModelListResponse.Bats)this.bats.get(paramInt)).getLength()));
        paramViewHolder.getMakeView().setText(((FetchModelListResponse.Bats)this.bats.get(paramInt)).getMaker_name());
        paramViewHolder.getModelView().setText(((FetchModelListResponse.Bats)this.bats.get(paramInt)).getModel_name());
        // The image loader is given the application context, not a view context.
        WebImageLoader.with(ZeppApplication.getContext()).load(((FetchModelListResponse.Bats)this.bats.get(paramInt)).getThumbnail_url()).into(paramViewHolder.club_image);
        // Every bind either sets or clears the arrow, so a recycled holder never keeps a check
        // from another position.
        if (this.selectedPosition == paramInt) {
            paramViewHolder.getArrowView().setImageResource(R.drawable.common_selecteditem_check);
        } else {
            paramViewHolder.getArrowView().setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount()
    {
        return this.bats.size();
    }

    public class ViewHolder
            extends RecyclerView.ViewHolder
    {
        @InjectView(R.id.club_image)
        ImageView club_image;
        @InjectView(R.id.club_item_arrow_image)
        ImageView club_item_arrow_image;
        @InjectView(R.id.club_model)
        FontTextView club_make;
        @InjectView(R.id.club_make)
        FontTextView club_model;
        @InjectView(R.id.club_short_name)
        FontTextView clubs_short_name;
        @InjectView(R.id.club_length)
        FontTextView length_tv;

        public ViewHolder(View paramView)
        {
            super(paramView);
            ButterKnife.inject(this, paramView);
            paramView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View paramAnonymousView)
                {
                    // getAdapterPosition is NO_POSITION (-1) while a layout change is pending, and
                    // then the tap is ignored. The selection event is posted before the selection
                    // changes.
                    if (ViewHolder.this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    EventBus.getDefault().post(new ModelSelectedEvent((FetchModelListResponse.Bats)ModelListAdapter.this.bats.get(ViewHolder.this.getAdapterPosition())));
                    Logger2.debug("ViewHolder", "old pos = %d, onClick pos=%d, model id = %d", ModelListAdapter.this.selectedPosition, ViewHolder.this.getAdapterPosition(), ((FetchModelListResponse.Bats)ModelListAdapter.this.bats.get(ViewHolder.this.getAdapterPosition())).getModel_id());
                    // Example: with row 2 selected and row 5 tapped, i keeps 2, the selection
                    // becomes 5, and rows 5 and 2 are rebound, gaining and losing the check.
                    // Tapping the selected row notifies the same position twice.
                    int i = ModelListAdapter.this.selectedPosition;
                    ModelListAdapter.this.setSelectedPosition(ViewHolder.this.getAdapterPosition());
                    ModelListAdapter.this.notifyItemChanged(ViewHolder.this.getAdapterPosition());
                    ModelListAdapter.this.notifyItemChanged(i);
                }
            });
            // 8 is View.GONE, so the short name and length never show in this list and take no
            // space.
            this.clubs_short_name.setVisibility(8);
            this.length_tv.setVisibility(8);
        }

        public ImageView getArrowView()
        {
            return this.club_item_arrow_image;
        }

        public FontTextView getLengthView()
        {
            return this.length_tv;
        }

        public FontTextView getMakeView()
        {
            return this.club_make;
        }

        public FontTextView getModelView()
        {
            return this.club_model;
        }
    }
}
