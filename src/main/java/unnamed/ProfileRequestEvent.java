package unnamed;

/**
 * Posted on the event bus when a profile request has been answered, or failed.
 */
public class ProfileRequestEvent {

    /**
     * ProfilePresenterImpl picks the updated or the failed view call from this flag.
     */
    public boolean success;

    public ProfileRequestEvent(boolean success) {
        this.success = success;
    }
}
