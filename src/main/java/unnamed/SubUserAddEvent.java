package unnamed;

/**
 * Posted on the event bus when a sub user has been added, or not; payload holds the error text.
 */
public class SubUserAddEvent {

    public boolean result;
    public String payload;

    /**
     * Result comes first here; onSubUserAdded takes the text first.
     */
    public SubUserAddEvent(boolean result, String payload) {
        this.result = result;
        this.payload = payload;
    }
}
