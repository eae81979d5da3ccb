package unnamed;

/**
 * The sub-user list as its presenter sees it: loading shown and hidden, and the ends of a sync and
 * of a removal.
 */
public interface SubUserListView {
    void onLoadStart();

    /**
     * Hides the loading that onLoadStart showed.
     */
    void onLoadEnd();

    void onRequestResult(boolean success);

    void onDataResult(boolean success, String errorMessage);
}
