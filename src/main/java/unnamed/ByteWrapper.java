/*
 * Mutable wrapper that carries one byte value between callers.
 */
package unnamed;

public class ByteWrapper {
    public byte value;

    public ByteWrapper(byte value) {
        this.value = value;
    }
}
