/*
 * Exposes the swing-history repository under the interactor's method names. Every method passes
 * its arguments straight through and returns the repository's result, with no state or logic of
 * its own.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.ixbetia.eagle.data.dao.BatSummary;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.domain.repository.HistorySwingBaseRepository;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;

import java.util.List;

public class HistorySwingPresenter implements CompareChooseDaySwingInteractor {
  private HistorySwingBaseRepository repository;

    public HistorySwingPresenter(HistorySwingBaseRepository repository) {
        this.repository = repository;
    }

    /**
     * The arguments keep their order: user, time, page, page size, then callback.
     */
    @Override
    public void fetchDaySummary(User user, long time, int page, int pageSize, Callback callback) {
        repository.fetchSwingsInRange(user, time, page, pageSize, callback);
    }

    /**
     * Starts the repository's swing-history sync for the user.
     */
    @Override
    public void fetchBats(User user, Callback callback) {
        repository.syncSwingHistory(user, callback);
    }

    @Override
    public List<BatSummary> queryBatSummaries(long userId) {
        return repository.fetchBatSummaries(userId);
    }

    @Override
    public void fetchSwings(User user, JsonObject filter, Callback callback, HistorySwingBaseRepository.HistoryFetchSwingType type, long s0) {
        repository.fetchSwingsWithFilter(user, filter, callback, type, s0);
    }

    @Override
    public List<Swing> getSwings(long userId, long time, long time1) {
        return repository.fetchSwings(userId, time, time1);
    }

    /**
     * The repository takes the time before the callback, the reverse of this method's order.
     */
    @Override
    public void fetchInsights(User parentUser, Callback callback, long time) {
        repository.fetchSwingsSince(parentUser, time, callback);
    }

    /**
     * No time bound is passed here; only the user and the callback reach the repository.
     */
    @Override
    public void fetchInsightThisWeek(User user, Callback callback) {
        repository.fetchSwings(user, callback);
    }

    @Override
    public List<CommonListItemModel> loadEvalItems(List<CommonListItemModel> result, User user, int i) {
        return repository.buildListItems(result, user, i);
    }

    /**
     * nextPage is handed on as the page number for fetchSwingsPage.
     */
    @Override
    public void fetchEvals(User user, int nextPage, Callback callback) {
        repository.fetchSwingsPage(user, nextPage, callback);
    }
}
