/*
 * Drives one Bluetooth LE sensor connection: it binds BleService, connects to an address, listens
 * for the service's GATT broadcasts and talks to the sensor through 16- or 168-byte command
 * packets built with fillHeader. Most builder methods only append a packet to cmdQueue.
 * retryRunnable, running on the main-looper handler, sends the head of the queue, resends it on
 * timeout and drops it after enough tries. handleResponse and popCmd remove the head once a
 * matching reply arrives. After services are discovered, startInit begins an init sequence kept in
 * initStep, and each start method advances only from the stage before it; a dropped init command
 * either ends the connection or, for the connection-modify step, moves on. Firmware helpers read
 * an image from a file or a bundled asset and split it into 152-byte payloads, and disconnect or
 * error broadcasts clear the queue, the handler and all counters through resetConnectionState.
 */
package com.ixbetia.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ixbetia.BthManager;
import com.ixbetia.FlashContent;
import com.ixbetia.ble.data.dao.DaoMaster;
import com.ixbetia.ble.data.dao.DaoSession;
import com.ixbetia.ble.event.BleOfflineDataEvent;
import com.ixbetia.ble.ui.activity.ReUpdateFirmwareActivity;
import com.ixbetia.z3a.common.ZPApplication;
import com.ixbetia.z3a.common.net.request.SensorDeviceInfoRequest;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import unnamed.AlgoTrace;
import unnamed.BleCmd;
import unnamed.BleTracker;
import unnamed.BleUtils;
import unnamed.BthDefaults;
import unnamed.BthCommand;
import unnamed.ConnHistoryManager;
import unnamed.ConnectionInfo;
import unnamed.DataProcessor;
import unnamed.FirmwareUtils;
import unnamed.Logger2;
import unnamed.PacketTypes;
import unnamed.SensorConnectManager;
import unnamed.SportState;
import de.greenrobot.event.EventBus;

public class BleController {

    private String tag = BleController.class.getSimpleName();

    /**
     * Application context from ZPApplication, used for binding, broadcasts, receiver registration,
     * assets and starting activities.
     */
    private Context context;
    /**
     * Created once by initDatabase and handed out unchanged by getDaoSession.
     */
    private DaoSession daoSession;

    /**
     * Null until onServiceConnected runs, and set back to null by onServiceDisconnected; the
     * connection-state getters treat null as not connected.
     */
    private BleService bleService;
    /**
     * Holds the result of bindService so release unbinds only after a bind that succeeded.
     */
    private boolean serviceBound = false;

    /**
     * Set by the msgConnect handler, read when the service binds and by the broadcast handlers,
     * and set to null by resetConnectionState.
     */
    private String sensorAddress; // mac address of device we connect to.

    private BluetoothAdapter bluetoothAdapter;

    /**
     * Gets every ACTION_DATA_AVAILABLE payload, uploads device info on connect and is reset on
     * disconnect or GATT error.
     */
    private DataProcessor sensorDataHandler = new DataProcessor();

    /**
     * Stages of the post-connect init sequence, in the order the start methods move through them;
     * until _100_FINISH, retryRunnable also passes each dropped command to processInitResponse.
     */
    public enum Init_Step {
        _00_START,
        _05_MODIFY_CONN,
        _10_READ_SENSOR_MODE,
        _20_READ_MAC_LOW,
        _30_READ_MAC_HIGH,
        _40_ERROR_LOG,
        _50_SET_POWER_ON_TIME,
        _100_FINISH,
    }

    /**
     * Handler message codes: msgConnect carries the target address in msg.obj, and msgReadBattery
     * posts itself again every 15 s.
     */
    private final int msgConnect = 1;
    private final int msgReadBattery = 2;

    /**
     * Set back to _00_START by resetConnectionState and on every services-discovered broadcast.
     */
    private Init_Step initStep = Init_Step._00_START;

    /**
     * Bound to the main looper, so connect requests, battery reads and the retry loop all run on
     * the main thread, which also receives gattReceiver broadcasts because that receiver is
     * registered without a handler.
     */
    private Handler handler;

    /**
     * cmd retry things.
     */
    private int retryCount = 0;
    /**
     * With a limit of 5, the head command is sent on the ticks where retryCount is 0, 1, 2, 3 and
     * 4 and dropped on the sixth tick, about 10 s after its first send at the 2 s timeout.
     */
    private final int maxRetryCount = 5;
    /**
     * Rewritten by resendHeadCmd before every send: 4 s when the head's type is 36, otherwise 2 s;
     * the postDelayed that follows uses the new value.
     */
    public long retryTimeoutMs = 2 * 1000L;
    /**
     * Sends every queued command, apart from those passed straight to sendCmd. Once posted, it
     * keeps posting itself, so one loop runs until the handler's callbacks are removed.
     */
    private Runnable retryRunnable = new Runnable() {
        public void run() {
            Logger2.d(tag, " cmd queue size =============================== " + cmdQueue.size());
            // An empty queue is polled every 500 ms, so a command added by addCmd goes out within
            // about half a second.
            if (cmdQueue.size() == 0) {
                handler.postDelayed(retryRunnable, 500L);
            } else if (retryCount == 0) {
                Logger2.d(tag, "[[[[[[[[ retry cnt === 0  time ==== " + new Date());
                retryCount++;
                resendHeadCmd();
                handler.postDelayed(retryRunnable, retryTimeoutMs);
            } else if (retryCount == maxRetryCount
                    || peekCmd().type == 1
                    && peekCmd().address == 0x28) {
                Logger2.i(tag, "[[[[[[[[ retry cnt ==================== %d, max!!!!!",
                        retryCount);
                // popCmd resets retryCount and reposts this runnable at 10 ms, so the next head
                // goes out almost at once.
                BleCmd cmd = popCmd();
                if (cmd != null) {
                    Logger2.d(tag, "timeout,  ble cmd ==== " + cmd.toString());
                    // Before init finishes, a dropped command may end the connection or advance
                    // the init sequence.
                    if (initStep != Init_Step._100_FINISH) {
                        processInitResponse(cmd);
                    }
                    // Listeners get a BthCommand for every dropped command, including ones dropped
                    // during init.
                    EventBus.getDefault().post(new BthCommand(cmd.type, cmd.address));
                } else {
                    Logger2.d(tag, "no blecmd!!!");
                }

            } else {
                Logger2.d(tag, "[[[[[[[[ mRetryCnt ==== " + retryCount + " time === " + new Date());
                // Counts this resend; the check above compares the count against maxRetryCount on
                // the next tick.
                retryCount++;
                resendHeadCmd();
                handler.postDelayed(retryRunnable, retryTimeoutMs);
            }
        }
    };

    /**
     * FIFO of pending commands whose head is the one in flight. It is a plain LinkedList with no
     * locking, used from the main-looper handler and the broadcast receiver.
     */
    private Queue<BleCmd> cmdQueue = new LinkedList<>();

    /**
     * Binds BleService on demand; the first connect to a sensor waits here until the bind
     * completes.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            Logger2.d(tag, "ServiceConnection onServiceConnected");
            bleService = ((BleService.LocalBinder) service).getService();
            // When initialize fails, nothing is registered or connected, but bleService stays
            // assigned, so a later msgConnect calls connect on it directly.
            if (!bleService.initialize()) {
                Logger2.d(tag, "ServiceConnection failll to inittttt!!!!!");
                return;
            }
            // The receiver is registered before connect so that broadcasts from the new connection
            // are caught.
            registerGattReceiver();
            bleService.connect(sensorAddress);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Logger2.d(tag, "ServiceConnection onServiceDisconnnnnnn");
            bleService = null;
            // Without the service there are no more GATT broadcasts, so the receiver is removed.
            unregisterGattReceiver();
        }
    };

    // I only need one static instance.
    private static BleController instance = null;

    /**
     * Lazily creates the single controller; synchronized so that two threads calling at once
     * cannot each construct one.
     */
    public static synchronized BleController getInstance() {
        if (instance == null) {
            instance = new BleController();
        }
        return instance;
    }

    /**
     * Private so that getInstance is the only way in. initBluetooth runs here, so the database,
     * the handler and the adapter exist before any other method is called.
     */
    private BleController() {
        context = ZPApplication.getContext();

        initBluetooth();
    }

    private void initDatabase() {
        // getWritableDatabase creates or upgrades the database file through the helper as needed,
        // and one DaoSession over it serves the controller's lifetime.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "zeppble", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    /**
     * Initializes the database, the message handler and the Bluetooth adapter.
     *
     * @return return true if the Bluetooth adapter is available.
     */
    public boolean initBluetooth() {
        initDatabase();
        // Replaces the handler on each call; connect and battery messages, together with the retry
        // runnable, are all posted to this instance.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case msgConnect: {
                        Logger2.v(tag, "BaseBleLog MSG_CONN");
                        String address = (String) msg.obj;
                        // A request for the address that is already connected or being connected
                        // is ignored, so repeated connectSensor calls don't restart a connection.
                        // Any other address replaces sensorAddress.
                        if (address.equals(getConnectedAddress())
                                || address.equals(getConnectingAddress())) {
                            Logger2.d(tag,
                                    address + " is connected, or connecting. MSG_CONN return!!!");
                        } else {
                            sensorAddress = address;
                            Logger2.d(tag, sensorAddress + " === mSensorAddress,,,,,, MSG_CONN mBleService ====== "
                                    + String.valueOf(bleService));
                            // connectSensor already rejects an empty address; this check covers
                            // messages with an empty address that reach the handler another way.
                            if (!TextUtils.isEmpty(sensorAddress)) {
                                registerGattReceiver();
                                BleTracker.trackConnectStart();
                                // With the service already bound, connect goes out at once;
                                // otherwise bindService is called, and onServiceConnected connects
                                // to sensorAddress once the bind completes.
                                if (bleService != null) {
                                    Logger2.v(tag, "BaseBleLog mBleService start connect");
                                    bleService.connect(sensorAddress);
                                } else {
                                    Logger2.v(tag, "BaseBleLog mBleService is null,not connect");
                                    Intent intent = new Intent(context, BleService.class);
                                    boolean bf = context.bindService(intent,
                                            serviceConnection,
                                            Context.BIND_AUTO_CREATE);
                                    serviceBound = bf;
                                    Logger2.d(tag, "conn sensor bind service  result ==== " + bf);
                                }
                            }
                        }
                        break;
                    }
                    case msgReadBattery: {
                        BleController.this.readBatteryVoltage();
                        // Posting itself again keeps a 15 s battery loop alive until
                        // msgReadBattery is removed by resetConnectionState, release or
                        // onServicesDiscovered.
                        handler.sendEmptyMessageDelayed(msgReadBattery, 15000L);
                        break;
                    }
                    default:
                        break;
                }
            }
        };

        BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter returns null on devices without Bluetooth, and the return value reports that
        // case.
        bluetoothAdapter = bluetoothManager.getAdapter();
        return (bluetoothAdapter != null);
    }

    public boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * Returns null on an empty queue; callers that compare fields of the result must check for
     * null first, as sendReadRegister does.
     */
    private BleCmd peekCmd() {
        return cmdQueue.size() == 0 ? null : cmdQueue.peek();
    }

    /**
     * Cancels the pending retry and resets retryCount before removing the head, so the next head
     * starts with a fresh count. The 10 ms repost then sends it through the retryCount == 0
     * branch.
     */
    private BleCmd popCmd() {
        handler.removeCallbacks(retryRunnable);
        retryCount = 0;
        Logger2.d(tag, "popBleCmd() offlinedata before pop, size ==== " + cmdQueue.size());
        BleCmd cmd = null;
        if (cmdQueue.size() != 0) {
            cmd = cmdQueue.poll();
        }
        Logger2.d(tag, "popBleCmd() offlinedata after pop, size ==== " + cmdQueue.size());

        handler.postDelayed(retryRunnable, 10);

        return cmd;
    }

    /**
     * Removes the head only when PacketTypes.isPair accepts the reply type for the head's type;
     * any other reply leaves the head in place and retries continue.
     */
    public void handleResponse(byte respType) {
        if (cmdQueue.size() != 0) {
            BleCmd cmd = cmdQueue.peek();
            boolean isPair = PacketTypes.isPair(cmd.type, respType);
            Logger2.d(tag, "cmdtime popBleCmd( ) time === " + System.currentTimeMillis() +
                    " send cmd type === " +
                    BleUtils.bytesToHexNoSeparator(new byte[]{cmd.type}) +
                    " resp cmd type === " +
                    BleUtils.bytesToHexNoSeparator(new byte[]{respType}) +
                    " isPair === " +
                    isPair);

            if (isPair) {
                popCmd();
            }
        }
    }

    /**
     * Same as the type-only version, but isPair also compares the head's address with the reply
     * address, so register replies are matched to the register requested.
     */
    public void handleResponse(byte respType, byte respAddr) {
        if (cmdQueue.size() != 0) {
            BleCmd cmd = cmdQueue.peek();
            boolean isPair = PacketTypes.isPair(cmd.type,
                    respType,
                    cmd.address,
                    respAddr);

            Logger2.d(tag, "cmdtime popBleCmd( , ) time = " + System.currentTimeMillis() +
                    " send cmd type === " +
                    BleUtils.bytesToHexNoSeparator(new byte[]{cmd.type}) +
                    " resp cmd type === " +
                    BleUtils.bytesToHexNoSeparator(new byte[]{respType}) +
                    " send cmd addr === " +
                    BleUtils.bytesToHexNoSeparator(new byte[]{cmd.address}) +
                    " resp cmd addr === " +
                    BleUtils.bytesToHexNoSeparator(new byte[]{respAddr}) +
                    " isPair === " +
                    isPair);

            if (isPair) {
                popCmd();
            }
        }
    }

    public Init_Step getInitStep() {
        return initStep;
    }

    /* Sensor init steps run in this order, each one only starting from the previous step:
     * modify connection, read sensor mode, read mac low, read mac high,
     * read error log, set power on time.
     */
    public boolean startInit() {
        boolean isStartStep = false;
        // Acts only from _00_START. The services-discovered handler sets that stage just before
        // calling, so each discovery restarts init by queuing the connection-modify command; from
        // any other stage this returns false and queues nothing.
        if (initStep == Init_Step._00_START) {
            initStep = Init_Step._05_MODIFY_CONN;
            sendModifyConn();
            isStartStep = true;
        }
        return isStartStep;
    }

    /**
     * Also called by processInitResponse when the connection-modify command is dropped, so init
     * goes on even without a reply to it.
     */
    public boolean startReadSensorMode() {
        boolean isStartStep = false;
        if (initStep == Init_Step._05_MODIFY_CONN) {
            initStep = Init_Step._10_READ_SENSOR_MODE;
            readRegister((byte) 5);
            isStartStep = true;
        }
        return isStartStep;
    }

    /**
     * Reads RAM address 0; readRam puts 0x98 in byte 8 for any address other than 0x26.
     */
    public boolean startReadMacLow() {
        boolean isStartStep = false;
        if (initStep == Init_Step._10_READ_SENSOR_MODE) {
            initStep = Init_Step._20_READ_MAC_LOW;
            readRam((byte) 0);
            isStartStep = true;
        }
        return isStartStep;
    }

    public boolean startReadMacHigh() {
        boolean isStartStep = false;
        if (initStep == Init_Step._20_READ_MAC_LOW) {
            initStep = Init_Step._30_READ_MAC_HIGH;
            // 38 is 0x26, so readRam puts 0x68 in byte 8 of this read instead of 0x98.
            readRam((byte) 38);
            isStartStep = true;
        }
        return isStartStep;
    }

    public boolean startErrorLog() {
        boolean isStartStep = false;
        if (initStep == Init_Step._30_READ_MAC_HIGH) {
            initStep = Init_Step._40_ERROR_LOG;
            // The error log is requested only when SportState.errorLogCount is set. Clearing it
            // stops the same log from being requested again on the next connect.
            if (SportState.errorLogCount > 0) {
                sendErrorLogRequest();
                SportState.errorLogCount = 0;
            } else {
                // initStep was set to _40_ERROR_LOG just above, so startSetPowerOnTime passes its
                // guard and the sequence goes on at once without an error-log request.
                startSetPowerOnTime();
            }
            isStartStep = true;
        }
        return isStartStep;
    }

    public boolean startSetPowerOnTime() {
        boolean isStartStep = false;
        if (initStep == Init_Step._40_ERROR_LOG) {
            initStep = Init_Step._50_SET_POWER_ON_TIME;
            // The power-on time is written only when swing3dTotal is 0; otherwise init finishes
            // here, with nothing queued for this stage.
            if (getSwing3dTotal() == 0) {
                setPowerOnTime();
            } else {
                finishInit();
            }
            isStartStep = true;
        }
        return isStartStep;
    }

    /**
     * Sensor init is done.
     */
    public void finishInit() {
        // The guard makes onInitFinished run once per connection; only resetConnectionState or a
        // new discovery moves initStep away from _100_FINISH.
        if (initStep != Init_Step._100_FINISH) {
            initStep = Init_Step._100_FINISH;
            onInitFinished();
        }
    }

    /**
     * Calls bleService without a null check, so it expects the service to be bound.
     */
    private void onInitFinished() {
        BleTracker.trackInitFinished();
        // Only from this point does isSensorConnected return true and getConnectedAddress return
        // the address.
        bleService.setConnState(ConnState.CONNECTED);
        // This is one of the actions gattReceiver filters for, so while the receiver is
        // registered, this broadcast leads to onConnected as well.
        context.sendBroadcast(new Intent("com.ixbetia.ble.ACTION_GATT_CONNECTED"));
        // In realtime mode the battery loop starts after 15 s. Otherwise, with deviceMode 1 and no
        // update in progress, the firmware update screen is opened; FLAG_ACTIVITY_NEW_TASK is
        // needed because context is not an Activity.
        if (SportState.isRealtimeMode()) {
            handler.sendEmptyMessageDelayed(msgReadBattery, 15000L);
        } else if (SportState.deviceMode == 1
                && !SportState.connected) {
            Intent intent = new Intent(context, ReUpdateFirmwareActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Gets each command that retryRunnable drops before init finishes. When the dropped command is
     * the one the current stage waits for (register 5, the two MAC reads, type 11, or the type 2
     * write to 0x26), the step counts as failed and completeInitStep ends the connection; a
     * dropped type 0x88 in _05_MODIFY_CONN advances init instead.
     */
    public void processInitResponse(BleCmd bleCmd) {
        if (bleCmd != null) {
            if ((initStep == Init_Step._10_READ_SENSOR_MODE && bleCmd.address == 5)
                    || (initStep == Init_Step._20_READ_MAC_LOW && PacketTypes.isReadMacLowCmd(bleCmd))
                    || (initStep == Init_Step._30_READ_MAC_HIGH && PacketTypes.isReadMacHighCmd(bleCmd))
                    || (initStep == Init_Step._40_ERROR_LOG && bleCmd.type == 11)
                    || (initStep == Init_Step._50_SET_POWER_ON_TIME
                    && (bleCmd.type == 2 && bleCmd.address == 0x26))) {
                BleTracker.trackInitStepFailed();
                completeInitStep();
            } else if (initStep == Init_Step._05_MODIFY_CONN && bleCmd.type == ((byte) 0x88)) {
                startReadSensorMode();
            }
            // Every dropped command during init is reported to the data saver with code 2, whether
            // or not it matched a stage, using its type byte as hex with a 0x prefix.
            BthManager.getInstance().getDataSaver().onResult("0x" +
                    BleUtils.bytesToHexNoSeparator(new byte[] { bleCmd.type }), 2);
        }
    }

    /**
     * Only enqueues; retryRunnable makes the actual send when the command reaches the head.
     */
    public void addCmd(BleCmd cmd) {
        cmdQueue.add(cmd);
    }

    /**
     * Sets the timeout for the coming wait from the head's type, then sends its stored bytes
     * again; an empty queue sends nothing.
     */
    private void resendHeadCmd() {
        if (cmdQueue.size() != 0) {
            if (cmdQueue.peek().type == 36) {
                retryTimeoutMs = 2 * 2000L;
            } else {
                retryTimeoutMs = 2 * 1000L;
            }
            sendCmd(cmdQueue.peek().data);
        }
    }

    /**
     * The retry runnable is left posted, so the loop keeps running and only finds an empty queue
     * until new commands arrive.
     */
    public void clearCmdQueue() {
        retryCount = 0;
        cmdQueue.clear();
    }

    public void connectSensor(String sensorAddress) {
        // Uses a 500 ms delay before the connect message is handled.
        connectSensor(sensorAddress, 500L);
    }

    public void connectSensor(String address, long delay) {
        Logger2.d(tag, "connSensor( , ) enter,,, address === " + address);
        // Does nothing when the address is empty or Bluetooth is off; otherwise scanning stops
        // before the delayed connect.
        if (TextUtils.isEmpty(address) || !isBluetoothEnabled()) return;
        SensorConnectManager.getInstance().stopScan();
        Message msg = handler.obtainMessage(msgConnect);
        msg.obj = address;
        handler.sendMessageDelayed(msg, delay);
    }

    /**
     * Unbinds only after a successful bind and drops every pending handler message and callback,
     * including the retry loop; connection fields such as initStep and the queue are left as they
     * are.
     */
    public void release() {
        SensorConnectManager.getInstance().stopScan();
        if (serviceBound) {
            context.unbindService(serviceConnection);
        }
        serviceBound = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Acts only on 16- or 168-byte buffers. It writes 0xAA, 0x55 and the type into bytes 0 to 2,
     * then a four-byte trailer at 12 to 15, or at 164 to 167 for 0x22 packets. For a 16-byte
     * packet, 12 + 3 = 15 < 16, so the trailer fits; for a 168-byte 0x22 packet, 164 + 3 = 167 <
     * 168.
     */
    private void fillHeader(byte[] pkg, byte cmdType) {
        if (pkg != null && (pkg.length == 168 || pkg.length == 16)) {
            pkg[0] = (byte) 0xAA;
            pkg[1] = (byte) 0x55;
            pkg[2] = cmdType;
            int crcIndex = 12;
            if (cmdType == ((byte) 0x22)) {
                // firmware update packet trailer
                crcIndex = 164;
            }
            if (crcIndex + 3 < pkg.length) {
                pkg[crcIndex] = (byte) 0x5a;    // Z
                pkg[crcIndex + 1] = (byte) 0x45; // E
                crcIndex += 2;
                pkg[crcIndex] = (byte) 0x50;    // P
                pkg[++crcIndex] = (byte) 0x50;    // P
            }
        }
    }

    /**
     * Builds a 16-byte type 0x04 packet with the address in byte 4 and either 0x68 (address 0x26)
     * or 0x98 in byte 8; readRam(0) gives bytes 4 to 11 of 00 00 00 00 98 00 00 00.
     */
    public void readRam(byte addr) {
        byte[] data = {
                addr,
                0x00,
                0x00,
                0x00,
                addr == 0x26 ? (byte) 0x68 : (byte) 0x98,
                0x00,
                0x00,
                0x00
        };
        byte[] pkg = new byte[16];
        fillHeader(pkg, (byte) 0x04);
        System.arraycopy(data, 0, pkg, 4, 8);

        Logger2.d(tag, "readRam() cmd ====  " + BleUtils.bytesToHex(pkg, " "));
        addCmd(new BleCmd(pkg));
    }

    private void readRegister(byte addr) {
        // Passes -1, so byte 5 of the packet is 0xFF.
        sendReadRegister(addr, (byte) -1);
    }

    private void sendReadRegister(byte addr, byte last) {
        // Skips the read when the head command already has this address, as a guard against
        // duplicates; only the head is checked, not the rest of the queue.
        BleCmd cmd = peekCmd();
        if (cmd != null && cmd.address == addr) {
            Logger2.d(tag, "addr === " + addr + " is running");
        } else {
            byte[] data = {
                    addr,
                    last,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00
            };
            byte[] buff = new byte[16];
            fillHeader(buff, (byte) 0x01);
            System.arraycopy(data, 0, buff, 4, 8);

            Logger2.d(tag, "read reg cmd === " + BleUtils.bytesToHex(buff, " "));
            addCmd(new BleCmd(buff));
        }
    }

    private void writeRegister(byte addr, byte[] val) {
        // The value must be exactly 4 bytes; anything else is logged and nothing is queued.
        if (val != null && val.length == 4) {
            byte[] buff = new byte[16];
            fillHeader(buff, (byte) 0x02);

            // byte 4 register addr, bytes 8~11 set value.
            byte[] data = {addr, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
            // Copying at offset 4 of data puts the value at bytes 8 to 11 of the packet, because
            // data itself starts at packet offset 4.
            System.arraycopy(val, 0, data, 4, 4);
            System.arraycopy(data, 0, buff, 4, 8);

            Logger2.d(tag, "write reg cmd === " + BleUtils.bytesToHex(buff, " "));

            addCmd(new BleCmd(buff));
        } else {
            Logger2.d(tag, "write reg date is error!!!");
        }
    }

    public void setPowerOnTime() {
        Logger2.d(tag, "set power on time !!!");
        // writeRegister queues the write only if generatePowerOnTime returns exactly 4 bytes.
        writeRegister((byte) 0x26, BleUtils.generatePowerOnTime());
    }

    // cmd type 0x05, sensor reset data.
    public void sendSensorResetData(float[] vals) {
        // Needs exactly 24 values; any other count or null sends nothing.
        if (vals != null && vals.length == 24) {
            byte[] buff = new byte[168];
            fillHeader(buff, (byte) 0x05);

            buff[4] = (byte) 7;

            // The payload length is 24 * 4 = 96, written into bytes 8 to 11.
            byte[] lenBytes = BleUtils.intToBytesBigEndian(vals.length * 4);
            buff[8] = lenBytes[0];
            buff[9] = lenBytes[1];
            buff[10] = lenBytes[2];
            buff[11] = lenBytes[3];

            int dataIndex = 12;
            for (int i = 0; i < vals.length; i++) {
                byte[] val4Bytes;
                // Indexes 0 to 17 are sent as float bytes, and 18 to 23 are cast to int, dropping
                // any fraction. The last value lands at bytes 12 + 23 * 4 = 104 to 107.
                if (i <= 17) {
                    // float values.
                    val4Bytes = BleUtils.floatToBytes(vals[i]);
                } else {
                    // int values.
                    val4Bytes = BleUtils.intToBytesBigEndian((int) vals[i]);
                }
                buff[dataIndex + 0] = val4Bytes[0];
                buff[dataIndex + 1] = val4Bytes[1];
                buff[dataIndex + 2] = val4Bytes[2];
                buff[dataIndex + 3] = val4Bytes[3];

                Logger2.d(tag, vals[i] + " float,,, " + i + " ,,, writeSensorResetData bytes === " +
                        BleUtils.bytesToHex(val4Bytes, " "));
                dataIndex += 4;
            }

            Logger2.d(tag, "writeSensorResetData,,,, cmd === " + BleUtils.bytesToHex(buff, " "));

            // Sent straight through sendCmd, not queued, so it takes no part in retries or reply
            // matching and needs bleService to be bound.
            sendCmd(buff);
        }
    }

    /**
     * Writes register 54 in the same layout as writeRegister, with the mode in byte 8 and zeros in
     * bytes 9 to 11.
     */
    public void setSensorMode(byte mode) {
        byte[] buff = new byte[16];
        fillHeader(buff, (byte) 0x02);

        // byte 4 register addr, bytes 8~11 set value.
        byte[] data = {54, 0x00, 0x00, 0x00, mode, 0x00, 0x00, 0x00};
        System.arraycopy(data, 0, buff, 4, 8);

        Logger2.d(tag, "change sensor mode,,,, write reg cmd === " + BleUtils.bytesToHex(buff, " "));

        addCmd(new BleCmd(buff));
    }

    public void sendResetRegister() {
        // Writes four zero bytes to register 0x51 through the queued write path.
        writeRegister((byte) 0x51, new byte[]{
                0x00, 0x00, 0x00, 0x00
        });
    }

    public void sendSetupCommand() {
        byte[] buff = new byte[16];
        fillHeader(buff, (byte) 0x23);
        byte[] data = {11, 2, 0x0a, 1};
        // The four bytes go into packet bytes 8 to 11.
        System.arraycopy(data, 0, buff, 8, data.length);

        addCmd(new BleCmd(buff));
    }

    public void sendMagicHandshake() {
        byte[] buff = new byte[16];
        // Type 0x46 packet whose four fixed bytes go into packet bytes 8 to 11.
        fillHeader(buff, (byte) 0x46);
        byte[] data = {
                -51, -85, 0x34, 18
        };
        System.arraycopy(data, 0, buff, 8, data.length);

        addCmd(new BleCmd(buff));
    }

    /**
     * Cached image length; 0 means not yet read or read failed, so getFirmwareLength tries again
     * on its next call.
     */
    int firmwareLength;

    public void sendFirmwareLength() {
        byte[] buff = new byte[16];
        fillHeader(buff, (byte) 0x21);

        byte[] crcBytes = FirmwareUtils.getFirmwareCrc();
        if (crcBytes == null) {
            // When FirmwareUtils gives no CRC, the default CRC from BthDefaults is used.
            crcBytes = BthDefaults.DEFAULT_FIRMWARE_CRC;
        }

        // The CRC bytes are stored in reverse order at 4 to 7, so crcBytes[3] is at byte 4 and
        // crcBytes[0] at byte 7; the log below reads them back from 7 down to 4.
        buff[4] = crcBytes[3];
        buff[5] = crcBytes[2];
        buff[6] = crcBytes[1];
        buff[7] = crcBytes[0];

        int fileLen = getFirmwareLength();
        Logger2.d(tag, BleUtils.bytesToHex(new byte[]{
                        buff[7], buff[6], buff[5], buff[4]},
                " ") +
                " === crc of bin file,,, bin file length ==== " +
                fileLen +
                ",,,, bin file path === " +
                FirmwareUtils.getFirmwarePath());

        Logger2.d(tag, "default bin file's crc === " +
                BleUtils.bytesToHex(BthDefaults.DEFAULT_FIRMWARE_CRC, " "));

        // When the firmware file can't be read, listeners get a 0x21 BthCommand instead of a queued
        // command.
        if (fileLen <= 0) {
            Logger2.d(tag, "sendFirmwareLength(),,, firmware length is error. length === " + firmwareLength);
            EventBus.getDefault().post(new BthCommand((byte) 0x21));
        } else {
            // firmware length, byte 8~11.
            byte[] lenBytes = BleUtils.intToBytes(fileLen);
            // reverseBytes flips the order produced by intToBytes before the length is copied into
            // bytes 8 to 11.
            BleUtils.reverseBytes(lenBytes);
            System.arraycopy(lenBytes, 0, buff, 8, 4);

            addCmd(new BleCmd(buff));
        }
    }

    public int getFirmwareLength() {
        // Computed once and cached while non-zero. The file at FirmwareUtils.getFirmwarePath is
        // tried first, and the bundled asset is used when that file is missing; the length comes
        // from available() on the opened stream, and any failure leaves 0.
        if (firmwareLength == 0) {
            InputStream stream = null;
            try {
                try {
                    stream = new FileInputStream(FirmwareUtils.getFirmwarePath());
                } catch (FileNotFoundException e) {
                    stream = null;
                }
                if (stream == null) {
                    stream = context.getAssets().open("16.5.10.bin");
                }

                firmwareLength = stream.available();
            } catch (Exception e) {
                firmwareLength = 0;
                e.printStackTrace();
                Logger2.d(tag, "bin file length exceptionnnn ");
            } finally {
                AlgoTrace.closeQuietly(stream);
            }
        }
        return firmwareLength;
    }

    /**
     * Cached last packet index for the current image.
     */
    int maxPacketIndex;

    /**
     * @return firmware len is devided by 152, then round. start from 0.
     */
    public int getMaxPacketIndex() {
        // Each packet carries 152 bytes, so 1000 bytes gives 1000 / 152 = 6 rest 88, max index 6
        // (seven packets, the last with 88 bytes), while 912 = 6 * 152 gives max index 5. A result
        // of 0 is not cached and is computed again next time.
        if (maxPacketIndex == 0) {
            if (getFirmwareLength() % 152 == 0) {
                maxPacketIndex = (getFirmwareLength() / 152) - 1;
            } else {
                maxPacketIndex = getFirmwareLength() / 152;
            }
        }
        return maxPacketIndex;
    }

    // remove firmware update packets from cmd queue if canceled.
    public void removePendingFirmwarePackets() {
        // Matching commands are collected first and removed afterwards, since removing from
        // cmdQueue while iterating over it would throw ConcurrentModificationException; 34 is
        // 0x22, the firmware packet type.
        List<BleCmd> list = new ArrayList<>();
        for (BleCmd cmd : cmdQueue) {
            if (cmd.type == 34) {
                list.add(cmd);
            }
        }
        for (BleCmd cmd : list) {
            cmdQueue.remove(cmd);
        }
        list.clear();
    }

    public void clearFirmwareData() {
        // Dropping the cached image makes the next transferFirmwarePackage read it again.
        firmwareData = null;
    }

    /**
     * Image bytes loaded by transferFirmwarePackage and kept until clearFirmwareData.
     */
    byte[] firmwareData;
    /**
     * Counts transferFirmwarePackage calls since the last call with index 0; it only appears in
     * the log.
     */
    int sendCount;

    public void transferFirmwarePackage(int pktIndex) {
        // Index 0 marks the start of a transfer and resets the call count.
        if (pktIndex == 0) {
            sendCount = 0;
        }

        sendCount++;

        firmwareLength = getFirmwareLength();
        // When the image length cannot be read, listeners get a 0x21 BthCommand and nothing is
        // queued.
        if (firmwareLength <= 0) {
            Logger2.d(tag, "transferFirmwarePackage() firmware length is error. length === " + firmwareLength);
            EventBus.getDefault().post(new BthCommand((byte) 0x21));
            return;
        }

        getMaxPacketIndex();

        // The image is read into memory once, from the same file or asset order as
        // getFirmwareLength.
        if (firmwareData == null) {
            InputStream stream = null;
            try {
                firmwareData = new byte[firmwareLength];
                try {
                    stream = new FileInputStream(FirmwareUtils.getFirmwarePath());
                } catch (FileNotFoundException e) {
                    stream = null;
                }
                if (stream == null) {
                    stream = context.getAssets().open("16.5.10.bin");

                }

                stream.read(firmwareData, 0, firmwareLength);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                AlgoTrace.closeQuietly(stream);
            }
        }

        Logger2.d(tag, sendCount +
                " === send cnt,,, " +
                firmwareLength +
                " === firmwareupdate len,,,,, pktIndex ==== " +
                pktIndex +
                ",,, maxIndex ==== " +
                maxPacketIndex);

        int packageCount = 2;
        // Queues two packets per call, or fewer at the end: with max index 6, index 4 or 5 gives
        // two packets and index 6 gives one.
        if (maxPacketIndex - pktIndex < 2) {
            packageCount = maxPacketIndex - pktIndex + 1;
        }
        byte[] firmwareDatas = new byte[packageCount * 168];

        Logger2.d(tag, "firmwareupdate packge cnt ==== " + packageCount);

        // One 168-byte buffer is reused for each packet; fillHeader rewrites the header and the
        // 0x22 trailer at 164 to 167 each time.
        byte[] sbuff = new byte[168];

        int len = 0;
        for (int i = 0; i < packageCount; i++) {
            fillHeader(sbuff, (byte) 0x22);

            // byte 4~5 packet index, so max number could be 0xffff packets.
            byte[] bPktIndex = BleUtils.intToBytes(pktIndex);
            // The packet index is taken from bytes 3 and 2 of intToBytes, so two bytes allow at
            // most 0xFFFF packets.
            sbuff[4] = bPktIndex[3];
            sbuff[5] = bPktIndex[2];

            Logger2.d(tag, pktIndex + " === pktIndex,,, firmwareupdate ,,,, "
                    + BleUtils.bytesToHex(bPktIndex, " "));

            len = 152;
            // Only the last packet of an image whose length is not a multiple of 152 is shorter:
            // for 1000 bytes, packet 6 carries 1000 % 152 = 88 bytes.
            if (pktIndex == maxPacketIndex && firmwareLength % 152 != 0) {
                len = firmwareLength % 152;
            }

            // byte 6~7 current packet length, normally 152 bytes.
            byte[] bLength = BleUtils.intToBytes(len);
            sbuff[6] = bLength[3];
            sbuff[7] = bLength[2];

            // byte 11 checksum of the data, 12~163 data
            byte crc = 0;
            for (int j = 0; j < len; j++) {
                sbuff[j + 12] = firmwareData[pktIndex * 152 + j];
                crc += sbuff[j + 12];
            }
            sbuff[11] = crc;

            // Packets are placed one after another, so two packets make a single 336-byte command.
            System.arraycopy(sbuff, 0, firmwareDatas, i * 168, 168);

            // Advancing the local index picks the next payload for the second packet; the caller's
            // value does not change.
            pktIndex++;
        }

        addCmd(new BleCmd(firmwareDatas));
    }

    public void sendFirmwareCheck() {
        byte[] clearBuff = new byte[16];
        fillHeader(clearBuff, (byte) 0x24);
        // Type 0x24 packet whose four fixed bytes go into packet bytes 8 to 11.
        byte[] checkData = {
                8,
                11,
                7,
                10,
        };
        System.arraycopy(checkData, 0, clearBuff, 8, checkData.length);

        addCmd(new BleCmd(clearBuff));
    }

    public void sendModifyConn() {
        byte[] buff = new byte[16];
        // First init command, queued by startInit; processInitResponse recognizes it by type 0x88
        // when it is dropped.
        fillHeader(buff, (byte) 0x88);
        buff[4] = ((byte) 0x0a);
        buff[6] = ((byte) 0x0a);

        addCmd(new BleCmd(buff));
    }

    public void sendErrorLogRequest() {
        byte[] buff = new byte[16];
        // Header-only packet of type 0x0b, which is 11, the type processInitResponse checks for in
        // _40_ERROR_LOG.
        fillHeader(buff, (byte) 0x0b);

        addCmd(new BleCmd(buff));
    }

    public void readBatteryVoltage() {
        // Battery is read only while no firmware update runs (SportState.connected, set by the
        // update screens) and no sensor reset runs (SportState.syncing, set by the reset screen).
        boolean canRead = !SportState.connected
                && !SportState.syncing
                && BthManager.getInstance().isConnected();
        if (!canRead) return;

        boolean needSend = true;
        // The whole queue is searched for a pending read of register 0x28, so the 15 s loop never
        // stacks more than one battery read.
        for (BleCmd c : cmdQueue) {
            if (c.type == 1 && c.address == 0x28) {
                needSend = false;
                break;
            }
        }

        Logger2.d(tag, "read battry voltage, need send ??? send ==== " + needSend);
        if (!needSend) return;

        readRegister((byte) 0x28);
    }

    public void renameSensor(byte[] nameAscii) {
        // The name is copied from byte 4 onward, so a name longer than 12 bytes makes
        // System.arraycopy throw.
        if (nameAscii != null) {
            byte[] buff = new byte[16];
            fillHeader(buff, (byte) 0x85);
            System.arraycopy(nameAscii, 0, buff, 4, nameAscii.length);

            Logger2.d(tag, "renameSensor === " + BleUtils.bytesToHex(buff, " "));
            addCmd(new BleCmd(buff));
        }
    }

    public void startCalibration() {
        byte[] clearBuff = new byte[16];
        fillHeader(clearBuff, (byte) 0x07);
        // Type 0x07 packet with 0x10 in byte 8 and zeros in bytes 9 to 11.
        byte[] checkData = {0x10};
        System.arraycopy(checkData, 0, clearBuff, 8, checkData.length);

        Logger2.i(tag, "start cali === " + BleUtils.bytesToHex(clearBuff, " "));
        addCmd(new BleCmd(clearBuff));
    }

    private FlashContent flashContent;

    public FlashContent getFlashContent() {
        return flashContent;
    }

    /**
     * Stores the content and queues a read of it in one step; getFlashContent then returns what
     * was requested last.
     */
    public void setFlashContent(FlashContent content) {
        flashContent = content;
        readFlashContent(content);
    }

    public void readFlashContent(FlashContent content) {
        byte[] clearBuff = new byte[16];
        fillHeader(clearBuff, (byte) 0x03);
        // The content's value, from intToBytesBigEndian, is copied starting at byte 8 of a type
        // 0x03 packet.
        byte[] numData = BleUtils.intToBytesBigEndian(content.value);
        System.arraycopy(numData, 0, clearBuff, 8, numData.length);

        Logger2.i(tag, "read flash offlinedata === " + BleUtils.bytesToHex(clearBuff, " "));
        addCmd(new BleCmd(clearBuff));
    }

    /**
     * total number of offline data need to process, get from device.
     */
    private int swing3dTotal, trackingTotal, extraTotal;

    /**
     * Sum of the three totals kept in this class; all three are set back to 0 by
     * resetConnectionState.
     */
    public int getOfflineTotal() {
        return getTrackingTotal() + getSwing3dTotal() + getExtraTotal();
    }

    public int getSwing3dTotal() {
        return swing3dTotal;
    }

    /**
     * Also decides in startSetPowerOnTime whether the power-on time is written.
     */
    public void setSwing3dTotal(int total) {
        swing3dTotal = total;
    }

    public int getExtraTotal() {
        return extraTotal;
    }

    public int getTrackingTotal() {
        return trackingTotal;
    }

    /**
     * current index of offline data, get from device.
     */
    private int swing3dProgress, trackingProgress, extraProgress;

    /**
     * Sets the starting point that updateSwing3dProgress counts up from.
     */
    public void setSwing3dProgress(int count) {
        swing3dProgress = count;
    }

    /**
     * Each call counts one record. Progress is an integer percent: 3 of 8 gives 3 * 100 / 8 = 37.
     * Reaching the total reports 100 and pops the head command; with a total of 0, the first call
     * reaches it at once, so the division is never made.
     */
    public void updateSwing3dProgress() {
        swing3dProgress++;

        int progress;
        if (swing3dProgress >= swing3dTotal) {
            progress = 100;
            popCmd();
        } else {
            progress = swing3dProgress * 100 / swing3dTotal;
        }

        Logger2.i(tag, "offlinedata [updateOfflineSwing3DProgress] progress = %d / %d = %d",
                swing3dProgress, swing3dTotal, progress);
        EventBus.getDefault().post(new BleOfflineDataEvent(
                BleOfflineDataEvent.OFFLINE_EVENT_MESSAGE.OFFLINE_EVENT_UPDATE_PROGRESS,
                FlashContent.SWING_3D, progress));
    }

    /**
     * Works like updateSwing3dProgress with the tracking counters, and pops the head when the
     * count reaches trackingTotal.
     */
    public void updateTrackingProgress() {
        trackingProgress++;

        int progress;
        if (trackingProgress >= trackingTotal) {
            progress = 100;
            popCmd();
        } else {
            progress = trackingProgress * 100 / trackingTotal;
        }

        Logger2.i(tag, "offlinedata [updateTrackingProgress] progress = %d / %d = %d",
                trackingProgress, trackingTotal, progress);
        EventBus.getDefault().post(new BleOfflineDataEvent(
                BleOfflineDataEvent.OFFLINE_EVENT_MESSAGE.OFFLINE_EVENT_UPDATE_PROGRESS,
                FlashContent.FLASH_CONTENT_TRACKING, progress)
        );
    }

    /**
     * Returns every piece of connection state to its starting value: receiver removed, sport and
     * data state reset, service marked disconnected, init back to _00_START, address and queue
     * cleared, all handler work removed and offline counters set to 0.
     */
    private void resetConnectionState() {
        // disconnected, unregister.
        unregisterGattReceiver();

        SportState.resetState(); // no connected, reset running state.

        // reset data status.
        sensorDataHandler.reset();

        if (bleService != null) {
            bleService.setConnState(ConnState.DISCONNECTED);
        }
        // With initStep back at _00_START, a later dropped command goes to processInitResponse
        // again until init finishes on the next connection.
        initStep = Init_Step._00_START;
        sensorAddress = null;
        clearCmdQueue();

        handler.removeCallbacks(retryRunnable);
        handler.removeMessages(msgConnect);
        handler.removeMessages(msgReadBattery);
        // Removing all callbacks and messages covers the three removals above, and also stops
        // anything else posted on this handler.
        handler.removeCallbacksAndMessages(null);

        swing3dTotal = 0;
        trackingTotal = 0;
        extraTotal = 0;
        swing3dProgress = 0;
        trackingProgress = 0;
        extraProgress = 0;
    }

    // Notify and reset all connection state when sensor disconnected
    private void onDisconnected() {
        Logger2.d(tag, "onDisConnected()...");

        // BthManager is told before resetConnectionState, because the reset sets sensorAddress to
        // null.
        BthManager.getInstance().onDisconnected(sensorAddress);
        resetConnectionState();
    }

    // Upload device info and notify when connected.
    private void onConnected() {
        // 上传数据
        sensorDataHandler.uploadDeviceInfo();

        // Runs after the device info upload and passes the address that is still set.
        BthManager.getInstance().onConnected(sensorAddress);
    }

    /**
     * Clears leftovers from an earlier connection, then restarts the retry loop. The post runs
     * after the current broadcast is handled on the same main thread, so by then startInit has
     * queued the 0x88 command and the first tick sends it.
     */
    private void onServicesDiscovered() {
        clearCmdQueue();
        handler.removeCallbacksAndMessages(null);
        handler.post(retryRunnable);
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException; catching it
     * lets this be called at any time.
     */
    private void unregisterGattReceiver() {
        try {
            context.unregisterReceiver(gattReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregistering first means that calls from both the connect message and onServiceConnected
     * leave a single registration.
     */
    private void registerGattReceiver() {
        unregisterGattReceiver();
        // Android 13 and later require an export flag. These broadcasts are internal only: before
        // that, the app's own signature permission keeps other apps from sending them here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from this receiver.
            context.registerReceiver(gattReceiver, createGattIntentFilter(),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(gattReceiver, createGattIntentFilter(),
                    "com.ixbetia.eagle.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    // Handles various events fired by the Service.
    // ACTION_GATT_CONNECTED: connected to sensor.
    // ACTION_GATT_DISCONNECTED: disconnected to sensor.
    // ACTION_GATT_SERVICES_DISCOVERED: start the init steps.
    // ACTION_DATA_AVAILABLE: pass received data to the data handler.
    // ACTION_GATT_ERROR: reset connection state.

    private final BroadcastReceiver gattReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger2.d(tag, "broadcast receiver action name ===== " + action);
            if ("com.ixbetia.ble.ACTION_GATT_CONNECTED".equals(action)) {
                SensorConnectManager.getInstance().stopScan();
                // getDeviceName returns a name for the address, which is saved with it and the
                // current time in the connection history.
                String sensorAddr = SensorConnectManager.getInstance().getDeviceName(sensorAddress);
                ConnHistoryManager.getInstance().saveHistory(sensorAddress, sensorAddr,
                        System.currentTimeMillis());
                onConnected();
            } else if ("com.ixbetia.ble.ACTION_GATT_DISCONNECTED".equals(action)) {
                onDisconnected();
            } else if ("com.ixbetia.ble.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                BleTracker.trackServicesDiscovered();
                onServicesDiscovered();
                BleTracker.trackInitStart();
                // Forcing _00_START makes startInit pass its guard even when a previous init was
                // left unfinished.
                initStep = Init_Step._00_START;
                startInit();
            } else if ("com.ixbetia.ble.ACTION_DATA_AVAILABLE".equals(action)) {
                // Raw bytes from the service go to the data processor unchanged.
                byte[] data = intent.getByteArrayExtra("com.ixbetia.ble.EXTRA_DATA");
                sensorDataHandler.preProcess(data);
            } else if ("com.ixbetia.ble.ACTION_GATT_ERROR".equals(action)){
                BthManager.getInstance().getDataSaver().onError(2);
                BleTracker.trackGattError();
                // Listeners get an ERROR ConnectionInfo with no address before the state is
                // cleared.
                EventBus.getDefault().post(new ConnectionInfo(null, ConnState.ERROR));
                resetConnectionState();
            }
        }
    };

    /**
     * Depends only on the bound service's state; it is false while unbound.
     */
    public boolean isSensorConnected() {
        return bleService != null && bleService.getConnState() == ConnState.CONNECTED;
    }

    /**
     * @return null means no Bluetooth connection.
     */
    public String getConnectedAddress() {
        // Gives the address only in the CONNECTED state, which this class sets when init finishes.
        return isSensorConnected() ? sensorAddress : null;
    }

    public String getConnectingAddress() {
        // Non-null only while the bound service reports CONNECTING; the connect handler uses it to
        // skip duplicate requests.
        return bleService == null || ConnState.CONNECTING != bleService.getConnState()
                ? null : sensorAddress;
    }

    /**
     * Whether there is bluetooth connection to specified address.
     */
    public boolean isConnectedTo(String address) {
        // A null address always gives false, as does a sensor that is not in the CONNECTED state.
        if (address != null) {
            return address.equals(getConnectedAddress());
        }
        return false;
    }

    public ConnState getConnectionState() {
        // An unbound service counts as DISCONNECTED.
        return bleService == null ? ConnState.DISCONNECTED : bleService.getConnState();
    }

    private static IntentFilter createGattIntentFilter() {
        // Lists the same five actions that gattReceiver handles; an action missing here would
        // never reach it.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ixbetia.ble.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.ixbetia.ble.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.ixbetia.ble.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.ixbetia.ble.ACTION_DATA_AVAILABLE");
        intentFilter.addAction("com.ixbetia.ble.ACTION_GATT_ERROR");
        return intentFilter;
    }

    /**
     * Used when an init step times out, so a failed step ends the connection.
     */
    public void completeInitStep() {
        if (bleService != null) bleService.disconnect();
    }

    /**
     * Byte 2 is the type that fillHeader wrote. The send goes to bleService without a null check,
     * so the service must be bound.
     */
    private void sendCmd(byte[] data) {
        if (data != null) {
            Logger2.d(tag, "cmdtime sendCmd( ) time ===== " +
                    System.currentTimeMillis() +
                    " cmd type === " + BleUtils.bytesToHexNoSeparator(new byte[]{data[2]}));
            bleService.sendCommand(data);
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public SensorDeviceInfoRequest getSensorDeviceInfo() {
        // Passes on the request object that sensorDataHandler holds.
        return sensorDataHandler.getDeviceInfoRequest();
    }
}
