/*
 * Holds an immutable size; defaultSize is a separate mutable static that starts at 4.
 */
package unnamed;

public class SizeHolder {
    public static int defaultSize = 4;
    public final int size;

    public SizeHolder(int size) {
        this.size = size;
    }
}
