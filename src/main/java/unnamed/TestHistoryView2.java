package unnamed;

/**
 * View of the test history screens (TestHistoryActivity, TestHistoryListActivity), driven by
 * TestHistoryPresenter.
 */
public interface TestHistoryView2 {
    /**
     * Metrics and history redraw separately, so one can change without the other.
     */
    void notifyMetricsChanged();

    void notifyHistoryChanged();

    void showEmptyView();
}
