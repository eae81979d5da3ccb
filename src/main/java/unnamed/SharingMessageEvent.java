/*
 * Event reporting request success together with a count of new messages.
 */
package unnamed;

public class SharingMessageEvent {

    public boolean success;
    public int newMessagesCount;

    public SharingMessageEvent(boolean success, int newMessagesCount) {
        this.success = success;
        this.newMessagesCount = newMessagesCount;
    }
}
