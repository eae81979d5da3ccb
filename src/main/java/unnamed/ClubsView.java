package unnamed;

/**
 * The bats list as ClubsPresenterImpl sees it: loading shown and hidden around a sync, and the
 * list redrawn when the stored clubs change.
 */
public interface ClubsView {
    /**
     * Called after the stored clubs change, to redraw the list.
     */
    void refreshUI();

    void showLoading();

    void hideLoading();
}
