package unnamed;

/**
 * Posted on the event bus when the user's profile has been loaded, or failed to load.
 */
public class ProfileLoadEvent {

    /**
     * false means the load failed; no cause is carried.
     */
    public boolean success;

    public ProfileLoadEvent(boolean success) {
        this.success = success;
    }
}
