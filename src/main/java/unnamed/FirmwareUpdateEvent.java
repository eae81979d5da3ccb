package unnamed;

/**
 * Posted when the classic sensor asks for a firmware update.
 */
public class FirmwareUpdateEvent {
}
