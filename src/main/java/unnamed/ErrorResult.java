package unnamed;

/**
 * Gives callers access to the Exception held by a result object.
 */
public interface ErrorResult {
    Exception getException();
}
