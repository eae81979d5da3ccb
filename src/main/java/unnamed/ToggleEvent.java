/*
 * Event that carries one boolean enabled state.
 */
package unnamed;

public class ToggleEvent {

    public boolean enabled;

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
