/*
 * Mutable holder that carries one boolean state value.
 */
package unnamed;

public class StateFlag {
    public boolean value;

    public StateFlag(boolean value) {
        this.value = value;
    }
}
