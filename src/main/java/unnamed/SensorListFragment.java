/*
 * Lists scanned and remembered sensors and drives connecting to them. Each refresh rebuilds two
 * containers from SensorConnectManager's scanned map, the connected device and
 * ConnHistoryManager's history: remembered or connected sensors go under my sensors, and the rest
 * go under other sensors, where a tap starts a connect. While the fragment is resumed, a Handler
 * repeats the refresh every 2 s and EventBus ConnectionInfo events react to connect, error and
 * disconnect. A 40 s timeout message guards each connect attempt and is cleared when the
 * connecting dialog closes. After a successful connect the activity finishes: in about 2 s in
 * manage mode, otherwise in about 0.7 s.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbetia.BthManager;
import com.ixbetia.ble.ConnState;
import com.ixbetia.ble.R;
import com.ixbetia.ble.ui.activity.SensorManageActivity;
import com.ixbetia.ble.ui.activity.SingleSensorActivity;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class SensorListFragment extends LoggingFragment implements View.OnClickListener {

    private String TAG = SensorListFragment.class.getSimpleName();
    /**
     * Handler codes: 1 repeats the refresh, 2 ends a connect attempt after 40 s, and 3 and 4
     * finish the activity after a connect.
     */
    private final int MSG_POLL_CONNECTION = 1;
    private final int MSG_CONNECT_TIMEOUT = 2;
    private final int MSG_FINISH_ACTIVITY = 3;
    private final int MSG_FINISH_DELAYED = 4;
    /**
     * Taken from SensorManageActivity.isFromChooser; in this mode taps on my-sensor rows open
     * nothing, and a connect finishes through the listener's onStart.
     */
    private boolean isManageMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.tag = SensorListFragment.class.getSimpleName();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated against the container without attaching, so the root's layout parameters come
        // from the parent.
        View layout = inflater.inflate(R.layout.fragment_sensors, container, false);
        layoutMySensors = ((LinearLayout) layout.findViewById(R.id.layout_my_sensors));
        layoutOtherSensors = ((LinearLayout) layout.findViewById(R.id.layout_other_sensors));
        tvBottom = ((TextView) layout.findViewById(R.id.tv_bottom));
        tvMySensorTitle = ((TextView) layout.findViewById(R.id.tv_my_sensor_title));
        tvTap = (TextView) layout.findViewById(R.id.tv_tap);
        tvBottom.setOnClickListener(this);

        View settingView =  layout.findViewById(R.id.tv_bluetooth_setting);

        BleUtils.linkSettingsText(getActivity().getApplicationContext(),
                (TextView) settingView);

        if (getActivity() instanceof SensorManageActivity) {
            SensorManageActivity activity = (SensorManageActivity) getActivity();
            isManageMode = activity.isFromChooser();
            // Entering from the chooser drops the current connection and clears the history before
            // the list is first drawn in onResume.
            if (isManageMode) {
                BthManager.getInstance().disconnect();
                ConnHistoryManager.getInstance().clearHistory();
            }
        }

        return layout;
    }

    /**
     * A null address falls back to BthManager's device name; the toast appears only when
     * BleUtils.isMatchingAddress returns false for that address.
     */
    private void showConnectError(String address) {
        Logger2.logDebug(TAG, "showErrorToast address = " + address);
        if (address == null) {
            address = BthManager.getInstance().getDeviceName();
            Logger2.logDebug(TAG, "showErrorToast address2 = " + address);
        }

        if (!BleUtils.isMatchingAddress(address)) {
            MessageDialogs.showTimedToast(MessageDialogs.defaultDuration
                    , getActivity(), R.string.str_sensor_operate_error);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    LinearLayout layoutMySensors;
    LinearLayout layoutOtherSensors;
    TextView tvMySensorTitle;
    TextView tvBottom;
    TextView tvTap;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_bottom) {
            cancelConnectAndFinish();
        }
    }

    /**
     * The BthManager listener's onReset is called before the activity finishes.
     */
    public void cancelConnectAndFinish() {
        BthManager.getInstance().getListener().onReset();
        getActivity().finish();
    }

    /**
     * Both containers are emptied first, so repeated polls rebuild the rows instead of adding
     * duplicates.
     */
    private void refreshSensorList(boolean refresh) {
        layoutMySensors.removeAllViews();
        layoutOtherSensors.removeAllViews();
        final Map<String, DeviceInfo> deviceMap = SensorConnectManager.getInstance().getDeviceMap();
        DeviceInfo connected = SensorConnectionManager.getInstance().getConnectedDevice();

        // The connected device is put into the map under its own address so it is listed even when
        // the scan has not reported it.
        if (connected != null) deviceMap.put(connected.getAddress(), connected);

        // The map's key view, read after the put, so it already contains the connected address
        // when the second loop checks it.
        Set<String> mySet = deviceMap.keySet();
        // Rows come out sorted by address string, for example AA:01 before BB:02, whatever order
        // the map keeps.
        TreeSet<String> sortSet = new TreeSet<>(mySet);
        List<String> others = ConnHistoryManager.getInstance().getOtherAddresses();


        // The my-sensors title is hidden only when the history is empty and nothing is connected.
        if (others.size() == 0 && SensorConnectionManager.getInstance().getConnectedDevice() == null) {
            tvMySensorTitle.setVisibility(View.GONE);
        } else {
            tvMySensorTitle.setVisibility(View.VISIBLE);
        }

        // Shown again below only when a scanned sensor lands in the other-sensors group.
        tvTap.setVisibility(View.GONE);

        for (final String address : sortSet) {
            View item = LayoutInflater.from(getActivity()).inflate(R.layout.mysensor_item, null);

            View arrowView = item.findViewById(R.id.view_arrow_right);
            TextView tvName = ((TextView) item.findViewById(R.id.tv_name));
            final DeviceInfo deviceInfo = deviceMap.get(address);
            if (deviceInfo != null) {
                final String displayName = deviceInfo.getName();
                final String name = deviceInfo.getAddress();
                tvName.setText(displayName);

                boolean currentConnected = false;
                if (connected != null) currentConnected = address.equalsIgnoreCase(connected.getAddress());


                // Example: a scanned address that is in history but not connected gets a tap that
                // opens SingleSensorActivity; the connected address gets no tap and a hidden
                // arrow; an address in neither list goes under other sensors.
                if (others.contains(address) || currentConnected) {

                    if (!currentConnected) {

                        item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!isManageMode) {
                                    Intent intent = new Intent(getActivity(), SingleSensorActivity.class);
                                    intent.putExtra("key_sensor_name", displayName);
                                    intent.putExtra("key_sensor_address", name);
                                    startActivityForResult(intent, 1);
                                }
                            }
                        });
                    } else {
                        arrowView.setVisibility(View.INVISIBLE);
                    }
                    TextView tvState = ((TextView) item.findViewById(R.id.tv_state));
                    // The row matching BthManager's current address shows connected, unless the
                    // connecting dialog is up, in which case it keeps its inflated text.
                    if (address.equals(BthManager.getInstance().getAddress())) {
                        if (!this.isConnectingDialogShowing()) {
                            tvState.setText(R.string.str_common_connected);

                        }
                    } else if (address.equals(BthManager.getInstance().getDeviceName())
                            || BthManager.getInstance().getConnState() == ConnState.CONNECTING) {
                        // Reached for the address BthManager names as its device, or for any row
                        // in this group while the state is CONNECTING. Each refresh that reaches
                        // this branch queues another 40 s timeout message.
                        tvState.setText(R.string.str_common_connecting);
                        if (!BleUtils.isMatchingAddress(BthManager.getInstance().getDeviceName())) {
                            showConnectingDialog();
                        }
                        handler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT, 40000);
                    } else {
                        tvState.setText("");
                    }
                    layoutMySensors.addView(item);
                } else {
                    tvTap.setVisibility(View.VISIBLE);

                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap on an other-sensors row starts a connect, which may first ask
                            // to replace the current connection.
                            SensorListFragment.this.connectSensor(name);
                        }
                    });
                    item.findViewById(R.id.tv_state).setVisibility(View.INVISIBLE);
                    item.findViewById(R.id.view_arrow_right).setVisibility(View.INVISIBLE);
                    layoutOtherSensors.addView(item);
                }
            }
        }

        // The second pass adds remembered sensors that the scan did not report, named from history
        // rather than from the scan.
        for (final String address : others) {
            if (!mySet.contains(address)) {
                View item = LayoutInflater.from(getActivity()).inflate(R.layout.mysensor_item, null);
                final TextView tvName = ((TextView) item.findViewById(R.id.tv_name));
                final String deviceName = ConnHistoryManager.getInstance().getDeviceName(address);
                tvName.setText(deviceName);

                // Remembered sensors other than BthManager's current address are drawn at 40%
                // opacity.
                if (!BthManager.getInstance().isCurrentAddress(address)) {
                    tvName.setAlpha(0.4f);
                }

                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isManageMode) {
                            Intent intent = new Intent(getActivity(), SingleSensorActivity.class);
                            intent.putExtra("key_sensor_name", deviceName);
                            intent.putExtra("key_sensor_address", address);
                            // Set only for rows that come from history alone, never for scanned
                            // rows.
                            intent.putExtra("KEY_SENSOR_NOT_SCAN", true);
                            startActivityForResult(intent, 1);
                        }
                    }
                });
                layoutMySensors.addView(item);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A dialog left open while the connection finished elsewhere is closed before the list is
        // redrawn.
        if (isConnectingDialogShowing() && BthManager.getInstance().isConnected()) {
            dismissConnectingDialog();
        }
        EventBus.getDefault().register(this);
        this.refreshSensorList(true);
        // Starts the 2 s poll chain; handleMessage re-queues it each time until onPause removes
        // it.
        handler.sendEmptyMessageDelayed(MSG_POLL_CONNECTION, 2000);

        SensorConnectManager.getInstance().startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Scanning, event delivery and polling all stop here, matching what onResume started.
        SensorConnectManager.getInstance().stopScan();
        EventBus.getDefault().unregister(this);
        handler.removeMessages(MSG_POLL_CONNECTION);
    }

    public void onEventMainThread(ConnectionInfo info) {
        if (info != null) {
            // In manage mode MSG_FINISH_ACTIVITY runs after 2 s; otherwise scanning restarts and
            // MSG_FINISH_DELAYED runs after 200 ms.
            if (info.state == ConnState.CONNECTED) {
                if (isManageMode) {
                    handler.sendEmptyMessageDelayed(MSG_FINISH_ACTIVITY, 2000);
                } else {
                    SensorConnectManager.getInstance().startScan();
                    handler.sendEmptyMessageDelayed(MSG_FINISH_DELAYED, 200);
                }
            } else if (info.state == ConnState.DISCONNECTED) {
                this.refreshSensorList(true);
                SensorConnectManager.getInstance().startScan();
            } else if (info.state == ConnState.ERROR) {
                // The pending timeout is removed before the error is shown, so the timeout cannot
                // later show a second error and disconnect.
                handler.removeMessages(MSG_CONNECT_TIMEOUT);
                this.dismissConnectingDialog();
                showConnectError(info.address);
                SensorConnectManager.getInstance().startScan();
            } else if (info.state == ConnState.CONNECTING) {
                // Removing the queued poll and sending one now redraws at once without leaving two
                // poll chains running.
                handler.removeMessages(MSG_POLL_CONNECTION);
                handler.sendEmptyMessage(MSG_POLL_CONNECTION);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closing the dialog here also removes its timeout, as dismissConnectingDialog does
        // whenever the dialog is showing.
        this.dismissConnectingDialog();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_POLL_CONNECTION:
                    refreshSensorList(false);
                    handler.sendEmptyMessageDelayed(MSG_POLL_CONNECTION, 2000);
                    break;
                case MSG_CONNECT_TIMEOUT:
                    // A timeout shows the error for the current device name, disconnects to end
                    // the attempt and closes the dialog.
                    showConnectError(null);
                    BthManager.getInstance().disconnect();
                    dismissConnectingDialog();
                    break;
                case MSG_FINISH_ACTIVITY:
                    // Manage mode calls the listener's onStart before finishing.
                    BthManager.getInstance().getListener().onStart();
                    getActivity().finish();
                    break;
                case MSG_FINISH_DELAYED:
                    dismissConnectingDialog();
                    refreshSensorList(true);
                    // The finish waits another 500 ms after the redraw so the connected row shows
                    // briefly, about 700 ms after the event in all.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().finish();
                        }
                    }, 500);
                    break;
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used to open SingleSensorActivity; a result of 1 from it
        // closes this screen too.
        if (requestCode == 1 && resultCode == 1) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissConnectingDialog();
        // The dialog is nulled along with the view, so ensureConnectingDialog builds a new one for
        // a recreated view; then every pending message is dropped.
        this.connectingDialog = null;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private LoadingDialog connectingDialog;

    /**
     * Builds the loading dialog on first use only; later calls reuse it until onDestroyView clears
     * it.
     */
    private void ensureConnectingDialog() {
        if (connectingDialog == null) {
            connectingDialog = new LoadingDialog(getActivity());
            connectingDialog.setMessage(R.string.str_common_connecting);
        }
    }

    public void connectSensor(final String address) {
        ensureConnectingDialog();

        // When a sensor is already connected, a confirm dialog naming it comes first; only its
        // connect button starts the attempt, and cancel just closes it.
        if (BthManager.getInstance().getConnState() == ConnState.CONNECTED) {
            final ConfirmDialog2 dialog = new ConfirmDialog2(getActivity());
            dialog.setTitle(R.string.str_common_connect_sensor);
            String text = getString(R.string.str_var_sensor_connect_dialog_tip, BthManager.getInstance().getDeviceNickname());
            dialog.setContentText(text);
            dialog.setDarkTextStyle();
            dialog.setTopButtonRes(R.string.str_common_connect);
            dialog.setTopButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    connectingDialog.show();
                    BthManager.getInstance().connect(address);
                    handler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT, 40000);
                }
            });
            dialog.setBottomButtonRes(R.string.s_cancel);
            dialog.setBottomButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        } else {
            // With nothing connected, the attempt starts at once, with the dialog shown and a 40 s
            // timeout queued.
            connectingDialog.show();
            BthManager.getInstance().connect(address);
            handler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT, 40000);
        }
    }

    public void dismissConnectingDialog() {
        // The timeout is removed only when the dialog was showing; if the dialog is already
        // closed, a queued timeout stays.
        if (this.isConnectingDialogShowing()) {
            connectingDialog.dismiss();
            handler.removeMessages(MSG_CONNECT_TIMEOUT);
        }
    }

    private boolean isConnectingDialogShowing() {
        return connectingDialog != null && connectingDialog.isShowing();
    }

    /**
     * Guards against showing the dialog twice, and creates it first if it does not exist yet.
     */
    private void showConnectingDialog() {
        if (!isConnectingDialogShowing()) {
            ensureConnectingDialog();
            connectingDialog.show();
        }
    }

}
