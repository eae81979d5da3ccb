/*
 * Shows a mixed list of history entries in a RecyclerView, where each entry is a
 * CommonListItemModel and its itemType decides the row. getItemViewType hands that type's int to
 * onCreateViewHolder, which picks a layout and a holder class. onBindViewHolder then casts both
 * the holder and the model by the same type and fills in text, images and speed-level colours. The
 * adapter keeps its own item list plus the context and user passed in, and the user goes into
 * every colour lookup. Each nested holder gets its views through ButterKnife injection in its
 * constructor.
 */
package com.ixbetia.eagle.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.BthManager;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistorySwingsListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistoryTopBatHeaderItemModel;
import com.ixbetia.eagle.ui.widget.CircleProcessView;
import com.ixbetia.eagle.ui.widget.SubUserSlideView;
import com.ixbetia.eagle.ui.widget.SwingEvalCountsView;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.util.SportType;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import unnamed.NumberFormatter;
import unnamed.BatSwingColors;
import unnamed.UnitUtils;
import unnamed.Logger;
import unnamed.ConfirmDialog;

/**
 * Declared abstract, so only a subclass can be created; such a subclass gets item storage, row
 * creation and binding from here.
 */
public abstract class HistoryBaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String CLASS_NAME = HistoryBaseRecyclerViewAdapter.class.getCanonicalName();
    /**
     * Used for Glide loads, resource colours and the dialog. The no-argument constructor leaves it
     * null, so it must be assigned before the first row is bound.
     */
    public Context context;
    /**
     * Rows are read from this list by position. setItems refills it in place rather than replacing
     * the reference.
     */
    public List<CommonListItemModel> items = new ArrayList<>();
    /**
     * Passed to every BatSwingColors call that picks a speed colour, drawable or level.
     */
    public User user;
    protected boolean editMode;

    /**
     * Leaves context and user null and items empty, so callers must assign them and call setItems
     * before rows are shown.
     */
    public HistoryBaseRecyclerViewAdapter() {
    }

    /**
     * Copies the items through setItems, which also notifies observers, and then stores the
     * context.
     */
    public HistoryBaseRecyclerViewAdapter(List<CommonListItemModel> items, Context context, User user) {
        this.user = user;
        setItems(items);
        this.context = context;
    }

    /**
     * Clears and refills the adapter's own list, so later edits to the caller's list are not seen,
     * although the model objects themselves are shared. A null argument makes addAll throw a
     * NullPointerException. notifyDataSetChanged redraws every row because no finer change is
     * worked out.
     */
    public void setItems(List<CommonListItemModel> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy, so any edit made through it needs a notify call
     * to reach the screen.
     */
    public List<CommonListItemModel> getItems() {
        return items;
    }

    /**
     * Maps the int from getItemViewType to a layout and a holder. COMMON_ITEM, TOP_DAY_REPORT and
     * INSIGHT_COMMON_ITEM share one swing row layout. DAY_REPORT_SWING_ITEM uses the day layout
     * but the same CommonItemViewHolder class, so both layouts must carry every id that holder
     * injects.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == CommonListItemModel.ItemType.SECTION_HEADER.toInt()) {

            return new SectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_section_head_layout, parent, false));

        } else if (viewType == CommonListItemModel.ItemType.COMMON_ITEM.toInt() ||
                viewType == CommonListItemModel.ItemType.TOP_DAY_REPORT.toInt() ||
                viewType == CommonListItemModel.ItemType.INSIGHT_COMMON_ITEM.toInt() ) {

            return new CommonItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_swings_list_item, parent, false));

        } else if (viewType == CommonListItemModel.ItemType.DAY_REPORT_SWING_ITEM.toInt()) {
            return new CommonItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_day_swings_list_item, parent, false));
        }else if (viewType == CommonListItemModel.ItemType.TOP_HEADER_PROGRESS.toInt()) {

            return new InsightProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item_progress, parent, false));

        }else if (viewType == CommonListItemModel.ItemType.TOP_HEADER_COMPLETE.toInt()) {

            return new InsightCompleteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item_complete, parent, false));

        }else if (viewType == CommonListItemModel.ItemType.TOP_HEADER_BAT.toInt()) {

            return new TopHeaderBatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_header_bat, parent, false));

        } else if (viewType == CommonListItemModel.ItemType.BOTTOM_LOADING.toInt()) {

            return new BottomLoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_bottom_progressbar, parent, false));

        }

        // Any type without a branch above, including unknown values, gets a club row. A new item
        // type added without its own branch silently ends up with this holder.
        return new ClubContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.clubs_row_item, parent, false));

    }


    /**
     * Binds by the model's itemType, which matches the holder created for the same position
     * through getItemViewType. Only SECTION_HEADER, TOP_HEADER_BAT, COMMON_ITEM and
     * DAY_REPORT_SWING_ITEM are filled in here. Every other type, such as the insight headers, the
     * bottom loader or club rows, passes through with nothing set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CommonListItemModel item = items.get(position);

        if (item.itemType == CommonListItemModel.ItemType.SECTION_HEADER) {

            SectionHeaderViewHolder headerViewHolder = (SectionHeaderViewHolder) holder;

            headerViewHolder.ftv_title.setText(item.title);


        } else if (item.itemType == CommonListItemModel.ItemType.TOP_HEADER_BAT) {

            TopHeaderBatViewHolder itemHolder = (TopHeaderBatViewHolder) holder;
            // The cast requires TOP_HEADER_BAT items to be HistoryTopBatHeaderItemModel instances;
            // any other model class throws a ClassCastException.
            HistoryTopBatHeaderItemModel itemModel = (HistoryTopBatHeaderItemModel) item;

            Glide.with(context).load(itemModel.imageUrl).into(itemHolder.iv_right_icon);

            itemHolder.ftv_title.setText(itemModel.title);
            itemHolder.ftv_content_01.setText(itemModel.content);
            itemHolder.ftv_content_02.setText(itemModel.content02);

            // Only a positive score shows the speed badge. With a score of 0, the container is
            // GONE and its number, unit and colours are not updated.
            if (itemModel.score > 0) {

                itemHolder.ll_left_text_container.setVisibility(View.VISIBLE);

                Drawable colorDrawable = BatSwingColors.drawableForBatSpeed(itemModel.score, user);
                itemHolder.ll_left_text_container.setBackground(colorDrawable);
                // Here the lookup returns a level rather than a colour. Only level 3 is
                // special-cased; every other value gives black text.
                int i = BatSwingColors.colorForBatSpeedUser(user, itemModel.score);
                // level 3 uses a dark background, so the text turns white
                if (i == 3) {
                    itemHolder.ftv_left_value.setTextColor(Color.WHITE);
                    itemHolder.ftv_unit.setTextColor(Color.WHITE);
                } else {
                    itemHolder.ftv_left_value.setTextColor(Color.BLACK);
                    itemHolder.ftv_unit.setTextColor(Color.BLACK);
                }
                itemHolder.ftv_left_value.setText(NumberFormatter.formatFloat(itemModel.score));
                itemHolder.ftv_unit.setText(itemModel.valueUnit);
            } else {
                itemHolder.ll_left_text_container.setVisibility(View.GONE);
            }


        } else if (item.itemType == CommonListItemModel.ItemType.COMMON_ITEM) {
            // COMMON_ITEM rows must carry a HistorySwingsListItemModel, or this cast throws.
            HistorySwingsListItemModel itemModel = (HistorySwingsListItemModel) item;

            CommonItemViewHolder itemHolder = (CommonItemViewHolder) holder;


            // Three cases set the left picture. A 3D row with video tints the number with a speed
            // colour over a dimmed thumbnail. A 3D row without video shows a level-coloured
            // placeholder at full opacity. A non-3D row hides the number box and shows only the
            // dimmed thumbnail.
            if (itemModel.has3d) {

                itemHolder.mLlLeftTextContainer.setVisibility(View.VISIBLE);
                if (itemModel.hasVideo) {

                    // colorForBatSpeed returns a colour int, which is used directly as the
                    // number's text colour while the unit stays white.
                    int i1 = BatSwingColors.colorForBatSpeed(itemModel.score, user);

                    itemHolder.ftv_unit.setTextColor(Color.WHITE);
                    itemHolder.mFtvLeftValue.setTextColor(i1);

                    // Alpha is set on every path because holders are reused; otherwise a recycled
                    // row would keep the previous row's 0.6 or 1.0.
                    itemHolder.mCivLeftPic.setAlpha(0.6f);

                    // Rows without a native thumbnail get a white placeholder while Glide loads;
                    // native ones load without a placeholder.
                    if (itemModel.hasNativeThumbnail) {
                        Glide.with(context).load(itemModel.leftImageUri).into(itemHolder.mCivLeftPic);
                    } else {
                        Glide.with(context).load(itemModel.leftImageUri).placeholder(R.color.white).into(itemHolder.mCivLeftPic);
                    }
                } else {
                    itemHolder.mCivLeftPic.setAlpha(1.0f);
                    int v = BatSwingColors.colorForBatSpeedUser(user, itemModel.score);
                    Drawable colorDrawable = BatSwingColors.drawableForBatSpeed(itemModel.score, user);

                    // Going through Glide rather than setting the drawable directly also clears
                    // any request still pending on this recycled ImageView.
                    Glide.with(context).load("")
                            .placeholder(colorDrawable)
                            .into(itemHolder.mCivLeftPic);

                    if (v == 3) {
                        itemHolder.mFtvLeftValue.setTextColor(Color.WHITE);
                        itemHolder.ftv_unit.setTextColor(Color.WHITE);
                    } else {
                        itemHolder.mFtvLeftValue.setTextColor(Color.BLACK);
                        itemHolder.ftv_unit.setTextColor(Color.BLACK);
                    }
                }

            } else {
                itemHolder.mCivLeftPic.setAlpha(0.6f);
                itemHolder.mLlLeftTextContainer.setVisibility(View.GONE);
                if (itemModel.hasNativeThumbnail) {
                    Glide.with(context).load(itemModel.leftImageUri).into(itemHolder.mCivLeftPic);
                } else {
                    Glide.with(context).load(itemModel.leftImageUri).placeholder(R.color.white).into(itemHolder.mCivLeftPic);
                }
            }
            // The visibility is set both ways so that a recycled row does not keep the previous
            // row's state of the second title icon.
            if (itemModel.isRealSwing) {
                itemHolder.ivTitle2.setVisibility(View.GONE);
            } else {
                itemHolder.ivTitle2.setVisibility(View.VISIBLE);
            }

            // The number and unit are filled for every COMMON_ITEM, including non-3D rows whose
            // box is GONE.
            itemHolder.mFtvLeftValue.setText(NumberFormatter.formatFloat(itemModel.score));
            itemHolder.ftv_unit.setText(itemModel.valueUnit);


            itemHolder.mFtvTitle.setText(itemModel.title);

            itemHolder.mFtvContent.setText(itemModel.content);

        }  else if (item.itemType == CommonListItemModel.ItemType.DAY_REPORT_SWING_ITEM) {
            // Day report rows use the day layout. The holder reaches that layout's extra progress
            // view through rootView.
            HistorySwingsListItemModel itemModel = (HistorySwingsListItemModel) item;

            CommonItemViewHolder itemHolder = (CommonItemViewHolder) holder;

            Logger.log("history_day_report_item", "has3d= " + itemModel.has3d + " =hasVideo= " + itemModel.hasVideo + " =leftImageUri= " + itemModel.leftImageUri + " =hasNativeThumbnail= " + itemModel.hasNativeThumbnail + " = position= " + position);
            // circleProgressView is not an injected field, so it is looked up on every bind. It is
            // only touched when the sport type is GOLF.
            CircleProcessView circleProgressView = (CircleProcessView) itemHolder.rootView.findViewById(R.id.circleProgressView);

            // The number is made visible first, so that only the golf 3D path below hides it
            // again. Without this, a recycled golf row would keep it hidden.
            itemHolder.mFtvLeftValue.setVisibility(View.VISIBLE);

            if (itemModel.has3d) {
                if(BthManager.getInstance().getSportType() == SportType.GOLF){
                    circleProgressView.setVisibility(View.VISIBLE);
                    // The rounded score is shown as progress out of 100, in place of the plain
                    // number. For example, 72.6 becomes 73 of 100.
                    circleProgressView.setProgressWithText(Math.round(itemModel.score),100,true);
                    itemHolder.mFtvLeftValue.setVisibility(View.GONE);
                }



                itemHolder.mLlLeftTextContainer.setVisibility(View.VISIBLE);
                itemHolder.mCivLeftPic.setVisibility(View.VISIBLE);
                // Set by whichever branch runs below, then reused as the ring border colour for
                // golf.
                int color = 0;
                if (itemModel.hasVideo) {

                    color = BatSwingColors.colorForBatSpeed(itemModel.score, user);



                    itemHolder.ftv_unit.setTextColor(Color.WHITE);
                    itemHolder.mFtvLeftValue.setTextColor(color);

                    itemHolder.mCivLeftPic.setAlpha(0.6f);
                    // An empty or null leftImageUri skips the Glide load, so the ImageView keeps
                    // whatever it showed before.
                    if (!TextUtils.isEmpty(itemModel.leftImageUri)) {
                        if (itemModel.hasNativeThumbnail) {
                            Glide.with(context).load(itemModel.leftImageUri).into(itemHolder.mCivLeftPic);
                        } else {
                            Glide.with(context).load(itemModel.leftImageUri).placeholder(R.color.white).into(itemHolder.mCivLeftPic);
                        }
                    }
                } else {
                    // Without video, the thumbnail is hidden and the number is coloured by level
                    // instead.
                    itemHolder.mCivLeftPic.setVisibility(View.GONE);

                    // Levels are looked up in imperial terms. An imperial setting passes the score
                    // unchanged; otherwise the score goes through kilometersToMiles before the
                    // lookup.
                    int v = UserManager.getInstance().getUnitSetting().unit == UserManager.UNIT.IMPERIAL?BatSwingColors.colorForBatSpeedUser(user, itemModel.score):
                            BatSwingColors.colorForBatSpeedUser(user, (float) UnitUtils.kilometersToMiles(itemModel.score));

                    // Levels 3, 2 and 1 map to the red, yellow and green resource colours. Any
                    // other value, such as 0, falls back to gray.
                    switch (v) {
                        case 3:
                            color = context.getResources().getColor(R.color.level_red);
                            break;
                        case 2:
                            color = context.getResources().getColor(R.color.level_yellow);
                            break;
                        case 1:
                            color = context.getResources().getColor(R.color.level_green);
                            break;
                        default:
                            color = context.getResources().getColor(R.color.gray);
                            break;
                    }
                    itemHolder.mFtvLeftValue.setTextColor(color);
                    itemHolder.ftv_unit.setTextColor(Color.WHITE);
                }
                // The ring border takes the speed colour when there is video and the level colour
                // when there is not.
                if(BthManager.getInstance().getSportType() == SportType.GOLF) {
                    circleProgressView.setCircleBorderColor(color);
                }
            } else {
                // For golf non-3D rows the ring is hidden. In every sport, the thumbnail is shown
                // dimmed and the number box is GONE.
                if(BthManager.getInstance().getSportType() == SportType.GOLF) {
                    circleProgressView.setVisibility(View.GONE);
                }
                itemHolder.mCivLeftPic.setVisibility(View.VISIBLE);
                itemHolder.mCivLeftPic.setAlpha(0.6f);
                itemHolder.mLlLeftTextContainer.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(itemModel.leftImageUri)) {
                    if (itemModel.hasNativeThumbnail) {
                        Glide.with(context).load(itemModel.leftImageUri).into(itemHolder.mCivLeftPic);
                    } else {
                        Glide.with(context).load(itemModel.leftImageUri).placeholder(R.color.white).into(itemHolder.mCivLeftPic);
                    }
                }
            }
            if (itemModel.isRealSwing) {
                itemHolder.ivTitle2.setVisibility(View.GONE);
            } else {
                itemHolder.ivTitle2.setVisibility(View.VISIBLE);
            }
            // These texts are set for every day row, including the golf 3D case where the number
            // view is GONE.
            itemHolder.mFtvLeftValue.setText(NumberFormatter.formatFloat(itemModel.score));
            itemHolder.ftv_unit.setText(itemModel.valueUnit);
            itemHolder.mFtvTitle.setText(itemModel.title);
            itemHolder.mFtvContent.setText(itemModel.content);

        }
    }

    /**
     * Delegates to ConfirmDialog.show with the adapter's context, so context must already be set.
     */
    public void showMessageDialog(final String title, final String content) {

        ConfirmDialog.show(context, title, content);
    }

    /**
     * Counts every entry, including section headers and the bottom loader.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The returned int must match one of the toInt values compared in onCreateViewHolder; an
     * unmatched value falls through to the club row.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemType.toInt();
    }

    /**
     * Uses the position as the id, except for the last row of a list with more than one row, which
     * gets -1. With five items, positions 0 to 3 return themselves and position 4 returns -1. With
     * one item, position 0 returns 0.
     */
    @Override
    public long getItemId(int position) {
        if (position == 0 || position != getItemCount() - 1) {
            return position;
        }
        return -1;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ButterKnife.reset(this);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Only ftv_title is written by onBindViewHolder; ftv_title_right is injected but left as the
     * layout defines it.
     */
    public static class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ftv_title)
        public FontTextView ftv_title;
        @InjectView(R.id.ftv_title_right)
        public FontTextView ftv_title_right;

        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
            // Injection runs once per holder at creation; later binds only write into the views
            // already found.
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Serves four item types from two layouts, so every injected id must exist in both of them.
     */
    public static class CommonItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.civ_left_pic)
        public ImageView mCivLeftPic;
        @InjectView(R.id.ftv_left_value)
        public FontTextView mFtvLeftValue;
        @InjectView(R.id.ll_left_text_container)
        public LinearLayout mLlLeftTextContainer;
        @InjectView(R.id.fl_left_container)
        FrameLayout mFlLeftContainer;
        @InjectView(R.id.ftv_title)
        public FontTextView mFtvTitle;
        @InjectView(R.id.iv_title)
        public ImageView mIvTitle;
        @InjectView(R.id.ftv_content)
        public FontTextView mFtvContent;
        @InjectView(R.id.swipelayout)
        public SubUserSlideView mSwipelayout;
        @InjectView(R.id.checkbox)
        public CheckBox checkbox;
        @InjectView(R.id.iv_delete)
        public ImageView iv_delete;
        @InjectView(R.id.iv_right_star)
        public ImageView iv_right_star;
        @InjectView(R.id.ftv_unit)
        public FontTextView ftv_unit;

        @InjectView(R.id.iv_title2)
        ImageView ivTitle2;
        /**
         * Kept so that binding can find views that are not injected, such as circleProgressView in
         * the day layout.
         */
        public View rootView;

        public CommonItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            rootView = itemView;
        }
    }

    /*insight*/
    public static class InsightProgressViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ftv_title)
        FontTextView mFtvTitle;
        @InjectView(R.id.ftv_content)
        FontTextView mFtvContent;
        @InjectView(R.id.iv_show_info)
        public ImageView mIvShowInfo;
        @InjectView(R.id.swing_eval_counts_view)
        public SwingEvalCountsView mPieView;

        /**
         * onBindViewHolder writes nothing into this holder, so its views show only what the
         * history_item_progress layout defines.
         */
        public InsightProgressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public static class InsightCompleteViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ftv_title)
        public FontTextView mFtvTitle;
        @InjectView(R.id.ftv_content)
        public FontTextView mFtvContent;
        @InjectView(R.id.iv_show_info)
        public ImageView mIvShowInfo;

        /**
         * As with the progress holder, onBindViewHolder does not write into these views.
         */
        public InsightCompleteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Filled only by the TOP_HEADER_BAT branch, which loads the icon through Glide and shows the
     * badge for positive scores.
     */
    static class TopHeaderBatViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ftv_title)
        FontTextView ftv_title;
        @InjectView(R.id.ftv_content01)
        FontTextView ftv_content_01;
        @InjectView(R.id.ftv_content02)
        FontTextView ftv_content_02;
        @InjectView(R.id.ftv_left_value)
        FontTextView ftv_left_value;
        @InjectView(R.id.ftv_unit)
        FontTextView ftv_unit;
        @InjectView(R.id.ll_left_text_container)
        LinearLayout ll_left_text_container;
        @InjectView(R.id.iv_right_icon)
        ImageView iv_right_icon;

        public TopHeaderBatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Has no views to bind, so the row shows the custom_bottom_progressbar layout as inflated.
     */
    static class BottomLoadingViewHolder extends RecyclerView.ViewHolder {
        public BottomLoadingViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * 球包中球杆样式
     */
    public static class ClubContentViewHolder extends RecyclerView.ViewHolder {


        /**
         * These views are injected when the holder is created for any view type without its own
         * branch, and onBindViewHolder writes no data into them.
         */
        @InjectView(R.id.club_image)
        public ImageView club_image;
        @InjectView(R.id.club_make)
        public FontTextView club_make;
        @InjectView(R.id.club_model)
        public FontTextView club_model;
        @InjectView(R.id.club_short_name)
        public FontTextView club_short_name;
        @InjectView(R.id.club_short_name2)
        public FontTextView club_short_name2;
        @InjectView(R.id.club_length)
        public FontTextView length_tv;

        public ClubContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // Setting any click listener marks the row view as clickable.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }


    }

}
