/*
 * Declares paged loading and ranged querying of plan history records.
 */
package unnamed;

public interface PlanHistoryRepository {
    void loadPlanHistory(int page);
    void queryPlanHistory(int offset,int limit, Boolean hasMore);
}
