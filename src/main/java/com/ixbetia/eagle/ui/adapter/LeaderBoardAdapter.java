/*
 * Shows one leaderboard summary row per LeaderboardEntity, with the challenge title, the user's
 * best, the leader's value and the user's rank. onCreateViewHolder always inflates the same row
 * layout. onBindViewHolder picks the number format from the challenge group of the entry's id,
 * through PathConstants. A tap on a row hands the bound entity to the EntryClickListener given at
 * construction. The list is held by reference.
 */
package com.ixbetia.eagle.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.net.response.LeaderboardSummayResponse;

import java.util.List;

import unnamed.PathConstants;
import unnamed.Logger2;

public class LeaderBoardAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context context;
    /**
     * Read on every bind and every count, so it must be non-null; getItemCount calls size() on it.
     */
    private List<LeaderboardSummayResponse.LeaderboardEntity> entries;
    private EntryClickListener listener;
    private String logTag = LeaderBoardAdapter.class.getSimpleName();

    public LeaderBoardAdapter(Context paramContext, List<LeaderboardSummayResponse.LeaderboardEntity> paramList, EntryClickListener paramEntryClickListener)
    {
        this.context = paramContext;
        this.entries = paramList;
        this.listener = paramEntryClickListener;
    }

    /**
     * No notify call is made, so rows already on screen keep their old values until the adapter is
     * told to refresh.
     */
    public void setEntries(List<LeaderboardSummayResponse.LeaderboardEntity> paramList)
    {
        this.entries = paramList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
    {
        // paramInt is the view type. This adapter does not override getItemViewType, so the type
        // is always the default 0.
        Logger2.debug(this.logTag, "onCreateViewHolder_viewType= " + paramInt);
        return new ViewHolder(LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.leader_board_list_item, paramViewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
    {
        final LeaderboardSummayResponse.LeaderboardEntity localLeaderboardEntity = (LeaderboardSummayResponse.LeaderboardEntity)this.entries.get(paramInt);
        ViewHolder localViewHolder = (ViewHolder)paramViewHolder;
        localViewHolder.title.setText(PathConstants.getChallengeById(localLeaderboardEntity.id).challenge_title_in_app);
        // Ordinary and secondary-group challenges show plain numbers, and primary-group ones show
        // durations. An id in none of these groups sets neither value view, so both keep whatever
        // text they already hold.
        if ((PathConstants.isOrdinaryType(localLeaderboardEntity.id)) || (PathConstants.isSecondaryGroup(localLeaderboardEntity.id)))
        {
            // When isType11 holds for the challenge's logic id, the sign is dropped and three
            // decimals are kept: a your_best of -12345 prints as 12.345.
            if (PathConstants.isType11(PathConstants.getChallengeById(localLeaderboardEntity.id).challenge_logic_id))
            {
                // values are stored in milliseconds and shown in seconds
                localViewHolder.best_value.setText(String.format("%.3f", new Object[] { Float.valueOf(Math.abs(localLeaderboardEntity.your_best) / 1000.0F) }));
                localViewHolder.leader_value.setText(String.format("%.3f", new Object[] { Float.valueOf(Math.abs(localLeaderboardEntity.leader) / 1000.0F) }));
            }
            else
            {
                // your_best is cast to int, so any fraction is dropped before printing; leader is
                // printed as it is.
                localViewHolder.best_value.setText(String.valueOf((int)localLeaderboardEntity.your_best));
                localViewHolder.leader_value.setText(String.valueOf(localLeaderboardEntity.leader));
            }
        }
        else if (PathConstants.isPrimaryGroup(localLeaderboardEntity.id))
        {
            // Both values go through PathConstants.formatDuration, with your_best truncated to int
            // first.
            localViewHolder.best_value.setText(PathConstants.formatDuration((int)localLeaderboardEntity.your_best));
            localViewHolder.leader_value.setText(PathConstants.formatDuration(localLeaderboardEntity.leader));
        }
        // A rank of zero or below prints as "--": -1 shows "--" and 7 shows "7".
        if (localLeaderboardEntity.your_rank <= 0) {
            localViewHolder.rank_value.setText("--");
        } else {
            localViewHolder.rank_value.setText(String.valueOf(localLeaderboardEntity.your_rank));
        }
        localViewHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View paramAnonymousView)
            {
                // The listener is checked at tap time, so with a null listener a tap does nothing.
                if (LeaderBoardAdapter.this.listener != null) {
                    LeaderBoardAdapter.this.listener.onEntryClick(localLeaderboardEntity);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return this.entries.size();
    }

    public static abstract interface EntryClickListener
    {
        public abstract void onEntryClick(LeaderboardSummayResponse.LeaderboardEntity paramLeaderboardEntity);
    }

    class ViewHolder
            extends RecyclerView.ViewHolder
    {
        @InjectView(R.id.best_value)
        TextView best_value;
        @InjectView(R.id.leader_value)
        TextView leader_value;
        @InjectView(R.id.rank_value)
        TextView rank_value;
        @InjectView(R.id.title)
        TextView title;

        public ViewHolder(View paramView)
        {
            super(paramView);
            ButterKnife.inject(this, paramView);
        }
    }
}
