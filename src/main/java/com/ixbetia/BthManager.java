/*
 * Routes each sensor operation to either a Classic Bluetooth manager or a BLE controller, chosen
 * by the single field bthType. connect and onConnected set that field from the address: an address
 * that BleUtils.isMatchingAddress accepts means CLASSIC, and any other means BLE. disconnect and
 * onDisconnected put it back to NONE. Nearly every other method branches on it and, under NONE,
 * does nothing or returns a default such as 0, null, false, DISCONNECTED or FlashContent.NONE.
 * init supplies the handler objects, and setListener must run before onConnected, onDisconnected
 * or notifyListenerReady, which call the listener without a null check.
 */
package com.ixbetia;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.text.TextUtils;

import com.ixbetia.ble.BleController;
import com.ixbetia.ble.ConnState;
import com.ixbetia.z3a.common.util.SportType;

import unnamed.AlgoSettings;
import unnamed.BleStateManager;
import unnamed.BleUtils;
import unnamed.ClassicBtManager;
import unnamed.ConnHistoryManager;
import unnamed.ConnectionInfo;
import unnamed.FlashListener;
import unnamed.Logger;
import unnamed.PacketTypes;
import unnamed.SensorConnectManager;
import unnamed.SensorConnectionManager;
import unnamed.SportDataListener;
import unnamed.SportEventListener;
import unnamed.SportState;
import unnamed.StatusCallback;
import de.greenrobot.event.EventBus;

public class BthManager {

    private String tag = BthManager.class.getSimpleName();
    private StatusCallback dataSaver;

    /**
     * Selects the transport the routing methods use; NONE means no transport has been chosen since
     * the last disconnect, or ever.
     */
    public enum BthType {
        NONE, CLASSIC, BLE
    }

    /**
     * The only state the routing methods read; it starts at NONE, so calls made before connect or
     * onConnected fall through to their defaults.
     */
    private BthType bthType = BthType.NONE;
    private static BthManager instance;

    /**
     * Lazily creates the shared instance on first call; methods here that reach the listener or
     * sender go through this same instance, so they see what init and setListener stored.
     */
    public static BthManager getInstance() {
        if (instance == null) {
            instance = new BthManager();
        }
        return instance;
    }

    /**
     * Stays NONE until init supplies a type; it is only read back through getSportType.
     */
    private SportType sportType = SportType.NONE;
    private FlashListener disconnectHandler;
    private SportDataListener sender;
    private SportEventListener receiver;
    private BthCallback listener;

    public interface BthCallback {
        void onAttach(Context context);

        void onStateChanged(BthType bthType);

        void onFinish();

        void onStart();

        String getMessage();

        boolean isPaused();

        Long getStartTime();

        void release();

        boolean isActive();

        void onReset();

        void onError(int errorType, String message, String device);

        void onDataReceived(String type, Long timeStamp);

        String getLastAddress();

        void onTypeChanged(BthType bthType);

        void onSyncStart();

    }

    /**
     * Stores the handlers as given; disconnectHandler may be null because onDisconnected checks
     * it, but sender must not be null if startTest is called.
     */
    public void init(SportType type, FlashListener disconnectHandler, SportDataListener sender, SportEventListener receiver) {
        this.sportType = type;
        this.disconnectHandler = disconnectHandler;
        this.sender = sender;
        this.receiver = receiver;
    }

    public BthType getBthType() {
        return bthType;
    }

    /**
     * Resets the sensor connection manager, lets disconnect close whichever transport is active
     * and set NONE, then releases the BLE controller and resets the Classic manager whatever the
     * type was.
     */
    public void resetAll() {
        SensorConnectManager.getInstance().reset();
        BthManager.getInstance().disconnect();
        BleController.getInstance().release();
        ClassicBtManager.getInstance().reset();
    }

    // bth type判断上大量逻辑用于判断当前使用的是Classic还是BLE
    public void connect(String address) {
        Logger.info(tag, "connect() address === " + address);
        // A null or empty address does nothing: no CONNECTING event is posted and bthType keeps
        // its old value.
        if (!TextUtils.isEmpty(address)) {
            // CONNECTING is posted before the transport is picked, so subscribers see it for both
            // kinds.
            EventBus.getDefault().post(new ConnectionInfo(address, ConnState.CONNECTING));
            SensorConnectManager.getInstance().reset();
            boolean nextZepp1Address = BleUtils.isMatchingAddress(address);
            Logger.warn(tag, "BaseBleLog nextZepp1Address= " + nextZepp1Address);
            // On the Classic path SensorConnectionManager is prepared with the address before the
            // Classic manager starts connecting; the BLE path has no such step.
            if (nextZepp1Address) {
                bthType = BthType.CLASSIC;
                SensorConnectionManager.getInstance().prepareConnect(address);
                ClassicBtManager.getInstance().connect(address);
            } else {
                bthType = BthType.BLE;
                BleController.getInstance().connectSensor(address);
            }
        }
    }

    /**
     * After the transport call bthType is NONE, so getAddress, isConnected and the other routing
     * methods return their defaults until the next connect or onConnected.
     */
    public void disconnect() {
        Logger.info(BthManager.this, "disConnect", "testsong");
        if (bthType == BthType.CLASSIC) {
            ClassicBtManager.getInstance().disconnect();
        } else if (bthType == BthType.BLE) {
            BleController.getInstance().completeInitStep();
        }
        bthType = BthType.NONE;
    }

    public SportType getSportType() {
        return sportType;
    }

    /**
     * SportState.paused becomes true even under NONE, where no mode is sent; it stays true until
     * onConnected clears it.
     */
    public void setSensorMode(byte mode) {
        SportState.paused = true;
        if (bthType == BthType.CLASSIC) {
            ClassicBtManager.getInstance().setSensorMode(mode);
        } else if (bthType == BthType.BLE) {
            BleController.getInstance().setSensorMode(mode);
        }
    }

    /**
     * For BLE the status is the controller's offline total; under NONE it is 0.
     */
    public int getDeviceStatus() {
        if (bthType == BthType.CLASSIC) {
            return ClassicBtManager.getInstance().getDeviceStatus();
        } else if (bthType == BthType.BLE) {
            return BleController.getInstance().getOfflineTotal();
        } else {
            return 0;
        }
    }

    public void reconnect() {
        if (bthType == BthType.CLASSIC) {
            // The Classic manager is flagged as reconnecting before reconnect is called; BLE
            // instead sends the reset-register command.
            ClassicBtManager.getInstance().setReconnecting(true);
            ClassicBtManager.getInstance().reconnect();
        } else if (bthType == BthType.BLE) {
            BleController.getInstance().sendResetRegister();
        }
    }

    public boolean isConnected() {
        if (bthType == BthType.CLASSIC) {
            return ClassicBtManager.getInstance().isConnected();
        } else if (bthType == BthType.BLE) {
            return BleController.getInstance().isSensorConnected();
        }
        return false;
    }

    /**
     * False for a null address, and also whenever bthType is NONE, because getAddress then returns
     * null and equals(null) is false.
     */
    public boolean isCurrentAddress(String address) {
        return address != null && address.equals(getAddress());
    }

    public ConnState getConnState() {
        if (bthType == BthType.CLASSIC) {
            return ClassicBtManager.getInstance().getConnState();
        } else if (bthType == BthType.BLE) {
            return BleController.getInstance().getConnectionState();
        }
        return ConnState.DISCONNECTED;
    }

    /**
     * bthType is derived from the address again here, so the type is right even if connect was
     * not called first.
     */
    public void onConnected(String address) {
        Logger.info(tag, "onConnected() === " + address);
        if (BleUtils.isMatchingAddress(address)) {
            bthType = BthType.CLASSIC;
        } else {
            bthType = BthType.BLE;
        }
        // ResourceUtil is reset after bthType is chosen; onDisconnected makes the same call.
        ResourceUtil.getInstance().resetBthType();

        // paused is cleared here; setSensorMode is what sets it.
        SportState.paused = false;
        // The connect manager is reset before the nickname is read for the history entry, so
        // saveHistory gets the nickname as it stands after that reset.
        SensorConnectManager.getInstance().reset();
        // Each successful connection is saved with the current wall-clock time in milliseconds.
        ConnHistoryManager.getInstance().saveHistory(address,
                SensorConnectManager.getInstance().getNickname(address),
                System.currentTimeMillis());

        EventBus.getDefault().post(new ConnectionInfo(address, ConnState.CONNECTED));
        // The listener is called after CONNECTED is posted; with no listener set this line throws
        // a NullPointerException and BleStateManager is never marked connected.
        BthManager.getInstance().getListener().onSyncStart();
        BleStateManager.getInstance().setConnected(true);
    }

    public void onDisconnected(String address) {
        Logger.info(tag, "onDisconnected() address === " + address);
        ResourceUtil.getInstance().resetBthType();
        // bthType is already NONE when the event is posted and the listener released, so routing
        // calls made from them get default values.
        bthType = BthType.NONE;
        EventBus.getDefault().post(new ConnectionInfo(address, ConnState.DISCONNECTED));
        // As in onConnected, a listener must be set or this throws.
        BthManager.getInstance().getListener().release();
        AlgoSettings.getInstance().resetSession();
        // disconnectHandler is null when init was given null or never called.
        if (disconnectHandler != null) {
            disconnectHandler.flush();
        }
    }

    public String getAddress() {
        if (bthType == BthType.CLASSIC) {
            return ClassicBtManager.getInstance().getAddress();
        } else if (bthType == BthType.BLE) {
            return BleController.getInstance().getConnectedAddress();
        } else {
            return null;
        }
    }

    public String getDeviceName() {
        if (bthType == BthType.CLASSIC) {
            return ClassicBtManager.getInstance().getDeviceName();
        } else if (bthType == BthType.BLE) {
            return BleController.getInstance().getConnectingAddress();
        }
        return null;
    }

    /**
     * Picks the nickname source by testing the address itself, with the same rule connect uses,
     * rather than by reading bthType.
     */
    public String getDeviceNickname() {
        String address = getAddress();
        if (BleUtils.isMatchingAddress(address)) {
            return SensorConnectionManager.getInstance().getNickname(address);
        } else {
            return SensorConnectManager.getInstance().getNickname(address);
        }
    }

    public boolean isBle() {
        return bthType == BthType.BLE;
    }

    public int getBatteryLevel() {
        if (bthType == BthType.CLASSIC) {
            return ClassicBtManager.getInstance().getBatteryLevel();
        } else if (bthType == BthType.BLE) {
            // BLE reports the shared SportState.batteryLevel rather than asking the controller;
            // under NONE the level is 0.
            return SportState.batteryLevel;
        } else {
            return 0;
        }
    }

    /**
     * The practice mode (0x10) is returned when nothing is connected; for BLE the sensor mode
     * stands in for the type.
     */
    public byte getDeviceType() {
        if (bthType == BthType.CLASSIC) {
            return ClassicBtManager.getInstance().getDeviceType();
        } else if (bthType == BthType.BLE) {
            return SportState.sensorMode;
        } else {
            return PacketTypes.MODE_PRACTICE;
        }
    }

    /**
     * False unless a transport is connected; for BLE, ready means the controller's init step has
     * reached _100_FINISH.
     */
    public boolean isReady() {
        boolean result = false;
        if (isConnected()) {
            if (bthType == BthType.CLASSIC) {
                result = ClassicBtManager.getInstance().isReady();
            } else if (bthType == BthType.BLE) {
                result = BleController.getInstance().getInitStep() == BleController.Init_Step._100_FINISH;
            }
        }
        return result;
    }

    /**
     * Both transports use the same test, so the result equals isConnected() &&
     * SportState.isRealtimeMode().
     */
    public boolean isSyncing() {
        boolean result = false;
        if (isConnected()) {
            if (bthType == BthType.CLASSIC) {
                result = SportState.isRealtimeMode();
            } else if (bthType == BthType.BLE) {
                result = SportState.isRealtimeMode();
            }
        }
        return result;
    }

    public void sendData(byte[] data) {
        // Only BLE sends anything, passing the bytes to renameSensor; under Classic or NONE the
        // data is dropped.
        if (bthType == BthType.BLE) {
            BleController.getInstance().renameSensor(data);
        }
    }

    public void startTest() {
        // The sender is told about the start before any command and under every bthType, so init
        // must have supplied a non-null sender.
        BthManager.getInstance().getSender().onStart();
        if (bthType == BthType.CLASSIC) {
            // Classic start, stop, pause and resume send the command bytes 0x00, 0x01, 0x02 and
            // 0x03 in that order; the BLE branch of each of the four calls startCalibration.
            ClassicBtManager.getInstance().sendCommand((byte) 0x00);
        } else if (bthType == BthType.BLE) {
            BleController.getInstance().startCalibration();
        }
    }

    public void stopTest() {
        if (bthType == BthType.CLASSIC) {
            ClassicBtManager.getInstance().sendCommand((byte) 0x01);
        } else if (bthType == BthType.BLE) {
            BleController.getInstance().startCalibration();
        }
    }

    public void pauseTest() {
        if (bthType == BthType.CLASSIC) {
            ClassicBtManager.getInstance().sendCommand((byte) 0x02);
        } else if (bthType == BthType.BLE) {
            BleController.getInstance().startCalibration();
        }
    }

    public void resumeTest() {
        if (bthType == BthType.CLASSIC) {
            ClassicBtManager.getInstance().sendCommand((byte) 0x03);
        } else if (bthType == BthType.BLE) {
            BleController.getInstance().startCalibration();
        }
    }

    public int getDataCount() {
        if (bthType == BthType.CLASSIC) {
            return ClassicBtManager.getInstance().getDataCount();
        } else if (bthType == BthType.BLE) {
            // For BLE the count is the controller's swing 3D total; under NONE it is 0.
            return BleController.getInstance().getSwing3dTotal();
        } else {
            return 0;
        }
    }

    public void setFlashContent(FlashContent flashContent) {
        if (bthType == BthType.CLASSIC) {
            ClassicBtManager.getInstance().setFlashContent(flashContent);
        } else if (bthType == BthType.BLE) {
            BleController.getInstance().setFlashContent(flashContent);
        }
    }

    public void resetDevice() {
        if (bthType == BthType.CLASSIC) {
            ClassicBtManager.getInstance().resetDevice();
        } else if (bthType == BthType.BLE) {
            // BLE has no reset command here; the total and the progress counter are both set to 0
            // instead.
            BleController.getInstance().setSwing3dTotal(0);
            BleController.getInstance().setSwing3dProgress(0);
        }
    }

    public void startSync() {
        if (bthType == BthType.CLASSIC) {
            ClassicBtManager.getInstance().startSync();
        } else if (bthType == BthType.BLE) {
            // For BLE, starting a sync means updating the swing 3D progress.
            BleController.getInstance().updateSwing3dProgress();
        }
    }

    public FlashContent getFlashContent() {
        if (bthType == BthType.CLASSIC) {
            return ClassicBtManager.getInstance().getFlashContent();
        } else if (bthType == BthType.BLE) {
            return BleController.getInstance().getFlashContent();
        } else {
            return FlashContent.NONE;
        }
    }

    public void refresh() {
        if (bthType == BthType.CLASSIC) {
            ClassicBtManager.getInstance().refresh();
        } else if (bthType == BthType.BLE) {
            // For BLE, refresh records the power-on time.
            BleController.getInstance().setPowerOnTime();
        }
    }

    public boolean isBluetoothEnabled() {
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    /**
     * The float array is passed through to the transport's calibration or sensor-reset call;
     * nothing is sent under NONE.
     */
    public void calibrate(float[] data) {
        if (bthType == BthType.CLASSIC) {
            ClassicBtManager.getInstance().calibrate(data);
        } else if (bthType == BthType.BLE) {
            BleController.getInstance().sendSensorResetData(data);
        }
    }

    public void zeroSensor() {
        if (bthType == BthType.CLASSIC) {
        } else if (bthType == BthType.BLE) {
            BleController.getInstance().readRam((byte) 0x00);
        }
    }

    public FlashListener getDisconnectHandler() {
        return disconnectHandler;
    }

    public SportDataListener getSender() {
        return sender;
    }

    public SportEventListener getReceiver() {
        return receiver;
    }

    public StatusCallback getDataSaver() {
        return dataSaver;
    }

    public void setDataSaver(StatusCallback dataSaver) {
        this.dataSaver = dataSaver;
    }

    public BthCallback getListener() {
        return listener;
    }

    public void setListener(BthCallback listener) {
        this.listener = listener;
    }

    public void clearData() {
        SensorConnectManager.getInstance().clearAll();
    }

    public void notifyListenerReady() {
        BthManager.getInstance().getListener().onFinish();
    }
}
