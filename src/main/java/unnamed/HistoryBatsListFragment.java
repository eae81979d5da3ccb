/*
 * Lists history grouped by bats as a single page. bindData requests BY_BATS history from the
 * current time, while loadMore and loadData do nothing and onDataComplete turns off load-more on
 * the recycler view, so the list itself asks for no further pages. FlagPairEvent results still
 * reach onSwingResult.
 */
package unnamed;

import com.ixbetia.eagle.util.HistoryRequestType;

public class HistoryBatsListFragment extends HistoryListBaseFragment {

    @Override public void onDataComplete() {
        updateNoDataView();
        adapter = new HistoryCommonItemAdapter(items, activity, user);
        setupRecyclerView();
        if (mRecyclerview != null) {
            // Set after setupRecyclerView so load-more stays off for the adapter just attached.
            mRecyclerview.setLoadingMoreEnabled(false);
        }
    }

    @Override public void loadMore() {
    }

    @Override public void bindData() {
        super.bindData();
        presenter.loadHistory(HistoryRequestType.BY_BATS, user, System.currentTimeMillis(), page);
    }

    @Override public void showLoadingIndicator() {
        super.showLoadingIndicator();
        presenter.dispatchHistoryRequest(HistoryRequestType.BY_BATS, user, lastUpdateTime, page);
    }

    @Override public void onEmptyData() {
        updateNoDataView();
    }

    public void onEventMainThread(FlagPairEvent event) {
        onSwingResult(event);
    }

    @Override public void loadData() {
    }
}
