/*
 * Shows the profile settings screen. It loads the unit choice and three switch states from the
 * AppSettings singleton into the views, then binds listeners that write user changes back. Row
 * clicks open the account, sensors and help screens. Reset opens its screen only while BthManager
 * reports a connection and otherwise shows a toast.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.ixbetia.BthManager;
import com.ixbetia.ble.ui.activity.MySensorActivity;
import com.ixbetia.ble.ui.activity.SensorResetActivity;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.MyRadioView;

import unnamed.AppSettings;
import unnamed.StringUtils;
import unnamed.ToastHelper;

public class SettingActivity extends BaseActivity {
	
	@InjectView(R.id.top_back)
	ImageView mTopBack;
	
	@InjectView(R.id.top_title)
	TextView mTopTitle;
	
	@InjectView(R.id.top_line)
	View mTopLine;
	
	@InjectView(R.id.tv_my_sensors)
	TextView mTvMySensor;
	
	@InjectView(R.id.account_view)
	MyRadioView mUnitView;
	
	@InjectView(R.id.sync_view)
	ShSwitchView mSyncView;
	
	@InjectView(R.id.voice_view)
	ShSwitchView mVoiceView;
	
	@InjectView(R.id.tagging_view)
	ShSwitchView mTaggingView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		ButterKnife.inject(this);
		// Relies on the fields that ButterKnife.inject just bound; calling it before inject would
		// find them null.
		refreshSettingValues();
		bindListeners();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
	private void refreshSettingValues() {
		mTopLine.setVisibility(View.VISIBLE);
		mTopBack.setImageResource(R.drawable.back_black);
		mTopTitle.setText(getString(R.string.profile_settings));
		mTvMySensor.setText(StringUtils.toDisplayText(getString(R.string.my_sensors)));
		// The selector counts from one and AppSettings from zero, and SettingActivity$1 takes the
		// one off again; stored index 0 selects item 1.
		mUnitView.setSelected(AppSettings.getInstance().getUnitIndex() + 1);

		mSyncView.setOn(AppSettings.getInstance().isSyncEnabled());
		mVoiceView.setOn(AppSettings.getInstance().isVoiceEnabled());
		mTaggingView.setOn(AppSettings.getInstance().isTaggingEnabled());
	}
	
	private void bindListeners() {
		// The unit selector's setOnClickListener here takes the OnSelectListener from
		// SettingActivity$1.
		mUnitView.setOnClickListener(new SettingActivity$1(this));
		mSyncView.setOnSwitchStateChangeListener(new SettingActivity$2(this));
		mVoiceView.setOnSwitchStateChangeListener(new SettingActivity$3(this));
		mTaggingView.setOnSwitchStateChangeListener(new SettingActivity$4(this));
	}
	
	@OnClick(R.id.top_back)
	public void onTopBarBackClick() {
		finish();
	}
	
	@OnClick(R.id.tr_my_account)
	public void onMyAccountClick() {
        startActivity(new Intent(this, MyAccountActivity.class));
	}
	
	@OnClick(R.id.tv_my_sensors)
	public void onMySensorClick() {
       startActivity(new Intent(this, MySensorActivity.class));
	}
	
	@OnClick(R.id.tr_help)
	public void onHelpClick() {
       startActivity(new Intent(this, HelpActivity.class));
	}
	
	@OnClick(R.id.tr_reset)
	public void onResetSensorClick() {
		// Reset needs a live sensor connection; without one the user sees the not-connected toast
		// and stays on this screen.
		if (BthManager.getInstance().isConnected()) {
			startActivity(new Intent(this, SensorResetActivity.class));
		} else {
			ToastHelper.show(SettingActivity.this, R.drawable.icon_alerts, R.string.sensor_not_connected);
		}
	}
}
