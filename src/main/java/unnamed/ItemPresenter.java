package unnamed;

/**
 * Maps item operations onto plan-history repository calls.
 */
public class ItemPresenter implements CoachHistoryInteractor {
  private final PlanHistoryRepository itemRepository;

    public ItemPresenter(PlanHistoryRepository itemRepository) {
        this.itemRepository = itemRepository;
    }

    @Override public void selectItem(int id) {
        itemRepository.loadPlanHistory(id);
    }

    @Override public void updateItem(int i, int i1) {
        // Passes null for the third argument.
        itemRepository.queryPlanHistory(i, i1, null);
    }
}
