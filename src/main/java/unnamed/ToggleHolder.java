/*
 * Carries one public active flag, set by the constructor and mutable afterwards.
 */
package unnamed;

public class ToggleHolder {

    public boolean active;

    public ToggleHolder(boolean active) {
        this.active = active;
    }
}
