/*
 * Feeds a RecyclerView with a coach training history made of three row kinds: a link to test
 * history, a timeline date marker and a plan entry. getItemViewType passes each model's itemType
 * on as an int, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * casts the holder back by the same itemType. Plan rows pull completion counts, plan details and
 * image URLs from the CoachManager singleton. Their clicks open either a plan-complete share
 * screen or the plan list. The list reference is shared with the caller and swapped only by
 * setItems.
 */
package com.ixbetia.eagle.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.coach.data.Plan;
import com.ixbetia.eagle.data.entity.CoachPlanItem;
import com.ixbetia.eagle.ui.activity.coach.CoachPlansActivity;
import com.ixbetia.eagle.ui.activity.coach.PlanCompleteActivity;
import com.ixbetia.eagle.ui.activity.coach.TestHistoryActivity;
import com.ixbetia.eagle.ui.view_model.coach.PlanHistoryModel;
import com.ixbetia.eagle.ui.widget.ConvertGreyImageView;

import java.util.List;
import java.util.Map;

import unnamed.CoachManager;
import unnamed.DimensionConverter;
import unnamed.FocusIconMap;
import com.bumptech.glide.Glide;
import unnamed.Logger2;
import unnamed.ShareText;

public class CoachHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Rows in display order; position indexes it directly in getItemViewType and onBindViewHolder,
     * so it must not be null.
     */
    private List<PlanHistoryModel> historyItems;
    /**
     * Used for pixel sizes, strings, Glide and starting activities; the plan-row click also casts
     * it to Activity.
     */
    private final Context context;

    public CoachHistoryAdapter(Context ctx, List<PlanHistoryModel> items){
        this.historyItems = items;
        context = ctx;
    }

    /**
     * Replaces only the list reference; nothing here notifies the RecyclerView, so the caller must
     * request a refresh for the new rows to show.
     */
    public void setItems(List<PlanHistoryModel> items){
        this.historyItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Matches the ints returned by getItemViewType, with one layout and holder per item type.
        if(viewType == CoachPlanItem.ItemType.PLAN_VIEW_HISTORY.toInt()){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_history, null);
            vh = new ViewHistoryViewHolder(view);
        } else if(viewType == CoachPlanItem.ItemType.PLAN_HISTORY_DATE.toInt()){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_training_his_date, null);
            vh = new HistoryDateViewHolder(view);
        } else if(viewType == CoachPlanItem.ItemType.PLAN_HISTORYINFO.toInt()){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_training_history, null);
            vh = new HistoryInfoViewHolder(view);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The same model's itemType chose the view type for this position, so the holder cast in
        // each branch matches the holder created for it.
        final PlanHistoryModel item = historyItems.get(position);
        if(item.itemType == CoachPlanItem.ItemType.PLAN_VIEW_HISTORY){
            ViewHistoryViewHolder viewHistoryViewHolder = (ViewHistoryViewHolder) holder;
            viewHistoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent testHistoryIntent = new Intent(context, TestHistoryActivity.class);
                    context.startActivity(testHistoryIntent);
                }
            });

        } else if(item.itemType == CoachPlanItem.ItemType.PLAN_HISTORY_DATE){
            HistoryDateViewHolder historyDateViewHolder = (HistoryDateViewHolder) holder;
            // Both branches set visibility, icon and padding, so a recycled date row never keeps
            // the other state. The current plan's marker hides the top connector, turns green and
            // pads 10dp below the date; older dates show the connector and a grey ball, with 13dp
            // above the date.
            if(item.isCurrentPlan()){
                historyDateViewHolder.line_top.setVisibility(View.GONE);
                historyDateViewHolder.iv_ball.setImageResource(R.drawable.circle_common_green_bg);
                historyDateViewHolder.tv_history_date.setPadding(0, 0, 0, DimensionConverter.dpToPx(context, 10));
            }else{
                historyDateViewHolder.line_top.setVisibility(View.VISIBLE);
                historyDateViewHolder.iv_ball.setImageResource(R.drawable.circle_gray_bg);
                historyDateViewHolder.tv_history_date.setPadding(0, DimensionConverter.dpToPx(context, 13), 0, 0);
            }
            historyDateViewHolder.tv_history_date.setText(item.getHistoryDate());

        } else if(item.itemType == CoachPlanItem.ItemType.PLAN_HISTORYINFO){
            HistoryInfoViewHolder historyInfoViewHolder = (HistoryInfoViewHolder) holder;
            // Completion counts are keyed by plan id. The text shows only when the map is
            // non-empty and this plan's count is above zero; a count of 2 gives s_completed_times
            // formatted with 2 and upper-cased, and every other case hides the view.
            Map<Long, Integer> countPlanHistories = CoachManager.getInstance().countPlanHistories();
            if(countPlanHistories != null && countPlanHistories.size() > 0){
                Integer completeTimes = countPlanHistories.get(item.getPlan_id());
                Logger2.debug("COACH", "history plan_id === " + item.getPlan_id() + " , completeTimes === " + completeTimes);
                if(completeTimes != null && completeTimes > 0){
                    historyInfoViewHolder.tv_completeTimes.setVisibility(View.VISIBLE);
                    historyInfoViewHolder.tv_completeTimes.setText( context.getString(R.string.s_completed_times, completeTimes).toUpperCase());
                }else{
                    historyInfoViewHolder.tv_completeTimes.setVisibility(View.GONE);
                }
            }else{
                historyInfoViewHolder.tv_completeTimes.setVisibility(View.GONE);
            }
            historyInfoViewHolder.tv_plan_title.setText(item.getPlanName());
            // Loads the background from the URL CoachManager gives for the item's background key,
            // shows the common_bg color while loading and the local drawable for the same key on
            // failure, and center-crops it.
            Glide.with(context)
                    .load(CoachManager.getInstance().getImageUrl(item.getPlanHisbg()))
                    .error(CoachManager.getInstance().getImageDrawable(item.getPlanHisbg()))
                    .placeholder(R.color.common_bg)
                    .centerCrop()
                    .into(historyInfoViewHolder.iv_his_bg);

            // The plan, and with it the badge, is looked up only for a non-null plan id; with the
            // level spanning 0 to 10000, a level of 2500 passes the focus badge to
            // setGreyImageResource with 0.25.
            Plan plan = null;
            if(item.getPlan_id() != null){
                plan = CoachManager.getInstance().getPlanById(item.getPlan_id());
            }
            if(plan != null){
                int res = FocusIconMap.getBadgeSmallIcon(plan.getFocus());
                // drawable level runs from 0 to 10000
                historyInfoViewHolder.iv_progress.setGreyImageResource(res, item.getDrawableLevel()/10000.0F);
            }
            
            // Opens the plan-complete screen for this history entry with its redo and next actions
            // turned off, passing the raw level under DRAW_PERCENT_KEY.
            historyInfoViewHolder.iv_progress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item != null){
                        Intent intent2 = new Intent(context, PlanCompleteActivity.class);
                        intent2.putExtra("planHistoryLocalId", item.get_id());
                        intent2.putExtra("planId", item.getPlan_id());
                        intent2.putExtra(PlanCompleteActivity.SHOW_REDO_AND_NEXT_KEY, false);
                        intent2.putExtra(PlanCompleteActivity.DRAW_PERCENT_KEY, item.getDrawableLevel());
                        String share_title = "";
                        String share_desc = "";
                        // Only a level of exactly 10000 counts as complete and gets the
                        // congratulation texts; any lower level gets the keep-up texts.
                        if(item.getDrawableLevel() == 10000){
                            share_title = context.getResources().getString(R.string.s_congratulations);
                            share_desc = context.getResources().getString(R.string.s_you_have_completed_the_training,
                                    item.getPlanName().toUpperCase());
                        }else{
                            share_title = context.getResources().getString(R.string.s_keep_up);
                            // The percent uses integer division, so a level of 6789 reads as 67%
                            // and 99 reads as 0%.
                            share_desc = context.getResources().getString(R.string.s_you_have_completed_n_of_the,
                                    item.getDrawableLevel()/100 + "%", item.getPlanName().toUpperCase());
                        }
                        intent2.putExtra(PlanCompleteActivity.COMPLETE_TITLE_KEY, share_title);
                        intent2.putExtra(PlanCompleteActivity.COMPLETE_DESC_KEY, share_desc);

                        // The share message comes from ShareText with kind 3 and the upper-cased
                        // plan name.
                        intent2.putExtra("share_message", ShareText.getInstance().getShareText(3, item.getPlanName().toUpperCase()));

                        // After starting, context is cast to Activity to set the
                        // slide-in-from-bottom transition, so this adapter must be built with an
                        // Activity.
                        context.startActivity(intent2);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
                    }
                }
            });

            // Tapping the background opens the plan list in mode 3, keyed by the plan id as a
            // string and by the history entry's id.
            historyInfoViewHolder.iv_his_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CoachPlansActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("focus_key", String.valueOf(item.getPlan_id()));
                    intent.putExtra("plan_history_server_id", item.get_id());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return historyItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return historyItems.get(position).itemType.toInt();
    }

    /**
     * Holds no bound views; the whole row serves only as the click target set in onBindViewHolder.
     */
    class ViewHistoryViewHolder extends RecyclerView.ViewHolder {

        public ViewHistoryViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    class HistoryDateViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.line_top)
        View line_top;

        @InjectView(R.id.iv_ball)
        ImageView iv_ball;

        @InjectView(R.id.tv_history_date)
        TextView tv_history_date;

        public HistoryDateViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
    
    /**
     * The badge is a ConvertGreyImageView so binding can pass a completion fraction alongside the
     * icon.
     */
    class HistoryInfoViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.tv_completeTimes)
        TextView tv_completeTimes;

        @InjectView(R.id.iv_progress)
        ConvertGreyImageView iv_progress;

        @InjectView(R.id.tv_plan_title)
        TextView tv_plan_title;

        @InjectView(R.id.iv_his_bg)
        ImageView iv_his_bg;
        
        public HistoryInfoViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
