package unnamed;

/**
 * The sign-up screen: the session's calls plus a message by resource and the end of a request.
 */
public interface SignUpView extends SignSession {
    /**
     * A string resource id, not text; showMessage takes ready text.
     */
    void showMessageRes(int messageResId);

    void onRequestFinished(String requestTag);
}
