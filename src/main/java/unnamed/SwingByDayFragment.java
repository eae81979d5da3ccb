/*
 * Lists swing history grouped by day and opens a day's report on tap. bindData requests BY_DAY
 * history from the current time; later pages are dispatched from showLoadingIndicator, loadData
 * hands the current items list to the presenter for day summaries, and sync events reach
 * onSwingResult. The adapter gets this fragment as its click listener.
 */
package unnamed;

import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistorySwingsListItemModel;
import com.ixbetia.eagle.util.HistoryRequestType;

public class SwingByDayFragment extends HistoryListBaseFragment implements HistoryClickableAdapter.OnItemClickListener {
    @Override public void onDataComplete() {
        updateNoDataView();
        adapter = new HistoryClickableAdapter(user, items, activity, this);
        setupRecyclerView();
    }

    @Override public void loadMore() {
        super.loadMore();
        showLoadingIndicator();
    }

    @Override public void bindData() {
        super.bindData();
        presenter.loadHistory(HistoryRequestType.BY_DAY, user, System.currentTimeMillis(), page);
    }

    @Override public void showLoadingIndicator() {
        super.showLoadingIndicator();
        presenter.dispatchHistoryRequest(HistoryRequestType.BY_DAY, user, lastUpdateTime, page);
    }

    @Override public void onEmptyData() {
        updateNoDataView();
    }

    public void onEventMainThread(TimedSyncEvent event) {
        onSwingResult(event);
    }

    @Override public void onItemClick(CommonListItemModel item) {
        // Only HistorySwingsListItemModel rows open the report; their id and swing and club totals
        // are passed, with 0 and null for the other arguments.
        if (item instanceof HistorySwingsListItemModel) {
            ActivityLauncher.openHistoryDayReportList(activity, user, item.id, 0, null,
                    ((HistorySwingsListItemModel) item).totalSwingCount, ((HistorySwingsListItemModel) item).totalClubCount);
        }
    }

    @Override public void loadData() {
        // The items list itself is passed to the presenter along with the user id and paging
        // values.
        presenter.loadDaySummaryData(items, user.getId(), lastUpdateTime, page);
        super.loadData();
    }
}
