package unnamed;

/**
 * A sub-user screen as SubUserPresenter2 sees it: loading shown and dismissed, and the ends of an
 * add and of a removal.
 */
public interface SubUserInfoContext {
    void showLoadingDialog();

    void dismissLoadingDialog();

    void onSubUserAdded(String payload, boolean result);

    /**
     * message holds the error text, as in SubUserDeleteEvent.
     */
    void onSubUserDeleted(String message, boolean result);
}
