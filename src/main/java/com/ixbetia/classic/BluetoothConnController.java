/*
 * Drives a classic Bluetooth sensor link. It opens the connection through BthConnection and frames
 * each request as a packet that starts with 0xaa 0x55. It reassembles the returned byte stream
 * into packets that drive initialisation, flash swing dumps, calibration and firmware updates.
 * Received bytes reach MessageHandler on its own looper thread, which buffers them in bth_buf,
 * splits them in parseBthData and dispatches each packet through handlePacket. Register, RAM and
 * flash requests are gated by bth_in_command and pending_command, and a commandTimer task retries
 * or abandons an unanswered one. Sample groups are queued in swingPackets for run() on a separate
 * thread, complete swings and calibration blocks go to offlineHandler, and onCreate must run
 * before any connection.
 */
package com.ixbetia.classic;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.ixbetia.BthManager;
import com.ixbetia.FlashContent;
import com.ixbetia.ble.ConnState;
import com.ixbetia.ble.event.BleOfflineDataEvent;
import com.ixbetia.ble.ui.activity.OfflineDataActivity;
import com.ixbetia.ble.ui.activity.ReUpdateFirmwareActivity;
import com.ixbetia.ble.event.ClassicUpdateShutDownEvent;
import com.ixbetia.ble.event.ClassicUpdateTransferEvent;
import com.ixbetia.z3a.common.entity.bth.SensorIndentityData;
import com.ixbetia.z3a.common.entity.bth.SensorStateData;
import com.ixbetia.z3a.common.net.request.Zepp1TriggerInfo;
import com.ixbetia.z3a.common.net.request.Zepp1TriggerRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.PacketBuffer;
import unnamed.SportState;
import unnamed.OfflineDataHandler;
import unnamed.SportData;
import unnamed.ByteWrapper;
import unnamed.ByteHolder;
import unnamed.BthCommand;
import unnamed.ConnectionInfo;
import unnamed.FirmwareUpdateEvent;
import unnamed.EnabledFlag;
import unnamed.BleUtils;
import unnamed.PacketTypes;
import unnamed.PerfTracer;
import unnamed.SensorCaliData;
import unnamed.SwingPacket;
import unnamed.BthConnection;
import unnamed.ClassicBtManager;
import unnamed.SensorThresholds;
import unnamed.CaliParams;
import unnamed.FirmwareUpdateStore;
import unnamed.SwingInfo;
import unnamed.LogUploader;
import unnamed.Logger2;
import de.greenrobot.event.EventBus;

/**
 * The Runnable part is run(), which drains the swing queue; onCreate starts it on a new thread
 * only when the device has a Bluetooth adapter.
 */
public class BluetoothConnController implements Runnable {

    /**
     * Receives the app's own request broadcasts plus the system adapter-state and ACL broadcasts
     * registered in onCreate. It runs on the main thread and only changes flags, logs, or hands
     * work to disconnectTo or messageHandler.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            Logger2.debug(TAG, "ON RECEIVE " + action);

            if (action.equals("baseball.CALIB_TIMEOUT")) {
                setCalibStatus(3);
            } else if (action.equals("SEND_MSG_FROM_BT_ACTION")) {
                intent.getExtras().getString("MESSAGE");
                intent.getExtras().getInt("MODE");
            } else if (action.equals("DISCONNECT_REQUEST_ACTION")) {
                Logger2.debug(TAG, "[onReceive] DISCONNECT_REQUEST_ACTION");
                // Disconnects only a live link with a known address; deviceAddress is set when
                // message 7 reports a connection and cleared by message 10.
                if (connected && deviceAddress != null) {
                    Logger2.debug(TAG, "[onReceive] disconnect device address = "
                        + deviceAddress);
                    disconnectTo(deviceAddress);
                }
            } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                Logger2.debug(TAG, "[onReceive] ACTION_STATE_CHANGED");
                int blue_tooth_state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (blue_tooth_state) {
                case BluetoothAdapter.STATE_OFF:
                    Logger2.debug(TAG, "[onReceive] current state = OFF");
                    // Clearing connecting when the adapter turns off lets the next
                    // connectGolfsense call proceed instead of returning -1.
                    if (connecting) {
                        connecting = false;
                    }
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    Logger2.debug(TAG, "[onReceive] current state = TURNING_ON");
                    break;
                case BluetoothAdapter.STATE_ON:
                    Logger2.debug(TAG, "[onReceive] current state = ON");
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    Logger2.debug(TAG, "[onReceive] current state = TURNING_OFF");
                    break;
                default:
                    break;
                }
            } else if (action.equals("baseball.APP_RESUME")) {
                Logger2.info(TAG, "APP_RESUME!");
                // Resume is posted to the message looper as what 13 rather than acted on in the
                // receiver.
                messageHandler.obtainMessage(13, -1, -1, "bluetooth device RESUME")
                    .sendToTarget();
            } else if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                // The extra may name any remote device, not only the sensor; both ACL branches
                // only log.
                BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Logger2.debug(TAG, device.getName() + " = name, " + "connected, address = " + device.getAddress());
            } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Logger2.debug(TAG, device.getName() + " = name, " + "disconnected, address = " + device.getAddress());
            }
        }
    }

    private static final String TAG = "BluetoothConnController";
    private static final String TAG_OTA = "BluetoothConnControllerota";

    /**
     * Held by delayCheckTime timer tasks while they shrink bth_buf_len and hand the saved packet
     * to handleOnePacket.
     */
    private Object swingLock = new Object();

    /**
     * Static, so it is shared by every instance; message 10 sets it back to 0 when the link is
     * lost.
     */
    public static byte connection_state = 0;
    public static Object sync_object = new Object();

    static byte pending_timer_flag = 0;
    static boolean golfsense_debug_data = false;

    private MessageReceiver receiver;

    private Context context;
    private MessageHandler messageHandler;

    /**
     * Firmware update command bytes: 33 goes out as a length check and 34 with each firmware data
     * frame, while 49 and 50 come back as the acknowledgements of the length check and of the
     * finished transfer.
     */
    private static int BTH_CMD_WRITE_FIRMWARE_CHECK = 33;
    private static int BTH_CMD_WRITE_FIRMWARE_DATA = 34;
    private static int BTH_CMD_READ_FIRMWARE_CHECK = 49;
    private static int BTH_CMD_READ_FIRMWARE_DATA = 50;

    private BthConnection bthConnection = null;
    private BluetoothDevice remoteDevice = null;
    private BluetoothAdapter bluetoothAdapter = null;
    private boolean isFirstSwing = false;
    private OfflineDataHandler offlineHandler;

    private Zepp1TriggerRequest triggerRequest;
    public String targetAddress;
    /**
     * Firmware update step, persisted by setFirmwareState through FirmwareUpdateStore and reloaded
     * by initFirmwareUpdate. Values 1 to 4 follow the IAP and shutdown exchange, 5 marks abandoned
     * sensor-state reads, and 6 or 8 mark a length-check acknowledgement.
     */
    private AtomicInteger firmwareState;
    String sensorStateText;
    short swingHeader;
    byte calibration_command;
    int calibration_length;
    public SensorIndentityData sensorIdentity = new SensorIndentityData();
    public SwingInfo swingInfo = new SwingInfo();
    public SensorStateData sensorState = new SensorStateData();
    public CaliParams caliParams = new CaliParams();
    public boolean connected = false;
    public boolean isConnecting = false;
    public boolean connecting = false;
    public int motion_buf_len = 0;
    public int motionDataLength = 0;
    public byte swingState = -1;
    /**
     * Filled from bytes 10 to 15 of the calibration RAM dump by parseCaliParams; the printed MAC
     * lists them in reverse order.
     */
    public byte[] macAddressBytes = new byte[6];
    byte mode = 0;
    byte sensor_type = 3;
    boolean isBlueToothWrong = false;
    int[] ampBuf = new int[4];
    double[] attitude = new double[2];
    double[] accMatrix = new double[9];
    double[] gyroMatrix = new double[9];
    short[] calibrationBuffer = new short[9];
    float[] swingSamples = {0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
    float[] ampBufFloat = {0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
    int swingType = 0;
    int swingSequence = 0;
    byte swingFlag = 0;
    SensorCaliData sensorCaliData = null;
    /**
     * Working calibration arrays handed to setCalibParams; these defaults stay until
     * parseCaliParams accepts a block and overwrites them.
     */
    double[] zeroDrift = {0.0, 0.0, 9.8};
    double[] gyroDrift = {0.0, 0.0, 0.0};
    double[] accPlus = {0.0, 0.0, 0.0};
    double[] accMulti = {1.0, 1.0, 1.0};
    int[] amiLibOffset = {0, 0, 0, 2048, 2048, 2048};
    /**
     * Last calibration outcome seen by dealWithOneGroupData; a broadcast fires only when a result
     * changes it, so repeated identical results send one intent.
     */
    int calibration_status = 5;
    double[] quatBuf = new double[3];
    double[] gyroBuf = new double[3];
    int calib_step = 0;
    boolean stable_flag = false;
    double[] swingResultBuf = new double[7];
    double[] swingParamBuf = new double[6];
    short last_swing_id = -1;
    short before_last_id = -1;
    /**
     * Current initialisation step; onInitStep sends the request for the step after the stored one,
     * and init_finished means the sensor is ready.
     */
    Init_step bth_state = Init_step.init_step_start;
    /**
     * True while a timeout task is armed; handlePacket clears it when an acknowledgement is
     * accepted, so the pending command_overtime_check returns without acting.
     */
    boolean command_overtime_enable = false;
    /**
     * Gate for register, RAM, flash, calibration and length-check requests: each refuses to send
     * while it is set. handlePacket clears it for an accepted packet, and command_overtime_check
     * clears it on timeout.
     */
    boolean bth_in_command = false;
    /**
     * handlePacket dispatches packet contents only while this is true; message 7 sets it on every
     * new connection.
     */
    boolean socOffline = false;
    boolean isInited = false;
    int batteryVoltage = 0;
    int sportTypeValue = 0;
    /**
     * Time of the latest gated request; a timeout task compares it with the value it captured, so
     * a task armed for an earlier request does nothing once a newer request has been timed.
     */
    long command_time = 0L;
    /**
     * Command byte awaiting an acknowledgement, or 0 when none. For commands 1, 2, 4 and 7
     * handlePacket drops packets of any other type, and getStatusByte reports this value.
     */
    byte pending_command = 0;
    byte pending_addr = 0;
    /**
     * Retry counter shared by whichever request is current; most paths allow five retries, so a
     * request goes out at most six times, and an accepted acknowledgement resets it.
     */
    byte retry_command = 0;
    byte retry_read = 0;
    /**
     * Number of swings stored in sensor flash, set from register 48 or the sensor-state block;
     * progress divides by it, and readBatteryVoltage stays idle while it is non-zero.
     */
    int swing_cnt_flash = 0;
    /**
     * Swings received during the current flash sync, counted up by getSwingInfo and compared with
     * swing_cnt_flash.
     */
    int synced_swing_cnt_flash = 0;
    int battery_cyc = 0;
    byte lastSwingDataId = -1;
    byte swingDataId = -1;
    int mQueueLen = 0;
    short payload_len = 0;
    long swing_base_timer = 0L;
    /**
     * Daemon timer shared by the timeout tasks of all gated requests.
     */
    Timer commandTimer = new Timer(true);
    /**
     * Repeating battery-voltage poll started when initialisation finishes; battery_timer_flag 1
     * records that it has been scheduled.
     */
    Timer cloudTimer = null;
    Timer connectTimer = null;
    byte battery_timer_flag = 0;
    byte[] macRegBytes = new byte[8];
    /**
     * Phone and sensor clocks in seconds, captured together by getSensorState; their difference
     * shifts flash swing timestamps in getSwingInfo.
     */
    int sys_time_phone = 0;
    int sys_time_device = 0;
    /**
     * The four bytes of eng_status, most significant first; indexes 1 to 3 are compared as a
     * version triple by needFirmwareUpdate and isFirmwareOutdated.
     */
    byte[] sensorStateBytes = new byte[4];
    byte hand_config = 1;
    byte calibType = 0;
    byte calibration_retry = 0;
    /**
     * Twelve floats assembled by writeCalibCommand; entries 0 to 2 are compared with the re-read
     * accPlus values to confirm a calibration write.
     */
    float[] calib_value = new float[12];
    /**
     * Encoded calibration bytes, kept so that a failed verification can resend exactly the same
     * bytes through writeRam.
     */
    byte[] sendData_calib = new byte[152];
    /**
     * Each of these flags is set by an acknowledgement (51, 70, 49 or 50) and read by a timer task
     * that reports failure if it is still false.
     */
    AtomicBoolean iap_success = new AtomicBoolean(false);
    Timer iapTimer = new Timer(true);
    AtomicBoolean shutdown_success = new AtomicBoolean(false);
    Timer shutdownTimer = new Timer(true);
    int firmwareLength = 0;
    AtomicBoolean transfer_start_success = new AtomicBoolean(false);
    AtomicBoolean transfer_success = new AtomicBoolean(false);
    int upgrade_retry = 0;
    Timer dataDumpTimer = new Timer("dataDumpTimer");
    /**
     * Phone time in milliseconds of the last swing-info packet; online swing data is stamped with
     * it.
     */
    private long lastSwingInfoTime = 0L;
    /**
     * Whether the last complete swing went out as online data; the swing watchdog reports with
     * this value.
     */
    private boolean isSwingOnline = true;
    /**
     * Four-second watchdog armed by each swing-info packet to report a swing whose 100 flash
     * packets did not all arrive.
     */
    private Timer mTimerCheckSwing3D = null;

    /**
     * Looper thread.
     */
    class MessageHandler extends Handler {

        public MessageHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the message HandlerThread created in onCreate, which is also the handler passed
         * to BthConnection. Message 2 carries received bytes, 7 a connection, 10 a lost link, 11 a
         * search of bonded devices for targetAddress and 14 a failed connection.
         */
        @Override
        public void handleMessage(Message msg) {
            Logger2.debug(TAG, "offlinedata thread_name=" + Thread.currentThread().getName() +
                " =thread_id= " + Thread.currentThread().getId());
            switch (msg.what) {
            case 1:
                Logger2.debug(TAG, "state change");
                break;
            case 2: {
                byte[] readBuf = (byte[]) msg.obj;
                // arg1 is the received byte count; taking the minimum with the array length keeps
                // a larger count from reading past readBuf.
                bth_raw_len = Math.min(msg.arg1, readBuf.length);
                if (bth_raw_len > 0) {
                    bth_total_len += bth_raw_len;
                    int offset = 0;
                    while (offset < bth_raw_len) {
                        // Copies only what fits in bth_buf, since parseBthData moves unconsumed
                        // bytes to the front after each call. Example: with 32760 bytes buffered
                        // and 20 received, 8 are copied and parsed first, and the other 12 follow
                        // once parsing has freed room.
                        int chunk = Math.min(bth_raw_len - offset, bth_buf.length - bth_buf_len);
                        // A full buffer that parsing could not drain is discarded, so the stream
                        // can resynchronise on a later 0xaa 0x55 header.
                        if (chunk <= 0) {
                            bth_buf_len = 0;
                            continue;
                        }
                        System.arraycopy(readBuf, offset, bth_buf, bth_buf_len, chunk);
                        bth_buf_len += chunk;
                        offset += chunk;
                        // Marks that new data arrived, so a delayCheckTime task armed for an
                        // earlier saved packet will not handle it.
                        bth_dump_running = true;
                        parseBthData(bth_buf);
                    }

                    if (mQueueLen >= 10000) {
                        Logger2.debug(TAG, "api dealwith process to consume the raw bth buffer: " + bth_total_len + " "
                            + mQueueLen + " " + processed);
                    }
                }
                break;
            }
            case 3: {
                byte[] writeBuf = (byte[]) msg.obj;
                Logger2.debug(TAG, "[handleMessage] Write message: " + new String(writeBuf));
                break;
            }
            case 5:
                Toast.makeText(context, msg.getData().getString("toast"),
                    Toast.LENGTH_SHORT).show();
                break;
            case 6:
                Logger2.debug(TAG, "MESSAGE_CONNECTED_BLUETOOTH_WRONG");
                break;
            case 7: {
                Logger2.info(TAG, "Z-series is connected");
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                deviceAddress = device.getAddress();

                // A fresh connection clears the parse buffers, the command gate, the clock offsets
                // and the swing state. Initialisation then starts with the calibration read below,
                // and each following step is driven by the acknowledgements.
                connected = true;
                retry_command = 0;
                bth_total_len = 0;
                bth_buf_len = 0;
                isInited = false;
                sys_time_phone = 0;
                sys_time_device = 0;
                socOffline = true;
                processed = 0;
                isFirstSwing = false;
                // release the lock of command
                pending_command = 0;
                command_overtime_enable = false;
                bth_in_command = false;
                isInited = false;
                swing_base_timer = 0;
                // Stops the pending connect timer so it cannot act after the link is up;
                // pending_timer_flag is static and shared.
                if (connectTimer != null) {
                    pending_timer_flag = 0;
                    connectTimer.cancel();
                    connectTimer = null;
                }
                // readCaliParam sleeps 500 ms on this looper thread before dumpRam(0, 152). Its
                // reply leads on to the sensor-state read in handlePacket.
                readCaliParam();
                Intent i = new Intent();
                i.setAction("baseball.action_bluetooth_connected");
                context.sendBroadcast(i);
                break;
            }
            case 8:
                Logger2.debug(TAG, "MESSAGE_READ_BLUETOOTH_WRONG");
                break;
            case 10: {
                Logger2.debug(TAG, "bluetooth connection lost");
                // Reports the old address to BthManager before the fields below clear it.
                BthManager.getInstance().onDisconnected(deviceAddress);
                // Dropping triggerRequest makes parseCaliParams or getSensorState build a new one
                // for the next sensor.
                triggerRequest = null;
                deviceAddress = null;
                targetAddress = null;
                connected = false;
                connecting = false;
                swing_base_timer = 0;
                sensor_type = 1;
                swingState = -1;
                calibration_status = 5;
                calib_step = 0;
                stable_flag = false;
                connection_state = 0;
                last_swing_id = -1;
                before_last_id = -1;
                // release the lock of command
                pending_command = 0;
                command_overtime_enable = false;
                bth_in_command = false;
                isInited = false;
                Intent t = new Intent();
                t.setAction("baseball.action_bluetooth_disconnected");
                context.sendBroadcast(t);
                break;
            }
            case 11: {
                isConnecting = false;
                Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
                if (pairedDevices.size() > 0) {

                    // Connects only to a bonded device whose address equals targetAddress and
                    // whose byte form BleUtils.isBeaconPacket accepts; connectDevices records the
                    // bytes of that attempt.
                    for (BluetoothDevice device : pairedDevices) {
                        String deviceBTMajor = device.getAddress();
                        String deviceBTName = device.getName();
                        if (deviceBTMajor.equals(targetAddress)) {
                            Logger2.debug(TAG, "Connect device address=" + deviceBTMajor
                                + ", device name=" + deviceBTName);
                            byte[] mb = macStringToBytes(deviceBTMajor);

                            if (BleUtils.isBeaconPacket(mb)) {
                                connectDevices.add(mb);
                                connectTo(deviceBTMajor);
                                connecting = true;
                                isConnecting = true;
                                break;
                            }
                        }
                    }
                }
                // isConnecting was cleared at the top, so it is still false here only when no
                // device matched, and listeners then get the no-device broadcast.
                if (!isConnecting) {
                    Logger2.debug(TAG, "no golfsense device founded");
                    connected = false;
                    connecting = false;

                    Intent intent = new Intent();
                    intent.setAction("baseball.action_no_golfsense_device");
                    context.sendBroadcast(intent);
                }
                break;
            }
            case 12:
                isBlueToothWrong = true;
                Logger2.debug(TAG, "bluetooth setting is incorrect");
                break;
            // Connection failure: clears every connect flag and connectRetry so a new
            // connectGolfsense is accepted, then reports ERROR for targetAddress.
            case 14:
                isConnecting = false;
                connectRetry = 0;
                connecting = false;
                connected = false;
                EventBus.getDefault().post(new ConnectionInfo(targetAddress, ConnState.ERROR));
                BthManager.getInstance().getDataSaver().onError(1);
                break;
            case 15:
                Logger2.debug(TAG, "MESSAGE_WRITE_BLUETOOTH_WRONG");
                break;
            default:
                break;
            }
        }
    }

    /**
     * Restores the persisted update step and starts the thread behind offlineHandler, which
     * receives complete swings and calibration blocks; onCreate is still needed before any
     * connection.
     */
    public BluetoothConnController(Context context) {
        this.context = context;
        initFirmwareUpdate();
        HandlerThread thread = new HandlerThread("Zepp 1 Algorithm Thread " + System.currentTimeMillis());
        thread.start();
        offlineHandler = new OfflineDataHandler(thread.getLooper());
    }

    /**
     * Creates the message looper, registers the receiver for each action, and starts run() on a
     * new thread only when the device has a Bluetooth adapter. connectGolfsense and message 11
     * rely on that adapter.
     */
    public void onCreate() {
        Logger2.debug(TAG, "BluetoothConnController[onCreate]");
        HandlerThread thread = new HandlerThread("Zepp 1 Message Thread " + System.currentTimeMillis());
        thread.start();
        messageHandler = new MessageHandler(thread.getLooper());
        receiver = new MessageReceiver();
        registerInternalReceiver("baseball.CALIB_TIMEOUT");
        registerInternalReceiver("SEND_MSG_FROM_BT_ACTION");
        registerInternalReceiver("CONNECT_REQUEST_ACTION");
        registerInternalReceiver("DISCONNECT_REQUEST_ACTION");
        // The system Bluetooth broadcasts are registered without the export flag or permission
        // used for the app's own actions.
        context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED));
        context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED));
        registerInternalReceiver("GET_SERIVICE_STATUS_ACTION");
        registerInternalReceiver("baseball.APP_RESUME");
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            new Thread(this).start();
        }
    }

    // These actions are the app's own: before Android 13 its signature permission keeps other apps
    // from sending them here, as RECEIVER_NOT_EXPORTED does from Android 13 on.
    private void registerInternalReceiver(String action) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter(action),
                    "com.ixbetia.eagle.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * Creates and starts BthConnection once, bound to messageHandler, so onCreate must already
     * have run for the link to have a handler.
     */
    public void initConnection() {
        if (bthConnection == null) {
            bthConnection = new BthConnection(context, messageHandler);
            bthConnection.start();
        }
    }

    /**
     * Stops the link and drops it, so a later connectTo builds a new one. unregisterReceiver
     * removes every filter registered for receiver; its exception, as when onCreate never
     * registered it, is ignored.
     */
    public void onDestroy() {
        Logger2.debug(TAG, "[onDestroy]");
        if (bthConnection != null) {
            bthConnection.stop();
        }
        bthConnection = null;
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
        Logger2.debug(TAG, "[onDestroy] disconnect device address = " + deviceAddress);
    }

    /**
     * Loads the persisted step; a stored value of 0 or less leaves the new AtomicInteger at 0.
     */
    private void initFirmwareUpdate() {
        int state = FirmwareUpdateStore.getState(context);
        firmwareState = new AtomicInteger();
        if (state > 0) {
            Logger2.info(TAG_OTA, "initFirmwareUpdate state =" + state);
            firmwareState.set(state);
        }
    }

    /**
     * Updates memory and storage together so a restart resumes from the same step.
     */
    private void setFirmwareState(int state) {
        firmwareState.set(state);
        FirmwareUpdateStore.saveState(context, state);
    }

    /**
     * Cancels the battery poll when it is scheduled, then asks BthConnection to drop the link to
     * the current address.
     */
    public void disconnect() {
        if (connected && deviceAddress != null) {
            Logger2.debug(TAG, "disconnect device address = " + deviceAddress);
            if (battery_timer_flag == 1) {
                Logger2.info(TAG, "[timerdebug][bth_api_release_bthconnection]cancel timer");
                cloudTimer.cancel();
                battery_timer_flag = 1;
            }
            disconnectTo(deviceAddress);
        }
    }

    public int getBatteryVoltage() {
        return batteryVoltage;
    }

    /**
     * Steps in the order onInitStep walks them; an acknowledgement or an exhausted retry stores a
     * step, and onInitStep then sends the request for the following one.
     */
    public enum Init_step {
        init_step_start, init_step_read_low_finished, init_step_read_high_finished,
        init_step_read_sports_type_finished, init_step_read_cali_params_finished,
        init_step_read_battery_cyc_finished,
        init_step_read_system_time_finished, init_step_read_swing_cnt_finished,
        init_step_set_conf_hand_finished, init_step_set_conf_online_finished,
        init_step_set_sys_time_finished, init_finished
    }

    public String deviceAddress = null;
    private int mPackageCntForSwing = 0;
    /**
     * Accumulates 160 bytes from each flash packet; 100 packets fill 16000 bytes, which fit within
     * the 16800-byte capacity.
     */
    private PacketBuffer myBuffer = new PacketBuffer(16800);

    /**
     * Stores the calibration type that later selects broadcasts and posture checks in
     * dealWithOneGroupData, then sends calibration command 7 with mode 150.
     */
    public void startManualCali(byte calib_type) {
        Logger2.debug(TAG, "bth_api_start_manual_cali");

        calibType = calib_type;

        setCalibration(150);

        Logger2.info(TAG, "bth_api_start_manual_cali setStartCalibration" + (int) calib_type);
        startCalibration();
        Logger2.info(TAG, "bth_api_start_manual_cali setStartCalibration END");
    }

    /**
     * Puts the pending command in the low bits, connection in bit 4 and finished initialisation in
     * bit 5. Example: a pending write (2) while connected and initialised gives 0x02 | 0x10 | 0x20
     * = 0x32.
     */
    public byte getStatusByte() {
        byte tmp = pending_command;
        if (connected) {
            tmp |= 0x01 << 4;
        }
        if (isInited) {
            tmp |= 0x01 << 5;
        }
        Logger2.debug(TAG, "[calidebug]isConnected, bth_inited=" + connected + "," + isInited);
        return tmp;
    }

    /**
     * Empties the receive buffer first, so bytes left from an earlier exchange are not parsed
     * together with the flash dump.
     */
    public byte resetAndDumpFlash() {
        // zero the cache first
        bth_total_len = 0;
        bth_buf_len = 0;
        return dumpFlash();
    }

    /**
     * data needs at least 12 entries because writeCalibCommand reads indexes 9 to 11, even though
     * only the first three floats are sent.
     */
    public void writeCalib(float[] data) {
        writeCalibCommand((byte) 16, data, 3);
    }

    /**
     * Only command 16 is handled; any other returns 0 without sending. It fills entries 3 to 8
     * with the device's current multipliers and drifts, encodes the first length floats
     * little-endian, and keeps command and byte count for a resend. Example: length 3 sends 12
     * bytes holding ptr[0..2].
     */
    public byte writeCalibCommand(byte command, float[] ptr, int length) {
        int res = 0;
        if (command == 16) {
            calibration_retry = 0;

            calib_value[0] = ptr[0];
            calib_value[1] = ptr[1];
            calib_value[2] = ptr[2];

            calib_value[3] = caliParams.accMultiX;
            calib_value[4] = caliParams.accMultiY;
            calib_value[5] = caliParams.accMultiZ;
            calib_value[6] = caliParams.accDriftX;
            calib_value[7] = caliParams.accDriftY;
            calib_value[8] = caliParams.accDriftZ;

            calib_value[9] = ptr[9];
            calib_value[10] = ptr[10];
            calib_value[11] = ptr[11];
            for (int i = 0; i < length; i++) {
                floatToBytes(calib_value[i], sendData_calib, i * 4);
            }
            calibration_command = command;
            calibration_length = length * 4;
            // writeRam blocks this thread for about three seconds and then re-reads the
            // calibration block; handlePacket compares the result with calib_value[0..2].
            res = writeRam(calibration_command, sendData_calib, calibration_length);
        }
        return (byte) res;
    }

    /**
     * Sends the 0x23 request, records step 1 and arms a 10-second check. Acknowledgement 51 sets
     * iap_success, cancels the check and continues with shutDownSensor.
     */
    public void changeToIap() {
        Logger2.info(TAG_OTA, "bth_api_change_to_iap");
        byte[] sendData = new byte[16];

        sendData[0] = (byte) 0xaa;
        sendData[1] = (byte) 0x55;

        sendData[2] = (byte) 0x23;

        sendData[3] = 0;
        sendData[4] = 0;
        sendData[5] = 0;

        sendData[6] = 0;
        sendData[7] = 0;

        sendData[8] = (byte) 11;
        sendData[9] = (byte) 2;
        sendData[10] = (byte) 10;
        sendData[11] = (byte) 1;

        sendPacket(sendData);

        setFirmwareState(1);

        // report a failure if no IAP ack arrives within 10 seconds
        iapTimer = new Timer(true);
        // A fresh Timer is created on each call because a cancelled Timer cannot take new tasks;
        // the flag starts false for this request.
        iap_success.set(false);
        iapTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Logger2.info(TAG_OTA, "check iap_success =" + iap_success.get());
                if (!iap_success.get()) {
                    EventBus.getDefault().post(new ClassicUpdateShutDownEvent(ClassicUpdateShutDownEvent.ShutDownType.FAILED));
                }
                iap_success.set(false);
            }
        }, 10 * 1000L);
    }

    /**
     * Sends the 0x45 request and arms a 10-second check. Acknowledgement 70 carrying 17 marks
     * success and cancels the check; any other value reports failure at once.
     */
    public void shutDownSensor() {
        Logger2.info(TAG_OTA, "shut_down_sensor");
        byte[] sendData = new byte[16];

        sendData[0] = (byte) 0xaa;
        sendData[1] = (byte) 0x55;

        sendData[2] = (byte) 0x45;
        sendData[3] = 0;
        sendData[4] = (byte) (0xbd);
        sendData[5] = (byte) (0xac);
        sendData[6] = (byte) (0x26);
        sendData[7] = (byte) (0x15);

        sendData[8] = 0;
        sendData[9] = 0;
        sendData[10] = 0;
        sendData[11] = 0;

        sendPacket(sendData);

        // report a failure if no shutdown ack arrives within 10 seconds
        shutdownTimer = new Timer(true);
        shutdown_success.set(false);
        shutdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                boolean success = shutdown_success.get();
                Logger2.info(TAG_OTA, "check shutdown_success success=" + success);

                if (!success) {
                    Intent intent = new Intent("baseball.ACTION_OTA_SHUTDOWN_FAIL");
                    context.sendBroadcast(intent);
                }

                shutdown_success.set(false);
            }
        }, 10 * 1000L);
    }

    /**
     * Gated request with command 33 and a fixed body, answered by acknowledgement 49. If
     * unanswered, command_overtime_check resends it twice and then broadcasts the length-check
     * failure.
     */
    byte checkFirmwareLength() {
        byte ret = 0;
        Logger2.debug(TAG, "start to bth_api_check_firmware_length!");

        if (bth_in_command) {
            Logger2.debug(TAG, "bth is in last command, please wait");
        } else {
            bth_in_command = true;

            Logger2.info(TAG_OTA, "check_firmware_length");

            byte[] sendData = new byte[16];

            sendData[0] = (byte) 0xaa;
            sendData[1] = (byte) 0x55;

            sendData[2] = (byte) BTH_CMD_WRITE_FIRMWARE_CHECK;
            sendData[3] = 0;
            sendData[4] = 0;
            sendData[5] = 0;
            sendData[6] = 0;
            sendData[7] = 0;
            sendData[8] = 0x40;
            sendData[9] = 0x0d;
            sendData[10] = 0x03;
            sendData[11] = 0x00;

            ret = sendPacket(sendData);

            pending_command = (byte) BTH_CMD_WRITE_FIRMWARE_CHECK;
            pending_addr = 0;
        }

        // The time is recorded even when the request was refused, so a refused call still counts
        // as the latest command for an already armed timeout.
        command_time = System.currentTimeMillis();
        final long startTime = command_time;
        if (!command_overtime_enable) {
            command_overtime_enable = true;
            commandTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    command_overtime_check((byte) 33, (byte) 33, 0, startTime);
                }
            }, 10 * 1000L);
        }

        return ret;
    }

    /**
     * Announces the bundled firmware's length, taken from InputStream.available, little-endian in
     * bytes 8 to 11 of a command-33 packet. When acknowledgement 49 echoes that length,
     * handlePacket starts transferUpgradeFile; the 60-second task reports -1 if that happened and
     * -2 if not. Example: 40000 bytes go out as 0x40 0x9C 0x00 0x00.
     */
    public void startFileTransfer() {
        int fileLen;
        try {
            fileLen = context.getAssets().open("ZeppSensor_3_5_3.bin").available();
        } catch (IOException e) {
            e.printStackTrace();
            // Without the asset nothing is sent and firmwareLength keeps its previous value.
            return;
        }
        Logger2.info(TAG_OTA, "bth_api_start_file_transfer");

        byte[] sendData = new byte[16];
        sendData[0] = (byte) 0xaa;
        sendData[1] = (byte) 0x55;

        sendData[2] = (byte) BTH_CMD_WRITE_FIRMWARE_CHECK;
        sendData[3] = 0;
        sendData[4] = 0;
        sendData[5] = 0;
        sendData[6] = 0;
        sendData[7] = 0;

        sendData[8] = (byte) (fileLen & 0xff);
        sendData[9] = (byte) ((fileLen >> 8) & 0xff);
        sendData[10] = (byte) ((fileLen >> 16) & 0xff);
        sendData[11] = (byte) ((fileLen >> 24) & 0xff);

        firmwareLength = fileLen;

        sendPacket(sendData);

        Timer timerCheckLength = new Timer(true);
        transfer_start_success.set(false);
        timerCheckLength.schedule(new TimerTask() {
            @Override
            public void run() {
                boolean success = transfer_start_success.get();
                Logger2.info(TAG_OTA, "check start_transfer success=" + success);
                EventBus.getDefault().post(new ClassicUpdateTransferEvent(ClassicUpdateTransferEvent.TransferType.FIRMWARE_START_TRANSFER_RESULT, success ? -1 : -2));
            }
        }, 1000L * 60);
    }

    /**
     * Reads the asset one byte at a time into 152-byte frames with a one-byte running checksum,
     * and sends each full frame when the next byte is read; the last frame goes out after the
     * loop. It runs on the thread that handled acknowledgement 49 and sleeps about 200 ms per
     * frame.
     */
    void transferUpgradeFile() {
        Logger2.info(TAG_OTA, "[transfer_upgrade_file]upgrade_file_length=" + firmwareLength);
        AssetManager am = context.getAssets();
        byte[] package_data = new byte[152];
        byte checksum = 0;
        int frame_len = 0;
        boolean iRet;

        try {
            InputStream is = am.open("ZeppSensor_3_5_3.bin");
            byte[] bytes = new byte[1];
            int index = 0;
            // The byte is read before index is checked, so sending stops after firmwareLength
            // bytes even if the file is longer.
            while ((is.read(bytes) != -1) && (index < firmwareLength)) {

                // Example for 400 bytes: at index 152 frame 0 goes out with 152 bytes, at 304
                // frame 1, and after the loop frame 2 with the remaining 96.
                if ((index != 0) && (index % 152 == 0)) {
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    iRet = sendFirmwarePacket(package_data, index / 152 - 1, checksum, (short) frame_len);
                    if (!iRet) {
                        return;
                    }
                    frame_len = 0;
                    checksum = 0;
                }
                package_data[index % 152] = bytes[0];
                index++;
                frame_len = (short) (frame_len + 1);
                // The byte cast makes the checksum wrap modulo 256.
                checksum = (byte) (bytes[0] + checksum);
            }

            is.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A length that is a multiple of 152 ends on a full frame the loop has not sent yet, so
        // its index is one lower; e.g. 304 bytes send frame 1 here. Bytes past frame_len in the
        // final frame are left from the previous frame, and the length field says how many count.
        if ((firmwareLength % 152) != 0) {
            iRet = sendFirmwarePacket(package_data, firmwareLength / 152, checksum, (short) frame_len);
        } else {
            iRet = sendFirmwarePacket(package_data, firmwareLength / 152 - 1, checksum, (short) frame_len);
        }

        // After a two-second pause, a three-second check reports FINISH with -2 unless
        // acknowledgement 50 has set transfer_success.
        if (iRet) {
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            Timer timerCheckLast = new Timer(true);
            timerCheckLast.schedule(new TimerTask() {
                @Override
                public void run() {
                    boolean success = transfer_success.get();
                    Logger2.info(TAG_OTA, "check timerCheckLast success=" + success);
                    if (!success) {
                        EventBus.getDefault().post(new ClassicUpdateTransferEvent(ClassicUpdateTransferEvent.TransferType.FIRMWARE_TRANSFER_FINISH, -2));
                    }
                }
            }, 3000L);
        }
    }

    /**
     * Returns false and reports FINISH -2 when the link is down, which stops transferUpgradeFile.
     * Otherwise it posts progress and sends a 168-byte command-34 frame with the frame index and
     * length as 16-bit little-endian values and the checksum in byte 11.
     */
    boolean sendFirmwarePacket(byte[] package_data, int packIndex, byte checksum_tmp, short frame_len_tmp) {
        if (!connected) {
            EventBus.getDefault().post(new ClassicUpdateTransferEvent(ClassicUpdateTransferEvent.TransferType.FIRMWARE_TRANSFER_FINISH, -2));
            return false;
        }
        try {
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        int percentage;
        if (firmwareLength > 0) {
            // Progress counts the frames sent before this one; e.g. frame 1 of a 400-byte file
            // gives 1 * 152 * 100 / 400 = 38.
            percentage = packIndex * 152 * 100 / firmwareLength;
        } else {
            percentage = 0;
        }

        EventBus.getDefault().post(new ClassicUpdateTransferEvent(ClassicUpdateTransferEvent.TransferType.FIRMWARE_UPDATE_TRANSFER_PROGRESS, percentage));
        Logger2.info(TAG_OTA, "[bth_api_upgrade_device] progress=" + percentage + ", pack index=" + packIndex + ",checksum=" + checksum_tmp + ",length=" + frame_len_tmp);
        byte[] sendData = new byte[168];

        sendData[0] = (byte) 0xaa;
        sendData[1] = (byte) 0x55;

        sendData[2] = (byte) BTH_CMD_WRITE_FIRMWARE_DATA;
        sendData[3] = 0;
        sendData[4] = (byte) (packIndex & 0xff);
        sendData[5] = (byte) ((packIndex >> 8) & 0xff);
        sendData[6] = (byte) (frame_len_tmp & 0xff);
        sendData[7] = (byte) ((frame_len_tmp >> 8) & 0xff);
        sendData[8] = 0;
        sendData[9] = 0;
        sendData[10] = 0;
        sendData[11] = checksum_tmp;
        System.arraycopy(package_data, 0, sendData, 12, 152);

        sendPacket(sendData);

        return true;
    }

    /**
     * Sent with command 0x24 once acknowledgement 50 arrives; it always returns true.
     */
    boolean upgradeFinished() {
        Logger2.info(TAG_OTA, " [bth_api_upgrade_device_finished]");
        byte[] sendData = new byte[16];

        sendData[0] = (byte) 0xaa;
        sendData[1] = (byte) 0x55;

        sendData[2] = (byte) 0x24;
        sendData[3] = 0;
        sendData[4] = 0;
        sendData[5] = 0;
        sendData[6] = 0;
        sendData[7] = 0;

        sendData[8] = 8;
        sendData[9] = 11;
        sendData[10] = 7;
        sendData[11] = 10;

        sendPacket(sendData);

        return true;
    }

    /**
     * Frames a register read as command 1 with address, mask and little-endian value in bytes 4 to
     * 11, records it as pending, and arms a 10-second timeout that resends through
     * command_overtime_check. Returns sendPacket's result, or 0 while another request is pending;
     * the answer is acknowledgement 17.
     */
    private byte readRegister(byte addr, byte bit_mask, int value) {
        Logger2.info(TAG, "rd: addr,mask, data " + addr + " " + bit_mask + " " + value);
        byte res;
        if (bth_in_command) {
            Logger2.info(TAG, "bth is in last command, please wait");
            res = 0;
        } else {
            bth_in_command = true;
            byte[] sendData_c = new byte[8];
            sendData_c[0] = addr;
            sendData_c[1] = bit_mask;
            sendData_c[2] = 0;
            sendData_c[3] = 0;
            sendData_c[4] = (byte) (value & 0xff);
            sendData_c[5] = (byte) ((value >> 8) & 0xff);
            sendData_c[6] = (byte) ((value >> 16) & 0xff);
            sendData_c[7] = (byte) ((value >> 24) & 0xff);

            byte[] sendData = new byte[16];
            for (int i = 0; i < 16; i++) {
                sendData[i] = 0;
            }
            sendData[0] = (byte) 0xaa;
            sendData[1] = (byte) 0x55;
            sendData[2] = 1;
            System.arraycopy(sendData_c, 0, sendData, 4, sendData_c.length);
            res = sendPacket(sendData);
            pending_command = 1;
            pending_addr = addr;
        }
        command_time = System.currentTimeMillis();
        final long startTime = command_time;
        if (!command_overtime_enable) {
            command_overtime_enable = true;
            commandTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    command_overtime_check((byte) 1, addr, value, startTime);
                }
            }, 10 * 1000L);
        }
        return res;
    }

    /**
     * Same framing as readRegister with command 2; acknowledgement 18 confirms it, and a timeout
     * resends it.
     */
    private byte writeRegister(byte addr, byte bit_mask, int value) {
        Logger2.debug(TAG, "wr: addr,mask, data " + addr + " " + bit_mask + " " + value);
        byte res;
        if (bth_in_command) {
            Logger2.debug(TAG, "bth is in last command, please wait");
            res = 0;
        } else {
            bth_in_command = true;
            byte[] sendData_c = new byte[8];
            sendData_c[0] = addr;
            sendData_c[1] = bit_mask;
            sendData_c[2] = 0;
            sendData_c[3] = 0;
            sendData_c[4] = (byte) (value & 0xff);
            sendData_c[5] = (byte) ((value >> 8) & 0xff);
            sendData_c[6] = (byte) ((value >> 16) & 0xff);
            sendData_c[7] = (byte) ((value >> 24) & 0xff);
            byte[] sendData = new byte[16];
            for (int i = 0; i < 16; i++) {
                sendData[i] = 0;
            }
            sendData[0] = (byte) 0xaa;
            sendData[1] = (byte) 0x55;
            sendData[2] = 2;
            System.arraycopy(sendData_c, 0, sendData, 4, sendData_c.length);
            res = sendPacket(sendData);
            pending_command = 2;
            pending_addr = addr;
        }
        command_time = System.currentTimeMillis();
        final long startTime = command_time;
        if (!command_overtime_enable) {
            command_overtime_enable = true;
            commandTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    command_overtime_check((byte) 2, addr, value, startTime);
                }
            }, 10 * 1000L);
        }
        return res;
    }

    /**
     * Command 3 has no matching rule in handlePacket, so the first accepted packet of any type
     * clears it. A timeout resends it only while swing_cnt_flash is positive.
     */
    private byte dumpFlash() {
        byte res = 0;
        Logger2.debug(TAG, "start to dump_FLASH!");
        if (bth_in_command) {
            Logger2.debug(TAG, "bth is in last command, please wait");
        } else {
            bth_in_command = true;

            byte[] sendData = new byte[16];
            for (int i = 0; i < 16; i++) {
                sendData[i] = 0;
            }
            sendData[0] = (byte) 0xaa;
            sendData[1] = (byte) 0x55;
            sendData[2] = 3;

            res = sendPacket(sendData);
            pending_command = 3;
            pending_addr = 0;
        }
        command_time = System.currentTimeMillis();
        final long startTime = command_time;
        if (!command_overtime_enable) {
            command_overtime_enable = true;
            commandTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    command_overtime_check((byte) 3, (byte) 3, 0, startTime);
                }
            }, 10 * 1000L);
        }
        return res;
    }

    /**
     * Command 4 asks for len bytes of RAM block addr; the reply type 20 is the only one
     * handlePacket accepts while it is pending. Block 0, the calibration data, times out after 5
     * seconds, and other blocks such as 40, the sensor state, after 10.
     */
    private byte dumpRam(byte addr, int len) {
        Logger2.debug(TAG, "dump_RAM addr and length: " + addr + " " + len);
        byte res;
        if (bth_in_command) {
            Logger2.debug(TAG, "bth is in last command, please wait");
            res = 0;
        } else {
            bth_in_command = true;

            byte[] sendData_c = new byte[8];
            sendData_c[0] = addr;
            sendData_c[1] = 0;
            sendData_c[2] = 0;
            sendData_c[3] = 0;

            sendData_c[4] = (byte) (len & 0xff);
            sendData_c[5] = (byte) ((len >> 8) & 0xff);
            sendData_c[6] = (byte) ((len >> 16) & 0xff);
            sendData_c[7] = (byte) ((len >> 24) & 0xff);

            byte[] sendData = new byte[16];
            for (int i = 0; i < 16; i++) {
                sendData[i] = 0;
            }

            sendData[0] = (byte) 0xaa;
            sendData[1] = (byte) 0x55;
            sendData[2] = 4;

            System.arraycopy(sendData_c, 0, sendData, 4, sendData_c.length);

            res = sendPacket(sendData);
            pending_command = 4;
            pending_addr = addr;
        }
        command_time = System.currentTimeMillis();
        final long startTime = command_time;
        if (!command_overtime_enable) {
            command_overtime_enable = true;
            if (addr == 0) {
                commandTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        command_overtime_check((byte) 4, addr, len, startTime);
                    }
                }, 5 * 1000L);
            } else {
                commandTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        command_overtime_check((byte) 4, addr, len, startTime);
                    }
                }, 10 * 1000L);
            }
        }
        return res;
    }

    /**
     * Sends a 168-byte command-5 frame with the target in byte 4, len little-endian in bytes 8 to
     * 11 and len data bytes from byte 12, so len may not exceed 156. It then sleeps 2.5 s and
     * re-reads the calibration block so handlePacket can verify the write; no timeout is armed.
     */
    private byte writeRam(byte addr, byte[] data, int len) {
        byte res = 0;
        Logger2.debug(TAG, "write_RAM addr and length: " + addr + " " + len);
        if (bth_in_command) {
            Logger2.debug(TAG, "bth is in last command, please wait");
        } else {
            bth_in_command = true;
            byte[] sendData = new byte[168];
            sendData[0] = (byte) 0xaa;
            sendData[1] = (byte) 0x55;
            sendData[2] = 5;
            sendData[3] = 0;
            sendData[4] = addr;
            sendData[5] = 0;
            sendData[6] = 0;
            sendData[7] = 0;

            sendData[8] = (byte) (len & 0xff);
            sendData[9] = (byte) ((len >> 8) & 0xff);
            sendData[10] = (byte) ((len >> 16) & 0xff);
            sendData[11] = (byte) ((len >> 24) & 0xff);

            System.arraycopy(data, 0, sendData, 12, len);
            res = sendPacket(sendData);
            pending_command = 5;
            pending_addr = addr;
        }

        try {
            Thread.sleep(2500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        readCaliParam();
        return res;
    }

    /**
     * Command 7 carries manual_mode little-endian in bytes 8 to 11. handlePacket accepts only
     * reply 23 while it is pending, and a timeout resends it up to five times.
     */
    private byte setCalibration(int manual_mode) {
        Logger2.debug(TAG, "[set_calibration] " + manual_mode);

        byte res;
        if (bth_in_command) {
            Logger2.debug(TAG, "[set_calibration] bth is in last command, please wait");
            res = 0;
        } else {
            bth_in_command = true;
            byte[] sendData_c = new byte[8];
            sendData_c[0] = 0;
            sendData_c[1] = 0;
            sendData_c[2] = 0;
            sendData_c[3] = 0;
            sendData_c[4] = (byte) (manual_mode & 0xff);
            sendData_c[5] = (byte) ((manual_mode >> 8) & 0xff);
            sendData_c[6] = (byte) ((manual_mode >> 16) & 0xff);
            sendData_c[7] = (byte) ((manual_mode >> 24) & 0xff);
            byte[] sendData = new byte[16];
            for (int i = 0; i < 16; i++) {
                sendData[i] = 0;
            }
            sendData[0] = (byte) 0xaa;
            sendData[1] = (byte) 0x55;
            sendData[2] = 7;
            System.arraycopy(sendData_c, 0, sendData, 4, sendData_c.length);
            res = sendPacket(sendData);
            pending_command = 7;
            pending_addr = 0x00;
        }
        Logger2.info(TAG, "[set_calibration] flag= " + res);
        command_time = System.currentTimeMillis();
        final long startTime = command_time;
        if (!command_overtime_enable) {
            command_overtime_enable = true;
            commandTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    command_overtime_check((byte) 7, (byte) 7, manual_mode, startTime);
                }
            }, 10 * 1000L);
        }
        return res;
    }

    /**
     * Timeout path for a gated request. It acts only if the link is up, no newer request has been
     * timed and no acknowledgement has disarmed it. It then frees the gate and resends the
     * request, or gives up after the retry limit; it returns 1 when it acted and 0 when skipped.
     */
    private byte command_overtime_check(byte action, byte addr, int data, long command_time_1) {
        Logger2.debug(TAG, "command_overtime_check:  " + action + " " + addr + " " + data);
        byte retCode = 0;
        if (!connected) {
            Logger2.debug(TAG, "command_overtime_check: isConnected === " + connected);
        } else if (command_time != command_time_1) {
            Logger2.debug(TAG, command_time + " ===,,, command_overtime_check: command_time === " + command_time_1);
        } else if (!command_overtime_enable) {
            Logger2.debug(TAG, "command_overtime_check: command_overtime_enable === " + command_overtime_enable);
        } else {
            command_overtime_enable = false;
            bth_in_command = false;
            switch (action) {
            case 1:
                switch (addr) {
                // After six unanswered reads of register 0, the calibration-read failure action is
                // broadcast.
                case 0: {
                    if (retry_command < 5) {
                        retry_command++;
                        readMacLow();
                        break;
                    }
                    retry_command = 0;
                    pending_command = 0;

                    Intent t = new Intent();
                    t.setAction("baseball.action_bluetooth_readcalibrationparm_fail");
                    context.sendBroadcast(t);
                    break;
                }
                case 1:
                    if (retry_command < 5) {
                        retry_command++;
                        readMacHigh();
                        break;
                    }
                    retry_command = 0;
                    pending_command = 0;
                    break;
                // For battery cycles, swing count and system time, running out of retries still
                // advances bth_state, and before initialisation ends onInitStep goes on without
                // the value.
                case 40:
                    if (retry_command < 5) {
                        retry_command++;
                        readBatteryCycles();
                        break;
                    }
                    retry_command = 0;
                    pending_command = 0;
                    bth_state = Init_step.init_step_read_battery_cyc_finished;
                    if (!isInited) {
                        onInitStep();
                    }
                    break;
                case 48:
                    if (retry_command < 5) {
                        retry_command++;
                        readSwingCnt();
                        break;
                    }
                    retry_command = 0;
                    pending_command = 0;
                    bth_state = Init_step.init_step_read_swing_cnt_finished;
                    if (!isInited) {
                        onInitStep();
                    }
                    break;
                case 49:
                    if (retry_command < 5) {
                        retry_command++;
                        readSysTime();
                        break;
                    }
                    retry_command = 0;
                    pending_command = 0;
                    bth_state = Init_step.init_step_read_system_time_finished;
                    if (!isInited) {
                        onInitStep();
                    }
                    break;
                case 54:
                    if (retry_command < 5) {
                        retry_command++;
                        readSportType();
                        break;
                    }
                    retry_command = 0;
                    pending_command = 0;
                    break;
                default:
                    break;
                }
                break;
            case 2:
                switch (addr) {
                case 49:
                    if (retry_command < 5) {
                        retry_command++;
                        writeSysTime();
                        break;
                    }
                    retry_command = 0;
                    pending_command = 0;
                    if (!isInited) {
                        bth_state = Init_step.init_step_set_sys_time_finished;
                        onInitStep();
                    }
                    break;
                case 53:
                    if (retry_command < 5) {
                        retry_command++;
                        writeHandConfig();
                        break;
                    }
                    retry_command = 0;
                    pending_command = 0;
                    break;
                case 54:
                    if (retry_command < 5) {
                        retry_command++;
                        writeSportType(0x30);
                        break;
                    }
                    retry_command = 0;
                    pending_command = 0;
                    break;
                case 55:
                    if (retry_command < 5) {
                        retry_command++;
                        setDeviceOnline();
                        break;
                    }
                    retry_command = 0;
                    pending_command = 0;
                    break;
                default:
                    break;
                }
                break;
            // The flash dump is retried only while swings remain; when retries run out, a
            // BthCommand for command 3 is posted.
            case 3:
                if (swing_cnt_flash > 0) {
                    if (retry_command < 5) {
                        retry_command++;
                        resetAndDumpFlash();
                        break;
                    }
                    retry_command = 0;
                    pending_command = 0;
                    EventBus.getDefault().post(new BthCommand(BthManager.BthType.CLASSIC, (byte) 3));
                }
                break;
            // The calibration block gets two retries and then the length check is sent. The
            // sensor-state block gets five, then the length check and step 5.
            case 4:
                if (addr == 0) {
                    if (retry_command < 2) {
                        retry_command++;
                        readCaliParam();
                        break;
                    }
                    retry_command = 0;
                    pending_command = 0;
                    checkFirmwareLength();
                    break;
                }
                if (addr == 40) {
                    if (retry_command < 5) {
                        retry_command++;
                        readSensorState();
                        break;
                    }
                    retry_command = 0;
                    checkFirmwareLength();
                    setFirmwareState(5);
                }
                break;
            case 7:
                if (retry_command < 5) {
                    retry_command++;
                    setCalibration(data);
                    break;
                }
                retry_command = 0;
                pending_command = 0;
                break;
            case 33: {
                if (retry_command < 2) {
                    retry_command++;
                    checkFirmwareLength();
                    break;
                }
                retry_command = 0;
                Intent intent = new Intent();
                intent.setAction("baseball.ACTION_OTA_FIRMWARE_CHECK_LENGTH_FAIL");
                context.sendBroadcast(intent);
                break;
            }
            default:
                break;
            }
            // Until initialisation finishes, the timed-out command byte goes to the data saver;
            // when retries ran out it is already 0 here.
            if (bth_state != Init_step.init_finished) {
                BthManager.getInstance().getDataSaver().onResult("0x" + BleUtils.bytesToHexNoSeparator(new byte[]{pending_command}), 1);
            }
            retCode = 1;
        }
        return retCode;
    }

    /**
     * Sends the request for the step after bth_state; the reply handler or command_overtime_check
     * stores the next step and calls back here. The last step marks the sensor initialised, tells
     * BthManager and starts a battery poll that runs at once and then every 6 minutes.
     */
    private void onInitStep() {
        Logger2.debug(TAG, "=============readWriteReg " + bth_state);
        switch (bth_state) {
            case init_step_start:
                // The first step waits one second on a new timer before reading.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        readMacLow();
                    }
                }, 1000L);
                break;
            case init_step_read_low_finished:
                readMacHigh();
                break;
            case init_step_read_high_finished:
                readSportType();
                break;
            case init_step_read_sports_type_finished:
                readCaliParam();
                break;
            case init_step_read_cali_params_finished:
                readBatteryCycles();
                break;
            case init_step_read_battery_cyc_finished:
                readSysTime();
                break;
            case init_step_read_system_time_finished:
                readSwingCnt();
                break;
            case init_step_read_swing_cnt_finished:
                writeHandConfig();
                break;
            case init_step_set_conf_hand_finished:
                setDeviceOnline();
                break;
            case init_step_set_conf_online_finished:
                writeSysTime();
                break;
            case init_step_set_sys_time_finished:
                Logger2.debug(TAG, "[dumpdebug] init step success ! swing_cnt_flash=" + swing_cnt_flash);
                bth_buf_len = 0;
                bth_total_len = 0;
                bth_state = Init_step.init_finished;
                isInited = true;
                BthManager.getInstance().onConnected(deviceAddress);
                SportState.deviceMode = 3;
                // The poll is scheduled only when battery_timer_flag is 0 or 1.
                if (battery_timer_flag != 1 && battery_timer_flag != 0) {
                    break;
                }
                Logger2.info(TAG, "[timerdebug][readWriteReg] schedule timer");
                cloudTimer = new Timer(true);
                battery_timer_flag = 1;
                cloudTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        readBatteryVoltage();
                    }
                }, 0L, 1000L * 60 * 6);
                break;
            default:
                break;
        }
    }

    /**
     * Whether the sensor firmware is older than the bundled firmware.
     */
    public boolean needFirmwareUpdate() {
        Logger2.debug(TAG, (int) sensorStateBytes[1] + " needFirmwareUpdate 111, " + (int) SensorThresholds.firmwareMajor);
        Logger2.debug(TAG, (int) sensorStateBytes[2] + " needFirmwareUpdate 222, " + (int) SensorThresholds.firmwareMinor);
        Logger2.debug(TAG, (int) sensorStateBytes[3] + " needFirmwareUpdate 333, " + (int) SensorThresholds.firmwarePatch);

        // Compares major, then minor, then patch as signed bytes, and a higher part decides at
        // once. Example: sensor 2.4.1 against 2.4.3 ties on major and minor and returns true on
        // patch.
        if (sensorStateBytes[1] >= SensorThresholds.firmwareMajor) {
            if (sensorStateBytes[1] > SensorThresholds.firmwareMajor) {
                return false;
            } else {
                if (sensorStateBytes[2] >= SensorThresholds.firmwareMinor) {
                    if (sensorStateBytes[2] > SensorThresholds.firmwareMinor) {
                        return false;
                    } else {
                        if (sensorStateBytes[3] >= SensorThresholds.firmwarePatch) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Same comparison against the minimum version in SensorThresholds; true means the sensor is
     * below that minimum.
     */
    public boolean isFirmwareOutdated() {
        if (sensorStateBytes[1] >= SensorThresholds.minFirmwareMajor) {
            if (sensorStateBytes[1] > SensorThresholds.minFirmwareMajor) {
                return false;
            } else {
                if (sensorStateBytes[2] >= SensorThresholds.minFirmwareMinor) {
                    if (sensorStateBytes[2] > SensorThresholds.minFirmwareMinor) {
                        return false;
                    } else {
                        if (sensorStateBytes[3] >= SensorThresholds.minFirmwarePatch) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Register numbers as handlePacket uses them: 0 and 1 fill macRegBytes, 54 is the sport type,
     * 40 battery cycles, 49 the sensor clock, 48 the stored swing count and 46 battery voltage.
     */
    private byte readMacLow() {
        Logger2.debug(TAG, "read Mac Low!");
        return readRegister((byte) 0, (byte) 0xF, 0);
    }

    private byte readMacHigh() {
        Logger2.debug(TAG, "read Mac High!");
        return readRegister((byte) 1, (byte) 0x3, 0);
    }

    private byte readSportType() {
        Logger2.debug(TAG, "read Sport Type!");
        return readRegister((byte) 54, (byte) 0x1, 0);
    }

    private byte readBatteryCycles() {
        Logger2.debug(TAG, "read Battery Cycles!");
        return readRegister((byte) 40, (byte) 0xF, 0);
    }

    private byte readSysTime() {
        Logger2.debug(TAG, "read Sys Time!");
        return readRegister((byte) 49, (byte) 0xF, 0);
    }

    /**
     * Called by cloudTimer. Reads register 46 only when no request is pending and
     * SportState.connected is false; once the link is down it cancels the poll instead.
     */
    private byte readBatteryVoltage() {
        byte ret = 0;
        if (!SportState.connected && !bth_in_command) {
            // battery is not polled while offline swings are being synced
            if (swing_cnt_flash == 0) {
                if (connected) {
                    Logger2.debug(TAG, "read Battery Voltage!");
                    ret = readRegister((byte) 46, (byte) 0xF, 0);
                } else if (battery_timer_flag == 1) {
                    Logger2.info(TAG, "[timerdebug][readBatteryVoltage]cancel timer");
                    cloudTimer.cancel();
                    battery_timer_flag = 1;
                }
            }
        } else {
            Logger2.debug(TAG, "readBatteryVoltage() was break!");
        }
        return ret;
    }

    /**
     * Waits 500 ms on the caller's thread, then dumps 152 bytes of RAM block 0, which
     * parseCaliParams parses.
     */
    private byte readCaliParam() {
        try {
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Logger2.debug(TAG, "read Cali Param!");
        return dumpRam((byte) 0, 152);
    }

    /**
     * Waits 500 ms, then dumps 152 bytes of RAM block 40, which getSensorState parses.
     */
    private byte readSensorState() {
        try {
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Logger2.debug(TAG, "read Sensor State!");
        return dumpRam((byte) 40, 152);
    }

    private byte readSwingCnt() {
        Logger2.debug(TAG, "readSwingCNT!");
        return readRegister((byte) 48, (byte) 0xF, 0);
    }

    public byte writeSportType(int sport) {
        Logger2.debug(TAG, "write Sport type! " + sport);
        return writeRegister((byte) 54, (byte) 0x1, sport);
    }

    public byte writeSysTime() {
        long current = System.currentTimeMillis();
        int time = (int) (current / 1000L);
        Logger2.debug(TAG, current + " write Sys Time " + time);
        return writeRegister((byte) 49, (byte) 0xF, time);
    }

    private byte writeHandConfig() {
        Logger2.debug(TAG, "write Hhand Config! " + 1);
        return writeRegister((byte) 53, (byte) 0x1, 1);
    }

    private byte setDeviceOnline() {
        Logger2.debug(TAG, "Set device Online!");
        return writeRegister((byte) 55, (byte) 0xF, 0x01);
    }

    /**
     * Returns -1 when not connected, 0 for an empty buffer and 1 otherwise; 1 is returned even
     * when there is no bthConnection to write to.
     */
    private byte sendPacket(byte[] send_buf) {
        byte retCode;
        if (connected) {
            int send_len = send_buf.length;
            if (send_len > 0) {
                if (bthConnection != null) {
                    bthConnection.write(send_buf);
                }
                retCode = 1;
            } else {
                retCode = 0;
            }
        } else {
            retCode = -1;
        }
        return retCode;
    }

    /**
     * Converts a MAC string such as 0A:0B:0C:0F:BD:CF to its 6 bytes.
     */
    private byte[] macStringToBytes(String macStr) {
        // Maps each hex digit to its value and leaves separators as their character codes, then
        // joins the digit pairs at positions 3i and 3i+1. Example: "1F" gives (1 << 4) + 15 =
        // 0x1F. The string needs at least 17 characters.
        char[] chars = macStr.toCharArray();
        byte[] bytes = new byte[chars.length];

        for (int index = 0; index < chars.length; index++) {
            int c = chars[index];
            if (c >= '0' && c <= '9') {
                c -= '0';
            } else if (c >= 'A' && c <= 'F') {
                c -= 'A' - 10;
            } else if (c >= 'a' && c <= 'f') {
                c -= 'a' - 10;
            }
            bytes[index] = (byte) c;
        }
        byte[] macBytes = new byte[6];
        for (int i = 0; i < 6; i++) {
            macBytes[i] = (byte) (bytes[i * 3] << 4);
            macBytes[i] += bytes[i * 3 + 1];
        }
        return macBytes;
    }

    /**
     * Receive state for message 2: bth_buf holds unparsed bytes, bth_buf_len their count, and
     * bth_total_len the bytes received since connection, used in logs.
     */
    public int bth_raw_len = 0;
    public int bth_buf_len = 0;
    public long bth_total_len = 0;
    public byte[] bth_buf = new byte[32768];

    /**
     * Splits the received byte stream into packets and handles each of them.
     */
    private byte parseBthData(byte[] comming_buffer) {
        byte parse_ret = 0;
        short cmd;

        int parse_len = bth_buf_len;
        int i = 0;
        // Scans for 0xaa 0x55 followed by a known command, and counts a packet complete only when
        // the next header starts right after it. Example: a 34-byte buffer holding two 16-byte
        // acknowledgements and the next header has both handled, and 2 bytes stay for later.
        while (i <= (parse_len - 3)) {
            if ((comming_buffer[i] != (byte) 0xaa) || (comming_buffer[i + 1] != (byte) 0x55)) {
                i++;
                continue;
            }
            cmd = (short) comming_buffer[i + 2];

            if ((cmd != 0x11) && (cmd != 0x12) && (cmd != 0x13) && (cmd != 0x14) && (cmd != 0x15)
                    && (cmd != 0x16) && (cmd != BTH_CMD_READ_FIRMWARE_CHECK) && (cmd != BTH_CMD_READ_FIRMWARE_DATA)
                    && (cmd != 0x17) && (cmd != 0x19) && (cmd != 49) && (cmd != 50) && (cmd != 51) && (cmd != 70)) {
                i++;
                continue;
            }
            // Acknowledgements are 16 bytes and data packets 168, header included.
            if ((cmd == 0x11) || (cmd == 0x12) || (cmd == BTH_CMD_READ_FIRMWARE_CHECK) || (cmd == BTH_CMD_READ_FIRMWARE_DATA)
                    || (cmd == 0x19) || (cmd == 49) || (cmd == 50) || (cmd == 51) || (cmd == 70)) {
                payload_len = 16;
            } else if ((cmd == 0x13) || (cmd == 0x14) || (cmd == 0x15) || (cmd == 0x16)
                    || (cmd == 0x17)) {
                payload_len = 168;
            }

            if ((parse_len - i - payload_len) >= 2) {
                if ((comming_buffer[i + payload_len] == (byte) 0xaa) && (comming_buffer[i + 1 + payload_len] == (byte) 0x55)) {
                    parse_ret = 1;
                    byte[] package_data = new byte[168];
                    // The copy starts at the command byte and leaves out the two header bytes, so
                    // package_data[0] is the command.
                    System.arraycopy(comming_buffer, i + 2, package_data, 0, payload_len - 2);
                    handleOnePacket(package_data, (short) (payload_len - 2));
                    i += payload_len;
                    continue;
                }
                // No header follows, so this start was false; moving one byte on resynchronises
                // the scan.
                i++;
                continue;
            }
            // The packet is whole, but the next header is not there yet, as happens for the last
            // packet of a burst. It is saved to bth_buffer and a 500 ms check handles it if
            // nothing more arrives; meanwhile its bytes stay in bth_buf.
            if ((parse_len - i - payload_len) >= 0) {
                // the last packet may still be incomplete, check it again later
                bth_dump_running = false;
                System.arraycopy(comming_buffer, i + 2,
                        bth_buffer, 0, payload_len - 2);
                dump_count++;
                delayCheckTime(payload_len, dump_count);
                break;
            }
            // Partial packet: the loop stops and waits for more bytes.
            if ((parse_len - i - payload_len) < 0) {
                break;
            }
        }
        // Moves the unconsumed tail, starting at the last unfinished packet, to the front of the
        // buffer.
        bth_buf_len = parse_len - i;
        if (bth_buf_len > 0) {
            System.arraycopy(comming_buffer, i, comming_buffer, 0, bth_buf_len);
        } else {
            bth_buf_len = 0;
        }

        return parse_ret;
    }

    /**
     * False from the moment a packet is saved for the delayed check until new bytes arrive.
     */
    boolean bth_dump_running = false;

    /**
     * Counts saved packets; a delayed check acts only if no later packet has been saved since it
     * was armed.
     */
    int dump_count = 0;

    byte[] bth_buffer = new byte[168];

    /**
     * After 500 ms, handles the saved packet only if no bytes arrived in between and it is still
     * the latest one saved. It also lowers bth_buf_len by the packet length, so a buffer holding
     * just that packet becomes empty. Runs on its own Timer thread, apart from the message thread.
     */
    private void delayCheckTime(final short package_len, final int count) {
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!bth_dump_running && (dump_count <= count)) {
                    if (dump_count == count) {
                        synchronized (swingLock) {
                            // no more data arrived, drop the pending bytes
                            bth_buf_len -= package_len;
                            if (bth_buf_len < 0) {
                                bth_buf_len = 0;
                            }

                            Logger2.debug(TAG, "need to delay check,remaining bth_buf_len  " + bth_buf_len);
                            byte[] package_data = new byte[168];
                            System.arraycopy(bth_buffer, 0, package_data, 0, 168);
                            handleOnePacket(package_data, package_len);
                        }
                    }
                }
            }
        }, 500L);
    }

    public int getSwingCntFlash() {
        return swing_cnt_flash;
    }

    public void setSwingCntFlash(int value) {
        swing_cnt_flash = value;
    }

    public void setSyncedSwingCount(int count) {
        synced_swing_cnt_flash = count;
    }

    /**
     * Updates the progress of offline swing syncing.
     */
    public void updateOfflineSwing3DProgress() {
        int percentage;
        OfflineDataActivity.offlineSyncState++;
        // Progress is capped at 100 once the counter reaches swing_cnt_flash, which also covers a
        // zero count without dividing. Example: 3 of 8 swings gives 300 / 8 = 37.
        if (OfflineDataActivity.offlineSyncState >= swing_cnt_flash) {
            percentage = 100;
        } else {
            percentage = OfflineDataActivity.offlineSyncState * 100 / swing_cnt_flash;
        }

        Logger2.debugFormat(TAG, "offlinedata [updateOfflineSwing3DProgress] progress = %d / %d = %d", OfflineDataActivity.offlineSyncState, swing_cnt_flash, percentage);
        EventBus.getDefault().post(new BleOfflineDataEvent(BleOfflineDataEvent.OFFLINE_EVENT_MESSAGE.OFFLINE_EVENT_UPDATE_PROGRESS, FlashContent.SWING_3D, percentage));

        // Completion clears the counts and the static counter so the next sync starts at 0. It
        // ends a flash-clearing pass by posting ByteHolder 2.
        if (percentage == 100) {
            swing_cnt_flash = 0;
            synced_swing_cnt_flash = 0;
            sensorState.swing_cnt = 0;
            OfflineDataActivity.offlineSyncState = 0;

            if (ClassicBtManager.getInstance().isClearingFlash()) {
                ClassicBtManager.getInstance().setClearingFlash(false);
                ClassicBtManager.getInstance().setSwingOnline(false);
                EventBus.getDefault().post(new ByteHolder((byte) 2));

                PerfTracer.end();
            }
        }
    }

    /**
     * Returns 1 for swing data packets; every packet is handled.
     */
    private byte handleOnePacket(byte[] payload, short payload_len) {
        short cmd = (short) payload[0];
        int isSwingPacket = (cmd != 0x11) && (cmd != 0x12) && (cmd != BTH_CMD_READ_FIRMWARE_CHECK) && (cmd != BTH_CMD_READ_FIRMWARE_DATA)
                && (cmd != 0x19)
                && ((cmd == 0x13) || (cmd == 0x14) || (cmd == 0x15) || (cmd == 0x16) || (cmd == 0x17)) ? 1 : 0;
        handlePacket(payload, payload_len);
        return (byte) isSwingPacket;
    }

    /**
     * Accepts a packet only if it answers the pending command: while a read, write, RAM dump or
     * calibration is pending, other types are dropped. An accepted packet frees the gate and
     * disarms the timeout, then is dispatched by type when socOffline is set. Returns 1 when
     * dispatched and 0 otherwise.
     */
    private byte handlePacket(byte[] payload, short payload_len) {
        byte cmd = payload[0];
        byte addr = payload[2];
        if (pending_command == 1) {
            if (cmd != 17) {
                return 0;
            }
        } else if (pending_command == 2) {
            if (cmd != 18) {
                return 0;
            }
        } else if (pending_command == 4) {
            if (cmd != 20) {
                return 0;
            }
        } else if (pending_command == 7 && cmd != 23) {
            return 0;
        }
        pending_command = 0;
        if (command_overtime_enable) {
            command_overtime_enable = false;
            retry_command = 0;
        }
        if (bth_in_command) {
            bth_in_command = false;
        }
        int result;
        if (!socOffline) {
            result = 0;
        } else {
            switch (cmd) {
            case 17: {
                Logger2.debug(TAG, "offlinedata ACK_READ_REG");
                byte regAddr = payload[2];
                // The register value is the little-endian int at bytes 6 to 9; 255 is treated as a
                // failed read and retried up to five times.
                int value = bytesToInt(payload, 6);
                switch (regAddr) {
                case 0:
                    macRegBytes[0] = payload[6];
                    macRegBytes[1] = payload[7];
                    macRegBytes[2] = payload[8];
                    macRegBytes[3] = payload[9];
                    // The MAC bytes are stored before the check, so a failed read still overwrites
                    // them.
                    if (value != 255) {
                        Logger2.debug(TAG, "read MAC low  success");
                        break;
                    }
                    if (retry_command < 5) {
                        retry_command++;
                        readMacLow();
                        break;
                    }
                    retry_command = 0;
                    break;
                case 1:
                    macRegBytes[4] = payload[6];
                    macRegBytes[5] = payload[7];
                    macRegBytes[6] = payload[8];
                    macRegBytes[7] = payload[9];
                    if (value != 255) {
                        Logger2.debug(TAG, "read MAC high  success");
                        break;
                    }
                    if (retry_command < 5) {
                        retry_command++;
                        readMacHigh();
                        break;
                    }
                    retry_command = 0;
                    break;
                case 40:
                    if (value != 255) {
                        battery_cyc = value;
                        Logger2.debug(TAG, "read battery_cyc= " + battery_cyc);
                        break;
                    }
                    if (retry_command < 5) {
                        retry_command++;
                        readBatteryCycles();
                        break;
                    }
                    retry_command = 0;
                    break;
                case 46:
                    if (value != 255) {
                        batteryVoltage = value;
                        Logger2.debug(TAG, "read battery_vol  = " + batteryVoltage);
                        // The voltage is broadcast as the battery_level extra.
                        Intent intent = new Intent("baseball.action_read_battery_level");
                        intent.putExtra("battery_level", batteryVoltage);
                        context.sendBroadcast(intent);
                        break;
                    }
                    Logger2.debug(TAG, "read battery_vol wrong!");
                    break;
                case 48:
                    Logger2.debug(TAG, "offlinedata read swing_cnt_flash= " + value);
                    // A new count restarts swing id tracking and the synced count for the next
                    // flash sync.
                    if (value != 255) {
                        swing_cnt_flash = value;
                        lastSwingDataId = -1;
                        swingDataId = -1;
                        synced_swing_cnt_flash = 0;
                        break;
                    }
                    swing_cnt_flash = 0;
                    if (retry_command < 5) {
                        retry_command++;
                        readSwingCnt();
                        break;
                    }
                    retry_command = 0;
                    break;
                case 49:
                    if (value != 255) {
                        sys_time_device = value;
                        Logger2.debug(TAG, "read system time = " + value);
                        break;
                    }
                    sys_time_device = 0;
                    if (retry_command < 5) {
                        retry_command++;
                        readSysTime();
                        break;
                    }
                    retry_command = 0;
                    break;
                case 54:
                    if (regAddr != 255) {
                        Logger2.debug(TAG, "read sport type =  " + value);
                        // During initialisation a valid sport type jumps straight to the
                        // system-time write, the step after going online.
                        if (PacketTypes.isSportTypeValid(BthManager.getInstance().getDeviceType(), (byte) value)) {
                            Logger2.debug(TAG, "read sport type  success");
                            if (PacketTypes.isSportTypeValid(BthManager.getInstance().getDeviceType(), (byte) value)) {
                                sensorState.sport_type = value;
                                sportTypeValue = sensorState.sport_type;
                                EventBus.getDefault().post(new ByteWrapper((byte) value));
                            }
                            if (!isInited) {
                                bth_state = Init_step.init_step_set_conf_online_finished;
                                onInitStep();
                            }
                            break;
                        }
                        if (retry_command < 5) {
                            retry_command++;
                            readSportType();
                            break;
                        }
                        retry_command = 0;
                        break;
                    }
                    if (retry_command < 5) {
                        retry_command++;
                        readSportType();
                        break;
                    }
                    retry_command = 0;
                    break;
                default:
                    break;
                }
                break;
            }
            case 18: {
                Logger2.debug(TAG, "offlinedata ACK_WRITE_REG");
                byte regAddr = payload[2];
                int value = bytesToInt(payload, 6);
                switch (regAddr) {
                case 49:
                    Logger2.debug(TAG, "write sys time  = " + value);
                    // During initialisation, this acknowledgement completes the last step.
                    if (!isInited) {
                        bth_state = Init_step.init_step_set_sys_time_finished;
                        onInitStep();
                    }
                    break;
                case 53:
                    Logger2.debug(TAG, "set hand= " + value);
                    break;
                case 54:
                    Logger2.debug(TAG, bth_in_command + " = bth_in_command, write sport type success! type === " + value);
                    // A written sport type is read back, and the read reply stores and posts it.
                    readSportType();
                    break;
                case 55:
                    Logger2.debug(TAG, "set online or offline success = " + value);
                    break;
                default:
                    break;
                }
                break;
            }
            case 19: {
                Logger2.debug(TAG, "offlinedata DATA_DUMP_FLASH");
                // Each flash packet carries 160 data bytes from offset 2. After 100 packets the
                // 16000 bytes go to offlineHandler as message 3, unless flash is being cleared.
                short[] unusedShorts = new short[payload_len];
                short[] sData = bytesToShortArray(payload, 0, payload_len);
                short[] samples = new short[14];
                sensor_type = 3;
                Logger2.debug(TAG, "offlinedata sensor_type");
                mPackageCntForSwing++;
                myBuffer.appendBytes(payload, 2, 160);
                Logger2.debug(TAG, "offlinedata mPackageCntForSwing= " + mPackageCntForSwing);
                if (mPackageCntForSwing == 100) {
                    PerfTracer.start();
                    byte[] swingData = new byte[16000];
                    ((Buffer) myBuffer.buffer).position(0);
                    myBuffer.buffer.get(swingData, 0, 16000);
                    myBuffer.reset();
                    Logger2.debug(TAG, "offlinedata isClearingFlash= " + ClassicBtManager.getInstance().isClearingFlash());
                    if (!ClassicBtManager.getInstance().isClearingFlash()) {
                        Message message = new Message();
                        message.what = 3;
                        boolean isOnline = !ClassicBtManager.getInstance().isOfflineMode();
                        Logger2.debug(TAG, "offlinedata zepp1 swing isOnline ==== " + isOnline);
                        long swingTime = swingInfo.timestamp * 1000L;
                        // Online swings take the phone time of their swing-info packet; stored
                        // ones take the sensor timestamp converted to milliseconds.
                        long startTime = isOnline ? lastSwingInfoTime : swingTime;
                        isSwingOnline = isOnline;
                        message.obj = new SportData(startTime, isOnline, swingData);
                        offlineHandler.sendMessage(message);
                    } else {
                        Logger2.info(TAG, "offlinedata zepp1 swing_cnt_flash= " + swing_cnt_flash + " =sync_swing_cnt_flash= "
                                + synced_swing_cnt_flash);
                        // While clearing, once every stored swing has arrived the counts are
                        // zeroed and the break skips queuing this packet's groups.
                        if (swing_cnt_flash != 0 && swing_cnt_flash == synced_swing_cnt_flash) {
                            swing_cnt_flash = 0;
                            synced_swing_cnt_flash = 0;
                            sensorState.swing_cnt = 0;
                            if (ClassicBtManager.getInstance().isClearingFlash()) {
                                ClassicBtManager.getInstance().setClearingFlash(false);
                                ClassicBtManager.getInstance().setSwingOnline(false);
                                EventBus.getDefault().post(new ByteHolder((byte) 2));
                                PerfTracer.end();
                                break;
                            }
                        }
                    }
                }
                // The packet is also cut into ten 16-entry groups: entries 4 and 5 form a header
                // whose top two bits are the id, and 14 entries from 4 become one SwingPacket for
                // run(). Example: entries 0x12 and 0xC3 give header 0xC312 and id 3.
                for (int i = 0; i < 10; i++) {
                    swingHeader = (short) (sData[i * 16 + 4 + 1] << 8 | sData[i * 16 + 4]);
                    swingDataId = (byte) ((swingHeader & 0xc000) >> 14);
                    if (lastSwingDataId == -1 || lastSwingDataId != swingDataId) {
                        Logger2.debug(TAG, "new swing data id " + (int) swingDataId);
                        lastSwingDataId = swingDataId;
                    }
                    System.arraycopy(sData, i * 16 + 4, samples, 0, 14);
                    SwingPacket swingPacket = new SwingPacket(samples, sensor_type, swing_base_timer, (byte) 0, swingInfo, isFirstSwing);
                    synchronized (swingPackets) {
                        swingPackets.add(swingPacket);
                        mQueueLen = swingPackets.size();
                        // One permit per queued group wakes run() once for each.
                        available.release();
                    }
                }
                break;
            }
            case 20:
                Logger2.debug(TAG, "offlinedata DATA_DUMP_RAM");
                Logger2.debug(TAG, "[parseOneBTHDataPackage][calidebug]get one package, data type: DATA_DUMP_RAM");
                // Block 0 holds calibration. Before initialisation an accepted block leads to the
                // sensor-state read; afterwards it is the read-back of a calibration write,
                // confirmed when accPlus equals calib_value[0..2], with one resend before
                // EnabledFlag(false).
                if (addr == 0) {
                    Logger2.debug(TAG, "[parseOneBTHDataPackage][calidebug]get one package, data type: DATA_DUMP_RAM  addr == MAC_LOW");
                    byte caliResult = parseCaliParams(payload, payload_len);
                    if (caliResult == 1) {
                        Logger2.debug(TAG, "Read Calibration Succesee here!");
                        Logger2.debug(TAG, "ami_lib_offset " + amiLibOffset[0] + " " + amiLibOffset[1] + " " + amiLibOffset[2] + " "
                                + amiLibOffset[3] + " " + amiLibOffset[4] + " " + amiLibOffset[5]);
                        Logger2.debug(TAG, "zero_drift " + zeroDrift[0] + " " + zeroDrift[1] + " " + zeroDrift[2] + " "
                                + gyroDrift[0] + " " + gyroDrift[1] + " " + gyroDrift[2]);
                        Logger2.debug(TAG, "multiply_plus " + accMulti[0] + " " + accMulti[1] + " " + accMulti[2] + " "
                                + accPlus[0] + " " + accPlus[1] + " " + accPlus[2]);
                        setCalibParams(amiLibOffset, zeroDrift, gyroDrift, accPlus, accMulti);
                        if (!isInited) {
                            readSensorState();
                            break;
                        }
                        if (calib_value[0] == caliParams.accPlusX && calib_value[1] == caliParams.accPlusY
                                && calib_value[2] == caliParams.accPlusZ) {
                            EventBus.getDefault().post(new EnabledFlag(true));
                            break;
                        }
                        Logger2.debug(TAG, "write cali param fail");
                        if (calibration_retry < 1) {
                            calibration_retry++;
                            writeRam(calibration_command, sendData_calib, calibration_length);
                            break;
                        }
                        calibration_retry = 0;
                        pending_command = 0;
                        EventBus.getDefault().post(new EnabledFlag(false));
                        break;
                    }
                    // A rejected block is re-read up to five times, then the firmware length check
                    // is sent.
                    if (caliResult == -1) {
                        if (retry_command < 5) {
                            retry_command++;
                            readCaliParam();
                            break;
                        }
                        retry_command = 0;
                        checkFirmwareLength();
                    }
                    break;
                }
                // Block 40 holds the sensor state; success during initialisation jumps to the
                // system-time write.
                if (addr == 40) {
                    Logger2.debug(TAG, "[parseOneBTHDataPackage][calidebug]get one package, data type: DATA_DUMP_RAM  addr == BATTERY_CYC");
                    byte stateResult = getSensorState(payload, payload_len);
                    LogUploader.getInstance().uploadZepp1Trigger(triggerRequest, 0);
                    if (stateResult == 1) {
                        Logger2.debug(TAG, "[parseOneBTHDataPackage]read Sensor State succeed");
                        if (!isInited) {
                            bth_state = Init_step.init_step_set_conf_online_finished;
                            onInitStep();
                        }
                        setCalibStatus(0);
                        break;
                    }
                    if (stateResult == -1) {
                        if (retry_command < 5) {
                            Logger2.debug(TAG, "[parseOneBTHDataPackage]read sensor state wrong, now repeat!!");
                            retry_command++;
                            readSensorState();
                            break;
                        }
                        Logger2.debug(TAG, "[parseOneBTHDataPackage]read sensor state wrong,stop here!!");
                        retry_command = 0;
                        Intent intent = new Intent();
                        intent.setAction("baseball.action_bluetooth_readsensorstate_fail");
                        context.sendBroadcast(intent);
                    }
                }
                break;
            case 22:
                Logger2.debug(TAG, "offlinedata DATA_SWING_INFO");
                if (mTimerCheckSwing3D != null) {
                    mTimerCheckSwing3D.cancel();
                }
                // A previous swing that got fewer than 100 flash packets before this swing info is
                // reported as squashed, and offline it also starts a sync.
                if (mPackageCntForSwing < 100 && lastSwingInfoTime > 0L) {
                    BthManager.getInstance().getDataSaver().onMessage(isSwingOnline ? 1 : 0, "squash", 1);
                    if (!isSwingOnline) {
                        BthManager.getInstance().startSync();
                    }
                }
                lastSwingInfoTime = System.currentTimeMillis();
                mPackageCntForSwing = 0;
                myBuffer.reset();
                Logger2.verbose(TAG, "parseOneBTHDataPackage() Data Swing Info");
                // The counters were reset just above, so the watchdog below counts only this
                // swing's packets.
                getSwingInfo(payload);
                mTimerCheckSwing3D = new Timer();
                mTimerCheckSwing3D.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Logger2.verbose(TAG, "mTimerCheckSwing3D.schedule  mPackageCntForSwing = " + mPackageCntForSwing);
                        if (mPackageCntForSwing < 100) {
                            BthManager.getInstance().getDataSaver().onMessage(isSwingOnline ? 1 : 0, "timeout", 1);
                            if (!isSwingOnline) {
                                BthManager.getInstance().startSync();
                            }
                        }
                    }
                }, 4000L);
                break;
            case 23: {
                Logger2.debug(TAG, "offlinedata CALI_DATA");
                Logger2.info(TAG, "[parseOneBTHDataPackage] Cali_Data " + BleUtils.bytesToHex(payload, " "));
                // Calibration data: 160 bytes from offset 2 go to offlineHandler as message 1, and
                // the ten groups are also queued like flash data, marked with flag 1 and read with
                // a little-endian header.
                PacketBuffer caliBuffer = new PacketBuffer();
                caliBuffer.appendBytes(payload, 2, 160);
                byte[] caliData = new byte[160];
                ((Buffer) caliBuffer.buffer).position(0);
                caliBuffer.buffer.get(caliData, 0, 160);
                caliBuffer.reset();
                Logger2.info(TAG, "[parseOneBTHDataPackage] Cali_Data222 " + BleUtils.bytesToHex(caliData, " "));
                Message message = new Message();
                message.what = 1;
                message.obj = new SportData(caliData);
                offlineHandler.sendMessage(message);
                short[] unusedShorts = new short[payload_len];
                short[] sData = bytesToShortArray(payload, 0, payload_len);
                short[] samples = new short[14];
                sensor_type = 3;
                for (int i = 0; i < 10; i++) {
                    swingHeader = bytesToShort(payload, i * 16 + 2 + 2);
                    swingDataId = (byte) ((swingHeader & 0xc000) >> 14);
                    if (lastSwingDataId == -1 || lastSwingDataId != swingDataId) {
                        lastSwingDataId = swingDataId;
                    }
                    System.arraycopy(sData, i * 16 + 4, samples, 0, 14);
                    SwingPacket swingPacket = new SwingPacket(samples, sensor_type, swing_base_timer, (byte) 1, swingInfo, isFirstSwing);
                    synchronized (swingPackets) {
                        swingPackets.add(swingPacket);
                        mQueueLen = swingPackets.size();
                        available.release();
                    }
                }
                break;
            }
            case 49: {
                Logger2.info(TAG_OTA, "0x31, check length  ack");
                // A prior step of 5 becomes 6 and any other becomes 8. A returned length of 0
                // posts FirmwareUpdateEvent when SportState.connected is set and otherwise opens
                // the reflash screen; a length equal to firmwareLength starts the transfer on this
                // thread.
                if (firmwareState.get() == 5) {
                    setFirmwareState(6);
                } else {
                    setFirmwareState(8);
                }
                byte status = payload[2];
                byte error = payload[3];
                int length = bytesToInt(payload, 6);
                Logger2.info(TAG_OTA, String.format("check length ack status:%x , error:%x , length = %d", Byte.valueOf(status),
                        Byte.valueOf(error), Integer.valueOf(length)));
                if (length == 0) {
                    if (SportState.connected) {
                        EventBus.getDefault().post(new FirmwareUpdateEvent());
                        break;
                    }
                    BthManager.getInstance().onConnected(deviceAddress);
                    SportState.deviceMode = 1;
                    // Named, not linked: the sensor screens come into the build separately.
                    Intent intent = new Intent(context, ReUpdateFirmwareActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                }
                if (length == firmwareLength) {
                    Logger2.info(TAG_OTA, "check length  set  start_transfer_success to true");
                    synchronized (transfer_start_success) {
                        transfer_start_success.set(true);
                    }
                    transferUpgradeFile();
                }
                break;
            }
            // Marks success and sends the finish command. Eight seconds later it sets
            // sensorStateBytes to the bundled version, so needFirmwareUpdate returns false,
            // reports the result and re-reads calibration.
            case 50: {
                synchronized (transfer_success) {
                    Logger2.info(TAG_OTA, "ack transfer_success");
                    transfer_success.set(true);
                }
                upgradeFinished();
                new Timer(true).schedule(new TimerTask() {
                    @Override
                    public void run() {
                        boolean success = transfer_success.get();
                        Logger2.info(TAG_OTA, "check transfer success=" + success);
                        sensorStateBytes[1] = SensorThresholds.firmwareMajor;
                        sensorStateBytes[2] = SensorThresholds.firmwareMinor;
                        sensorStateBytes[3] = SensorThresholds.firmwarePatch;
                        EventBus.getDefault().post(new ClassicUpdateTransferEvent(ClassicUpdateTransferEvent.TransferType.FIRMWARE_TRANSFER_FINISH,
                                success ? -1 : -2));
                        readCaliParam();
                    }
                }, 8000L);
                break;
            }
            // IAP acknowledgement: stops the failure check and moves straight on to the shutdown
            // request, passing through steps 2 and 3.
            case 51:
                Logger2.info(TAG_OTA, "0x33, iap ack");
                setFirmwareState(2);
                iapTimer.cancel();
                synchronized (iap_success) {
                    iap_success.set(true);
                }
                shutDownSensor();
                setFirmwareState(3);
                break;
            case 70: {
                Logger2.info(TAG_OTA, "0x46, shutdown ack");
                setFirmwareState(4);
                // The result is the little-endian int at bytes 2 to 5 of the acknowledgement.
                int ackData = bytesToInt(payload, 2);
                Logger2.info(TAG_OTA, "shutdown ack data = " + ackData);
                if (ackData == 17) {
                    synchronized (shutdown_success) {
                        shutdown_success.set(true);
                    }
                    EventBus.getDefault().post(new ClassicUpdateShutDownEvent(ClassicUpdateShutDownEvent.ShutDownType.SUCCESS));
                    shutdownTimer.cancel();
                    break;
                }
                synchronized (shutdown_success) {
                    shutdown_success.set(false);
                }
                EventBus.getDefault().post(new ClassicUpdateShutDownEvent(ClassicUpdateShutDownEvent.ShutDownType.FAILED));
                shutdownTimer.cancel();
                break;
            }
            default:
                break;
            }
            result = 1;
        }
        return (byte) result;
    }

    /**
     * Fills swingInfo: total count, index and timestamp are little-endian ints at 10, 14 and 18,
     * the flag comes from byte 25, and 64 bytes from 26 and 16 reserved bytes from 90 are copied.
     * swing_base_timer takes the phone time for the SwingPackets that follow.
     */
    private void getSwingInfo(byte[] payload) {
        swing_base_timer = System.currentTimeMillis();
        swingInfo.totalCount = bytesToInt(payload, 10);
        swingInfo.index = bytesToInt(payload, 14);
        swingInfo.timestamp = bytesToInt(payload, 18);
        Logger2.verbose(TAG, "getSwingInfo swing total cnt === " + swingInfo.totalCount + " ,,, swing index === " + swingInfo.index);
        // Only swings from a flash sync are converted, each adding one to the synced count.
        // Example: a phone clock 600 s ahead moves a stored timestamp 600 s forward, and a result
        // below the fixed lower bound or later than sys_time_phone becomes sys_time_phone.
        if (swing_cnt_flash > 0 && synced_swing_cnt_flash < swing_cnt_flash) {
            synced_swing_cnt_flash++;
            Logger2.debug(TAG, "offlinedata sync the swing number: " + synced_swing_cnt_flash + " " + swing_cnt_flash);
            // convert the device time to phone time, falling back to the phone time if out of range
            swingInfo.timestamp += sys_time_phone - sys_time_device;
            if (swingInfo.timestamp < 1356969600 || swingInfo.timestamp > sys_time_phone) {
                swingInfo.timestamp = sys_time_phone;
            }
        }
        Logger2.info(TAG, "mili swing time=" + swingInfo.timestamp + ", timetag_sys=" + sys_time_phone + ",timetag_device=" + sys_time_device);
        // 254 sets swingFlag 1; 255 and every other value give 0.
        if ((payload[25] & 0xff) == 255) {
            swingInfo.swingFlag = 0;
        } else if ((payload[25] & 0xff) == 254) {
            swingInfo.swingFlag = 1;
        } else {
            swingInfo.swingFlag = 0;
        }
        for (int i = 0; i < 64; i++) {
            swingInfo.payload[i] = payload[i + 26];
        }
        for (int i = 0; i < 16; i++) {
            swingInfo.reserved[i] = payload[i + 90];
        }
    }

    /**
     * Parses the 152-byte calibration block: MAC at 10 to 15, identity words, ami offsets and
     * bases, accelerometer offsets, multipliers and drifts, and gyro drifts, all copied into
     * sensorIdentity for the trigger upload. Returns 1 and installs them in the working arrays and
     * SportState only when every multiplier is within 0.2 of 1; otherwise returns -1.
     */
    private byte parseCaliParams(byte[] payload, short payload_len) {
        if (triggerRequest == null) {
            triggerRequest = new Zepp1TriggerRequest();
            triggerRequest.content = new Zepp1TriggerInfo();
        }
        macAddressBytes[0] = payload[10];
        macAddressBytes[1] = payload[11];
        macAddressBytes[2] = payload[12];
        macAddressBytes[3] = payload[13];
        macAddressBytes[4] = payload[14];
        macAddressBytes[5] = payload[15];
        StringBuffer buffer = new StringBuffer();
        // The MAC is printed from the last byte to the first, colon separated; e.g. stored 01 02
        // 03 04 05 06 prints as 06:05:04:03:02:01, given two hex digits per byte.
        for (int i = 5; i >= 0; i--) {
            buffer.append(BleUtils.bytesToHexNoSeparator(new byte[]{macAddressBytes[i]}));
            if (i != 0) {
                buffer.append(":");
            }
        }
        SportState.macAddress = buffer.toString();
        triggerRequest.content.mac_address = SportState.macAddress;
        sensorIdentity.sn = payload[18] << 24 | payload[19] << 16 | payload[20] << 8 | payload[21];
        sensorIdentity.pn = payload[22] << 24 | payload[23] << 16 | payload[24] << 8 | payload[25];
        sensorIdentity.version_fw = payload[26] << 24 | payload[27] << 16 | payload[28] << 8 | payload[29];
        sensorIdentity.version_sw = payload[30] << 24 | payload[31] << 16 | payload[32] << 8 | payload[33];
        sensorIdentity.oem_id = payload[138] << 24 | payload[139] << 16 | payload[140] << 8 | payload[141];
        sensorIdentity.prod_date = payload[142] << 24 | payload[143] << 16 | payload[144] << 8 | payload[145];
        sensorIdentity.prod_time = payload[146] << 24 | payload[147] << 16 | payload[148] << 8 | payload[149];
        sensorIdentity.fail_cnt = payload[150] << 24 | payload[151] << 16 | payload[152] << 8 | payload[153];
        sensorIdentity.staff_id = payload[154] << 24 | payload[155] << 16 | payload[156] << 8 | payload[157];
        caliParams.amiOffsetX = bytesToShort(payload, 50);
        caliParams.amiOffsetY = bytesToShort(payload, 54);
        caliParams.amiOffsetZ = bytesToShort(payload, 58);
        // Any ami offset beyond plus or minus 100 sets all three to 0.
        if (Math.abs(caliParams.amiOffsetX) > 100 || Math.abs(caliParams.amiOffsetY) > 100 || Math.abs(caliParams.amiOffsetZ) > 100) {
            caliParams.amiOffsetX = 0;
            caliParams.amiOffsetY = 0;
            caliParams.amiOffsetZ = 0;
        }
        caliParams.amiBaseX = bytesToShort(payload, 62);
        caliParams.amiBaseY = bytesToShort(payload, 66);
        caliParams.amiBaseZ = bytesToShort(payload, 70);
        caliParams.accPlusX = bytesToFloat(payload, 74);
        caliParams.accPlusY = bytesToFloat(payload, 78);
        caliParams.accPlusZ = bytesToFloat(payload, 82);
        caliParams.accMultiX = bytesToFloat(payload, 86);
        caliParams.accMultiY = bytesToFloat(payload, 90);
        caliParams.accMultiZ = bytesToFloat(payload, 94);
        caliParams.accDriftX = bytesToFloat(payload, 98);
        caliParams.accDriftY = bytesToFloat(payload, 102);
        caliParams.accDriftZ = bytesToFloat(payload, 106);
        caliParams.gyroDriftX = bytesToInt(payload, 110);
        caliParams.gyroDriftY = bytesToInt(payload, 114);
        caliParams.gyroDriftZ = bytesToInt(payload, 118);
        Logger2.debug(TAG, "moffset multi = " + caliParams.accMultiX + "," + caliParams.accMultiY + "," + caliParams.accMultiZ);
        double diffX = Math.abs(caliParams.accMultiX - 1.0);
        double diffY = Math.abs(caliParams.accMultiY - 1.0);
        double diffZ = Math.abs(caliParams.accMultiZ - 1.0);
        // The bases read above are replaced by 2048 each, the same as amiLibOffset's defaults.
        caliParams.amiBaseX = 2048;
        caliParams.amiBaseY = 2048;
        caliParams.amiBaseZ = 2048;
        List<Float> driftList = new ArrayList<>();
        driftList.add(Float.valueOf(caliParams.gyroDriftX));
        driftList.add(Float.valueOf(caliParams.gyroDriftY));
        driftList.add(Float.valueOf(caliParams.gyroDriftZ));
        driftList.add(Float.valueOf(caliParams.accDriftX));
        driftList.add(Float.valueOf(caliParams.accDriftY));
        driftList.add(Float.valueOf(caliParams.accDriftZ));
        sensorIdentity.device_zero_drift_param = driftList;
        List<Float> accList = new ArrayList<>();
        accList.add(Float.valueOf(caliParams.accPlusX));
        accList.add(Float.valueOf(caliParams.accMultiX));
        accList.add(Float.valueOf(caliParams.accPlusY));
        accList.add(Float.valueOf(caliParams.accMultiY));
        accList.add(Float.valueOf(caliParams.accPlusZ));
        accList.add(Float.valueOf(caliParams.accMultiZ));
        sensorIdentity.device_acc_param = accList;
        List<Short> amiList = new ArrayList<>();
        amiList.add(Short.valueOf(caliParams.amiOffsetX));
        amiList.add(Short.valueOf(caliParams.amiOffsetY));
        amiList.add(Short.valueOf(caliParams.amiOffsetZ));
        amiList.add(Short.valueOf(caliParams.amiBaseX));
        amiList.add(Short.valueOf(caliParams.amiBaseY));
        amiList.add(Short.valueOf(caliParams.amiBaseZ));
        sensorIdentity.AMI_cali_param = amiList;
        triggerRequest.content.content.sensor_info = sensorIdentity;
        int result;
        // Example: multipliers 1.05, 0.90 and 1.19 are accepted; 1.25 on any axis rejects the
        // block and keeps the earlier working values.
        if (!(diffX > 0.2) && !(diffY > 0.2) && !(diffZ > 0.2)) {
            amiLibOffset[0] = caliParams.amiOffsetX;
            amiLibOffset[1] = caliParams.amiOffsetY;
            amiLibOffset[2] = caliParams.amiOffsetZ;
            amiLibOffset[3] = caliParams.amiBaseX;
            amiLibOffset[4] = caliParams.amiBaseY;
            amiLibOffset[5] = caliParams.amiBaseZ;
            accPlus[0] = caliParams.accPlusX;
            accPlus[1] = caliParams.accPlusY;
            accPlus[2] = caliParams.accPlusZ;
            accMulti[0] = caliParams.accMultiX;
            accMulti[1] = caliParams.accMultiY;
            accMulti[2] = caliParams.accMultiZ;
            zeroDrift[0] = caliParams.accDriftX;
            zeroDrift[1] = caliParams.accDriftY;
            zeroDrift[2] = caliParams.accDriftZ;
            gyroDrift[0] = caliParams.gyroDriftX;
            gyroDrift[1] = caliParams.gyroDriftY;
            gyroDrift[2] = caliParams.gyroDriftZ;
            SportState.accPlusX = caliParams.accPlusX;
            SportState.accPlusY = caliParams.accPlusY;
            SportState.accPlusZ = caliParams.accPlusZ;
            SportState.accMultiX = caliParams.accMultiX;
            SportState.accMultiY = caliParams.accMultiY;
            SportState.accMultiZ = caliParams.accMultiZ;
            SportState.accDriftX = caliParams.accDriftX;
            SportState.accDriftY = caliParams.accDriftY;
            SportState.accDriftZ = caliParams.accDriftZ;
            SportState.gyroDriftX = caliParams.gyroDriftX;
            SportState.gyroDriftY = caliParams.gyroDriftY;
            SportState.gyroDriftZ = caliParams.gyroDriftZ;
            Logger2.debug(TAG, "zepp 1 SensorState acc and gyro values were set!");
            result = 1;
        } else {
            result = -1;
        }
        return (byte) result;
    }

    /**
     * Reads the little-endian ints of the 152-byte state block. It copies sport type, voltage,
     * stored swing count and sensor clock into the working fields and takes the phone clock at the
     * same moment for the timestamp offset; it always returns 1.
     */
    private byte getSensorState(byte[] payload, short payload_len) {
        sensorState.bat_cyc = bytesToInt(payload, 10);
        sensorState.flash_erase_cyc = bytesToInt(payload, 14);
        sensorState.swing_detect_tot = bytesToInt(payload, 18);
        sensorState.power_off_cyc = bytesToInt(payload, 22);
        sensorState.sleep_cyc = bytesToInt(payload, 26);
        sensorState.btn_click_cyc = bytesToInt(payload, 30);
        sensorState.bat_vol = bytesToInt(payload, 34);
        sensorState.temperature = bytesToInt(payload, 38);
        sensorState.swing_cnt = bytesToInt(payload, 42);
        sensorState.sys_time = bytesToInt(payload, 46);
        sensorState.flash_wr_pointer = bytesToInt(payload, 50);
        sensorState.flash_rd_pointer = bytesToInt(payload, 54);
        sensorState.mems_config = bytesToInt(payload, 58);
        sensorState.user_config = bytesToInt(payload, 62);
        sensorState.sport_type = bytesToInt(payload, 66);
        sensorState.app_infor = bytesToInt(payload, 70);
        sensorState.eng_status = bytesToInt(payload, 74);
        sensorState.mems_status = bytesToInt(payload, 82);
        sensorState.error_recd = bytesToInt(payload, 86);
        sensorState.dbg_flash = bytesToInt(payload, 98);
        sensorState.dbg_reg = bytesToInt(payload, 102);
        sportTypeValue = sensorState.sport_type;
        batteryVoltage = sensorState.bat_vol;
        swing_cnt_flash = sensorState.swing_cnt;
        sys_time_device = sensorState.sys_time;
        sys_time_phone = (int) (System.currentTimeMillis() / 1000L);
        // Example: eng_status 0x00020401 splits into 0, 2, 4 and 1, and sensorStateText becomes "0
        // 2_4_1".
        sensorStateBytes[0] = (byte) ((sensorState.eng_status & ~0xffffff) >> 24);
        sensorStateBytes[1] = (byte) ((sensorState.eng_status & 0xff0000) >> 16);
        sensorStateBytes[2] = (byte) ((sensorState.eng_status & 0xff00) >> 8);
        sensorStateBytes[3] = (byte) (sensorState.eng_status & 0xff);
        Logger2.info(TAG, String.format("[getSensorState]sensor state:%x", Integer.valueOf(sensorState.eng_status)));
        Logger2.info(TAG, String.format("sensor state:%2x,%2x,%2x,%2x", Byte.valueOf(sensorStateBytes[0]), Byte.valueOf(sensorStateBytes[1]),
                Byte.valueOf(sensorStateBytes[2]), Byte.valueOf(sensorStateBytes[3])));
        sensorStateText = String.format("%d %d_%d_%d", Byte.valueOf(sensorStateBytes[0]), Byte.valueOf(sensorStateBytes[1]),
                Byte.valueOf(sensorStateBytes[2]), Byte.valueOf(sensorStateBytes[3]));
        Logger2.debug(TAG, "[getSensorState] sensor state:  " + sportTypeValue + " " + batteryVoltage + " " + swing_cnt_flash + " " + sys_time_device);
        if (triggerRequest == null) {
            triggerRequest = new Zepp1TriggerRequest();
            triggerRequest.content = new Zepp1TriggerInfo();
        }
        triggerRequest.content.content.sensor_state = sensorState;
        return 1;
    }

    /**
     * Connect request started by the user.
     */
    public byte connectGolfsense(String deviceBTMajor) {
        // Returns -1 while a connection is in progress and 1 once a bonded device with this
        // address passes BleUtils.isBeaconPacket and connecting starts. Returns 2 when bonded
        // devices exist but none matched and 0 when there are none; it needs the adapter from
        // onCreate.
        Logger2.info("BaseBleLog", "BaseBleLog AppActiveConnectGolfsense");
        Logger2.info("[AppActiveConnectGolfsense] golfsense_connecting=" + connecting + "\n", SensorThresholds.logPath + File.separator + "gsbluetooth.txt");
        byte retCode;
        if (connecting) {
            retCode = -1;
        } else {
            Logger2.info("BaseBleLog", "BaseBleLog AppActiveConnectGolfsense");
            this.targetAddress = deviceBTMajor;
            connectRetry = 0;
            // Clears earlier attempts so connectDevices holds only this one.
            while (connectDevices.size() > 0) {
                connectDevices.remove(0);
            }

            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {
                    String deviceBTMajor_1 = device.getAddress();
                    if (deviceBTMajor_1.equals(deviceBTMajor)) {
                        Logger2.info(TAG, "[AppActiveConnectGolfsense] device address="
                                + deviceBTMajor_1 + ", device name = " + device.getName());
                        byte[] mb = macStringToBytes(deviceBTMajor_1);

                        if (BleUtils.isBeaconPacket(mb)) {
                            connectDevices.add(mb);
                            connectTo(deviceBTMajor_1);

                            connecting = true;
                            isConnecting = true;
                            return 1;
                        }
                    }
                }
                return 2;
            }
            retCode = 0;
        }
        return retCode;
    }

    /**
     * Maps BthConnection's static state: 2 is connecting, 3 connected, and any other value, or no
     * connection object, disconnected.
     */
    public ConnState getConnState() {
        if (bthConnection != null) {
            switch (BthConnection.state) {
                case 2:
                    return ConnState.CONNECTING;
                case 3:
                    return ConnState.CONNECTED;
                default:
                    break;
            }
        }
        return ConnState.DISCONNECTED;
    }

    /**
     * MAC bytes of the device being connected, refilled by each attempt.
     */
    public ArrayList<byte[]> connectDevices = new ArrayList<>();

    /**
     * Queue from handlePacket to run(), guarded by its own monitor and counted by available.
     */
    public ArrayList<SwingPacket> swingPackets = new ArrayList<>();

    /**
     * Reset by each user connect attempt and by connection failure, message 14.
     */
    public byte connectRetry = 0;

    /**
     * Creates and starts BthConnection with messageHandler on first use, then connects to the
     * device and reports code 1 to the data saver.
     */
    private void connectTo(String address) {
        Logger2.debug(TAG, "connecting to!!!" + address);
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        if (bthConnection == null) {
            bthConnection = new BthConnection(context, messageHandler);
            bthConnection.start();
            bthConnection.connect(device);
        } else {
            bthConnection.connect(device);
        }
        BthManager.getInstance().getDataSaver().onCode(1);
    }

    private void disconnectTo(String address) {
        Logger2.debug(TAG, "disconnectTo!!!" + address);
        if (bthConnection != null) {
            bthConnection.disconnect(address);
        }
    }

    public Zepp1TriggerRequest getTriggerRequest() {
        return triggerRequest;
    }

    public int getSwingCount() {
        return swing_cnt_flash;
    }

    /**
     * Holds one permit per queued group; run() blocks on it.
     */
    final Semaphore available = new Semaphore(0);
    /**
     * Groups consumed by run(); message 7 resets it on each connection.
     */
    int processed = 0;

    /**
     * Consumer loop that takes the oldest queued group and passes it, with the current swing
     * timestamp, to dealWithOneGroupData. Every 1000 groups, the 100 flash packets of 10 groups
     * that make one stored swing, dump_sync_count grows, and reaching swing_cnt_flash resets it
     * and isFirstSwing. An interrupt is logged and the loop goes on.
     */
    @Override
    public void run() {
        SwingPacket swingPacket;
        while (true) {
            try {
                available.acquire();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            swingPacket = null;
            synchronized (swingPackets) {
                mQueueLen = swingPackets.size();
                if (mQueueLen > 0) {
                    swingPacket = swingPackets.get(0);
                    swingPackets.remove(swingPacket);
                }
            }
            if (swingPacket != null) {
                processed++;
                if ((processed % 1000) == 0) {
                    Logger2.info(TAG, "api dealwith process has deal data: " + bth_total_len + " " + mQueueLen + " " + processed);
                    int currentDumpCount = dump_sync_count.incrementAndGet();
                    Logger2.info(TAG, "[dumpdebug1000] currentDumpCount= " + currentDumpCount + ", swing_cnt_flash= " + swing_cnt_flash);
                    if (currentDumpCount >= swing_cnt_flash) {
                        dump_sync_count.set(0);
                        isFirstSwing = false;
                    } else {
                        Logger2.info(TAG, " [dumpdebug] start task currentDumpCount= " + currentDumpCount);
                    }
                }
                swingSamples = swingPacket.getSamples();
                swingType = swingPacket.swingType;
                swingFlag = swingPacket.swingFlag;
                swingSequence = swingPacket.swingSequence;
                dealWithOneGroupData(swingInfo.timestamp, swingPacket);
                continue;
            }
            // Reached only when a permit found the queue empty; the short pause keeps the loop
            // from spinning.
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts swing-sized blocks of 1000 groups processed in the current sync.
     */
    AtomicInteger dump_sync_count = new AtomicInteger();

    private void resetCalibState() {
    }

    /**
     * Runs the calibration step on the working buffers for each group and acts on its result.
     * Result 4 sends a failure broadcast; 5 and 14 read the calibration result and report success
     * or, for calibType 1 to 3, check posture and write a corrected offset. Other results update
     * stable_flag, swingState or motionDataLength.
     */
    private void dealWithOneGroupData(int time, SwingPacket data) {
        resetCalibState();
        if (mode == 0) {
            int res = runCalibrationFull(ampBuf, attitude, calibrationBuffer, ampBufFloat, accMatrix, gyroMatrix,
                    swingFlag, swingType, time, swingSequence);

            if (res == 3) {
                if (calibration_status != 3) {
                    calibration_status = 3;
                }
            } else if (res == 4) {
                Logger2.info(TAG, "[calidebug] UNstable calib");

                // calibration_status lets the failure broadcast fire once until another result
                // changes it.
                if (calibration_status != 4) {
                    calibration_status = 4;
                    Logger2.info(TAG, "[calidebug] Calibration Fail!");

                    Intent t = new Intent();
                    if (calibType == 0) {
                        t.setAction("baseball.action_bluetooth_calibration_fail");
                    } else {
                        t.setAction("baseball.action_bluetooth_reset_sensor_fail");
                    }

                    context.sendBroadcast(t);

                    double[] temp_result = new double[15];
                    getCalibData(temp_result);

                    Logger2.info(TAG, "[calidebug] result=" + res + "; calib data="
                        + temp_result[0] + "," + temp_result[1] + "," + temp_result[2] + "; "
                        + temp_result[3] + "," + temp_result[4] + "," + temp_result[5] + "; "
                        + temp_result[6] + "," + temp_result[7] + "," + temp_result[8] + "; "
                        + temp_result[9] + "," + temp_result[10] + "," + temp_result[11] + "," + temp_result[12] + "," + temp_result[13] + "," + temp_result[14]);

                    if (calibType == 0) {
                        setCalibStatus(2);
                    } else {
                        setCalibStatus(12);
                    }
                }
            } else if ((res != 5) && (res != 14)) {
                if (res == 10) {
                    stable_flag = false;
                } else if (res == 13) {
                    if (calib_step == 1) {
                        stable_flag = true;
                    }
                } else if (res == 17) {
                    Logger2.info(TAG, "[deal_with_one_group_data]NO_START_POINT");
                    Logger2.debug(TAG, "one success swing here!");
                    swingState = -1;
                } else if (res == 12) {
                    motionDataLength = getMotionLength();
                    Logger2.info(TAG, "[deal_with_one_group_data] motionData_length=" + motionDataLength);
                    if (motionDataLength <= 0) {
                        Logger2.debug(TAG, "not a swing! length <0");
                    } else {
                        Logger2.debug(TAG, "one success swing here!!!!!!!!!");
                        swingState = -1;
                    }
                }
            } else {
                Logger2.info(TAG, "[calidebug] stable calib");
                double[] temp_result = new double[15];
                getCalibData(temp_result);

                Logger2.info(TAG, "[calidebug] result=" + res + "; calib data="
                                + temp_result[0] + "," + temp_result[1] + "," + temp_result[2] + "; "
                                + temp_result[3] + "," + temp_result[4] + "," + temp_result[5] + "; "
                                + temp_result[6] + "," + temp_result[7] + "," + temp_result[8] + "; "
                                + temp_result[9] + "," + temp_result[10] + "," + temp_result[11]);

                double[] temp_result1 = new double[3];
                double[] temp_result2 = new double[3];
                double[] temp_result3 = new double[3];
                double[] temp_result4 = new double[3];
                getCalibResult(temp_result2, temp_result1, temp_result3, temp_result4);
                Logger2.debug(TAG, "ini_att=: " + temp_result3[0] + " " + temp_result3[1] + " " + temp_result3[2]);
                Logger2.debug(TAG, "acc_sensor=: " + temp_result4[0] + " " + temp_result4[1] + " " + temp_result4[2]);

                if (res == 5) {
                    if (calibType == 0) {
                        setCalibStatus(1);
                    } else {
                        setCalibStatus(11);
                    }
                } else if (res == 14) {
                    if (calibType == 0) {
                        setCalibStatus(4);
                    } else {
                        setCalibStatus(14);
                    }
                }

                if (calibration_status != 5) {
                    calibration_status = 5;
                    Logger2.info(TAG, "Calibration Success!");

                    if (calibType == 0) {
                        Intent t = new Intent();
                        t.setAction("baseball.action_bluetooth_calibration_success");
                        context.sendBroadcast(t);
                    } else if (calibType != 0) {
                        boolean subPosture = false;
                        // posture must be within +/-10 degrees
                        switch (calibType) {
                            // Type 1 needs angles 0 and 2 near 0, type 2 needs angle 0 near plus
                            // or minus 90 with angle 2 near 0, and type 3 needs angle 2 near plus
                            // or minus 90. Example: angle 0 at -85 and angle 2 at 4 pass type 2,
                            // since ||-85| - 90| = 5.
                            case 1:
                                if (Math.abs(temp_result3[0]) < 10.0 && Math.abs(temp_result3[2]) < 10.0) {
                                    subPosture = true;
                                }
                                break;
                            case 2:
                                if (Math.abs(Math.abs(temp_result3[0]) - 90.0) < 10.0 && Math.abs(temp_result3[2]) < 10.0) {
                                    subPosture = true;
                                }
                                break;
                            case 3:
                                if (Math.abs(Math.abs(temp_result3[2]) - 90.0) < 10.0) {
                                    subPosture = true;
                                }
                                break;
                            default:
                                subPosture = false;
                                break;
                        }
                        if (subPosture) {
                            Intent t = new Intent();
                            t.setAction("baseball.action_bluetooth_reset_sensor_success");
                            context.sendBroadcast(t);

                            float[] acc_plus_adjust = {0.0F, 0.0F, 0.0F};
                            // Only the first axis whose reading exceeds 8 in magnitude is
                            // adjusted, by the gap between 9.8 and temp_result2[2], signed by
                            // direction. Example: readings (0.1, 9.7, 0.2) with temp_result2[2] =
                            // 9.6 give (0, 0.2, 0).
                            for (int i = 0; i < 3; i++) {
                                if (temp_result4[i] > 8.0) {
                                    acc_plus_adjust[i] = (float) (9.8 - temp_result2[2]);
                                    break;
                                }
                                if (temp_result4[i] < -8.0) {
                                    acc_plus_adjust[i] = (float) (temp_result2[2] - 9.8);
                                    break;
                                }
                            }

                            Logger2.debug(TAG, "acc_plus_adjust=: " + acc_plus_adjust[0] + " " + acc_plus_adjust[1] + " " + acc_plus_adjust[2]);

                            // auto adjust
                            float[] temp_plus = new float[12];
                            for (int i = 0; i < 3; i++) {
                                temp_plus[i] = acc_plus_adjust[i];
                                temp_plus[i + 9] = 0.0F;
                            }

                            // Only the three adjusted values are sent, since writeCalibCommand
                            // fills entries 3 to 8 from caliParams and entries 9 to 11 are zero.
                            writeCalibCommand((byte) 16, temp_plus, 3);
                            return;
                        }
                        Intent t = new Intent();
                        t.setAction("baseball.action_bluetooth_reset_sensor_wrong_posture");
                        context.sendBroadcast(t);

                        Logger2.debug(TAG, "sensor posture is wrong");
                    }
                }
            }
        } else if (mode == 1) {

        }
    }

    private void setCalibStatus(int status) {
    }

    /**
     * Builds a little-endian int from four bytes and reinterprets its bits; e.g. 00 00 80 3F gives
     * 0x3F800000, which is 1.0f.
     */
    private float bytesToFloat(byte[] bytes, int offset) {
        short[] sData = new short[4];
        int indexData = 0;
        for (int i = offset; i < offset + 4; i++) {
            if (bytes[i] < 0) {
                sData[indexData] = (short) (bytes[i] + 256);
            } else {
                sData[indexData] = (short) bytes[i];
            }
            indexData++;
        }
        int dataInt = 0;

        indexData = 0;

        for (int j = 0; j < 32; j += 8) {
            dataInt |= (sData[indexData] & 0x00ff) << j;
            indexData++;
        }
        return Float.intBitsToFloat(dataInt);
    }

    /**
     * Inverse of bytesToFloat: writes the IEEE bits low byte first at addr to addr + 3.
     */
    private void floatToBytes(float v, byte[] ptr, int addr) {
        int dataInt = Float.floatToIntBits(v);
        ptr[addr] = (byte) (dataInt & 0xff);
        ptr[addr + 1] = (byte) ((dataInt >> 8) & 0xff);
        ptr[addr + 2] = (byte) ((dataInt >> 16) & 0xff);
        ptr[addr + 3] = (byte) ((dataInt >> 24) & 0xff);
    }

    /**
     * Assembles four bytes little-endian, each taken unsigned; e.g. 10 27 00 00 gives 10000.
     */
    private int bytesToInt(byte[] bytes, int offset) {
        short[] sData = new short[4];
        int indexData = 0;
        for (int i = offset; i < offset + 4; i++) {
            if (bytes[i] < 0) {
                sData[indexData] = (short) (bytes[i] + 256);
            } else {
                sData[indexData] = (short) bytes[i];
            }
            indexData++;
        }
        int dataInt = 0;

        indexData = 0;
        for (byte j = 0; j < 32; j += 8) {
            dataInt |= (sData[indexData] & 0x00ff) << j;

            indexData++;
        }
        return dataInt;
    }

    /**
     * Assembles two bytes little-endian into a signed short; e.g. 9C FF gives 0xFF9C, which is
     * -100.
     */
    private short bytesToShort(byte[] bytes, int offset) {
        short[] data = new short[2];
        int indexData = 0;
        for (int i = offset; i < offset + 2; i++) {
            if (bytes[i] < 0) {
                data[indexData] = (short) (bytes[i] + 256);
            } else {
                data[indexData] = (short) bytes[i];
            }
            indexData++;
        }
        short dataShort = 0;

        indexData = 0;
        for (byte j = 0; j < 16; j += 8) {
            dataShort |= (data[indexData] & 0x00ff) << j;
            indexData++;
        }

        return dataShort;
    }

    /**
     * Widens each byte to 0 to 255 in a short, e.g. 0xF0 to 240, so entries are single bytes, not
     * 16-bit samples.
     */
    private short[] bytesToShortArray(byte[] bytes, int offset, int length) {
        short[] sData = new short[length];
        for (int i = 0; i < length; i++) {
            sData[i] = (short) bytes[i + offset];
            if (sData[i] < 0) {
                sData[i] += 256;
            }
        }

        return sData;
    }

    public int setCalibParams(int[] arg1, double[] arg2, double[] arg3, double[] arg4, double[] arg5) {
        return 1;
    }

    public int getCalibResult(double[] arg1, double[] arg2, double[] arg3, double[] arg4) {
        return 1;
    }

    public int getCalibData(double[] arg1) {
        return 1;
    }

    public int runCalibrationFull(int[] arg1, double[] arg2, short[] arg3, float[] arg4,
                                  double[] arg5, double[] arg6, int arg7, int arg8, int arg9,
                                  int arg10) {
        return 1;
    }

    public int getMotionLength() {
        return 1;
    }

    public int startCalibration() {
        return 1;
    }
}
