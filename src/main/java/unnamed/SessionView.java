package unnamed;

/**
 * The feedback screen as SessionPresenter sees it: loading shown and hidden, the feedback sent,
 * or the error that stopped it.
 */
public interface SessionView {
    void showLoading();

    void hideLoading();

    void onShareSuccess();

    /**
     * Takes the exception itself, not a message, so the screen picks the text.
     */
    void showError(Exception error);
}
