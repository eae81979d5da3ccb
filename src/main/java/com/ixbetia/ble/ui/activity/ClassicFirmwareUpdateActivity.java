/*
 * Runs the firmware update of a classic Bluetooth sensor as a small state machine. The integer
 * state picks which single panel showStateViews reveals. Events reach the onEventMainThread
 * handlers and move that state: transfer progress widens the fill bar, and a finish code or
 * length-check success shows success. Shutdown results lead to a restart-sensor wait or to
 * failure, and disconnects either schedule reconnects or fail the update. A Handler carries the
 * delayed reconnect, finish and restart-timeout steps. A screen-dim wake lock is held from
 * onResume until onStop, and onStop also finishes the activity, so leaving the screen ends the
 * flow.
 */
package com.ixbetia.ble.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbetia.BthManager;
import com.ixbetia.ble.ConnState;
import com.ixbetia.ble.R;
import com.ixbetia.ble.event.ClassicUpdateShutDownEvent;
import com.ixbetia.ble.event.ClassicUpdateTransferEvent;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.BitmapEncoder;
import unnamed.ClassicBtManager;
import unnamed.BleUtils;
import unnamed.ConnectionInfo;
import unnamed.EmptyPlaceholder;
import de.greenrobot.event.EventBus;
import unnamed.Logger2;
import unnamed.SportState;
import unnamed.FirmwareUpdateEvent;

/**
 * update classic sensor firmware activity
 */
public class ClassicFirmwareUpdateActivity extends BthBaseActivity implements View.OnClickListener{

	private String TAG = ClassicFirmwareUpdateActivity.class.getSimpleName();

	/**
	 * Screen states. The current one is kept in state, and showStateViews maps each to exactly one
	 * visible panel.
	 */
	private final int STATE_BEFORE_START = 0;
	private final int STATE_RESTART_SENSOR = 1;
	private final int STATE_PROGRESS = 2;
	private final int STATE_SUCCESS = 3;
	private final int STATE_FAILED = 4;
	private final int STATE_WAITING = 5;
	private final int STATE_FORCE_UPDATE = 6;
	
	private int state = STATE_BEFORE_START;

	private View beforeStartView;
	private View progressView;
	private View successView;
	private View failedView;

	private TextView chargeText;
	private TextView goText;
	private TextView chargeLevelText;
	private TextView batteryText;
	private LinearLayout restartSensorLayout;

	private View startView;
	private View cancelView;

	private TextView progressTitleText;
	private View progressFillView;
	private View progressBar;
	private TextView progressText;

	private View tryAgainView;

	private TextView failUrlText;

	private RelativeLayout forceUpdateLayout;
	private FontTextView forceUpdateButton;

	private PowerManager.WakeLock wakeLock;
	private boolean forceUpdate = false;
	private boolean startTransfer = false;

	/**
	 * Counts reconnect attempts made during the restart-sensor wait. It is never reset, so it
	 * spans every disconnect in the activity's life.
	 */
	private int retryCount3 = 0;
	/**
	 * Captured in initUpdateFlow and used by MSG_RECONNECT to reconnect to the same sensor.
	 */
	private String address = null;

	private final int RECONNECT_DELAY_MS = 5000;
	private final int MAX_RECONNECT_ATTEMPTS = 5;
	private final int RESTART_TIMEOUT_MS = 60000;

	private final int MSG_RECONNECT = 0;
	private final int MSG_FINISH = 1;
	private final int MSG_RESTART_TIMEOUT = 2;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_classic_firmware_update);

		bindViews();
		initUpdateFlow();
	}

	private void initUpdateFlow() {
		// Set for the activity's lifetime; onDestroy sets it back to false.
		SportState.connected = true;

		address = ClassicBtManager.getInstance().getConnectedAddress();
		Logger2.logDebug(TAG, "mAddress : " + address);

		// Reads the same extra key that FirmwareUpdateActivity declares, so both update screens
		// honour one force-update flag.
		forceUpdate = getIntent().getBooleanExtra(FirmwareUpdateActivity.forceUpdateExtra, false);
		startTransfer = getIntent().getBooleanExtra("start_transfer", false);

		// Without a connection the activity closes at once. Force update takes priority over
		// start_transfer. With neither flag, state stays BEFORE_START and showStateViews is not
		// called, so the layout's own initial visibility is shown.
		if (BthManager.getInstance().isConnected()) {
			if (forceUpdate) {
				state = STATE_FORCE_UPDATE;
				showStateViews();
			} else if (startTransfer) {
				startTransfer();
			}
		} else {
			finish();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Releasing first keeps repeated resumes from stacking locks. The 600000 ms timeout (ten
		// minutes) lets the lock lapse on its own.
		releaseWakeLock();
		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "acmefirmwareupdate");
		wakeLock.acquire(600000L);

		updateBatteryText();
	}

	private void updateBatteryText() {
		// The colour is reset on every call because the low-battery branch switches it to red.
		chargeLevelText.setTextColor(getResources().getColor(R.color.green_blue));

		// A negative level means unknown and shows the placeholder text. When isClassicBatteryLow
		// returns true, the level is shown as low in red.
		int batteryLevel = BthManager.getInstance().getBatteryLevel();
		if (batteryLevel >= 0) {
			if (BleUtils.isClassicBatteryLow(batteryLevel) ) {
				chargeLevelText.setTextColor(getResources().getColor(R.color.zepp_red));
				chargeLevelText.setText(R.string.str_common_low);
			} else {
				chargeLevelText.setText(R.string.str_common_normal);
			}
		} else {
			// An unknown level shows a double hyphen formatted into the percent string.
			chargeLevelText.setText(getString(R.string.end_with_percent_for_s, getString(R.string.double_hyphen)));
		}
	}

	private void bindViews() {
		beforeStartView = findViewById(R.id.before_start);

		chargeLevelText = (TextView) findViewById(R.id.charge);
		progressView = findViewById(R.id.progress);

		successView = findViewById(R.id.success);

		failedView = findViewById(R.id.failed);
		// chargeText is bound to the same charge view as chargeLevelText; updateBatteryText writes
		// through chargeLevelText.
		chargeText = (TextView) findViewById(R.id.charge);

		goText = (TextView) findViewById(R.id.tv_go);

		batteryText = (TextView) findViewById(R.id.tv_battery);

		restartSensorLayout = (LinearLayout) findViewById(R.id.restart_sensor_layout);

		startView = findViewById(R.id.start);

		cancelView = findViewById(R.id.cancel);

		progressTitleText = (TextView) findViewById(R.id.progress_title);

		progressFillView = findViewById(R.id.progress_view);

		progressBar = findViewById(R.id.progress_bar);
		progressText = (TextView) findViewById(R.id.progress_text);

		tryAgainView = findViewById(R.id.try_again);

		forceUpdateLayout = (RelativeLayout)findViewById(R.id.force_update_layout);
		forceUpdateButton = (FontTextView)findViewById(R.id.start_force_update);

		failUrlText = (FontTextView) findViewById(R.id.tv_fail_url);
		// Underlines the failure link text that opens the update URL when tapped.
		failUrlText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		tryAgainView.setOnClickListener(this);
		startView.setOnClickListener(this);
		cancelView.setOnClickListener(this);
		forceUpdateButton.setOnClickListener(this);
		failUrlText.setOnClickListener(this);
	}

	/**
	 * SUCCESS moves to the restart-sensor wait, which also arms the 60 s restart timeout. FAILED
	 * shows failure, and any other type is ignored.
	 */
	public void onEventMainThread(ClassicUpdateShutDownEvent event) {
		if (event != null) {
			if (event.shutDownType == ClassicUpdateShutDownEvent.ShutDownType.SUCCESS) {
				state = STATE_RESTART_SENSOR;
				showStateViews();
			} else if (event.shutDownType == ClassicUpdateShutDownEvent.ShutDownType.FAILED){
				state = STATE_FAILED;
				showStateViews();
			}
		}
	}

	public void onEventMainThread(ConnectionInfo connEvent) {
		ConnState connState = connEvent.state;

		if (connState == ConnState.CONNECTED) {

		} else if (connState == ConnState.DISCONNECTED ||
				connState == ConnState.ERROR) {
			// The post-increment compares the old count with <= 5, so counts 0 through 5 pass.
			// That schedules six reconnects 5 s apart, and the seventh disconnect fails. In any
			// other state, a single disconnect fails the update.
			if (state == STATE_RESTART_SENSOR) {
				if (retryCount3++ <= MAX_RECONNECT_ATTEMPTS) {
					handler.sendEmptyMessageDelayed(MSG_RECONNECT, RECONNECT_DELAY_MS);
				} else {
					markFailed();
				}
			} else {
				markFailed();
			}

		}
	}

	/**
	 * Starts the transfer whatever the current state is.
	 */
	public void onEventMainThread(FirmwareUpdateEvent startTransferEvent) {
		startTransfer();
	}

	/**
	 * The progress field doubles as a result code: -1 and -2 for the start result and for the
	 * finish, and a percentage for progress events.
	 */
	public void onEventMainThread(ClassicUpdateTransferEvent transferEvent) {
		if (transferEvent.transferType == ClassicUpdateTransferEvent.TransferType.FIRMWARE_START_TRANSFER_RESULT) {
			handleStartTransferResult(transferEvent.progress);
		} else if (transferEvent.transferType == ClassicUpdateTransferEvent.TransferType.FIRMWARE_UPDATE_TRANSFER_PROGRESS) {
			updateProgress(transferEvent.progress);
		} else if (transferEvent.transferType == ClassicUpdateTransferEvent.TransferType.FIRMWARE_TRANSFER_FINISH) {
			// Any finish value other than -1 or -2 leaves the state unchanged.
			if (transferEvent.progress == -1) {
				state = STATE_SUCCESS;
				showStateViews();
			} else if (transferEvent.progress == -2) {
				state = STATE_FAILED;
				showStateViews();
			}
		} else if (transferEvent.transferType ==
				ClassicUpdateTransferEvent.TransferType.ACTION_OTA_FIRMWARE_CHECK_LENGTH_SUCCESS) {

			state = STATE_SUCCESS;
			showStateViews();
		}
	}

	private void markFailed() {
		state = STATE_FAILED;
		showStateViews();
	}

	public void handleStartTransferResult(int resultCode) {
		// A result of -1 keeps the current state; only -2 changes the screen.
		if (resultCode == -1) {

		} else if (resultCode == -2) {
			markFailed();
		}
	}

	/**
	 * Shows the waiting spinner before asking the manager to start. When not connected, it opens
	 * sensor management instead; this screen stays in waiting until onStop finishes it.
	 */
	private void launchUpdateOrSensor() {
		state = STATE_WAITING;
		showStateViews();

		if (BthManager.getInstance().isConnected()) {
			ClassicBtManager.getInstance().startFirmwareUpdate();
		} else {
			Intent inte = new Intent(this, SensorManageActivity.class);
			startActivity(inte);
		}
	}

	/**
	 * The progress panel and 0% are shown before the transfer is requested, so the first progress
	 * event updates a visible bar.
	 */
	private void startTransfer() {
		state = STATE_PROGRESS;
		showStateViews();
		updateProgress(0);
		ClassicBtManager.getInstance().startFirmwareTransfer();
	}

	private void updateProgress(int progress) {
		progressText.setText(getString(R.string.end_with_percent_for_d, progress));
		// The fill width is the window width times progress over 100. For example, 1080 px at 45
		// gives 1080 × 0.01 × 45 = 486 px. Before the first layout the decor width is 0, so the
		// bar stays empty.
		float width = getWindow().getDecorView().getWidth() * 0.01f * progress;
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)width, RelativeLayout.LayoutParams.MATCH_PARENT);
		progressFillView.setLayoutParams(layoutParams);
	}

	/**
	 * Hides every panel first so that only the panel for the current state remains visible.
	 */
	private void showStateViews () {
		beforeStartView.setVisibility(View.GONE);
		progressView.setVisibility(View.GONE);
		successView.setVisibility(View.GONE);
		failedView.setVisibility(View.GONE);
		restartSensorLayout.setVisibility(View.GONE);
		forceUpdateLayout.setVisibility(View.GONE);

		switch (state) {
		case STATE_BEFORE_START:
			beforeStartView.setVisibility(View.VISIBLE);
			break;
		case STATE_RESTART_SENSOR:
			progressView.setVisibility(View.GONE);
			restartSensorLayout.setVisibility(View.VISIBLE);
			// Each entry into this state posts another timeout message. That message is not
			// removed when the state later changes; it is checked against the state when it fires.
			handler.sendEmptyMessageDelayed(MSG_RESTART_TIMEOUT, RESTART_TIMEOUT_MS);
			break;
		case STATE_PROGRESS:
			progressView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			progressTitleText.setText(R.string.str_updating_sensor);
			progressText.setVisibility(View.VISIBLE);
			break;
		case STATE_SUCCESS:
			successView.setVisibility(View.VISIBLE);
			// The success panel stays up for 1.5 s before MSG_FINISH closes the screen.
			handler.sendEmptyMessageDelayed(MSG_FINISH, 1500);
			break;
		case STATE_FAILED:
			failedView.setVisibility(View.VISIBLE);
			break;
		case STATE_WAITING:
			progressView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			progressTitleText.setText(R.string.str_common_waiting);
			progressText.setVisibility(View.GONE);
			break;
		case STATE_FORCE_UPDATE:
			forceUpdateLayout.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * handler msg
	 *
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch(msg.what) {
			case MSG_RECONNECT:
				// Connects only if the link has not already come back during the 5 s delay.
				if (!BthManager.getInstance().isConnected()) {
					BthManager.getInstance().connect(address);
				}
				break;
			case MSG_FINISH:
				finish();
				// The EmptyPlaceholder event is posted after finish has been requested.
				EventBus.getDefault().post(new EmptyPlaceholder());
				break;
			case MSG_RESTART_TIMEOUT:
				// The timeout fails every state except progress and success, including waiting and
				// an already failed state.
				if (state != STATE_PROGRESS && state != STATE_SUCCESS) {
					markFailed();
				}
				break;
			}
		};
	};

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.start) {
			launchUpdateOrSensor();
		} else if(v.getId() == R.id.cancel) {
			finish();
		} else if (v.getId() == R.id.try_again) {
			// Try again reopens the flow through ReUpdateFirmwareActivity when still connected,
			// otherwise returns to MySensorActivity. Both paths clear the activities above the
			// target and finish this one.
			if (BthManager.getInstance().isConnected()) {
				final Intent intent = new Intent(ClassicFirmwareUpdateActivity.this, ReUpdateFirmwareActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
			} else {
				final Intent intent = new Intent(ClassicFirmwareUpdateActivity.this, MySensorActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			finish();
		} else if (v.getId() == R.id.start_force_update) {
			launchUpdateOrSensor();
		} else if (v.getId() == R.id.tv_fail_url) {
			BitmapEncoder.openUrl(this, getString(R.string.str_update_url));
		}
	}

	private void releaseWakeLock() {
		// Releases only a lock that is still held, since the timed acquire may already have
		// expired.
		if(wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		wakeLock = null;
	}

	/**
	 * Finishing here means the update screen never survives being hidden.
	 */
	@Override
	protected void onStop() {
		releaseWakeLock();
		super.onStop();
		finish();
	}

	/**
	 * Consumes every key press, Back included, so the hardware keys cannot close the screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return true;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger2.logDebug(TAG, "unregister ");
		// Pairs with the flag set in initUpdateFlow.
		SportState.connected = false;
	}

}
