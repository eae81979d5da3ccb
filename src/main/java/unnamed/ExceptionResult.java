/*
 * Holds one Exception, fixed at construction, and returns it as an ErrorResult. A null passed in
 * is returned as null.
 */
package unnamed;

public class ExceptionResult implements ErrorResult {
    private final Exception exception;

    public ExceptionResult(Exception exception) {
        this.exception = exception;
    }

    @Override
    public Exception getException() {
        return exception;
    }
}
