/*
 * Shows evaluation history for the user. bindData and every load-more request
 * HistoryRequestType.EVALS from the presenter with the current time and page. onDataComplete
 * rebuilds a HistorySwingsAdapter from the presenter's items, and TimedUploadEvent is forwarded to
 * onSwingResult.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.history.HistorySwingListFragment;
import com.ixbetia.eagle.util.HistoryRequestType;

public class HistoryEvalsListFragment extends HistorySwingListFragment {

    @Override
    public void bindData() {
        super.bindData();

        presenter.loadHistory(HistoryRequestType.EVALS, user, System.currentTimeMillis(), page);
    }

    @Override
    public void onEmptyData() {
        updateNoDataView();
    }

    public void onEventMainThread(final TimedUploadEvent event) {
        onSwingResult(event);
    }

    @Override
    public void loadMore() {
        // The showLoadingIndicator override below also dispatches the EVALS request, so each
        // load-more issues one.
        super.loadMore();
        showLoadingIndicator();
    }

    @Override
    public void onDataComplete() {
        // Builds a new adapter on each completion rather than updating the old one.
        items = presenter.getItemsForUser(user, 0L);
        adapter = new HistorySwingsAdapter(items, activity, user);
        setupRecyclerView();
    }

    @Override
    public void showLoadingIndicator() {
        super.showLoadingIndicator();

        presenter.dispatchHistoryRequest(HistoryRequestType.EVALS, user, System.currentTimeMillis(), page);
    }
}
