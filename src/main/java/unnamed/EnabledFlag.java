/*
 * Mutable holder that carries one boolean enabled value.
 */
package unnamed;

public class EnabledFlag {
    public boolean value;

    public EnabledFlag(boolean value) {
        this.value = value;
    }
}
