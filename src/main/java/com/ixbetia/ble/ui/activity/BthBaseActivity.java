/*
 * Base activity that keeps the screen on and registers with EventBus while started. When the app
 * drops to the background in onStop, it pauses the sensor connection manager, disconnects and sets
 * SportState.isInBackground. The next onResume reads that flag, resumes the manager and schedules
 * a delayed check on checkHandler, which connects the last or next sensor address and retries a
 * few times. reconnectPending tells subclasses, which run after super.onResume, that such a check
 * is queued.
 */
package com.ixbetia.ble.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.WindowManager;

import com.ixbetia.BthManager;
import com.ixbetia.ble.ConnState;
import com.ixbetia.ble.R;

import unnamed.ConnectionInfo;
import de.greenrobot.event.EventBus;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.SensorConnectManager;
import unnamed.SensorConnectionManager;
import unnamed.SportState;
import unnamed.StateFlag;
import unnamed.AppVersionInfo;
import unnamed.BleUtils;

public class BthBaseActivity extends FragmentActivity {
	private String tag = BthBaseActivity.class.getSimpleName();
	
	/**
	 * True only when onResume has just queued a reconnect check. Subclasses read it to show a
	 * connecting state instead of a disconnected one.
	 */
	protected boolean reconnectPending;
	
	private final int msgCheckWhat = 1;
	
	/**
	 * Counts rescheduled checks for an address that could not be connected. It is reset to 0
	 * whenever a connect is started.
	 */
	private int retryCount = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	public void sendCheckMessage(long t, String address) {
		// beginCheck here pairs with endCheck in the handler, or with endCheck in onDestroy if the
		// message is still queued.
		SensorConnectManager.getInstance().beginCheck();
		Message message = checkHandler.obtainMessage(msgCheckWhat);
		message.obj = address;
		checkHandler.sendMessageDelayed(message, t);
	}
	
	/**
	 * Handles delayed connection checks: connects the given address or the next known sensor address,
	 * retrying up to three times before reporting a disconnection.
	 */
	private Handler checkHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case msgCheckWhat:
				Logger2.debug(tag,"BaseBleLog MSG_CHECK");
				SensorConnectManager.getInstance().endCheck();
				String address = (String) msg.obj;
				Logger2.debug(tag,"BaseBleLog isConnected= " + BthManager.getInstance().isConnected());
				Logger2.debug(tag,"BaseBleLog isCONNECTING= " + (BthManager.getInstance().getConnState() != ConnState.CONNECTING));
				// The check does nothing when the address is empty, when already connected or
				// connecting, or when the app went back to the background.
				if (!TextUtils.isEmpty(address) && (!BthManager.getInstance().isConnected() && BthManager.getInstance().getConnState() != ConnState.CONNECTING)
						&& !SportState.isInBackground) {
					Logger2.debug(tag,"BaseBleLog address= " + address + " =isAcme1= " + BleUtils.isMatchingAddress(address));
					// An address the connect manager accepts is connected at once and ends the
					// check.
					if (SensorConnectManager.getInstance().canConnect(address)) {
						retryCount = 0;
						BthManager.getInstance().connect(address);
						return;
					}
					if (BleUtils.isMatchingAddress(address)) {
					    retryCount = 0;
						BthManager.getInstance().connect(address);
					} else {
						String nextSensorAddress = SensorConnectionManager.getInstance().getNextSensorAddress();
						if (nextSensorAddress != null || address == null) {
							Logger2.debug(tag,"BaseBleLog nextAcme1Address= " + nextSensorAddress);
							BthManager.getInstance().connect(nextSensorAddress);
						} else {
							// Retries run at 7-second intervals. With retryCount at 0, 1 and 2 the
							// check is requeued; the fourth failed check, at count 3, posts
							// DISCONNECTED for the address.
							if (retryCount < 3) {
								sendCheckMessage(7000L, address); // retry later
								retryCount++;
							} else {
                                EventBus.getDefault().post(new ConnectionInfo(address, ConnState.DISCONNECTED));
							}
						}
					}
				} else {
					Logger2.debug(tag,"BaseBleLog disConnect");
				}
				break;
			}
		}
	};
	
	@Override
	protected void onStart() {
		super.onStart();
        // greenrobot EventBus rejects a second registration of the same subscriber, so any earlier
        // registration is removed first.
        if(EventBus.getDefault().isRegistered(this)) {
        	EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// If the connection listener is inactive, the activity closes instead of restoring the
		// connection.
		if (!BthManager.getInstance().getListener().isActive()) {
			finish();
		} else {
			Logger2.debug(tag,"BaseBleLog sIsInBackground= " + SportState.isInBackground);
			if (SportState.isInBackground) {
				SensorConnectionManager.getInstance().resume();
				BthManager.getInstance().notifyListenerReady();
			}
			if (SportState.isInBackground) {
				reconnectPending = false;
				String address = BleUtils.getLastConnectedAddress();
				// The last connected address is checked after 7 seconds when it is not a matching
				// address. Otherwise the next known sensor address is tried after 100 ms, and
				// nothing is queued if there is none.
				if (!TextUtils.isEmpty(address) && !BleUtils.isMatchingAddress(address)) {
					reconnectPending = true;
					sendCheckMessage(7000L, address);
				} else {
					String nextSensorAddress = SensorConnectionManager.getInstance().getNextSensorAddress();
					if (!TextUtils.isEmpty(nextSensorAddress)) {
						reconnectPending = true;
						sendCheckMessage(100, nextSensorAddress);
					}
				}
			} else {
				reconnectPending = false;
			}
			// Clears the flag so later resumes in the foreground do not queue another reconnect.
			SportState.isInBackground = false;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
        EventBus.getDefault().unregister(this);
		// Only a real move to the background drops the connection. Stopping one activity while
		// another of the app is in front keeps it.
		if (!AppVersionInfo.isAppInForeground(this)) {
            Logger2.info(tag,"onStop  go to Background!!!!");
			SensorConnectionManager.getInstance().pause();
			BthManager.getInstance().disconnect();
			BthManager.getInstance().clearData();
			SportState.isInBackground = true;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger2.debug(tag,"BaseBleLog onDestroy");
		// A pending check would never reach endCheck once its messages are removed, so the check
		// is ended here first.
		if (checkHandler.hasMessages(msgCheckWhat)) {
			SensorConnectManager.getInstance().endCheck();
		}
		checkHandler.removeCallbacksAndMessages(null);
	}

	public void onEventMainThread(StateFlag event){
		Logger2.debug(tag,"receve NewSwingToastEvent");
		// The success dialog appears only for a true flag.
		if(event.value){
			MessageDialogs.show(this, R.drawable.common_succeedmark, R.string.s_new_swing_captured);
		}
	}
	
}
