package unnamed;

/**
 * Interface for progress view
 */

public interface ProgressView {
    /**
     * Pushes a new progress value to the view.
     */
    public void updateProgress(int progress);

    public void hideProgress();
}
