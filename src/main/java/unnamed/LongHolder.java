/*
 * Mutable holder that carries one long value between callers.
 */
package unnamed;

public class LongHolder {
    public long value;

    public LongHolder(long value) {
        this.value = value;
    }
}
