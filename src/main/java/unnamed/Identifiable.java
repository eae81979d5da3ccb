/*
 * Interface for objects that expose a string id through getId.
 */
package unnamed;

interface Identifiable {
    public String getId();
}
