/*
 * Carries a stage of a classic firmware transfer, such as progress, finish, start result or length
 * check, with an integer progress value.
 */
package com.ixbetia.ble.event;

public class ClassicUpdateTransferEvent {
	
	public enum TransferType {
		FIRMWARE_UPDATE_TRANSFER_PROGRESS,
		FIRMWARE_TRANSFER_FINISH,
		FIRMWARE_START_TRANSFER_RESULT,
		ACTION_OTA_FIRMWARE_CHECK_LENGTH_SUCCESS
	}
	
	public TransferType transferType;
	
	public int progress;
	
	public ClassicUpdateTransferEvent(TransferType transferType, int progress) {
		this.transferType = transferType;
		this.progress = progress;
	}
	
}
