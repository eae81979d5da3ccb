package unnamed;

/**
 * Event with the sensor's battery level and whether it is charging.
 */
public class CountFlag {
    public int batteryLevel;
    public boolean charging;

    public CountFlag(int batteryLevel, boolean charging) {
        this.batteryLevel = batteryLevel;
        this.charging = charging;
    }
}
