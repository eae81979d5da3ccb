/*
 * Shows insights history. Requests are keyed by lastUpdateTime, which is the current time
 * formatted by DateUtils.formatCompactDate and parsed as a long. onDataComplete rebuilds a
 * HistoryInsightsAdapter from the presenter's items for the activity's user. LoadEvent refreshes
 * the adapter on success and closes the host on failure.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.history.HistorySwingListFragment;
import com.ixbetia.eagle.util.HistoryRequestType;

public class HistoryInsightsListFragment extends HistorySwingListFragment {

    @Override
    public void bindData() {
        // Does not call super.bindData. Long.valueOf throws NumberFormatException if the formatted
        // date contains anything but digits.
        lastUpdateTime = Long.valueOf(DateUtils.formatCompactDate(System.currentTimeMillis()));
        presenter.loadHistory(HistoryRequestType.INSIGHTS, user, lastUpdateTime, page);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // The overridden showLoadingIndicator recomputes lastUpdateTime and dispatches the
        // INSIGHTS request.
        showLoadingIndicator();
    }

    @Override
    public void onDataComplete() {
        // Uses activity.userId for the item query, while the adapter and requests use user.
        items = presenter.getItemsForPeriod(activity.userId, 0L);
        adapter = new HistoryInsightsAdapter(items, activity, user);
        setupRecyclerView();
    }

    @Override
    public void showLoadingIndicator() {
        super.showLoadingIndicator();

        lastUpdateTime = Long.valueOf(DateUtils.formatCompactDate(System.currentTimeMillis()));
        presenter.dispatchHistoryRequest(HistoryRequestType.INSIGHTS, user, lastUpdateTime, page);
    }

    @Override
    public void onEmptyData() {

    }

    public void onEventMainThread(final TimedSaveEvent event) {
        onSwingResult(event);
    }

    public void onEventMainThread(LoadEvent event) {
        if(event.success) {
            notifyAdapter();
        } else {
            finishHost();
        }
    }
}
