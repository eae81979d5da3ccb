/*
 * Mutable holder that carries one byte value between callers.
 */
package unnamed;

public class ByteHolder {
    public byte value;

    public ByteHolder(byte value) {
        this.value = value;
    }
}
