package unnamed;

/**
 * Posted when a BLE command got no answer and was dropped, or could not be sent at all.
 */
public class CmdEvent {
    public byte type;
    /**
     * Stays -1 when the event was built from the type alone.
     */
    public byte address = -1;

    public CmdEvent(byte type) {
        this.type = type;
    }

    public CmdEvent(byte type, byte address) {
        this.type = type;
        this.address = address;
    }
}
