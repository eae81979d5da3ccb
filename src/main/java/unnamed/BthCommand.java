/*
 * Carries one or two command bytes, optionally tagged with a BthManager device type; fields a
 * constructor does not set keep their defaults of null type and zero bytes.
 */
package unnamed;

import com.ixbetia.BthManager;

public class BthCommand {
    public BthManager.BthType deviceType;
    public byte first;
    public byte second;

    public BthCommand(byte first) {
        this.first = first;
    }

    public BthCommand(byte first, byte second) {
        this.first = first;
        this.second = second;
    }

    public BthCommand(BthManager.BthType deviceType, byte first) {
        this.deviceType = deviceType;
        this.first = first;
    }
}
