/*
 * Declares access to a value of type Z, an int size and a recycle step; each implementer defines
 * their meaning.
 */
package unnamed;

public interface SizedHolder<Z> {
    int getSize();

    Z get();

    void recycle();
}
