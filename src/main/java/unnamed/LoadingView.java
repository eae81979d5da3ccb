package unnamed;

/**
 * Interface for loading view
 */

public interface LoadingView {
    public void hideLoading();
    /**
     * The type argument picks which error is shown.
     */
    public void showError(int type);
}
