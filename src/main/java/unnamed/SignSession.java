package unnamed;

/**
 * The sign-in or sign-up screen that LoginPresenter drives (SignModule's session).
 */
public interface SignSession {
    void showLoading();

    void hideLoading();

    /**
     * Takes ready text; SignUpView adds showMessageRes for a string resource.
     */
    void showMessage(String message);

    /**
     * flag 1: the account needs its profile (AddAccountActivity), 2: go to the main screen, 3: close.
     */
    void onLoginResult(long uid, int flag, int count);
}
