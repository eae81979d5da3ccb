/*
 * Shows the connected sensor's details (name, mode, battery and a firmware-update row), and taps
 * on the rename, calibrate, mode and firmware views open the matching activity. Views are found
 * once in onCreateView. Each onResume re-reads BthManager and SportState to refill them and
 * registers with EventBus, so a CountFlag event redraws the battery on the main thread until
 * onPause unregisters. refreshBattery computes the battery text and colour for both onResume and
 * the event handler. A Handler keyed on batteryMessageWhat passes a message value to
 * progressDialog when one is set.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbetia.BthManager;
import com.ixbetia.ResourceUtil;
import com.ixbetia.ble.R;
import com.ixbetia.ble.ui.activity.CalibrationActivity;
import com.ixbetia.ble.ui.activity.ChangeModeActivity;
import com.ixbetia.ble.ui.activity.ClassicFirmwareUpdateActivity;
import com.ixbetia.ble.ui.activity.FirmwareUpdateActivity;
import com.ixbetia.ble.ui.activity.RenameSensorActivity;

public class SensorDetailFragment extends LoggingFragment implements View.OnClickListener{

    /**
     * Message code that the handler below must match before it touches progressDialog.
     */
    private int batteryMessageWhat = 1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        // Inflated without a parent; the framework attaches the returned view.
        View layout = inflater.inflate(R.layout.fragment_mysensor_detail, null);
        tvSensorName = ((TextView) layout.findViewById(R.id.tv_sensor_name));
        tvBatteryPercent = ((TextView) layout.findViewById(R.id.tv_sensor_battery));
        btnEditName = layout.findViewById(R.id.btn_edit_name);
        tvSensorModeName = ((TextView) layout.findViewById(R.id.tv_sensor_mode_name));
        layoutFirmwareUpdate = layout.findViewById(R.id.layout_firmware_update);
        // Captures the firmware row's inflated height so onResume can restore it after collapsing
        // the row to zero.
        firmwareUpdateHeight = layoutFirmwareUpdate.getLayoutParams().height;
        layoutSensorMode = layout.findViewById(R.id.layout_sensor_mode);
        ivCenterImage = layout.findViewById(R.id.iv_center_image);
        tvBatteryLevel = (TextView) layout.findViewById(R.id.tv_battery_level);

        btnEditName.setOnClickListener(this);
        layout.findViewById(R.id.layout_calibrate).setOnClickListener(this);
        layoutSensorMode.setOnClickListener(this);
        layoutFirmwareUpdate.setOnClickListener(this);
        return layout;
    }

    @Override
    public void onClick(View v) {
        // All four clickable views share this listener, set just above, so dispatch is by view id.
        int id = v.getId();
        if (id == R.id.btn_edit_name) {
            openRenameSensor();
        } else if (id == R.id.layout_calibrate) {
            openCalibration();
        } else if (id == R.id.layout_sensor_mode) {
            openChangeMode();
        } else if (id == R.id.layout_firmware_update) {
            openFirmwareUpdate();

        }
    }

    TextView tvSensorName;
    View btnEditName;
    View layoutSensorMode;
    View layoutFirmwareUpdate;
    private int firmwareUpdateHeight;
    TextView tvSensorModeName;
    TextView tvBatteryPercent;
    View ivCenterImage;
    TextView tvBatteryLevel;
    private LoadingDialog progressDialog;
    private SensorStatusPoller sensorStatusPoller;

    public void openRenameSensor() {
        Intent intent = new Intent(getActivity(), RenameSensorActivity.class);
        startActivity(intent);
    }

    public void openCalibration() {
        getActivity().startActivity(new Intent(getActivity(), CalibrationActivity.class));
    }

    public void openChangeMode() {
        getActivity().startActivity(new Intent(getActivity(), ChangeModeActivity.class));
    }

    /**
     * The update screen depends on the link type: BLE opens FirmwareUpdateActivity, any other type
     * opens ClassicFirmwareUpdateActivity.
     */
    public void openFirmwareUpdate() {
        Intent it;
        if (BthManager.getInstance().getBthType() == BthManager.BthType.BLE) {
            it = new Intent(getActivity(), FirmwareUpdateActivity.class);
            getActivity().startActivity(it);
        } else {
            it = new Intent(getActivity(), ClassicFirmwareUpdateActivity.class);
            // Only on the classic path, device mode 1 adds start_transfer set to true; any other
            // mode sends no extra.
            if (SportState.deviceMode == 1) {
                it.putExtra("start_transfer", true);
            }
            getActivity().startActivity(it);
        }
    }

    /**
     * A null event is ignored. The battery view is refreshed before the level and charging flag
     * are logged.
     */
    public void onEventMainThread(CountFlag countFlag) {
        if (countFlag != null) {
            refreshBattery();
            Logger2.logMessage(tag, countFlag.batteryLevel + " ==== battery remain,,, charging === " + countFlag.charging);
        }
    }

    /**
     * arg1 is handed as is to progressDialog.setMessage; nothing happens while progressDialog is
     * null or the code differs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == batteryMessageWhat) {
                if (progressDialog != null) {
                    progressDialog.setMessage(msg.arg1);
                }
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The inherited tag is set before the base onCreate runs, and Logger2 later logs under it
        // in onEventMainThread.
        tag = SensorDetailFragment.class.getSimpleName();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sensor image is read again on every resume, so a changed ResourceUtil icon shows
        // when the screen comes back.
        ivCenterImage.setBackgroundResource(ResourceUtil.getInstance().getSensorImageIcon());

        // Balanced by EventBus.getDefault().unregister(this) in onPause.
        EventBus.getDefault().register(this);


        // When no update is offered, the row is collapsed by zeroing its height, and its
        // visibility is left as is.
        if (SportState.canUpdateFirmware()) {
            // Restores the height captured in onCreateView and requests a layout pass so the row
            // reappears.
            layoutFirmwareUpdate.getLayoutParams().height = firmwareUpdateHeight;
            layoutFirmwareUpdate.setVisibility(View.VISIBLE);
            layoutFirmwareUpdate.requestLayout();
        } else {
            layoutFirmwareUpdate.getLayoutParams().height = 0;
        }


        // The mode row is collapsed on every resume, so it takes no space whatever the mode.
        layoutSensorMode.getLayoutParams().height = 0;

        tvSensorName.setText(BthManager.getInstance().getDeviceNickname());

        // Renaming is offered only for BLE sensors; otherwise the button is GONE.
        btnEditName.setVisibility(BthManager.getInstance().isBle() ? View.VISIBLE : View.GONE);

        // Stays a double hyphen unless the sensor mode matches the sport's tracking or practice
        // type. Tracking is checked first, so it wins if both types are equal.
        int modeName = R.string.double_hyphen;

        // Example: if getTrackingType for the current sport returns 3 and SportState.sensorMode is
        // 3, the label becomes str_tracking.
        if (SportState.sensorMode == PacketTypes.getTrackingType(BthManager.getInstance().getSportType())) {
            modeName = R.string.str_tracking;
        } else if (SportState.sensorMode == PacketTypes.getPracticeType(BthManager.getInstance().getSportType())) {
            modeName = R.string.str_practice;
        } else {
            if (PacketTypes.isValid()) {

            } else {
            }
        }


        tvSensorModeName.setText(modeName);

        // The battery is also drawn here, not only on CountFlag events, so it is current as soon
        // as the screen resumes.
        refreshBattery();
    }

    /**
     * The colour is reset to green-blue first so that red from an earlier low reading does not
     * stick. A negative level counts as unknown and shows the double hyphen inside the percent
     * template. For BLE, a level such as 80 goes into the end_with_percent_for_d template and
     * turns red when isBleBatteryLow says so; for classic, only a low or normal word is shown.
     */
    private void refreshBattery() {
        tvBatteryPercent.setTextColor(getResources().getColor(R.color.green_blue));
        int battery = BthManager.getInstance().getBatteryLevel();
        if (battery >= 0) {
            if (BthManager.getInstance().getBthType()== BthManager.BthType.BLE) {
                tvBatteryPercent.setText(getString(R.string.end_with_percent_for_d, battery));
                if (BleUtils.isBleBatteryLow(battery)) {
                    tvBatteryPercent.setTextColor(getResources().getColor(R.color.zepp_red));
                }
            } else {
                if (BleUtils.isClassicBatteryLow(battery)) {
                    tvBatteryPercent.setTextColor(getResources().getColor(R.color.zepp_red));
                    tvBatteryPercent.setText(R.string.str_common_low);
                } else {
                    tvBatteryPercent.setText(R.string.str_common_normal);
                }
            }
        } else {
            tvBatteryPercent.setText(getString(R.string.end_with_percent_for_s, getString(R.string.double_hyphen)));
        }

        // Only BLE sets this caption, to the charging text while SportState.recording is true and
        // to the battery-level text otherwise; classic leaves its current text.
        if (BthManager.getInstance().getBthType() == BthManager.BthType.BLE) {
            int batteryText = R.string.str_common_battery_level;
            if (SportState.recording) {
                batteryText = R.string.str_common_charging;
            }
            tvBatteryLevel.setText(batteryText);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Balances EventBus.getDefault().register(this) from onResume.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopped only when a poller exists.
        if (sensorStatusPoller != null) sensorStatusPoller.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending handler message so none is handled after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
