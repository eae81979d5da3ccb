/*
 * Pairs active and checked flags, both public and set by the constructor.
 */
package unnamed;

public class ToggleState {

    public boolean active;
    public boolean checked;

    public ToggleState(boolean active, boolean checked){
        this.active = active;
        this.checked = checked;
    }
}
