/*
 * Syncs one page of plan histories through CloudSyncManager, then reads records from the database
 * and posts them as a PlanHistoryState event on the default EventBus.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.PlanHistory;

import java.util.List;

public class PlanHistoryRepositoryImpl implements PlanHistoryRepository {
    private final ApiService apiService;

    public PlanHistoryRepositoryImpl(ApiService apiService) {
        this.apiService = apiService;
    }
    @Override
    public void loadPlanHistory(int page) {
        CloudSyncManager.getInstance().syncPlanHistories(page, new PlanHistoryCallback<List<PlanHistory>>() {
            @Override
            public void onSuccess(List<PlanHistory> data) {
                // A full page of 30 synced records means more may follow: 30 records give hasMore
                // true, while 29 or a null list give false. The page number is passed on as the
                // query offset.
                if(data != null && data.size() == 30){
                    queryPlanHistory(page, 30, true);
                }else{
                    queryPlanHistory(page, 30, false);
                }
            }

            @Override
            public void onFailure() {
                // A failed sync posts an unsuccessful state with no list and no further pages.
                EventBus.getDefault().post(new PlanHistoryState(false, null,false));
            }
        });
    }

    @Override
    public void queryPlanHistory(int offset,int limit, Boolean hasMore) {
        List<PlanHistory> planHistoryList = DBManager.getInstance().getPlanHistoriesInRange(0L, 0L, offset, limit);
        EventBus.getDefault().post(new PlanHistoryState(true, planHistoryList,hasMore));
    }
}
