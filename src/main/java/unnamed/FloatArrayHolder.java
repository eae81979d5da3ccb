/*
 * Holds a float array reference; the constructor stores the array itself without copying it.
 */
package unnamed;

public class FloatArrayHolder {
    public float[] values;

    public FloatArrayHolder(float[] values) {
        this.values = values;
    }
}
