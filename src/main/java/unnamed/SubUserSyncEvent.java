package unnamed;

/**
 * Posted on the event bus when the sub users have been synced with the server, or the sync failed.
 */
public class SubUserSyncEvent {

    /**
     * False covers any failed sync; no reason travels with it.
     */
    public boolean result;

    public SubUserSyncEvent(boolean result) {
        this.result = result;
    }
}
