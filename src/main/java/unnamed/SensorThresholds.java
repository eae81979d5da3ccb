package unnamed;

/**
 * Firmware versions of the classic sensor: the version an update brings and the oldest one the app
 * still works with (no classic firmware image comes with the app, so both are 0.0.0 and no update
 * is asked for), and the folder of the classic link's log.
 */
public class SensorThresholds {
    /**
     * Java bytes are signed, so a version part above 127 reads as negative.
     */
    public static byte firmwareMajor = 0;
    public static byte firmwareMinor = 0;
    public static byte firmwarePatch = 0;
    public static byte minFirmwareMajor = 0;
    public static byte minFirmwareMinor = 0;
    public static byte minFirmwarePatch = 0;
    /**
     * A bare folder name with no separator in it.
     */
    public static String logPath = "bth";
}
