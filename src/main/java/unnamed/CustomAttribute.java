/*
 * Immutable key and value pair, both set once by the constructor.
 */
package unnamed;

public class CustomAttribute {
    public final String key;
    public final String value;

    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
