package unnamed;

/**
 * The reset-password screen that ForgotPasswordPresenter drives.
 */
public interface ResetPasswordView {
    /**
     * Shown while the reset request runs.
     */
    void showLoading();

    void hideLoading();

    /** The reset mail went out: clear the field and go back to the home buttons. */
    void resetFields();

    void showError(Exception e);
}
