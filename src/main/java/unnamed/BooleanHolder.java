/*
 * Mutable holder that carries one boolean value between callers.
 */
package unnamed;

public class BooleanHolder {
    public boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
