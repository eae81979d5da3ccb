package unnamed;

/**
 * What GenericModule hands the training content view to reach its stored data through; it
 * declares no operations of its own.
 */
public interface NetworkClient {
}
