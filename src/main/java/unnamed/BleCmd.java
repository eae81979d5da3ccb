package unnamed;

/**
 * One queued BLE command: the whole packet, its type (byte 2) and, for register and RAM commands
 * (types 1, 2 and 4), the register address (byte 4). Other commands carry address -1, which is
 * what the sensor echoes for them.
 */
public class BleCmd {
    public byte type;
    public byte address = -1;
    public byte[] data;

    public BleCmd(byte[] data) {
        this.data = data;
        // A null packet, or one of 4 bytes or fewer, keeps type 0 and address -1.
        if (data != null && data.length > 4) {
            type = data[2];
            if (type == 0x01 || type == 0x02 || type == 0x04) {
                address = data[4];
            }
        }
    }

    @Override
    public String toString() {
        // The type prints as hex, but the address prints signed, so 0x80 and above show as
        // negative.
        return "BleCmd{type=" + BleUtils.bytesToHexNoSeparator(new byte[]{type})
                + ", address=" + address + ", data=" + BleUtils.bytesToHex(data, " ") + "}";
    }
}
