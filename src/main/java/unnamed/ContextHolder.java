package unnamed;

/**
 * A training-content screen: told to show its content once the data is in.
 */
public interface ContextHolder {
    /**
     * Called after the data arrives; the content isn't expected to be drawn before this.
     */
    void showContent();
}
