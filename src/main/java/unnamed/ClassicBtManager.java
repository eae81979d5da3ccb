/*
 * Gives the app one shared entry point to the classic Bluetooth sensor. It builds the
 * BluetoothConnController lazily and forwards connect, calibrate, flash and firmware commands to
 * it, and it keeps a few flags that the screens set and read. Command methods go through
 * controller(), which creates and starts the controller on first use. Query methods read the field
 * directly and return a default while no controller exists. reset() destroys the controller and
 * restores the flags, so the next command starts a fresh one.
 */
package unnamed;

import com.ixbetia.FlashContent;
import com.ixbetia.ble.ConnState;
import com.ixbetia.classic.BluetoothConnController;
import com.ixbetia.z3a.common.ZPApplication;
import com.ixbetia.z3a.common.net.request.Zepp1TriggerRequest;

/**
 * Front of the classic Bluetooth sensor: owns the BluetoothConnController and keeps the sync
 * flags the classic screens set.
 */
public class ClassicBtManager {
    /**
     * Created on the first getInstance() call and kept for the life of the process.
     */
    private static ClassicBtManager instance;

    private BluetoothConnController controller;
    private FlashContent flashContent = FlashContent.NONE;
    private boolean reconnecting;
    private boolean clearingFlash;
    private boolean swingOnline = true;
    private boolean syncing;
    private boolean active;

    /**
     * Synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized ClassicBtManager getInstance() {
        if (instance == null) {
            instance = new ClassicBtManager();
        }
        return instance;
    }

    /**
     * Only path that creates the controller; it calls onCreate() once, right after construction,
     * before any command reaches it.
     */
    private synchronized BluetoothConnController controller() {
        if (controller == null) {
            controller = new BluetoothConnController(ZPApplication.getContext());
            controller.onCreate();
        }
        return controller;
    }

    public void connect(String address) {
        controller().connectGolfsense(address);
    }

    /**
     * Reconnects to the last target address, and does nothing while there is none.
     */
    public void reconnect() {
        String address = controller().targetAddress;
        if (address != null) {
            controller().connectGolfsense(address);
        }
        // Cleared whether or not a connect was issued.
        reconnecting = false;
    }

    public void setReconnecting(boolean reconnecting) {
        this.reconnecting = reconnecting;
    }

    /**
     * Uses the field rather than controller() so that disconnecting never creates a controller.
     */
    public void disconnect() {
        if (controller != null) {
            controller.disconnect();
        }
    }

    /**
     * Leaves reconnecting and active untouched, unlike the other flags.
     */
    public synchronized void reset() {
        if (controller != null) {
            controller.onDestroy();
            // Nulled after onDestroy() so the next controller() call builds a new controller and
            // starts it.
            controller = null;
        }
        flashContent = FlashContent.NONE;
        clearingFlash = false;
        swingOnline = true;
        syncing = false;
    }

    public boolean isConnected() {
        return controller != null && controller.connected;
    }

    /**
     * Reports DISCONNECTED before any controller exists or after reset().
     */
    public ConnState getConnState() {
        return controller == null ? ConnState.DISCONNECTED : controller.getConnState();
    }

    /**
     * Null unless connected, even when the controller knows an address.
     */
    public String getAddress() {
        return isConnected() ? controller.deviceAddress : null;
    }

    public String getConnectedAddress() {
        return getAddress();
    }

    /**
     * Returns the controller's target address, not its connected address, so it can be non-null
     * while disconnected.
     */
    public String getDeviceName() {
        return controller == null ? null : controller.targetAddress;
    }

    public int getDeviceStatus() {
        // Zero before a controller exists, which also makes isReady() false.
        return controller == null ? 0 : controller.getStatusByte();
    }

    public int getBatteryLevel() {
        return SportState.classicBatteryLevel;
    }

    public byte getDeviceType() {
        return SportState.sensorMode;
    }

    /** Connected and through the init steps (bit 5 of the status byte). */
    public boolean isReady() {
        // Example: a status of 0x21 gives 0x21 & 0x20 = 0x20, so ready; a status of 0x1F gives 0,
        // so not ready.
        return isConnected() && (controller.getStatusByte() & 0x20) != 0;
    }

    public boolean isDataReady() {
        // Also requires at least one swing counted in the sensor's flash.
        return isReady() && controller.getSwingCntFlash() > 0;
    }

    public void setSensorMode(byte mode) {
        controller().writeSportType(mode);
    }

    /** Test commands 0 start, 1 stop, 2 pause, 3 resume: a manual calibration step. */
    public void sendCommand(byte command) {
        controller().startManualCali(command);
    }

    public void calibrate(float[] data) {
        controller().writeCalib(data);
    }

    public int getDataCount() {
        return controller == null ? 0 : controller.getSwingCntFlash();
    }

    public void setFlashContent(FlashContent flashContent) {
        this.flashContent = flashContent;
        // Records the content first, then has the controller reset and dump its flash.
        controller().resetAndDumpFlash();
    }

    public FlashContent getFlashContent() {
        return flashContent;
    }

    public void resetDevice() {
        // Zeroes both the flash swing count and the synced count, so isDataReady() turns false.
        controller().setSwingCntFlash(0);
        controller().setSyncedSwingCount(0);
    }

    public void startSync() {
        controller().updateOfflineSwing3DProgress();
    }

    public void refresh() {
        controller().writeSysTime();
    }

    public void startFirmwareUpdate() {
        controller().changeToIap();
    }

    public void startFirmwareTransfer() {
        controller().startFileTransfer();
    }

    public Zepp1TriggerRequest getTriggerRequest() {
        return controller == null ? null : controller.getTriggerRequest();
    }

    public boolean isClearingFlash() {
        return clearingFlash;
    }

    public void setClearingFlash(boolean clearingFlash) {
        this.clearingFlash = clearingFlash;
    }

    public void setSwingOnline(boolean swingOnline) {
        this.swingOnline = swingOnline;
    }

    /** Swings come from the sensor's memory while syncing, or once a swing was marked offline. */
    public boolean isOfflineMode() {
        // With the defaults (syncing false, swingOnline true) this is false.
        return syncing || !swingOnline;
    }

    public void setSyncing(boolean syncing) {
        this.syncing = syncing;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
