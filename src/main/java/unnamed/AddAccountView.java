package unnamed;

/**
 * The account details screen (AddAccountActivity) that EventPresenter drives.
 */
public interface AddAccountView {
    void showLoading();

    void hideLoading();

    void onSaveSuccess();

    /**
     * The failure comes as the exception itself, not as text.
     */
    void onError(Exception error);
}
