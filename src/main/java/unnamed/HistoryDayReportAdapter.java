/*
 * Binds the rows of a day report list: swing rows that are ticked in edit mode or swiped open to
 * show a delete button, a top day report row, and a section header showing a count. Touch handling
 * shares lastTouchedView and openedSwipeView across all rows, so a touch on one row can close
 * another row's open menu. A confirmed delete first removes the swing through CloudService when it
 * has an s_id above zero, then deletes it locally and posts a StatusEvent. Slide changes and day
 * report taps are sent out as EventBus events.
 */
package unnamed;

import com.bumptech.glide.Glide;
import de.greenrobot.event.EventBus;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.ixbetia.BthManager;
import com.ixbetia.ble.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.history.HistoryDayReportListBaseActivity;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistoryDayReportListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistoryTopHeaderItemModel;
import com.ixbetia.eagle.ui.widget.SubUserSlideView;
import com.ixbetia.z3a.common.util.SportType;

import java.util.ArrayList;
import java.util.List;

public class HistoryDayReportAdapter extends HistorySwingsBaseAdapter {

    public int lastPosition = -1;
    /**
     * The row whose swipe layout last received a touch. Tapping a different row closes it first; a
     * delete confirm calls closeMenu() on it.
     */
    public SubUserSlideView openedSwipeView;
    /**
     * The view that received the latest touch on any row's swipe layout. It is updated on every
     * handled touch event and must be non-null before another row's menu is closed.
     */
    public View lastTouchedView;

    public HistoryDayReportAdapter(List<CommonListItemModel> itemModels, Context context, User user) {
        super(itemModels, context, user);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (position < items.size()) {
            CommonListItemModel commonListItemModel = items.get(position);
            // Both swing row types share one holder type and one model type. The model must be a
            // HistoryDayReportListItemModel, or the cast fails.
            if (commonListItemModel.itemType == CommonListItemModel.ItemType.DAY_REPORT_SWING_ITEM || commonListItemModel.itemType == CommonListItemModel.ItemType.COMMON_ITEM) {
                final CommonItemViewHolder commonItemViewHolder = (CommonItemViewHolder) holder;
                final HistoryDayReportListItemModel itemModel = (HistoryDayReportListItemModel) commonListItemModel;

                // The unit label is hidden only when BthManager reports the GOLF sport type. It is
                // set on every bind because the holder may be recycled.
                if (BthManager.getInstance().getSportType() == SportType.GOLF) {
                    commonItemViewHolder.ftv_unit.setVisibility(View.GONE);
                } else {
                    commonItemViewHolder.ftv_unit.setVisibility(View.VISIBLE);
                }

                // In edit mode a tap toggles the row's check state and swiping is switched off.
                // Outside edit mode the checkbox is hidden and the touch, slide and delete
                // handlers are attached.
                if (editMode) {
                    commonItemViewHolder.checkbox.setVisibility(View.VISIBLE);
                    commonItemViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The flag is stored on the model, so it survives recycling. After
                            // each toggle the activity rebuilds its swing list. The context must
                            // be a HistoryDayReportListBaseActivity, or the cast fails.
                            itemModel.isChecked = !itemModel.isChecked;
                            commonItemViewHolder.checkbox.setChecked(itemModel.isChecked);
                            ((HistoryDayReportListBaseActivity) context).resetSwingList();
                        }
                    });
                    // Restores the check state from the model, because a recycled holder may still
                    // show another row's state.
                    if (itemModel.isChecked) {
                        commonItemViewHolder.checkbox.setChecked(true);
                    } else {
                        commonItemViewHolder.checkbox.setChecked(false);
                    }

                    // Removing the touch listener stops rows from being swiped open while items
                    // are being selected.
                    commonItemViewHolder.mSwipelayout.setOnTouchListener(null);
                } else {
                    commonItemViewHolder.checkbox.setVisibility(View.GONE);

                    // Every event is consumed (the listener returns true), and handleTouch
                    // performs the swipe for down, move and up events. Other actions are not
                    // forwarded, but they still make this row the tracked one.
                    commonItemViewHolder.mSwipelayout.setOnTouchListener(new View.OnTouchListener() {
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    // Case: a different row was touched before. If that row is
                                    // still scrolled open, this down event only closes it and is
                                    // consumed without starting a swipe here. If that row is
                                    // already closed, the event falls through to handleTouch.
                                    if (lastTouchedView != null && openedSwipeView != null && commonItemViewHolder.mSwipelayout != openedSwipeView) {//valid swipeView
                                        if (openedSwipeView.getViewScrollX() != 0) {
                                            // if last opened item is not current, close the last one
                                            openedSwipeView.closeMenu();
                                            lastTouchedView = v;// set current opened item
                                            openedSwipeView = commonItemViewHolder.mSwipelayout;
                                            return true;
                                        }
                                    } else {
                                        // This branch is reached when there is no tracked row or
                                        // the tracked row is this one. In the second case the open
                                        // menu is closed before the touch is passed on.
                                        if (commonItemViewHolder.mSwipelayout == openedSwipeView) {// when touch the opened item, close it
                                            commonItemViewHolder.mSwipelayout.closeMenu();
                                        }
                                    }
                                    Logger2.debug(CLASS_NAME, "mSwipeLayout ACTION_DOWN");
                                    commonItemViewHolder.mSwipelayout.handleTouch(event, v, commonItemViewHolder.mSwipelayout);
                                    break;
                                case MotionEvent.ACTION_UP:
                                    Logger2.debug(CLASS_NAME, "mSwipeLayout ACTION_UP");
                                    commonItemViewHolder.mSwipelayout.handleTouch(event, v, commonItemViewHolder.mSwipelayout);
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    Logger2.debug(CLASS_NAME, "mSwipeLayout ACTION_MOVE");
                                    commonItemViewHolder.mSwipelayout.handleTouch(event, v, commonItemViewHolder.mSwipelayout);
                                    break;
                            }

                            // The row that handled this event becomes the tracked one, so the next
                            // down event on a different row checks it first.
                            lastTouchedView = v;
                            openedSwipeView = commonItemViewHolder.mSwipelayout;
                            return true;
                        }
                    });

                    commonItemViewHolder.mSwipelayout.setOnSlideListener(new SubUserSlideView.OnSlideListener() {
                        @Override
                        public void onSlideStateChanged(View view, int slideState) {

                            // Only state 2 posts SlideStateEvent(true) and only state 0 posts
                            // SlideStateEvent(false). Any other state posts nothing.
                            if (slideState == 2) {
                                EventBus.getDefault().post(new SlideStateEvent(true));
                            } else if (slideState == 0) {
                                EventBus.getDefault().post(new SlideStateEvent(false));
                            }
                        }

                        @Override
                        public void onItemClick(View view) {
                            // A tap on the row opens the review screen for this swing with the
                            // same fixed arguments that HistoryCommonItemAdapter uses.
                            ActivityLauncher.openReviewSwing(context, user.getId(), itemModel.id, 1, true);
                        }
                    });

                    // The delete button is reached by swiping the row open. A confirm dialog must
                    // be accepted before anything is removed.
                    commonItemViewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger2.debug(CLASS_NAME, "delete");
                            ConfirmDialog.show(context, context.getString(R.string.str_common_attention),
                                    context.getString(R.string.str_common_delhistory_des),
                                    context.getString(R.string.str_common_del_swing),
                                    context.getString(com.ixbetia.eagle.R.string.s_cancel),
                                    new ConfirmDialog.PermissionCallback() {
                                        @Override
                                        public void onConfirm() {
                                            // Closes the tracked swipe row before the delete
                                            // starts.
                                            openedSwipeView.closeMenu();

                                            // Posted as soon as the user confirms, whatever the
                                            // outcome of the delete.
                                            EventBus.getDefault().post(new EmptyResultEvent());

                                            List<Long> deleteList = new ArrayList<>();
                                            // Only a local swing with s_id above zero is sent to
                                            // CloudService. For example, an s_id of 0, or no
                                            // matching swing, leaves deleteList empty and goes
                                            // straight to the local delete.
                                            Swing swing = DBManager.getInstance().getSwingByUserAndLId(user.getId(), itemModel.id);
                                            if (swing != null && swing.getS_id() > 0)
                                                deleteList.add(swing.getS_id());

                                            if (deleteList.size() > 0) {
                                                CloudService.getInstance().deleteSwings(deleteList, user.getId(), new SwingDeleteCallback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        Logger2.debug(CLASS_NAME, "onSuccess");
                                                        // The local removal waits for the cloud to succeed.
                                                        // On failure the local swing is kept and
                                                        // StatusEvent(false) is posted.
                                                        deleteSwing(itemModel);
                                                    }

                                                    @Override
                                                    public void onFail() {
                                                        Logger2.debug(CLASS_NAME, "onFail");
                                                        EventBus.getDefault().post(new StatusEvent(false));
                                                    }
                                                });
                                            } else {
                                                deleteSwing(itemModel);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    });
                }

            } else if (commonListItemModel.itemType == CommonListItemModel.ItemType.TOP_DAY_REPORT) {
                // Top day report row: no swiping and no checkbox. A tap posts DayReportClickEvent
                // with the model's id instead of opening a screen.
                CommonItemViewHolder commonItemViewHolder = (CommonItemViewHolder) holder;
                final HistoryDayReportListItemModel itemModel = (HistoryDayReportListItemModel) commonListItemModel;

                commonItemViewHolder.mSwipelayout.setOnTouchListener(null);
                commonItemViewHolder.mLlLeftTextContainer.setVisibility(View.GONE);
                commonItemViewHolder.mIvTitle.setVisibility(View.GONE);
                commonItemViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new DayReportClickEvent(itemModel.id));
                    }
                });
                commonItemViewHolder.checkbox.setVisibility(View.GONE);
                // The left picture gets the day report drawable as its Glide placeholder.
                Glide.with(context).load("").placeholder(R.drawable.training_history_swinglist_dayreport).into(commonItemViewHolder.mCivLeftPic);
                commonItemViewHolder.mFtvTitle.setText(itemModel.title);
                commonItemViewHolder.mFtvContent.setText(itemModel.content);
            } else if (commonListItemModel.itemType == CommonListItemModel.ItemType.SECTION_HEADER) {
                // The section header shows the model's count as text in its right title, which is
                // made visible.
                HistoryTopHeaderItemModel model = (HistoryTopHeaderItemModel) commonListItemModel;
                SectionHeaderViewHolder viewHolder = (SectionHeaderViewHolder) holder;


                viewHolder.ftv_title_right.setVisibility(View.VISIBLE);
                viewHolder.ftv_title_right.setText(String.valueOf(model.count));
            }
        }
        // Called for every position, outside the range check above. The base class applies its own
        // size check.
        super.onBindViewHolder(holder, position);
    }

    /**
     * Deletes by user id and the model's clientCreate value, not by the row id used for the lookup
     * above, and then posts StatusEvent(true). The adapter's items list is not changed here.
     */
    private void deleteSwing(CommonListItemModel itemModel) {
        DBManager.getInstance().deleteSwingByCreated(user.getId(), itemModel.clientCreate);

        EventBus.getDefault().post(new StatusEvent(true));
    }

    /**
     * Adds nothing to CloudService.SwingDeleteCallback. The delete flow above creates an instance
     * of it for the cloud call.
     */
    public interface SwingDeleteCallback extends CloudService.SwingDeleteCallback {
    }
}
