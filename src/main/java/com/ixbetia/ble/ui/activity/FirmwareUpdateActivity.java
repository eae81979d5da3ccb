/*
 * Drives a BLE sensor firmware update as a sequence of states that updateStateViews renders. Start
 * or force update calls startUpdate, which either resumes directly or sends a setup command. An
 * AckParser event schedules a reconnect to the saved address, and a CONNECTED event then schedules
 * sendFirmwareLength. Once the controller's init step is finished, packets are sent by index as
 * packet-index events arrive. Past the last index a firmware check is sent; a true result moves to
 * finalizing, and the next connect marks success and finishes after 2 s. Error codes, exhausted
 * reconnects or unexpected connects enter the failed state.
 */
package com.ixbetia.ble.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbetia.ble.BleController;
import com.ixbetia.ble.ConnState;
import com.ixbetia.ble.R;
import com.ixbetia.z3a.common.view.FontButton;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.AckParser;
import unnamed.BitmapEncoder;
import unnamed.BooleanHolder;
import unnamed.ConnectionInfo;
import unnamed.CountFlag;
import unnamed.EmptyPlaceholder;
import de.greenrobot.event.EventBus;
import unnamed.FirmwareChangeEvent;
import unnamed.IntHolder;
import unnamed.Logger2;
import unnamed.BthCommand;
import unnamed.SportState;
import unnamed.UnusedMarker;

/**
 * sensor firmware update
 */
public class FirmwareUpdateActivity extends BthBaseActivity implements View.OnClickListener {
	private String TAG = FirmwareUpdateActivity.class.getSimpleName();
	
	/**
	 * Public so the classic update screen reads the same extra key.
	 */
	public static String forceUpdateExtra = "key_force_update";

	/**
	 * Handler message codes; see handleMessage.
	 */
	private final int MSG_START_UPDATE = 1;
	private final int MSG_RESUME_UPDATE = 2;
	private final int MSG_FINISH = 3;
	private final int MSG_SEND_PACKET = 4;

	/**
	 * States in flow order. updateStateViews gives connecting and resuming one shared panel, and
	 * sending-wait and finalizing another.
	 */
	private final int STATE_BEFORE_START = 0;
	private final int STATE_CONNECTING = 1;
	private final int STATE_RESUMING = 2;
	private final int STATE_SENDING = 3;
	private final int STATE_SENDING_WAIT = 4;
	private final int STATE_FINALIZING = 5;
	private final int STATE_SUCCESS = 6;
	private final int STATE_FAILED = 7;
	private final int STATE_FORCE_UPDATE = 8;

	private int state = STATE_BEFORE_START;
	private boolean loaded = false;

	/**
	 * The sensor address at creation, used as the reconnect target by MSG_START_UPDATE.
	 */
	private String deviceMac = null;
	/**
	 * Reset by startUpdate and by FirmwareChangeEvent, and compared with maxRetry on each
	 * disconnect.
	 */
	private int connRetryCount = 0;
	/**
	 * The latest packet index; MSG_SEND_PACKET reads it when the message is handled, not when it
	 * is posted.
	 */
	private int fileIndex = 0;
	/**
	 * startUpdate sets this to 4 or 5 depending on SportState.deviceMode.
	 */
	private int maxRetry = 1;
	private PowerManager.WakeLock wakeLock;

	private View beforeStartView;
	private View progressView;
	private View successView;
	private View failedView;

	private TextView chargeText;
	private TextView goText;
	private TextView batteryText;

	private View startView;
	private View cancelView;

	private TextView progressTitleText;
	private View progressFillView;
	private View progressBar;
	private FontButton progressText;

	private View tryAgainView;
	private TextView failUrlText;


	private RelativeLayout forceUpdateLayout;
	private FontTextView startForceUpdateButton;

	private ImageView forceUpdateIcon;
	private boolean forceUpdate = false;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_firmware_update);

		beforeStartView = findViewById(R.id.before_start);
		beforeStartView.setVisibility(View.GONE);
		progressView = findViewById(R.id.progress);
		progressView.setVisibility(View.GONE);
		successView = findViewById(R.id.success);
		successView.setVisibility(View.GONE);
		failedView = findViewById(R.id.failed);
		failedView.setVisibility(View.GONE);

		chargeText = (TextView) findViewById(R.id.charge);
		goText = (TextView) findViewById(R.id.tv_go);
		batteryText = (TextView) findViewById(R.id.tv_battery);
		// Must run after beforeStartView is bound, because an unknown battery level shrinks that
		// panel.
		updateBatteryInfo();

		startView = findViewById(R.id.start);
		startView.setOnClickListener(this);
		cancelView = findViewById(R.id.cancel);
		cancelView.setOnClickListener(this);

		progressTitleText = (TextView) findViewById(R.id.progress_title);

		progressFillView = findViewById(R.id.progress_view);

		progressBar = findViewById(R.id.progress_bar);
		progressText = (FontButton) findViewById(R.id.progress_text);

		tryAgainView = findViewById(R.id.try_again);
		
		forceUpdateLayout = (RelativeLayout)findViewById(R.id.force_update_layout);
		startForceUpdateButton = (FontTextView)findViewById(R.id.start_force_update);
		forceUpdateIcon = (ImageView)findViewById(R.id.force_update_icon);
		forceUpdateIcon.setImageResource(R.drawable.firmware_update_zepp2);
		startForceUpdateButton.setOnClickListener(this);

		failUrlText = (TextView) findViewById(R.id.tv_fail_url);
		failUrlText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		failUrlText.setOnClickListener(this);

		tryAgainView.setOnClickListener(this);

		updateStateViews();
		deviceMac = BleController.getInstance().getConnectedAddress();

		// The flag is only read here; onResume applies it.
		if (getIntent() != null) {
			forceUpdate = getIntent().getBooleanExtra(forceUpdateExtra, false);
		}
	}

	@Override
	protected void onResume() {
		releaseWakeLock();
		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "acmefirmwareupdate");
		wakeLock.acquire(600000L);

		super.onResume();

		// finish does not return early, so the force-update branch below still runs.
		if (!BleController.getInstance().isSensorConnected()) {
			finish();
		}
		if (forceUpdate) {
			state = STATE_FORCE_UPDATE;
			updateStateViews();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops delayed reconnect, resume, finish and packet messages so none run after the
		// activity is destroyed.
		handler.removeCallbacksAndMessages(null);
		SportState.connected = false;

		BleController.getInstance().clearFirmwareData();
	}

	private void updateStateViews() {
		beforeStartView.setVisibility(View.GONE);
		progressView.setVisibility(View.GONE);
		successView.setVisibility(View.GONE);
		failedView.setVisibility(View.GONE);
		forceUpdateLayout.setVisibility(View.GONE);
		switch (state) {
		case STATE_BEFORE_START:
			beforeStartView.setVisibility(View.VISIBLE);
			break;
		case STATE_CONNECTING:
		case STATE_RESUMING:
			progressView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			progressTitleText.setText(R.string.str_updating_sensor);
			progressText.setVisibility(View.GONE);
			break;
		case STATE_SENDING:
			progressView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			progressTitleText.setText(R.string.str_updating_sensor);
			progressText.setVisibility(View.VISIBLE);
			break;
		case STATE_SENDING_WAIT:
		case STATE_FINALIZING:
			progressView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			progressTitleText.setText(R.string.str_finalizing);
			progressText.setVisibility(View.GONE);
			break;
		case STATE_SUCCESS:
			successView.setVisibility(View.VISIBLE);
			break;
		case STATE_FAILED:
			failedView.setVisibility(View.VISIBLE);
			break;
		case STATE_FORCE_UPDATE:
			forceUpdateLayout.setVisibility(View.VISIBLE);	
			break;
		}
	}

	private void updateProgress(int progress) {
		progressText.setText(getString(R.string.end_with_percent_for_d, progress));
		// The fill width is the window width times progress over 100. For example, 720 px at 25
		// gives 180 px.
		float width = getWindow().getDecorView().getWidth() * 0.01f * progress;
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)width, RelativeLayout.LayoutParams.MATCH_PARENT);
		progressFillView.setLayoutParams(layoutParams);
	}

	private void updateBatteryInfo() {
		// Above 50 shows green with the good-to-go text, 1 to 50 shows red with a charger prompt,
		// and 0 or below hides the battery rows.
		if (SportState.batteryLevel > 50) {
			chargeText.setTextColor(getResources().getColor(R.color.green_blue));
			chargeText.setText(getString(R.string.end_with_percent_for_d, SportState.batteryLevel));
			goText.setText(getString(R.string.str_common_good_go));
		} else if (SportState.batteryLevel > 0){
			chargeText.setTextColor(getResources().getColor(R.color.report_red));
			chargeText.setText(getString(R.string.end_with_percent_for_d, SportState.batteryLevel));
			goText.setText(getString(R.string.str_connect_charger));
		} else {
			chargeText.setVisibility(View.GONE);
			goText.setVisibility(View.GONE);
			batteryText.setVisibility(View.GONE);
			// Shrinks the panel to 65% of its set height, for example 400 px becomes 260 px.
			beforeStartView.getLayoutParams().height = (int) (beforeStartView.getLayoutParams().height * 0.65);
		}
	}

	/**
	 * CountFlag events are received and ignored.
	 */
	public void onEventMainThread(CountFlag countFlag) {

	}

	/**
	 * Sets the connecting state without refreshing the views, resets retries, then sends the
	 * handshake.
	 */
	public void onEventMainThread(FirmwareChangeEvent firmChangeEvent) {
		state = STATE_CONNECTING;
		Logger2.logMessage(TAG, "firmware change load event");
		connRetryCount = 0;
		BleController.getInstance().sendMagicHandshake();
	}

	public void onEventMainThread(AckParser ackEvent) {
		state = STATE_CONNECTING;
		updateStateViews();
		Logger2.logMessage(TAG, "reboot event  is success ===== " + ackEvent.valid);

		// Waits 6 s before MSG_START_UPDATE tries to connect to deviceMac.
		handler.sendEmptyMessageDelayed(MSG_START_UPDATE, 6000);

	}

	public void onEventMainThread(UnusedMarker emptyEvent) {
		BleController.Init_Step step = BleController.getInstance().getInitStep();

		// Sending starts at packet 0 only once the controller reports its init step as finished;
		// otherwise the event is ignored.
		if (step == BleController.Init_Step._100_FINISH) {
			state = STATE_SENDING;
			updateStateViews();
			Logger2.logMessage(TAG, "firm ware length event");
			updateProgress(0);
			BleController.getInstance().transferFirmwarePackage(0);
		}

	}

	public void onEventMainThread(IntHolder integer) {
		Logger2.logMessage(TAG, "firmware file pktIndex === " + integer.value);

		// An index beyond the last packet ends sending. It requests the firmware check, cancels
		// any queued packet send, and pins the bar at 100%.
		if (integer.value > BleController.getInstance().getMaxPacketIndex()) {
			BleController.getInstance().sendFirmwareCheck();
			state = STATE_SENDING_WAIT;
			handler.removeMessages(MSG_SEND_PACKET);
			updateProgress(100);
			updateStateViews();
		} else {
			state = STATE_SENDING;
			fileIndex = integer.value;

			// Only even indexes post a send. An odd index still updates fileIndex and the progress
			// bar.
			if (fileIndex % 2 == 0) {
				handler.sendEmptyMessage(MSG_SEND_PACKET);
			}

			// Progress is index over the maximum index, times 100. For example, index 50 of 200
			// gives 25%.
			updateProgress((int) ((integer.value * 1.0f / BleController.getInstance().getMaxPacketIndex()) * 100));
		}

	}

	public void onEventMainThread(BooleanHolder success) {
		if (success.value) {
			// Finalizing waits for the sensor to reconnect; the CONNECTED handler then turns it
			// into success.
			loaded = true;
			state = STATE_FINALIZING;
			updateStateViews();
			Logger2.logMessage(TAG, "firmware loading success");
		} else {
			state = STATE_FAILED;
			updateStateViews();
			Logger2.logMessage(TAG, "firmware loading faillll");
		}
	}

	public void onEventMainThread(BthCommand errorEvent) {
		if (errorEvent == null)
			return;

		int errorType = errorEvent.first;
		// The listed codes fail in any state, while code 34 fails only during sending.
		if (errorType == 35 || errorType == 70
				|| errorType == 33 || errorType == 36
				|| (errorType == 34 && state == STATE_SENDING)) {

			enterFailState();
		}
	}

	private void enterFailState() {
		state = STATE_FAILED;
		// Pending packets are dropped before the failure panel shows, so no further sends go out.
		BleController.getInstance().removePendingFirmwarePackets();
		updateStateViews();
	}

	public void onEventMainThread(ConnectionInfo connEvent) {
		if (connEvent == null) {
			finish();
			return;
		}

		Logger2.logMessage(TAG, "" + state + " === mStep,,, onEventMainThread() state ==== " + connEvent.state);
		ConnState connState = connEvent.state;

		// A connect during finalizing or success confirms success and closes after 2 s. During
		// connecting it resumes after 200 ms. In any other state, for example a connect arriving
		// mid-send, the update fails.
		if (connState == ConnState.CONNECTED) {
			if (state == STATE_FINALIZING || state == STATE_SUCCESS) {
				state = STATE_SUCCESS;
				updateStateViews();

				handler.sendEmptyMessageDelayed(MSG_FINISH, 2000);
			} else if (state == STATE_CONNECTING) {
				handler.sendEmptyMessageDelayed(MSG_RESUME_UPDATE, 200);
			} else {
				enterFailState();
			}

		} else if (connState == ConnState.DISCONNECTED || connState == ConnState.ERROR) {

			Logger2.logMessage(TAG, "" + maxRetry + " === max cnt,,, mRetryConn ==== " + connRetryCount);

			// The post-increment with < maxRetry lets counts 0 through 4 pass when maxRetry is 5.
			// That gives five reconnect tries 5 s apart, and the sixth disconnect fails.
			// Disconnects during finalizing share this counter.
			if (connRetryCount++ < maxRetry) {
				handler.sendEmptyMessageDelayed(MSG_START_UPDATE, 5000);
			} else {
				enterFailState();
			}

		}

	}

	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_START_UPDATE:
				// Skips the connect call if the link to deviceMac is already up.
				if (!BleController.getInstance().isConnectedTo(deviceMac)) {
					BleController.getInstance().connectSensor(deviceMac);
				}
				break;
			case MSG_RESUME_UPDATE:
				// Changes the state without a view refresh; resuming shares the connecting panel.
				state = STATE_RESUMING;
				BleController.getInstance().sendFirmwareLength();
				break;
			case MSG_FINISH:
				finish();
				EventBus.getDefault().post(new EmptyPlaceholder());
				break;
			case MSG_SEND_PACKET:
				Logger2.logMessage(TAG, "MSG_UPDATE firmwareupdate mIndex == " + fileIndex + "  ,,,, time ========= "
						+ System.currentTimeMillis());
				BleController.getInstance().transferFirmwarePackage(fileIndex);
				break;
			default:
				break;
			}
		};
	};

	private void startUpdate() {
		connRetryCount = 0;
		state = STATE_CONNECTING;
		updateStateViews();
		SportState.connected = true;
		// Device mode 1 skips the setup command and asks for the firmware length after 200 ms with
		// 4 retries. Other modes send setup first and allow 5 retries.
		if (SportState.deviceMode == 1) {
			maxRetry = 4;
			handler.sendEmptyMessageDelayed(MSG_RESUME_UPDATE, 200);
		} else {
			maxRetry = 5;
			BleController.getInstance().sendSetupCommand();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.start) {
			startUpdate();
		} else if (v.getId() == R.id.cancel) {
			finish();
		} else if (v.getId() == R.id.try_again) {
			// Try again reopens the flow through ReUpdateFirmwareActivity when the sensor is still
			// connected, otherwise returns to MySensorActivity. Both paths finish this screen.
			if (BleController.getInstance().isSensorConnected()) {
				final Intent intent = new Intent(FirmwareUpdateActivity.this, ReUpdateFirmwareActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
			} else {
				final Intent intent = new Intent(FirmwareUpdateActivity.this, MySensorActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			finish();
		} else if(v.getId() ==R.id.start_force_update){
			startUpdate();
		} else if (v.getId() == R.id.tv_fail_url) {
			BitmapEncoder.openUrl(this,getString(R.string.s_baseball_firmware_url));
		}
	}

	private void releaseWakeLock() {
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		wakeLock = null;
	}

	@Override
	protected void onStop() {
		// The wake lock is released before the activity is finished, so it is not held once the
		// screen closes.
		releaseWakeLock();
		super.onStop();
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes every key press, Back included, so the hardware keys cannot close the update
		// screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return true;
		}
	}
	
	

}
