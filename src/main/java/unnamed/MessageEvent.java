/*
 * Event that carries one String message.
 */
package unnamed;

public class MessageEvent {
    public String message;

    public MessageEvent(String message) {
        this.message = message;
    }

}
