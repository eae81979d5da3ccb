/*
 * Shows the "my sensor" screen, a top bar with a close icon and a manage icon over a content area
 * (R.id.layout) whose fragment is chosen from the Bluetooth state. Each time the screen resumes,
 * onResume picks one of four outcomes. A connected sensor outside realtime mode opens
 * ReUpdateFirmwareActivity. With Bluetooth on, it shows the detail fragment if connected, opens
 * SensorManageActivity if reconnectPending is set, and otherwise shows the pairing fragment. With
 * Bluetooth off, it disables the manage icon and shows the disconnected fragment. While resumed,
 * EventBus ConnectionInfo and FlagHolder events swap the fragment live.
 */
package com.ixbetia.ble.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.BthManager;
import com.ixbetia.ResourceUtil;
import com.ixbetia.ble.ConnState;
import com.ixbetia.ble.R;

import unnamed.ConnectionInfo;
import de.greenrobot.event.EventBus;
import unnamed.FlagHolder;
import unnamed.SensorDetailFragment;
import unnamed.SensorDisconnectedFragment;
import unnamed.SensorPairingFragment;
import unnamed.SportState;

public class MySensorActivity extends BthBaseActivity implements View.OnClickListener {

	ImageView topBarLeftIcon;
	TextView titleText;
	ImageView topBarRightIcon;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mysensor);
		initViews();
	}

	private void initViews() {
		topBarLeftIcon = (ImageView) findViewById(R.id.iv_top_bar_left);
		titleText = (TextView) findViewById(R.id.tv_top_bar_title);
		topBarRightIcon = (ImageView) findViewById(R.id.iv_top_bar_right);

		topBarLeftIcon.setOnClickListener(this);
		topBarRightIcon.setOnClickListener(this);

		topBarLeftIcon.setImageResource(R.drawable.common_topnav_x_white);
		titleText.setText(R.string.str_common_mysensor);

	}

	@Override public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.iv_top_bar_left) {
			closeWithResult();
		} else if (id == R.id.iv_top_bar_right) {
			openSensorManage();
		}
	}

	/**
	 * Reports RESULT_OK to the caller; calling overridePendingTransition right after finish
	 * applies to this exit, with no enter animation for the screen below and this one sliding out
	 * at the bottom.
	 */
	public void closeWithResult() {
		setResult(Activity.RESULT_OK);
		finish();
		overridePendingTransition(0, R.anim.slide_out_bottom);
	}

	public void openSensorManage() {
		Intent intent = new Intent(this, SensorManageActivity.class);
		startActivity(intent);
	}

	@Override protected void onStart() {
		super.onStart();
	}

	@Override protected void onResume() {
		super.onResume();
		// onStart (BthBaseActivity) registers; this registers again after onPause, which unregisters.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// Set on every resume rather than once in initViews, so the icon is read from ResourceUtil
		// again each time.
		topBarRightIcon.setImageResource(ResourceUtil.getInstance().getManageSensorIcon());

		// Checked before the Bluetooth-enabled branch, so a connected sensor outside realtime mode
		// never reaches showSyncFragment here; this screen stays under ReUpdateFirmwareActivity
		// instead.
		if (BthManager.getInstance().isConnected() && !SportState.isRealtimeMode()) {
			Intent intent = new Intent(this, ReUpdateFirmwareActivity.class);
			startActivity(intent);

		} else if (BthManager.getInstance().isBluetoothEnabled()) {
			topBarRightIcon.setEnabled(true);
			if (BthManager.getInstance().isConnected()) {
				showSyncFragment();
			} else if (reconnectPending) {
				startActivity(new Intent(this, SensorManageActivity.class));
			} else {
				showPairingFragment();
			}

		} else {
			topBarRightIcon.setEnabled(false);
			showDisconnectedFragment();
		}
	}

	private void showDisconnectedFragment() {
		SensorDisconnectedFragment fragment = new SensorDisconnectedFragment();
		// replace drops whatever fragment held R.id.layout, and a new instance is built on every
		// call, so repeated events rebuild the fragment.
		getFragmentManager().beginTransaction()
				.replace(R.id.layout, fragment)
				.commit();
	}

	private void showPairingFragment() {
		SensorPairingFragment fragment = new SensorPairingFragment();
		getFragmentManager().beginTransaction()
				.replace(R.id.layout, fragment)
				.commit();
	}

	// Reuses an already attached detail fragment if there is one
	private void showSyncFragment() {
		SensorDetailFragment fragment = null;
		Fragment syncFragment = getFragmentManager().findFragmentByTag(SensorDetailFragment.class.getSimpleName());
		if (syncFragment != null) {
			fragment = (SensorDetailFragment) syncFragment;
		} else {
			fragment = new SensorDetailFragment();
		}
		getFragmentManager().beginTransaction()
				.replace(R.id.layout, fragment, SensorDetailFragment.class.getSimpleName())
				.commit();
	}

	@Override protected void onPause() {
		super.onPause();
		// Unregisters without checking, while onResume guards its register call with isRegistered.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * greenrobot EventBus delivers methods named onEventMainThread on the main thread. Any state
	 * other than CONNECTED shows pairing, except while SportState.paused is true, when the current
	 * fragment is kept.
	 */
	public void onEventMainThread(final ConnectionInfo event) {
		if (event != null) {
			if (event.state == ConnState.CONNECTED) {
				showSyncFragment();
			} else if (!SportState.paused) {
				showPairingFragment();
			}
		}
	}

	/**
	 * Mirrors the Bluetooth-on and Bluetooth-off branches of onResume: true enables the manage
	 * icon and shows pairing, and false disables it and shows the disconnected fragment.
	 */
	public void onEventMainThread(final FlagHolder event) {
		if (event != null) {
			topBarRightIcon.setEnabled(event.value);
			if (event.value) {
				showPairingFragment();
			} else {
				showDisconnectedFragment();
			}
		}
	}

	@Override protected void onUserLeaveHint() {
		super.onUserLeaveHint();
	}

	@Override protected void onStop() {
		super.onStop();
	}

	@Override protected void onDestroy() {
		super.onDestroy();

	}

	@Override public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean ret;
		// Only the first back press closes with a result; repeat events from a held key go to
		// super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			closeWithResult();
			ret = true;

		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}

}
