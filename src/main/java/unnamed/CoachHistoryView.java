package unnamed;

/**
 * View of the coach history screen (CoachHistoryActivity), called by CoachHistoryPresenterImpl.
 */
public interface CoachHistoryView {
    void onDataLoaded();

    /**
     * Ends the refresh state; kept apart from the data and error callbacks.
     */
    void stopRefresh();

    void showNetworkError();
}
