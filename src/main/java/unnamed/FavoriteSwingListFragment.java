/*
 * Lists the user's favourite swings. bindData runs the base setup, then requests BY_FAVORITE
 * history from the current time; loadMore dispatches the next page through showLoadingIndicator,
 * and loadData asks the presenter for favourite swing data.
 */
package unnamed;

import com.ixbetia.eagle.util.HistoryRequestType;

public class FavoriteSwingListFragment extends HistoryListBaseFragment {

  @Override public void onDataComplete() {
    updateNoDataView();
    adapter = new HistoryCommonItemAdapter(items, activity, user);
    setupRecyclerView();
  }

  @Override public void loadMore() {
    super.loadMore();
    showLoadingIndicator();
  }

  @Override public void bindData() {
    // The base bindData runs before the request here, and the start time is the current clock.
    super.bindData();
    presenter.loadHistory(HistoryRequestType.BY_FAVORITE, user, System.currentTimeMillis(), page);
  }

  @Override public void showLoadingIndicator() {
    super.showLoadingIndicator();
    presenter.dispatchHistoryRequest(HistoryRequestType.BY_FAVORITE, user, lastUpdateTime, page);
  }

  @Override public void onEmptyData() {
    updateNoDataView();
  }

  public void onEventMainThread(TimedDeleteEvent event) {
    // Passed on without an allLoaded check.
    onSwingResult(event);
  }

  @Override public void loadData() {
    presenter.loadFavoriteSwingData(user.getId(), lastUpdateTime, page);
    super.loadData();
  }
}
