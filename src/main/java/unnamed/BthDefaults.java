package unnamed;

public class BthDefaults {
    /** The bundled default firmware's CRC, a setting like the sensor's UUIDs (see BleUtils). */
    public static byte[] DEFAULT_FIRMWARE_CRC = BleUtils.hexToBytes(BleUtils.setting("firmware.crc", ""));
    /** The bundled firmware's version as the sensor reports it (4 bytes), a setting too: a sensor below it is offered the update. */
    public static long defaultFirmwareVersion = BleUtils.bytesToUnsignedInt(BleUtils.hexToBytes(BleUtils.setting("firmware.version", "")));
    public static long defaultLongB = BleUtils.bytesToUnsignedInt(new byte[]{});
}
