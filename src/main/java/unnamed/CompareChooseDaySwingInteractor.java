package unnamed;

import com.google.gson.JsonObject;
import com.ixbetia.eagle.data.dao.BatSummary;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.domain.repository.HistorySwingBaseRepository;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;

import java.util.List;

/**
 * Most operations here report through FetchCallback, which receives the user id, instead of
 * returning data. Only fillItems, getBatSummaries and getSwings return results directly.
 */
public abstract interface CompareChooseDaySwingInteractor
{
  public abstract List<CommonListItemModel> fillItems(List<CommonListItemModel> items, User user, int type);

  void fetchHistory(User user, FetchCallback fetchCallback);

  /**
   * Same as fetchHistory, with an added time value passed alongside.
   */
  void fetchHistorySince(User user, FetchCallback fetchCallback, long time);

  void fetchSummary(User user, FetchCallback fetchCallback);

  void uploadHistory(User user, JsonObject json, FetchCallback fetchCallback, HistorySwingBaseRepository.HistoryFetchSwingType swingType, long time);

  public abstract void fetchSwings(User user, int type, FetchCallback fetchCallback);
  public abstract void fetchSwingsPage(User user, long time, int length, int page, FetchCallback fetchCallback);

  public abstract List<BatSummary> getBatSummaries(long id);
  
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
