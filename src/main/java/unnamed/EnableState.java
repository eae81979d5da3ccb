/*
 * Immutable holder of one enabled flag, read through getEnabled.
 */
package unnamed;

public class EnableState {
    private boolean enabled;

    public EnableState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return this.enabled;
    }
}
