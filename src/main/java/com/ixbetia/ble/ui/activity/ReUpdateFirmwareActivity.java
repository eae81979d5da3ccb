/*
 * Shown for a connected sensor that needs its firmware updated. It displays the sensor nickname
 * and a tip with the upgrade mode phrase highlighted. Its button opens the BLE or classic firmware
 * update screen. The screen closes when onResume finds no connection, on a non-connected
 * ConnectionInfo event unless SportState.connected is set, and on any EmptyPlaceholder event. The
 * top bar's left icon slides the screen out and its right icon opens SensorManageActivity.
 */
package com.ixbetia.ble.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.BthManager;
import com.ixbetia.ble.ConnState;
import com.ixbetia.ble.R;

import java.util.Locale;

import unnamed.AppVersionInfo;
import unnamed.ConnectionInfo;
import unnamed.EmptyPlaceholder;
import com.ixbetia.ResourceUtil;
import unnamed.SportState;

public class ReUpdateFirmwareActivity extends BthBaseActivity implements View.OnClickListener {

	private String logTag = ReUpdateFirmwareActivity.class.getSimpleName();

	TextView sensorNameText;
	TextView tipText;
	ImageView topBarLeftIcon;
	TextView titleText;
	ImageView topBarRightIcon;
	View iconView;


	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reupdate_firmware);
		initViews();
	}

	private void initViews() {
		sensorNameText = (TextView) findViewById(R.id.tv_sensor_name);
		tipText = (TextView) findViewById(R.id.tv_tip);
		topBarLeftIcon = (ImageView) findViewById(R.id.iv_top_bar_left);
		titleText = (TextView) findViewById(R.id.tv_top_bar_title);
		topBarRightIcon = (ImageView) findViewById(R.id.iv_top_bar_right);
		iconView = findViewById(R.id.view_icon);
		// The update button is not kept in a field; only its click is used.
		findViewById(R.id.tv_firmware_update).setOnClickListener(this);
		topBarLeftIcon.setOnClickListener(this);
		topBarRightIcon.setOnClickListener(this);

		topBarLeftIcon.setImageResource(R.drawable.common_topnav_x_white);
		titleText.setText(R.string.str_common_mysensor);

		String deviceNickname = BthManager.getInstance().getDeviceNickname();
		// A null nickname shows as empty text.
		sensorNameText.setText(deviceNickname == null ? "" : deviceNickname);

		String upgradeModeString = getString(R.string.str_common_upgrade_mode);
		String tips = getString(R.string.str_var_common_upgrademode_des, upgradeModeString);
		try {
			SpannableStringBuilder ssb = new SpannableStringBuilder(tips);
			// For a tip "Enter Upgrade mode" with phrase "Upgrade mode", start is 6 and end 18. If
			// the phrase is missing, indexOf gives -1, setSpan throws on the negative start, and
			// the catch branch runs.
			int start = tips.indexOf(upgradeModeString);
			int end = start + upgradeModeString.length();
			ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_green_blue)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tipText.setText(ssb);
		} catch (Exception e) {
			// Fall back to the English strings when the highlight cannot be applied
			upgradeModeString = AppVersionInfo.getLocalizedString(getApplicationContext(), Locale.ENGLISH, R.string.str_common_upgrade_mode);
			// The fallback shows the English text without the highlight.
			tips = AppVersionInfo.getLocalizedFormattedString(getApplicationContext(), Locale.ENGLISH, R.string.str_var_common_upgrademode_des, upgradeModeString);
			tipText.setText(tips);
		}
	}

	/**
	 * Any EmptyPlaceholder event closes the screen, whatever its content.
	 */
	public void onEventMainThread(EmptyPlaceholder event) {
		finish();
	}

	public void onEventMainThread(ConnectionInfo event) {
		// While SportState.connected is true, connection events are ignored; otherwise any state
		// but CONNECTED closes the screen.
		if (!SportState.connected) {
			if (event.state != ConnState.CONNECTED) {
				finish();
			}
		}
	}

	@Override public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.tv_firmware_update) {
			openFirmwareUpdate();
		} else if (id == R.id.iv_top_bar_left) {
			closeWithAnimation();
		} else if (id == R.id.iv_top_bar_right) {
			openSensorManage();
		}
	}

	public void openFirmwareUpdate() {
		Intent intent;
		if (BthManager.getInstance().getBthType() == BthManager.BthType.BLE) {
			intent = new Intent(this, FirmwareUpdateActivity.class);
		} else {
			// Only the classic path adds the start_transfer extra.
			intent = new Intent(this, ClassicFirmwareUpdateActivity.class);
			intent.putExtra("start_transfer", true);
		}
		startActivity(intent);
	}

	public void closeWithAnimation() {
		finish();
		// Same slide-out exit as MySensorActivity's close, but no result is set.
		overridePendingTransition(0, R.anim.slide_out_bottom);
	}

	public void openSensorManage() {
		Intent intent = new Intent(this, SensorManageActivity.class);
		startActivity(intent);
	}

	@Override protected void onStart() {
		super.onStart();
	}

	@Override protected void onRestart() {
		super.onRestart();
	}

	@Override protected void onResume() {
		super.onResume();

		// Icons are only set when connected; otherwise the screen closes at once.
		if (BthManager.getInstance().isConnected()) {
			topBarRightIcon.setImageResource(ResourceUtil.getInstance().getManageSensorIcon());
			iconView.setBackgroundResource(ResourceUtil.getInstance().getSensorImageIcon());
		} else {
			finish();

		}

	}

	@Override protected void onPause() {
		super.onPause();
	}

	@Override protected void onStop() {
		super.onStop();
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		ButterKnife.reset(this);

	}

}
