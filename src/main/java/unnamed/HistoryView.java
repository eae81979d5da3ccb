package unnamed;

/**
 * The history list screen as its HistoryDataLoader sees it: loader callbacks check the user
 * they loaded for against the one on screen, and the screen hears when a load came back empty
 * or complete.
 */
public interface HistoryView {
    /**
     * True when id is the user now on screen; a load for any other user is stale.
     */
    boolean isSameUser(long id);

    void onEmptyData();

    void onDataComplete();
}
