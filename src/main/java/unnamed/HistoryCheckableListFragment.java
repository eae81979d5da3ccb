/*
 * Adds checkbox selection and deletion to the swing history list. setAllLoaded toggles load-more
 * and the adapter's edit mode, then refreshes the adapter from the presenter. updateSelectionState
 * counts the checked rows and adjusts the bottom padding. deleteCheckedSwings asks for
 * confirmation, deletes swings that have a server id through CloudService and local rows through
 * DBManager, then posts a StatusEvent. The EventBus handlers chain these steps: EmptyResultEvent
 * shows a loading dialog, StatusEvent reloads local history on a background task and updates the
 * UI on the main thread, and SlideStateEvent toggles the host's edit button.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.util.TypedValue;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.ui.activity.history.HistoryBaseActivity;
import com.ixbetia.eagle.ui.activity.history.HistoryDayReportListBaseActivity;
import com.ixbetia.eagle.ui.fragment.history.HistorySwingListFragment;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistoryDayReportListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistorySwingsListItemModel;
import com.ixbetia.eagle.ui.view_model.util.HistoryDayReportDataHelper;
import com.ixbetia.eagle.util.HistoryRequestType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class HistoryCheckableListFragment extends HistorySwingListFragment {

    /**
     * Start of the day range used by DayReportFragment instances, both for the day-report helper
     * and for loadLocalHistory. It starts at 0.
     */
    public long startTime = 0L;
    /**
     * Written by setAllLoaded; for a HistoryDayReportAdapter, true also turns edit mode on.
     */
    public boolean allLoaded = false;

    public void setAllLoaded(boolean allLoaded) {
        this.allLoaded = allLoaded;

        // When everything is loaded the list stops offering load-more; otherwise load-more is
        // re-enabled.
        if(allLoaded) {
            mRecyclerview.setLoadingMoreEnabled(false);

        } else {
            mRecyclerview.setLoadingMoreEnabled(true);
        }

        // This list is handed to the day-report helper only when this is a DayReportFragment;
        // other subclasses skip both branches.
        List<CommonListItemModel> itemList = presenter.getItemsForDay(0L, 0L);

        // The two branches call different helper methods with the argument order swapped (list
        // first or user id first); both pass startTime and 1L.
        if(allLoaded) {

            if (this instanceof DayReportFragment) {
                new HistoryDayReportDataHelper().handleHistoryDayreportDataWithCommonItem(
                        itemList, user.getId(), startTime, 1L);
            }

        } else {

            if (this instanceof DayReportFragment) {
                new HistoryDayReportDataHelper().handleHistoryDayReportData(
                        user.getId(), startTime, itemList, 1L);
            }
        }

        // Only a HistoryDayReportAdapter has its edit mode tied to allLoaded.
        if(adapter instanceof HistoryDayReportAdapter) {
            adapter.setEditMode(allLoaded);
        }

        // Queries the presenter again instead of reusing itemList, so the adapter receives
        // whatever the presenter holds after the helper ran.
        adapter.setItems(presenter.getItemsForDay(0, 0));
    }

    /**
     * Only checked HistoryDayReportListItemModel rows count; other item types are ignored. For
     * example, three checked rows give updateDeleteButton(3) and the bottom padding.
     */
    public void updateSelectionState() {
        int numSelected = 0;
        List<CommonListItemModel> itemList = adapter.getItems();
        for (CommonListItemModel item : itemList) {
            if (item instanceof HistoryDayReportListItemModel) {
                HistoryDayReportListItemModel listItem = (HistoryDayReportListItemModel) item;
                if (listItem.isChecked) {
                    numSelected++;
                }
            }
        }
        if(activity instanceof HistoryDayReportListBaseActivity) {
            ((HistoryDayReportListBaseActivity) activity).updateDeleteButton(numSelected);
        }

        // 55 dp is converted to pixels with the screen density (a density of 2.0 gives 110 px),
        // reserving bottom space while anything is selected.
        if(numSelected > 0) {
            mRecyclerview.setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, getResources().getDisplayMetrics()));

        } else {
            mRecyclerview.setPadding(0, 0, 0, 0);
        }
    }

    public void deleteCheckedSwings() {
        // Nothing happens on cancel; on confirm, the checked swings are collected, split by where
        // they live and deleted.
        ConfirmDialog.show(activity,
                getString(R.string.str_common_attention),
                getString(R.string.str_common_delhistory_des),
                getString(R.string.str_common_del_swing),
                getString(com.ixbetia.eagle.R.string.s_cancel),
                new ConfirmDialog.PermissionCallback() {
                    @Override
                    public void onConfirm() {

                        // Triggers onEventMainThread(EmptyResultEvent), which shows the loading
                        // dialog while the deletion runs; the StatusEvent path dismisses it.
                        EventBus.getDefault().post(new EmptyResultEvent());

                        List<CommonListItemModel> itemList = presenter.getItemsForDay(0, 0);
                        List<Swing> checkedList = new ArrayList<>();
                        HistorySwingsListItemModel checkableItem = null;
                        // Both checkable types are read through HistorySwingsListItemModel for
                        // their isChecked flag and id.
                        for (CommonListItemModel item : itemList) {
                            if (item instanceof HistoryDayReportListItemModel) {
                                checkableItem = (HistoryDayReportListItemModel) item;
                            } else if (item instanceof HistorySwingsListItemModel) {
                                checkableItem = (HistorySwingsListItemModel) item;
                            }

                            if (checkableItem != null && checkableItem.isChecked) {
                                // Each checked id is resolved to a stored Swing for this user; ids
                                // with no stored row are dropped.
                                Swing swing = DBManager.getInstance().getSwingByUserAndLId(user.getId(), checkableItem.id);
                                if (swing != null) {
                                    checkedList.add(swing);
                                }
                            }
                        }

                        // A positive s_id marks a swing known to the server, so it goes to the
                        // cloud list; the others are local-only and are keyed by client_created.
                        // allIds keeps every client_created value. Example: swings with s_id 42
                        // and 0 give cloud [42], local [created of the second], and allIds holding
                        // both created values.
                        List<Long> removeInCloudIds = new ArrayList<>();
                        final List<Long> removeInDbIds = new ArrayList<>();
                        final List<Long> allIds = new ArrayList<>();
                        Iterator<Swing> iterator = checkedList.iterator();
                        while (iterator.hasNext()) {
                            Swing checkedItem = iterator.next();
                            if (checkedItem.getS_id() > 0) {
                                removeInCloudIds.add(checkedItem.getS_id());
                            } else {
                                removeInDbIds.add(checkedItem.getClient_created());
                            }
                            allIds.add(checkedItem.getClient_created());
                        }

                        // On success every checked swing is removed from the DB. On failure only
                        // the local-only ones are removed, so server-backed rows stay. Either path
                        // posts a StatusEvent carrying the outcome.
                        CloudService.getInstance().deleteSwings(removeInCloudIds, user.getId(), new HistoryDayReportAdapter.SwingDeleteCallback() {
                            @Override
                            public void onSuccess() {

                                Logger2.log(logTag, "onSuccess");
                                removeSwingsFromDb(allIds);
                                EventBus.getDefault().post(new StatusEvent(true));
                            }

                            @Override
                            public void onFail() {

                                Logger2.log(logTag, "onFail");
                                removeSwingsFromDb(removeInDbIds);
                                EventBus.getDefault().post(new StatusEvent(false));
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * One delete per id, keyed by user id and client_created; an empty list does nothing.
     */
    private void removeSwingsFromDb(List<Long> ids) {

        for (Long willRemoveId : ids) {
            DBManager.getInstance().deleteSwingByCreated(user.getId(), willRemoveId);
        }
    }

    /**
     * The casts require the host to be both a HistoryBaseActivity and a
     * HistoryDayReportListBaseActivity, otherwise ClassCastException. The handler leaves edit
     * mode, then reloads local history with the current page on a TaskExecutor thread.
     */
    public void onEventMainThread(final StatusEvent event) {

        ((HistoryBaseActivity) activity).requestCode = 101;
        ((HistoryDayReportListBaseActivity) activity).editMode = false;
        ((HistoryDayReportListBaseActivity) activity).updateEditText();

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                List<CommonListItemModel> newItems;
                // A DayReportFragment reloads from startTime and reads getItemsForRange; other
                // subclasses reload from the current time and read getHistoryItems.
                if(HistoryCheckableListFragment.this instanceof DayReportFragment) {
                    presenter.loadLocalHistory(HistoryRequestType.DAY_REPORT, user.getId(), startTime, page);
                    newItems = presenter.getItemsForRange(user.getId(), 0L);

                } else {
                    presenter.loadLocalHistory(HistoryRequestType.BAT_SWING_LIST, user.getId(), System.currentTimeMillis(), page);
                    newItems = presenter.getHistoryItems();
                }

                // When nothing is left, showEmptyState and goBack are called on the main thread.
                if(newItems.size() == 0) {

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            activity.dismissLoadingDialog();
                            showEmptyState();
                            activity.goBack();
                        }
                    });

                } else {
                    // View work is posted back with runOnUiThread because the reload ran on a
                    // background thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            updateNoDataView();
                            activity.dismissLoadingDialog();

                            // After a failed cloud delete finishHost is called, but the adapter
                            // below is still refreshed.
                            if(!event.success) {
                                finishHost();
                            }

                            adapter.setEditMode(((HistoryDayReportListBaseActivity) activity).editMode);
                            adapter.setItems(presenter.getItemsForDay(0, 0));
                            ((HistoryDayReportListBaseActivity) activity).hideDeleteButton();
                        }
                    });
                }
            }
        });
    }

    public abstract void showEmptyState();

    /**
     * Hides the host's edit button while a row is sliding and shows it again afterwards; hosts of
     * other types ignore the event.
     */
    public void onEventMainThread(SlideStateEvent event) {
        if(activity instanceof HistoryDayReportListBaseActivity) {
            if (event.sliding) {
                ((HistoryDayReportListBaseActivity) activity).hideEditButton();

            } else {
                ((HistoryDayReportListBaseActivity) activity).showEditButton();
            }
        }
    }

    /**
     * Posted by deleteCheckedSwings just before the deletion starts.
     */
    public void onEventMainThread(EmptyResultEvent event) {
        activity.showLoadingDialog();
    }

    @Override
    public void bindData() {
        super.bindData();
        // Called after the parent has bound its data.
        showLoadingIndicator();
    }

    @Override
    public void loadData() {
        super.loadData();
        // A list that is empty after loading sends the user back out of this screen.
        if(items.size() == 0) {
            activity.goBack();
        }
    }

    /**
     * Counts through a fresh presenter query, not the adapter's current list.
     */
    public int getItemCount() {
        return presenter.getItemsForDay(0, 0).size();
    }
}
