/*
 * Shows the settings screen: a header, a unit selector, four switches, and rows that open the
 * account, sensor, help and sensor-reset screens. onCreate sets the layout and lets ButterKnife
 * fill the view fields and attach the click handlers. initViews then copies the stored values into
 * the widgets, and initListeners writes each later change straight back. The unit selector and
 * three of the switches use AppPreferences, while the offline-sync switch uses
 * OfflineSyncSettings. Nothing is saved on exit, because each change is stored when it is made.
 */
package com.ixbetia.eagle.ui.activity.profile;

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
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.widget.MyRadioView;

import unnamed.AppPreferences;
import unnamed.TextFormat;
import unnamed.OfflineSyncSettings;
import unnamed.MessageDialogs;

public class SettingActivity extends BaseActivity {

    //**********************************
    //***      View injections       ***
    //**********************************

    //top header
    @InjectView(R.id.iv_top_bar_left)
    ImageView mTopBack;
    @InjectView(R.id.tv_top_bar_title)
    TextView mTopTitle;
    @InjectView(R.id.bottom_line)
    View mTopLine;

    //my sensor
    @InjectView(R.id.tv_my_sensor)
    TextView mTvMySensor;

    //initSettings
    @InjectView(R.id.view_unit)
    MyRadioView mUnitView;

    @InjectView(R.id.switch_only_sync)
    ShSwitchView mSyncView;

    @InjectView(R.id.switch_voice)
    ShSwitchView mVoiceView;

    @InjectView(R.id.switch_tagging)
    ShSwitchView mTaggingView;

    @InjectView(R.id.switch_sync_offline)
    ShSwitchView switch_sync_offline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Injection must follow setContentView, because the injector looks the views up in the
        // inflated layout and fails on any missing id. initViews would meet null fields if it ran
        // before injection.
        ButterKnife.inject(this);
        // The stored values are shown before any listener exists, so setting the initial switch
        // states and unit cannot write back into the preferences.
        initViews();
        initListeners();
    }

    private void initViews() {
        //header
        mTopLine.setVisibility(View.VISIBLE);
        mTopBack.setImageResource(R.drawable.common_topnav_back);
        mTopTitle.setText(getString(R.string.str_common_header_settings));

        //my sensor
        mTvMySensor.setText(TextFormat.toTitleCase(getString(R.string.str_common_mysensor)));

        //init settings
        mUnitView.setSelected(AppPreferences.getInstance().getUnitConfig() + 1);
        mSyncView.setOn(AppPreferences.getInstance().isSyncWifi());
        mVoiceView.setOn(AppPreferences.getInstance().isFeatureEnabled());
        mTaggingView.setOn(AppPreferences.getInstance().isTaggingEnabled());
        // The offline-sync flag comes from OfflineSyncSettings, obtained with this activity as its
        // context, and not from AppPreferences.
        switch_sync_offline.setOn(OfflineSyncSettings.getInstance(this).isOfflineSync());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListeners() {
        mUnitView.setOnClickListener(new MyRadioView.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // The stored unit config counts from 0 while MyRadioView positions count from 1.
                // initViews adds 1 and this subtracts 1: a stored 0 selects position 1, and
                // picking position 2 stores 1.
                AppPreferences.getInstance().setUnitConfig(position - 1);
            }
        });

        mSyncView.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                AppPreferences.getInstance().setSyncWifi(isOn);
            }
        });

        mVoiceView.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                AppPreferences.getInstance().setFeatureEnabled(isOn);
            }
        });

        mTaggingView.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                AppPreferences.getInstance().setTaggingEnabled(isOn);
            }
        });

        switch_sync_offline.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                OfflineSyncSettings.getInstance(SettingActivity.this).setOfflineSync(isOn);
            }
        });
    }


    //**********************************
    //**          Handle clicks       **
    //**********************************

    @OnClick(R.id.iv_top_bar_left)
    public void onTopBarBackClick() {
        // Runs when the header back icon is tapped, through the debounced listener from the
        // injector. No saving is needed because every setting was written when it changed.
        finish();
    }

    @OnClick(R.id.tv_my_acconut)
    public void onMyAccountClick() {
        Intent accountIntent = new Intent(this, MyAccountActivity.class);
        startActivity(accountIntent);
    }

    @OnClick(R.id.tv_my_sensor)
    public void onMySensorClick() {
        Intent myIntent = new Intent(this, MySensorActivity.class);
        startActivity(myIntent);
    }

    @OnClick(R.id.tv_help)
    public void onHelpClick() {
        startActivity(new Intent(this, HelpActivity.class));
    }

    @OnClick(R.id.tv_reset_sensor)
    public void onResetSensorClick() {
        // A sensor reset needs a live sensor link. When BthManager reports no connection, the user
        // only gets a warning toast and no screen opens.
        if (BthManager.getInstance().isConnected()) {
            startActivity(new Intent(this, SensorResetActivity.class));
        } else {
            MessageDialogs.showToast(this, R.drawable.toast_warning, R.string.s_please_connect_your_sensor);
        }
    }
}
