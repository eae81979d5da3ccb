/*
 * Loader specialization whose loaded value is a SizedHolder of T.
 */
package unnamed;

public interface TypedLoader<T> extends Loader<SizedHolder<T>> {
}
