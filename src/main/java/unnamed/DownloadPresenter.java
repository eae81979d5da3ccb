/*
 * Maps each contract call onto the plan repository: a status update saves a plan, the notifying
 * variant passes true as a status flag, start loads plans and stop clears them.
 */
package unnamed;

public class DownloadPresenter implements DownloadContract {
    private SwingPlanRepository repository;

    public DownloadPresenter(SwingPlanRepository repository) {
        this.repository = repository;
    }

    @Override
    public void updateStatus(int page, String pageSize) {
        repository.savePlan(page, pageSize);
    }

    @Override
    public void updateStatusNotify(int page, String pageSize) {
        repository.savePlanWithStatus(page, pageSize, true);
    }

    @Override public void start() {
        repository.loadPlans();
    }

    @Override public void stop() {
        repository.clearPlans();
    }
}
