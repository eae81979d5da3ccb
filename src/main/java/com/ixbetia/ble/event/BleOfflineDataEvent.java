/*
 * Carries progress of an offline data dump: a start-dump or progress-update message, the related
 * flash content and an integer progress.
 */
package com.ixbetia.ble.event;

import com.ixbetia.FlashContent;

public class BleOfflineDataEvent {
	
	public enum OFFLINE_EVENT_MESSAGE {
		OFFLINE_EVENT_START_DUMP, OFFLINE_EVENT_UPDATE_PROGRESS
	}
	
	public OFFLINE_EVENT_MESSAGE message;
	
	/**
	 * Progress value for update messages; the code does not limit its range.
	 */
	public int progress;
	
	public FlashContent flashContent;
	
	/**
	 * 
	 * @param message 两种不同的消息状态:开始dump、更新进度
	 */
	public BleOfflineDataEvent(OFFLINE_EVENT_MESSAGE message, FlashContent flashContent, int progress) {
		this.message = message;
		this.progress = progress;
		this.flashContent = flashContent;
	}
	
}
