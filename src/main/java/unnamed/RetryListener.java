/*
 * Single-method callback for a retry request, taking no arguments and returning nothing.
 */
package unnamed;

public interface RetryListener {
    void onRetry();
}
