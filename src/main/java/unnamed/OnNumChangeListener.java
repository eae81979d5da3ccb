package unnamed;

/**
 * Told the new number each time a NumCountView's number changes.
 */
public interface OnNumChangeListener {
    /**
     * num is the value after the change.
     */
    void onNumChanged(int num);
}
