package unnamed;

/**
 * A video screen that hears of a swing video's download from SwingVideoPresenter.
 */
public interface ActivityContext {
    /**
     * The key tells which download the report is about.
     */
    void onDownloadProgress(String key);

    void onDownloadComplete(String key);

    void showError(String message);
}
