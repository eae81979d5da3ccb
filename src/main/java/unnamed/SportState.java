/*
 * Global static state for the connected sensor: firmware version, device address, timestamp
 * offsets, mode bytes, battery, connection and sync flags, and calibration offsets and factors.
 * Other classes read and write these fields directly. The helper methods decide real-time mode,
 * whether a firmware update is offered and whether data is ready. resetState restores the values
 * tied to a single connection.
 */
package unnamed;

import com.ixbetia.BthManager;

public class SportState {
    /**
     * FirmwareUtils compares this with firmware long versions, and the helpers here compare it
     * with the BthDefaults thresholds; resetState sets it to 0.
     */
    public static long sensorSoftwareVersion;
    public static String deviceAddress;
    /**
     * Milliseconds that OfflineDataHandler adds to offline record timestamps; onlineAddingTime
     * plays the same role for online records.
     */
    public static long offlineAddingTime = 0L;
    public static long onlineAddingTime = 0L;
    public static long errorLogCount;
    public static boolean autoSyncEnabled = true;
    public static boolean bleEnabled = true;
    public static byte deviceMode = 0x03;
    public static byte sensorMode = PacketTypes.MODE_PRACTICE;
    public static byte[] sensorSoftwareVersionBytes;
    public static int batteryLevel = -100;
    public static boolean recording = false;
    public static boolean paused = false;
    public static boolean connected = false;
    public static boolean initialized = true;
    /**
     * When true, OfflineDataHandler sends code 1 records to the receiver instead of the sender.
     */
    public static boolean syncing = false;
    public static float lAccOffsetX = 0.0F;
    public static float lAccOffsetY = 0.0F;
    /**
     * This Z offset starts at 9.8, unlike the other offsets, which start at zero.
     */
    public static float lAccOffsetZ = 9.8F;
    public static int lGyroOffsetX = 0;
    public static int lGyroOffsetY = 0;
    public static int lGyroOffsetZ = 0;
    public static float hAccOffsetX = 0.0F;
    public static float hAccOffsetY = 0.0F;
    public static float hAccOffsetZ = 0.0F;
    public static int hGyroOffsetX = 0;
    public static int hGyroOffsetY = 0;
    public static int hGyroOffsetZ = 0;
    public static float hAccPlusX = 0.0F;
    public static float hAccPlusY = 0.0F;
    public static float hAccPlusZ = 0.0F;
    public static float hAccMultiX = 0.0F;
    public static float hAccMultiY = 0.0F;
    public static float hAccMultiZ = 0.0F;
    public static float lAccPlusX = 0.0F;
    public static float lAccPlusY = 0.0F;
    public static float lAccPlusZ = 0.0F;
    public static float lAccMultiX = 0.0F;
    public static float lAccMultiY = 0.0F;
    public static float lAccMultiZ = 0.0F;
    public static boolean batteryCharging = false;
    public static int classicBatteryLevel = 0;
    public static boolean isInBackground = false;
    public static String macAddress;
    public static float accPlusX, accPlusY, accPlusZ;
    public static float accMultiX, accMultiY, accMultiZ;
    public static float accDriftX, accDriftY, accDriftZ;
    public static float gyroDriftX, gyroDriftY, gyroDriftZ;

    public static boolean isRealtimeMode() {
        // Modes 0x02 and 0x03 count as real-time, so the default deviceMode of 0x03 does too.
        if (deviceMode == 0x02 || deviceMode == 0x03) {
            return true;
        }
        return false;
    }

    /**
     * Whether the firmware update is offered. Returns false when the connection type is neither
     * CLASSIC nor BLE. For BLE, the result compares BthDefaults.defaultFirmwareVersion against
     * sensorSoftwareVersion.
     */
    public static boolean canUpdateFirmware() {
        boolean canUpdate = false;
        BthManager.BthType connectedDeviceType = BthManager.getInstance().getBthType();
        if (connectedDeviceType == BthManager.BthType.CLASSIC) {
            // For classic connections, ClassicBtManager's readiness decides the result, not a
            // version comparison.
            canUpdate = ClassicBtManager.getInstance().isReady();
        } else if (connectedDeviceType == BthManager.BthType.BLE) {
            // The comparison is strictly greater: with a default version of 10, a sensor at 9 is
            // offered the update and a sensor at 10 is not. After resetState the sensor version is
            // 0.
            canUpdate = BthDefaults.defaultFirmwareVersion > sensorSoftwareVersion ? true : false;
        }
        return canUpdate;
    }

    /**
     * Uses the same type dispatch as canUpdateFirmware, but for BLE it compares against
     * BthDefaults.defaultLongB instead.
     */
    public static boolean isDataReady() {
        boolean dataReady = false;
        BthManager.BthType connectedDeviceType = BthManager.getInstance().getBthType();
        if (connectedDeviceType == BthManager.BthType.CLASSIC) {
            dataReady = ClassicBtManager.getInstance().isDataReady();
        } else if (connectedDeviceType == BthManager.BthType.BLE) {
            // Same strict comparison; for example, defaultLongB 10 against a sensor at 10 gives
            // false.
            dataReady = BthDefaults.defaultLongB > sensorSoftwareVersion;
        }
        return dataReady;
    }

    /**
     * Resets only the values listed below; deviceMode, sensorMode, connected, recording and paused
     * keep their current values.
     */
    public static void resetState() {
        initialized = true;
        batteryLevel = -100;
        sensorSoftwareVersionBytes = null;
        sensorSoftwareVersion = 0;
        errorLogCount = 0;
        offlineAddingTime = 0;
        onlineAddingTime = 0;
        syncing = false;
        BleUtils.applySensorConfig(new float[24]);
        deviceAddress = null;
    }
}
