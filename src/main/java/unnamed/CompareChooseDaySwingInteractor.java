package unnamed;

import com.google.gson.JsonObject;
import com.ixbetia.eagle.data.dao.BatSummary;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.domain.repository.HistorySwingBaseRepository;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;

import java.util.List;

/**
 * Most operations here report through Callback instead of
 * returning data. Only loadEvalItems, queryBatSummaries and getSwings return results directly.
 */
public abstract interface CompareChooseDaySwingInteractor
{
  public abstract List<CommonListItemModel> loadEvalItems(List<CommonListItemModel> items, User user, int type);

  void fetchInsightThisWeek(User user, Callback callback);

  /**
   * Fetches the insight history from the given time on.
   */
  void fetchInsights(User user, Callback callback, long time);

  void fetchBats(User user, Callback callback);

  void fetchSwings(User user, JsonObject json, Callback callback, HistorySwingBaseRepository.HistoryFetchSwingType swingType, long time);

  public abstract void fetchEvals(User user, int page, Callback callback);
  public abstract void fetchDaySummary(User user, long time, int length, int page, Callback callback);

  public abstract List<BatSummary> queryBatSummaries(long id);
  
  public abstract List<Swing> getSwings(long id, long first, long second);

  /**
   * Both methods receive the id of the user the fetch was made for.
   */
  /**
   * Result of a cloud fetch: the time reached and whether more pages follow, or the time of a
   * fetch that failed.
   */
  public interface Callback {
    void onSuccess(long id, boolean noMoreItems);

    void onFailure(long timestamp);
  }

  public interface FetchCallback {
    void onItemsLoaded(long userId);

    void onItemsChanged(long userId, boolean addedLooper);
  }
}
