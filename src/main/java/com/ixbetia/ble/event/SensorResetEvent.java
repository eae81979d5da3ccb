/*
 * Holds the result of a sensor reset, with an error code and the reset data array. The result
 * starts as NONE until the constructor sets it.
 */
package com.ixbetia.ble.event;

public class SensorResetEvent {
	
	public enum Reset_Result {
		NONE, SUCCESS, FAIL, WRONG_POSTURE
	}
	
	public Reset_Result resetResult = Reset_Result.NONE;
	
	public int errorCode = 0;
	
	public float[] resetData;
	
	public SensorResetEvent(Reset_Result result, int errorCode, float[] resetData) {
		this.resetResult = result;
		this.errorCode = errorCode;
		this.resetData = resetData;
	}
	
}
