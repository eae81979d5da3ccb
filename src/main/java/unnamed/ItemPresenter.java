/*
 * Forwards a single id to a plan-history load, and an id pair to a plan-history query with a null
 * third argument.
 */
package unnamed;

public class ItemPresenter implements CoachHistoryInteractor {
  private final PlanHistoryRepository itemRepository;

    public ItemPresenter(PlanHistoryRepository itemRepository) {
        this.itemRepository = itemRepository;
    }

    @Override public void onValue(int id) {
        itemRepository.loadPlanHistory(id);
    }

    @Override public void onValuePair(int i, int i1) {
        itemRepository.queryPlanHistory(i, i1, null);
    }
}
