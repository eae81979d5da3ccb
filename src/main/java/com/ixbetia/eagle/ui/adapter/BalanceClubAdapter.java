/*
 * Feeds a RecyclerView with a mixed list of club rows, where each NBHitClubModel is either a
 * section header or an entry for a challenge or an achievement. getItemViewType turns the model's
 * isHeader flag into view type 1 or 0, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts back to the same holder class and fills it. Entry rows start from a gray
 * not-started text and no icon, and each challenge group or achievement id may replace these with
 * a result and a completed or badge icon. Taps on entries go to the OnItemClickListener given at
 * construction.
 */
package com.ixbetia.eagle.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.view_model.balance.NBHitClubModel;
import com.ixbetia.eagle.util.BalanceHitClubType;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ActivityLauncher;
import unnamed.AppPreferences;
import unnamed.Logger;
import unnamed.PathConstants;
import unnamed.ResourceStrings;

public class BalanceClubAdapter extends BaseRecyclerAdapter {

    private String tag = BalanceClubAdapter.class.getSimpleName();
    private Context context;
    /**
     * Backing list shared by getItemCount, getItemViewType and onBindViewHolder; adapter positions
     * index it directly.
     */
    private List<NBHitClubModel> hitClubModels;
    /**
     * May be null, in which case entry taps are ignored.
     */
    private OnItemClickListener listener;

    public BalanceClubAdapter(Context context, List<NBHitClubModel> hitClubModels, OnItemClickListener listener) {
        this.context = context;
        this.hitClubModels = hitClubModels;
        this.listener = listener;
    }

    /**
     * Swaps the list without notifying the RecyclerView, so callers must trigger a refresh
     * afterwards for rows to be rebound.
     */
    public void setHitClubModels(List<NBHitClubModel> hitClubModels) {
        this.hitClubModels = hitClubModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        Logger.log(tag, "onCreateViewHolder_viewType= " + viewType);
        // view type 1 marks a header row
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.balance_club_list_header_item, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.balance_club_list_item, parent, false);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The model's isHeader flag must match the type getItemViewType reported for this
        // position, or the casts below fail with a ClassCastException.
        final NBHitClubModel model = hitClubModels.get(position);
        if (model.isHeader) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            // Only the challenges header shows its clickable area and achievements hides it; any
            // other type keeps whatever text and visibility the reused header last had.
            if (model.balanceHitClubType == BalanceHitClubType.CHALLENGES) {
                header.head_title.setText(context.getString(R.string.str_challenges));
                header.hitclub_header_view.setVisibility(View.VISIBLE);
            } else if (model.balanceHitClubType == BalanceHitClubType.ACHIEVEMENTS) {
                header.head_title.setText(context.getString(R.string.str_achievements));
                header.hitclub_header_view.setVisibility(View.GONE);
            }

            // The listener is attached on every header bind, even when the area is gone and cannot
            // receive taps.
            header.hitclub_header_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityLauncher.openBalanceIntroduction(context, 3);
                }
            });

        } else {
            ViewHolder itemHolder = (ViewHolder) holder;
            // Defaults for an entry without a result yet: no icon and a title-cased not-started
            // text in gray; the branches below may overwrite them, and the color is reset here
            // because holders are reused.
            String icon_str = "";
            String content_str = ResourceStrings.toTitleCase(context.getResources().getString(R.string.str_challenge_unstarted));
            itemHolder.content.setTextColor(context.getResources().getColor(R.color.gray));
            if (model.balanceHitClubType == BalanceHitClubType.CHALLENGES) {
                // A challenge id that falls in none of the three groups below keeps the default
                // icon and text, with only the upper-cased title set.
                itemHolder.title.setText(model.challengesEntity.challenge_title_in_app.toUpperCase());

                // Ordinary challenges count as completed when the stored result is nonzero in
                // either sign.
                if (PathConstants.isOrdinaryType(model.challengesEntity.challenge_id)) {
                    float personalValue = model.content;
                    if (Math.abs(personalValue) > 0) {
                        icon_str = "hitclub_challenge_item_complete";
                        // Type 11 results are shown as thousandths with three decimals, for
                        // example 12345 becomes 12.345 in an English locale; other results are
                        // truncated to a whole number, so 12.7 shows as 12.
                        if (PathConstants.isType11(model.challengesEntity.challenge_logic_id)) {
                            content_str = ResourceStrings.toTitleCase(context.getResources().getString(R.string.str_personal_best)) + ": " + String.format("%.3f", Math.abs(personalValue) / 1000);
                        } else {
                            content_str = ResourceStrings.toTitleCase(context.getResources().getString(R.string.str_personal_best)) + ": " + (int) personalValue;
                        }
                        itemHolder.content.setTextColor(context.getResources().getColor(R.color.common_green));
                    } else {
                        icon_str = model.challengesEntity.list_icon;
                    }
                } else if (PathConstants.isPrimaryGroup(model.challengesEntity.challenge_id)) {
                    float personalValue = model.content;
                    if (Math.abs(personalValue) > 0) {
                        icon_str = "hitclub_challenge_item_complete";
                        // Primary group results are cast to a whole number and shown through
                        // PathConstants.formatDuration.
                        content_str = ResourceStrings.toTitleCase(context.getResources().getString(R.string.str_personal_best)) + ": " + PathConstants.formatDuration((int)personalValue);
                        itemHolder.content.setTextColor(context.getResources().getColor(R.color.common_green));
                    } else {
                        icon_str = model.challengesEntity.list_icon;
                    }

                } else if (PathConstants.isSecondaryGroup(model.challengesEntity.challenge_id)) {
                    // Secondary group completion depends on the times count rather than on
                    // content, which is shown as the number of wins.
                    int times = model.times;
                    float personalValue = model.content;
                    if (times > 0) {
                        icon_str = "hitclub_challenge_item_complete";
                        content_str = ResourceStrings.toTitleCase(context.getResources().getString(R.string.str_var_wins)) + " " + (int) personalValue;
                        itemHolder.content.setTextColor(context.getResources().getColor(R.color.common_green));
                    } else {
                        icon_str = model.challengesEntity.list_icon;
                    }
                }
            } else if (model.balanceHitClubType == BalanceHitClubType.ACHIEVEMENTS) {
                // Each achievement reads its progress from AppPreferences keyed by achievement id,
                // always shows green text, and earns its badge icon once a threshold is reached:
                // 250 for id 1, 5 for id 2 and 20 for id 3. Any other id leaves the title unset
                // and the defaults in place.
                if (model.achievementsEntity.achievement_id == 1) {

                    int skill_speed = AppPreferences.getInstance().getHitClubValue(model.achievementsEntity.achievement_id);
                    itemHolder.content.setTextColor(context.getResources().getColor(R.color.common_green));
                    content_str = String.format(context.getResources().getString(R.string.var_achievement_swings), String.valueOf(skill_speed));
                    if (skill_speed >= 250) {
                        icon_str = model.achievementsEntity.list_badge_icon;
                    } else {
                        icon_str = model.achievementsEntity.list_icon;
                    }
                    // The entity's name template is filled with the same stored value before
                    // upper-casing.
                    itemHolder.title.setText(PathConstants.fillPlaceholder(model.achievementsEntity.achievement_id, model.achievementsEntity.achievement_name, skill_speed).toUpperCase());
                } else if (model.achievementsEntity.achievement_id == 2) {

                    int iron_man = AppPreferences.getInstance().getHitClubValue(model.achievementsEntity.achievement_id);
                    itemHolder.content.setTextColor(context.getResources().getColor(R.color.common_green));
                    content_str = String.format(context.getResources().getString(R.string.var_achievement_days), String.valueOf(iron_man));
                    if (iron_man >= 5) {
                        icon_str = model.achievementsEntity.list_badge_icon;
                    } else {
                        icon_str = model.achievementsEntity.list_icon;
                    }
                    itemHolder.title.setText(PathConstants.fillPlaceholder(model.achievementsEntity.achievement_id, model.achievementsEntity.achievement_name, iron_man).toUpperCase());
                } else if (model.achievementsEntity.achievement_id == 3) {
                    int wild_swing = AppPreferences.getInstance().getHitClubValue(model.achievementsEntity.achievement_id);
                    itemHolder.content.setTextColor(context.getResources().getColor(R.color.common_green));
                    // Unlike the other two achievements, the speed value is passed with the mph
                    // unit appended.
                    content_str = String.format(context.getResources().getString(R.string.var_achievement_speed), String.valueOf(wild_swing) + " " + context.getResources().getString(R.string.str_common_mph));
                    if (wild_swing >= 20) {
                        icon_str = model.achievementsEntity.list_badge_icon;
                    } else {
                        icon_str = model.achievementsEntity.list_icon;
                    }
                    itemHolder.title.setText(PathConstants.fillPlaceholder(model.achievementsEntity.achievement_id, model.achievementsEntity.achievement_name, wild_swing).toUpperCase());
                }
            }

            // An empty icon name skips the image update, leaving whatever drawable the reused
            // holder last showed; otherwise the name is resolved at runtime as a drawable in this
            // package.
            if (!TextUtils.isEmpty(icon_str)) {
                itemHolder.left_iv.setImageResource(context.getResources().getIdentifier(icon_str, "drawable", context.getPackageName()));
            }
            itemHolder.content.setText(content_str);
            // The model is captured per bind, so a reused holder reports the model of its latest
            // position.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(model);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return hitClubModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        Logger.log(tag, "getItemViewType =isHeader= " + hitClubModels.get(position).isHeader);
        // Must agree with the isHeader check in onBindViewHolder: 1 selects the header layout and
        // holder, 0 the entry ones.
        if (hitClubModels.get(position).isHeader) {
            return 1;
        }
        return 0;
    }

    /**
     * Header row holder whose two fields are filled by ButterKnife.inject in the constructor.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.head_title)
        TextView head_title;
        @InjectView(R.id.hitclub_header_view)
        RelativeLayout hitclub_header_view;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Entry row holder with the icon, title and result text views, injected on construction.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.left_iv)
        ImageView left_iv;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.content)
        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Receives the model of a tapped entry row; header rows never call it.
     */
    public interface OnItemClickListener {
        void onItemClick(NBHitClubModel hitClubModel);
    }
}
