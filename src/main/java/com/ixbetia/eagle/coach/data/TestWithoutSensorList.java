/*
 * Wraps the list of non-sensor tests; the getter hands back the held list itself, so caller edits
 * change it.
 */
package com.ixbetia.eagle.coach.data;

import java.util.List;

public class TestWithoutSensorList {
    List<TestWithoutSensor> non_sensor_tests;

    public List<TestWithoutSensor> getNon_sensor_tests() {
        return non_sensor_tests;
    }

    public void setNon_sensor_tests(List<TestWithoutSensor> non_sensor_tests) {
        this.non_sensor_tests = non_sensor_tests;
    }
}
