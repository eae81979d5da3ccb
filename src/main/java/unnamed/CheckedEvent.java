/*
 * Event that carries one boolean checked state.
 */
package unnamed;

public class CheckedEvent {
    public boolean checked;

    public CheckedEvent(boolean checked) {
        this.checked = checked;
    }
}
