/*
 * Carries the outcome of a sensor calibration as one of four result values, so it can be passed as
 * an event.
 */
package com.ixbetia.ble.event;

public class BleCalibrationEvent {
	
	public enum CALIBRATION_RESULT {
		NONE, SUCCESS, FAIL, ABNORMAL
	}
	
	public CALIBRATION_RESULT calibrationResult;
	
	
	public BleCalibrationEvent(CALIBRATION_RESULT calibrationResult) {
		this.calibrationResult = calibrationResult;
	}
}
