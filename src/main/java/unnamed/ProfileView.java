package unnamed;

/**
 * The profile screen as its presenter sees it: told when a profile reload ends.
 */
public interface ProfileView {
    void onProfileUpdated();

    /**
     * Called when a ProfileRequestEvent reports success as false.
     */
    void onProfileUpdateFailed();
}
