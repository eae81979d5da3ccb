package unnamed;

/**
 * Posted on the event bus when an email change has been answered; message holds the error text.
 */
public class EmailUpdateEvent {

    public boolean success;
    /**
     * Nothing here requires a value; it may be null.
     */
    public String message;

    public EmailUpdateEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
