package unnamed;

/**
 * Posted on the event bus when an invitation has been sent or refused; message holds the error text.
 */
public class InvitationEvent {

    /**
     * False when the invitation was refused; message then says why.
     */
    public boolean success;
    public String message;

    public InvitationEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
