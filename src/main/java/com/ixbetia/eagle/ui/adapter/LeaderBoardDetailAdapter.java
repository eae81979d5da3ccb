/*
 * Lists the entries of one leaderboard, built from LeaderBoardDetailModel items. Each item is a
 * header, a bottom share row or a ranked user result. getItemViewType maps each model to type 1, 2
 * or 0; onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it
 * from the same model. Result rows show the rank, name, avatar and a score formatted by the
 * challenge group of challenge_id. The current user's row is recoloured and its position is kept
 * in selectedPosition. Taps on a result row or on the share view pass the model to the
 * DetailClickListener.
 */
package com.ixbetia.eagle.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.view_model.balance.LeaderBoardDetailModel;
import com.ixbetia.eagle.util.UserManager;

import java.util.List;

import unnamed.WebImageLoader;
import unnamed.PathConstants;
import unnamed.BaseRecyclerAdapter;
import unnamed.ResourceStrings;

public class LeaderBoardDetailAdapter
        extends BaseRecyclerAdapter
{
    private Context context;
    private DetailClickListener listener;
    private String logTag = LeaderBoardDetailAdapter.class.getSimpleName();
    /**
     * Held by reference. getItemCount, getItemViewType and onBindViewHolder all index into it, so
     * it must be non-null.
     */
    private List<LeaderBoardDetailModel> models;
    /**
     * Starts at 0 and is written only when the current user's row is bound. It therefore holds the
     * last position at which that row was bound, which is not necessarily a row now on screen.
     */
    private int selectedPosition;

    public LeaderBoardDetailAdapter(Context paramContext, List<LeaderBoardDetailModel> paramList, DetailClickListener paramDetailClickListener)
    {
        this.context = paramContext;
        this.models = paramList;
        this.listener = paramDetailClickListener;
    }

    /**
     * Only swaps the list; no notify call happens here.
     */
    public void setModels(List<LeaderBoardDetailModel> paramList)
    {
        this.models = paramList;
    }

    public int getSelectedPosition()
    {
        return this.selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
    {
        RecyclerView.ViewHolder localViewHolder;
        // The type comes from getItemViewType: 1 gets the header layout, 2 the bottom share
        // layout, and any other value a result row.
        if (paramInt == 1) {
            localViewHolder = new HeaderViewHolder(LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.leaderboard_detail_header_item, paramViewGroup, false));
        } else if (paramInt == 2) {
            localViewHolder = new BottomViewHolder(LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.leader_detail_bottom_view, paramViewGroup, false));
        } else {
            localViewHolder = new ViewHolder(LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.leaderboard_detail_list_item, paramViewGroup, false));
        }
        return localViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
    {
        final LeaderBoardDetailModel localLeaderBoardDetailModel = (LeaderBoardDetailModel)this.models.get(paramInt);
        // Each cast below assumes the holder was built for this model's type, so this branch order
        // must agree with getItemViewType. A header only has its head_view made visible (0 is
        // View.VISIBLE).
        if (localLeaderBoardDetailModel.isHeader)
        {
            ((HeaderViewHolder)paramViewHolder).head_view.setVisibility(0);
        }
        else if (localLeaderBoardDetailModel.isBottomView)
        {
            ((BottomViewHolder)paramViewHolder).share_view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View paramAnonymousView)
                {
                    if (LeaderBoardDetailAdapter.this.listener != null) {
                        LeaderBoardDetailAdapter.this.listener.onDetailClick(localLeaderBoardDetailModel);
                    }
                }
            });
        }
        else
        {
            ViewHolder localViewHolder = (ViewHolder)paramViewHolder;
            localViewHolder.position_tv.setText(String.valueOf(localLeaderBoardDetailModel.resultsEntity.rank));
            // A null or empty name becomes an empty string before display.
            String localObject = localLeaderBoardDetailModel.resultsEntity.user.name;
            if (TextUtils.isEmpty(localLeaderBoardDetailModel.resultsEntity.user.name)) {
                localObject = "";
            }
            // Multiplying the id by 1L widens it to long so it compares with getS_id as a long. On
            // a match, the localised your-best label is shown in title case instead of the name.
            if (localLeaderBoardDetailModel.resultsEntity.user.id * 1L == UserManager.getInstance().getCurrentUser().getS_id()) {
                localViewHolder.user_name_tv.setText(ResourceStrings.toTitleCase(this.context.getString(R.string.str_your_best)));
            } else {
                localViewHolder.user_name_tv.setText(localObject);
            }
            // Without an avatar URL the default portrait is set directly. Otherwise the same
            // portrait serves as the placeholder while WebImageLoader fetches the URL.
            if (TextUtils.isEmpty(localLeaderBoardDetailModel.resultsEntity.user.avatar_url)) {
                localViewHolder.user_img_iv.setImageResource(R.drawable.common_defaultportrait_640);
            } else {
                WebImageLoader.with(this.context).load(localLeaderBoardDetailModel.resultsEntity.user.avatar_url).placeholder(R.drawable.common_defaultportrait_640).into(localViewHolder.user_img_iv);
            }
            // Scores use the same challenge groups as LeaderBoardAdapter. Ordinary and secondary
            // groups give plain numbers and the primary group gives durations; any other id sets
            // no score text.
            if ((PathConstants.isOrdinaryType(localLeaderBoardDetailModel.challenge_id)) || (PathConstants.isSecondaryGroup(localLeaderBoardDetailModel.challenge_id)))
            {
                // Under isType11 the score's sign is dropped and three decimals are shown: -9876.0
                // prints as 9.876.
                if (PathConstants.isType11(PathConstants.getChallengeById(localLeaderBoardDetailModel.challenge_id).challenge_logic_id)) {
                    // score is stored in milliseconds and shown in seconds
                    localViewHolder.score_value.setText(String.format("%.3f", new Object[] { Double.valueOf(Math.abs(localLeaderBoardDetailModel.resultsEntity.score) / 1000.0D) }));
                } else {
                    // %.0f rounds to a whole number, so 41.6 prints as 42.
                    localViewHolder.score_value.setText(String.format("%.0f", new Object[] { Double.valueOf(localLeaderBoardDetailModel.resultsEntity.score) }));
                }
            }
            else if (PathConstants.isPrimaryGroup(localLeaderBoardDetailModel.challenge_id))
            {
                // Math.round on the double gives a long, which is cast to int for formatDuration;
                // 125.5 becomes 126 first.
                localViewHolder.score_value.setText(PathConstants.formatDuration((int)Math.round(localLeaderBoardDetailModel.resultsEntity.score)));
            }
            // the current user's row is highlighted and its position remembered
            if (localLeaderBoardDetailModel.resultsEntity.user.id * 1L == UserManager.getInstance().getCurrentUser().getS_id())
            {
                // Both branches set every colour, so a recycled holder never keeps the highlight
                // from the user's row.
                localViewHolder.user_name_tv.setTextColor(this.context.getResources().getColor(R.color.black));
                localViewHolder.score_value.setTextColor(this.context.getResources().getColor(R.color.black));
                localViewHolder.score_value.setBackgroundResource(R.color.green_blue);
                this.selectedPosition = paramInt;
            }
            else
            {
                localViewHolder.user_name_tv.setTextColor(this.context.getResources().getColor(R.color.white));
                localViewHolder.score_value.setTextColor(this.context.getResources().getColor(R.color.white));
                localViewHolder.score_value.setBackgroundResource(R.color.common_bg);
            }
            localViewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View paramAnonymousView)
                {
                    // Result rows and the share view report through the same onDetailClick. The
                    // model's isBottomView flag is what separates the two.
                    if (LeaderBoardDetailAdapter.this.listener != null) {
                        LeaderBoardDetailAdapter.this.listener.onDetailClick(localLeaderBoardDetailModel);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        return this.models.size();
    }

    @Override
    public int getItemViewType(int paramInt)
    {
        // isBottomView is tested before isHeader: a bottom model gives 2, a header gives 1, and
        // any other model gives 0.
        return ((LeaderBoardDetailModel)this.models.get(paramInt)).isBottomView ? 2 : ((LeaderBoardDetailModel)this.models.get(paramInt)).isHeader ? 1 : 0;
    }

    public static abstract interface DetailClickListener
    {
        public abstract void onDetailClick(LeaderBoardDetailModel paramLeaderBoardDetailModel);
    }

    class BottomViewHolder
            extends RecyclerView.ViewHolder
    {
        @InjectView(R.id.share_view)
        LinearLayout share_view;

        public BottomViewHolder(View paramView)
        {
            super(paramView);
            ButterKnife.inject(this, paramView);
        }
    }

    class HeaderViewHolder
            extends RecyclerView.ViewHolder
    {
        @InjectView(R.id.head_view)
        RelativeLayout head_view;

        public HeaderViewHolder(View paramView)
        {
            super(paramView);
            ButterKnife.inject(this, paramView);
        }
    }

    class ViewHolder
            extends RecyclerView.ViewHolder
    {
        @InjectView(R.id.position_tv)
        TextView position_tv;
        @InjectView(R.id.score_value)
        TextView score_value;
        @InjectView(R.id.user_img_iv)
        ImageView user_img_iv;
        @InjectView(R.id.user_name_tv)
        TextView user_name_tv;

        public ViewHolder(View paramView)
        {
            super(paramView);
            ButterKnife.inject(this, paramView);
        }
    }
}
