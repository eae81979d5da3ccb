package unnamed;

/**
 * Posted on the event bus when a sub user has been deleted, or not; message holds the error text.
 */
public class SubUserDeleteEvent {

    public boolean result;
    public String message;

    /**
     * Result comes first here; onSubUserDeleted takes the message first.
     */
    public SubUserDeleteEvent(boolean result, String message) {
        this.result = result;
        this.message = message;
    }
}
