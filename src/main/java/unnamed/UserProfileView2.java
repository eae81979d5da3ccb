package unnamed;

/**
 * The sub-user profile screen as its presenter sees it: loading shown and hidden, the stored user
 * shown again after a change, and an error message.
 */
public interface UserProfileView2 {
    void showLoading();

    void hideLoading();

    /**
     * Reads the stored user again rather than taking it as an argument.
     */
    void refreshData();

    void showError(String error);
}
