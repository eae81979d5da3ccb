package unnamed;

/**
 * The sign-in screen: the session's calls plus a message by resource and a failed WeChat sign-in.
 */
public interface LoginView extends SignSession {
    void showMessageResource(int resourceId);

    /**
     * Called with the error text when a WeChat sign-in fails.
     */
    void onWeChatLoginFailed(String errorMsg);
}
