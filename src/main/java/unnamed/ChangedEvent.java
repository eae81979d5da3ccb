/*
 * Event that carries one boolean telling whether something changed.
 */
package unnamed;

public class ChangedEvent {
    public boolean changed;

    public ChangedEvent(boolean changed) {
        this.changed = changed;
    }
}
