/*
 * Shows the user's sensors, or an empty-state fragment when none are known. onResume chooses
 * between NoSensorFragment and SensorListFragment from ConnHistoryManager, SensorConnectManager
 * and SensorConnectionManager. Address and connection events switch to the list when it is not
 * visible. On Android M and later a delayed handler message checks location permission and, when
 * no sensor is connected or pending and location services are off, offers a dialog that opens
 * location settings. When opened from setup, fromChooser gives the top bar a skip button and
 * swallows the Back key.
 */
package com.ixbetia.ble.ui.activity;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.BthManager;
import com.ixbetia.ble.BleController;
import com.ixbetia.ble.ConnState;
import com.ixbetia.ble.R;

import unnamed.SensorConnectManager;
import unnamed.DeviceAddressInfo;
import unnamed.ConnectionInfo;
import unnamed.FlagHolder;
import unnamed.NoSensorFragment;
import unnamed.SensorListFragment;
import unnamed.BleUtils;
import unnamed.ConnHistoryManager;
import unnamed.SensorConnectionManager;
import unnamed.AppVersionInfo;
import unnamed.PermissionUtil;
import unnamed.ConfirmDialog2;

public class SensorManageActivity extends BthBaseActivity implements View.OnClickListener {
    private boolean fromChooser = false;
    TextView titleText;
    TextView skipText;
    ImageView leftButton;
    ImageView rightButton;
    /**
     * msg.what of the delayed location check, the only message scanHandler acts on.
     */
    private final int scanMessageWhat = 10000;
    private ConfirmDialog2 locationDialog = null;
    /**
     * Delay in milliseconds before each location check, i.e. 30 seconds.
     */
    private int scanDelay = 30000;

    /**
     * The dialog is built on first use and reused; both buttons dismiss it, and the positive one
     * also opens the system location settings.
     */
    private void showLocationDialog() {
        if (locationDialog == null) {
            locationDialog = new ConfirmDialog2(this);
            locationDialog.setTitle(R.string.str_can_not_scan_zepp2_sensor);
            locationDialog.setMessage((CharSequence) getString(R.string.str_zepp2_sensor_location));
            locationDialog.setTwoButtons();
            locationDialog.setPositiveText(R.string.str_open_location_setting_page);
            locationDialog.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    locationDialog.dismiss();
                    AppVersionInfo.
                            openLocationSettings(SensorManageActivity.this.getApplicationContext());
                }
            });
            locationDialog.setNegativeText(R.string.s_cancel);
            locationDialog.setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    locationDialog.dismiss();
                }
            });
        }

        locationDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_manage);

        if (getIntent() != null) {
            // True only when key_page_from equals PAGE_FROM_SETUP; a missing extra gives 0.
            fromChooser = (getIntent().getIntExtra("key_page_from", 0) == ChooseZeppSensorActivity.PAGE_FROM_SETUP);
        }

        initViews();
        BthManager.getInstance().getListener().onAttach(this);
        // The first check runs 30 s after creation, and only on API 23 or later, where Bluetooth
        // LE scanning requires location permission.
        if (AppVersionInfo.getSdkVersion() >= Build.VERSION_CODES.M) {
            scanHandler.sendEmptyMessageDelayed(scanMessageWhat, scanDelay);
        }
    }

    private void initViews() {
        leftButton = (ImageView) findViewById(R.id.iv_top_bar_left);
        titleText = (TextView) findViewById(R.id.tv_top_bar_title);
        skipText = (TextView) findViewById(R.id.tv_top_bar_right);
        rightButton = (ImageView) findViewById(R.id.iv_top_bar_right);
        rightButton.setOnClickListener(this);
        skipText.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        titleText.setText(R.string.str_common_mgesensor);

        // From setup there is no way back, no help icon, and skip is the only top-bar action.
        if (fromChooser) {
            leftButton.setVisibility(View.INVISIBLE);
            rightButton.setVisibility(View.GONE);
            skipText.setVisibility(View.VISIBLE);
            skipText.setText(R.string.str_common_skip);
        } else {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setImageResource(R.drawable.common_topnav_back);
            rightButton.setVisibility(View.VISIBLE);
            skipText.setVisibility(View.GONE);
            rightButton.setImageResource(R.drawable.mysensor_magsensor_help);
        }
    }

    public boolean isFromChooser() {
        return fromChooser;
    }

    /**
     * Created as a field during construction on the main thread, so the no-argument Handler runs
     * its messages on the main looper.
     */
    private Handler scanHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case scanMessageWhat:
                    // Without fine location permission the listener's onAttach is called again and
                    // the check is rescheduled, so it repeats every 30 s until permission is
                    // granted; once granted it is not rescheduled.
                    if (!PermissionUtil.
                            hasPermission(getApplicationContext(),
                                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                        BthManager.getInstance().getListener().
                                onAttach(getApplicationContext());
                        scanHandler.sendEmptyMessageDelayed(scanMessageWhat, scanDelay);
                    } else {
                        // The dialog is offered only if no sensor is connected, the device name
                        // fails BleUtils.isMatchingAddress, no connection is pending, and location
                        // services are off.
                        if (!BthManager.getInstance().isConnected() &&
                                !BleUtils.isMatchingAddress(BthManager.getInstance().
                                        getDeviceName()) &&
                                !SensorConnectManager.getInstance().hasPendingConnection()) {

                            if (!AppVersionInfo.isLocationEnabled(getApplicationContext())) {
                                showLocationDialog();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!BleController.getInstance().isBluetoothEnabled()) {
            finish();
            return;
        }

        // The empty state is shown only when all three sources are empty; e.g. one history address
        // is enough to show the list.
        int addCount = ConnHistoryManager.getInstance().getOtherAddresses().size();
        int sensorCount = SensorConnectManager.getInstance().getSensors().size();
        if (addCount == 0 && sensorCount == 0 && SensorConnectionManager.getInstance().getCurrent() == null) {
            NoSensorFragment noSensorFragment = new NoSensorFragment();
            getFragmentManager().beginTransaction().replace(R.id.layout, noSensorFragment).commit();
        } else {
            showSensorFragment();
        }
    }

    private void showSensorFragment() {
        // Reuses the tagged fragment if it already exists; the tag also lets the event handlers
        // below find it.
        SensorListFragment sensorFrag = (SensorListFragment) getFragmentManager().findFragmentByTag(SensorListFragment.class.getSimpleName());
        if (sensorFrag == null) {
            sensorFrag = new SensorListFragment();
        }
        getFragmentManager().beginTransaction().replace(R.id.layout, sensorFrag, SensorListFragment.class.getSimpleName()).commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * A false flag closes the screen; a true flag or null is ignored.
     */
    public void onEventMainThread(FlagHolder sensorState) {
        if (sensorState != null) {
            if (!sensorState.value) {
                finish();
            }
        }
    }

    /**
     * Any non-null address event shows the list unless it is already visible, e.g. replacing the
     * empty state once a sensor appears.
     */
    public void onEventMainThread(DeviceAddressInfo deviceAddressInfo) {
        if (deviceAddressInfo != null) {
            Fragment sensorFrag = getFragmentManager().findFragmentByTag(SensorListFragment.class.getSimpleName());
            if (sensorFrag == null || !sensorFrag.isVisible()) {
                showSensorFragment();
            }
        }
    }

    public void onEventMainThread(ConnectionInfo connectionInfo) {
        if (connectionInfo != null) {
            // Only connected and connecting states switch to the list; other states leave the
            // current fragment in place.
            if (connectionInfo.state == ConnState.CONNECTED || connectionInfo.state == ConnState.CONNECTING) {
                Fragment sensorFrag = getFragmentManager().findFragmentByTag(SensorListFragment.class.getSimpleName());
                if (sensorFrag == null || !sensorFrag.isVisible()) {
                    showSensorFragment();
                }
            }
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending checks are removed so the handler cannot fire after destruction and show the
        // dialog on a finished activity.
        scanHandler.removeCallbacksAndMessages(null);
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Activity's default onKeyUp handles the Back key by calling onBackPressed, so consuming
        // it here keeps a user from setup on this screen.
        if (fromChooser) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.iv_top_bar_left) {
            finish();
        } else if (resId == R.id.tv_top_bar_right) {
            // Unlike the guide screen's skip, this does not finish the activity itself.
            BthManager.getInstance().getListener().onReset();
        } else if (resId == R.id.iv_top_bar_right) {
            // The help icon opens the chooser marked PAGE_FROM_CLASSIC; the guide, given that
            // value, closes at its last step instead of opening this screen again.
            Intent intent = new Intent(this, ChooseZeppSensorActivity.class);
            intent.putExtra("key_page_from", ChooseZeppSensorActivity.PAGE_FROM_CLASSIC);
            startActivity(intent);
        }
    }
}
