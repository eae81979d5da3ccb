package unnamed;

/**
 * The change-password screen that ChangePasswordPresenterImpl drives.
 */
public interface ChangePasswordView {
    void showLoading();

    void hideLoading();

    void onPasswordChanged();

    /**
     * The failure comes as the exception itself, not as text.
     */
    void showError(Exception e);
}
