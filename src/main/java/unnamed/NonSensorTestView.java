package unnamed;

/**
 * View of the test-without-sensor result screen (TestWithoutSensorResultActivity).
 */
public interface NonSensorTestView {
    /**
     * Opens the report of the finished test.
     */
    void openReport();
}
