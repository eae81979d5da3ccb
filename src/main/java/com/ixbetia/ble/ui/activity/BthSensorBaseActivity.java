/*
 * Abstract sensor screen built on BthBaseActivity. It shows the connection state on an optional
 * icon and prompts for calibration or a sensor-mode mismatch. It reacts to EventBus connection and
 * command events and to screen-off and Bluetooth-state broadcasts. Subclasses supply the
 * calibration mode and may override the state-icon, screen-off and sync-result hooks. The state
 * icon must be attached with setStateIcon before state changes become visible.
 */
package com.ixbetia.ble.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.ixbetia.BthManager;
import com.ixbetia.ResourceUtil;
import com.ixbetia.ble.ConnState;
import com.ixbetia.ble.R;

import unnamed.AppConfig;
import unnamed.BitmapEncoder;
import unnamed.ByteHolder;
import unnamed.ByteWrapper;
import unnamed.ConfirmDialog2;
import unnamed.ConnHistoryManager;
import unnamed.CountFlag;
import de.greenrobot.event.EventBus;
import unnamed.FlagHolder;
import unnamed.LoadingDialog;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.ModeConstants;
import unnamed.NameValidator;
import unnamed.PacketTypes;
import unnamed.SportState;
import unnamed.BleUtils;
import unnamed.ConnectionInfo;
import unnamed.BthCommand;

public abstract class BthSensorBaseActivity extends BthBaseActivity {
        private String  tag =BthSensorBaseActivity.class.getSimpleName();
	/**
	 * Waiting dialog shown while the sensor mode is being changed.
	 */
	private LoadingDialog waitingDialog;
	
	private ConfirmDialog2 unmatchedModeDialog;

	/**
	 * Replaced from getCalibrationMode in onCreate and again on each calibration prompt, so the
	 * default only matters before that.
	 */
	private int calibrationMode = ModeConstants.modeThree;
	
	private ConfirmDialog2 calibrationDialog;

	private ImageView stateIcon;
	
	/**
	 * Subclasses can clear this to stop taps on the state icon from opening sensor pages.
	 */
	protected boolean canOpenSensorPage = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered in onCreate and unregistered in onDestroy, so the receiver lives as long as
		// the activity.
		registerStateReceiver();
		calibrationMode = getCalibrationMode();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// super.onResume has already set reconnectPending. A disconnected sensor with no connect
		// under way and no check queued is shown as disconnected and closes dialogs. A pending
		// check shows as connecting.
		if (BthManager.getInstance().isConnected()) {
			checkCalibration();
			updateConnState(ConnState.CONNECTED);
		} else {
		    if (BthManager.getInstance().getConnState() != ConnState.CONNECTING && !reconnectPending) {
		    	onDisconnected();
                updateConnState(ConnState.DISCONNECTED);
		    } else {
                updateConnState(ConnState.CONNECTING);
		    }
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		dismissAllDialogs();
	}
	
	private void dismissAllDialogs() {
		dismissWaitingDialog();
		dismissUnmatchedDialog();
		dismissCalibrationDialog();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(stateReceiver);
	}
	
	public void checkCalibration() {
		// The calibration prompt is considered only while the connection listener reports a paused
		// state.
		if (BthManager.getInstance().getListener().isPaused()) {
			showCalibrationPrompt();
		}
	}
	
	public void showCalibrationPrompt() {
		// Prompts only when the sensor is ready and syncing. Mode two never prompts. When the mode
		// matches, calibration is offered only if this mode is uncalibrated, calibration is not
		// ignored, and the history says this address needs it. When the mode does not match, the
		// mode-mismatch dialog is shown.
		if (BthManager.getInstance().isReady() && BthManager.getInstance().isSyncing()) {
			calibrationMode = getCalibrationMode();
			if (calibrationMode == ModeConstants.modeTwo) return;
			if (PacketTypes.isModeMatched()) {
				if (!NameValidator.isCalibrated(this, calibrationMode) && !NameValidator.isCalibrationIgnored(this)) {
					if (ConnHistoryManager.getInstance().needsCalibration(BthManager.getInstance().getAddress())) {
						// Built once and reused. The prompt time is then stored for the current
						// address.
						if (calibrationDialog == null) {
							calibrationDialog = new ConfirmDialog2(this);
							calibrationDialog.setTitle(R.string.str_common_calibration);
							calibrationDialog.setMessage(R.string.str_require_calibration);
							calibrationDialog.setPositiveText(R.string.str_common_calibrate);
							calibrationDialog.setNegativeText(R.string.str_common_not_now);
							calibrationDialog.setPositiveListener(new View.OnClickListener() {
								@Override
                                public void onClick(View view) {
									startActivity(new Intent(BthSensorBaseActivity.this, CalibrationActivity.class));
									dismissCalibrationDialog();
								}
							});
							calibrationDialog.setNegativeListener(new View.OnClickListener() {
								@Override
                                public void onClick(View view) {
									dismissCalibrationDialog();
								}
							});
						}
						calibrationDialog.show();
						ConnHistoryManager.getInstance().updateCalibrationTime(BthManager.getInstance().getAddress(), System.currentTimeMillis());
					}
				}
			} else {
				if (unmatchedModeDialog == null) {
					unmatchedModeDialog = new ConfirmDialog2(this);
					// The mismatch dialog cannot be cancelled, so the user must change the mode or
					// switch apps.
					unmatchedModeDialog.setCancelable(false);
					unmatchedModeDialog.setTitle(R.string.str_popup_unmatchedsensormode_title);
				}
				String sensorName = BleUtils.getBthDeviceId();
				String appName = BleUtils.getSportName();
				// Null names are turned into empty strings so toUpperCase and the formatted texts
				// do not fail.
				if (sensorName == null) {
					sensorName = "";
				}
				if (appName == null) {
					appName = "";
				}
				unmatchedModeDialog.setMessage(getString(R.string.str_var_popup_unmatchedsensormode_content, sensorName.toUpperCase(), getString(R.string.str_common_swing), appName.toUpperCase()));
				unmatchedModeDialog.setPositiveText(getString(R.string.str_var_popup_button_changemode, sensorName));
				unmatchedModeDialog.setNegativeText(getString(R.string.str_var_popup_button_switchapp, appName));
				unmatchedModeDialog.setPositiveListener(new View.OnClickListener() {
					@Override
                    public void onClick(View view) {
						unmatchedModeDialog.dismiss();
						if (waitingDialog == null) {
							waitingDialog = new LoadingDialog(BthSensorBaseActivity.this);
							waitingDialog.setMessage(R.string.str_common_waiting);
						}
						// The waiting dialog stays up until a ByteHolder 0, a handled BthCommand,
						// a disconnect or the reconnect timer closes it. A device status above 0
						// triggers a reconnect; otherwise new flash content for the sport type is
						// sent.
						waitingDialog.show();
						if (BthManager.getInstance().getDeviceStatus() > 0) {
							BthManager.getInstance().reconnect();
						} else {
							// 发送flashContent
							BthManager.getInstance().setFlashContent(PacketTypes.buildFlashContent(BthManager.getInstance().getSportType()));
						}
					}
				});
				unmatchedModeDialog.setNegativeListener(new View.OnClickListener() {
					@Override
                    public void onClick(View view) {
						String packageName = BleUtils.getSportPackageName();
						
						// If the package is missing or has no launch intent, the market page is
						// opened instead. The activity finishes either way.
						boolean opened = packageName != null;
						if (opened) {
							Intent i = getPackageManager().getLaunchIntentForPackage(packageName);
							if (i != null) {
								startActivity(i);
								finish();
							} else {
								opened = false;
							}
						}
						if (!opened) {
							BitmapEncoder.openMarket(BthSensorBaseActivity.this, packageName);
							finish();
						}
					}
				});
				unmatchedModeDialog.show();
			}
		}
	}
	
	private void dismissCalibrationDialog() {
		if (calibrationDialog != null) {
			calibrationDialog.dismiss();
		}
	}
	
	private void dismissWaitingDialog() {
		if (waitingDialog != null) {
			waitingDialog.dismiss();
		}
	}
	
	private void dismissUnmatchedDialog() {
		if (unmatchedModeDialog != null) {
			unmatchedModeDialog.dismiss();
		}
	}
	
	/**
	 * Callback triggered when the BLE connection has been disconnected.
	 */
	public void onDisconnected() {
		// Subclasses overriding this should call super so all three dialogs are dismissed on
		// disconnect.
		dismissAllDialogs();
    }
   
    public void onEventMainThread(ByteWrapper event) {
		if (event != null) {
			// Forces a reconnect cycle. After 4 seconds the waiting dialog is dismissed and the
			// base check tries the last connected address.
			BthManager.getInstance().disconnect();
			updateConnState(ConnState.CONNECTING);
			String address = BleUtils.getLastConnectedAddress();
			reconnectHandler.sendEmptyMessageDelayed(reconnectWhat, 4000);
			sendCheckMessage(4000, address);
		}
	}

	public void updateConnState(ConnState connState) {
		// Without a state icon nothing happens, not even the onStateResChanged hook. An animated
		// old drawable is stopped before being replaced, and an animated new one is started.
		if (stateIcon != null) {
			int resId = ResourceUtil.getInstance().getStateIcon(connState);
			Drawable drawable2 = getResources().getDrawable(resId);
			Drawable drawable1 = stateIcon.getDrawable();
			if (drawable1 != null && drawable1 instanceof AnimationDrawable) {
				((AnimationDrawable) drawable1).stop();
			}
			stateIcon.setImageDrawable(drawable2);
			if (drawable2 instanceof AnimationDrawable) {
				((AnimationDrawable) drawable2).start();
			}
			onStateResChanged(resId);
		}
	}
	
	protected void onStateResChanged(int resId) {
	}
	
	public void onEventMainThread(FlagHolder event) {
		if (event != null) {
			// Posted by stateReceiver with the Bluetooth-on setting. A false value drops the
			// connection.
			if (!event.value) {
				BthManager.getInstance().disconnect();
			}
		}
	}
	
    public void onEventMainThread(CountFlag event) {
		updateConnState(ConnState.CONNECTED);
	}

	public void onEventMainThread(ByteHolder event) {
		if (event != null) {
			// Value 2 resends flash content only while the mode is unmatched. Value 0 closes the
			// waiting dialog and disconnects. Value 1 is ignored.
			if (event.value == 2) {
				if (!PacketTypes.isModeMatched()) {
					BthManager.getInstance().setFlashContent(PacketTypes.buildFlashContent(BthManager.getInstance().getSportType()));
				}
			} else if (event.value == 1) {
			} else if (event.value == 0) {
				dismissWaitingDialog();
				BthManager.getInstance().disconnect();
			}
		}
	}

	/**
	 * 当设备连接状态改变的时候。
	 */
	public void onEventMainThread(ConnectionInfo connectionInfo) {
		if (connectionInfo != null) {
			updateConnState(connectionInfo.state);
			// DISCONNECTED and ERROR both close dialogs. CONNECTED runs the calibration check
			// before any offline transfer.
			if (connectionInfo.state == ConnState.DISCONNECTED || connectionInfo.state == ConnState.ERROR) {
				onDisconnected();
			} else if (connectionInfo.state == ConnState.CONNECTED) {
				checkCalibration();
				// Swings kept on the sensor come over first; the result is handled in onActivityResult.
				if (BthManager.getInstance().getDataCount() > 0) {
					// Request code 1 is the one onActivityResult checks.
					startActivityForResult(new Intent(this, OfflineDataActivity.class), 1);
				}
			} else if (connectionInfo.state == ConnState.CONNECTING) {

			}
		}
	}

	public void onEventMainThread(BthCommand event) {
		// Command 2/81 sends fresh flash content before disconnecting. Command 2/54 clears the
		// paused sport flag. Any event from a classic device also closes the waiting dialog and
		// disconnects.
		if (event.first == 2) {
			if (event.second == 81) {
				BthManager.getInstance().setFlashContent(PacketTypes.buildFlashContent(BthManager.getInstance().getSportType()));
				dismissWaitingDialog();
				BthManager.getInstance().disconnect();
			} else if (event.second == 54) {
				SportState.paused = false;
				dismissWaitingDialog();
				BthManager.getInstance().disconnect();
			}
		}
		if (event.deviceType == BthManager.BthType.CLASSIC) {
			dismissWaitingDialog();
			BthManager.getInstance().disconnect();
		}
	}
	
	public void setStateIcon(ImageView stateIcon) {
		this.stateIcon = stateIcon;
		// A null icon detaches state display; taps on a set icon open the sensor page.
		if (this.stateIcon != null) {
			stateIcon.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					openSensorPage();
				}
			});
		}
	}
	
	protected void openSensorPage() {
		if (canOpenSensorPage) {
			// Connecting opens the sensor manager. Connected with device mode 1 opens the firmware
			// re-update page. Every other state opens the sensor page, with the bottom slide
			// animation used for the last two cases.
			if (BthManager.getInstance().getConnState() == ConnState.CONNECTING) {
			    startActivity(new Intent(this, SensorManageActivity.class));
			} else if (BthManager.getInstance().getConnState() == ConnState.CONNECTED
					&& SportState.deviceMode == 1) {
				startActivity(new Intent(this, ReUpdateFirmwareActivity.class));
				overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
			} else {
				startActivity(new Intent(this, MySensorActivity.class));
				overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
			}
		}
	}

	
	private void registerStateReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		registerReceiver(stateReceiver, intentFilter);
	}
	
	private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String action = intent.getAction();
				if (Intent.ACTION_SCREEN_OFF.equals(action)) {
					// Marking the app as in the background makes the next onResume in the base
					// class resume the manager and queue a reconnect.
					SportState.isInBackground = true;
					BthManager.getInstance().disconnect();
					onScreenOff();
				} else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
					boolean bool = Settings.System.getInt(context.getContentResolver(), Settings.Global.BLUETOOTH_ON, 0) == 1;
					Logger2.info(tag,""+SportState.bleEnabled+" ==== notify ,,,, bluetooth enabled === "+bool);
					// The Bluetooth state is forwarded as a FlagHolder only when
					// SportState.bleEnabled is set.
					if (SportState.bleEnabled) {
						EventBus.getDefault().post(new FlagHolder(bool));
					}
				}
			}
		}
	};
	
	protected void onScreenOff() {
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result intent shows nothing. A missing count reads as 0 and shows the
		// no-new-swing message. A positive count shows the sync message only if acceptSyncResult
		// agrees.
		if (requestCode == 1 && resultCode == AppConfig.RESULT_OFFLINE_SYNC_DONE) {
			if (data != null) {
				int swings = data.getIntExtra(OfflineDataActivity.validSwingCountExtra, 0);
				if (swings > 0) {
					if (acceptSyncResult(swings)) {
						MessageDialogs.show(this, R.drawable.common_succeedmark, getString(R.string.s_data_sync_complete, String.valueOf(swings)));
					}
				} else {
					MessageDialogs.show(this, R.drawable.common_succeedmark, R.string.s_no_new_swing_available);
				}
			}
		}
	}
	
	/**
	 * Hook that lets subclasses suppress the sync-complete message; by default it is always shown.
	 */
	public boolean acceptSyncResult(int swings) {
		return true;
	}
	
	protected abstract int getCalibrationMode();
	
	/**
	 * Dismisses the waiting dialog 4 seconds after a ByteWrapper event. reconnectWhat is set
	 * during construction, before any message can arrive.
	 */
	private Handler reconnectHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == reconnectWhat) {
				dismissWaitingDialog();
			}
		}
	};
	
	/**
	 * Has the same value as the base check message, but it is handled by a separate Handler, so
	 * the two never clash.
	 */
	private int reconnectWhat = 1;

}
