package unnamed;

/**
 * Posted when the sensor confirms that it switched to loading new firmware (0x33).
 */
public class FirmwareChangeEvent {
}
