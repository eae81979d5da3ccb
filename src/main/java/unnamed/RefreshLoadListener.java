package unnamed;

/**
 * A refreshable swing list: it rebuilds its adapter when results arrive and tells whether a user
 * is the signed-in one.
 */
public interface RefreshLoadListener {
    /**
     * Called each time results arrive.
     */
    void setupAdapter();

    boolean isCurrentUser(long userId);
}
