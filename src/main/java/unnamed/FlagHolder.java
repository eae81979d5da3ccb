/*
 * Mutable holder for one boolean, set by its only constructor.
 */
package unnamed;

public class FlagHolder {
    public boolean value = false;

    public FlagHolder(boolean value) {
        this.value = value;
    }
}
