package unnamed;

/**
 * An account screen as UserProfilePresenter2 sees it: loading shown and hidden while the user is
 * saved and synced, and the screen closed once it is.
 */
public interface MyAccountSession {
    void showLoading();

    void hideLoading();

    /**
     * Closes the screen once the user is saved and synced.
     */
    void finishView();
}
