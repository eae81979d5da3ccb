/*
 * Event that carries one String text.
 */
package unnamed;

public class TextEvent {
    public String text;

    public TextEvent(String text) {
        this.text = text;
    }
}
