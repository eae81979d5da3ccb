package unnamed;

import com.ixbetia.eagle.coach.data.TestWithoutSensor;

/**
 * The screen of a test done without a sensor, as its presenter calls it.
 */
public interface TrainingWithoutSensorView {
    void onTestLoaded();

    void showTest(TestWithoutSensor testWithoutSensor);

    /**
     * Leaves the screen; used when the test id is unknown.
     */
    void goBack2();
}
