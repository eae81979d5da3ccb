package unnamed;

import com.ixbetia.BthManager;
import com.ixbetia.FlashContent;
import com.ixbetia.z3a.common.util.SportType;

/**
 * Packet types of the sensor protocol. A sensor answers command type t with type t + 0x10
 * (0x01 read register -> 0x11, 0x04 read RAM -> 0x14, 0x88 modify connection -> 0x98, ...).
 * Answers are 16-byte frames, or 168-byte frames for the data carrying types.
 */
public class PacketTypes {

    /** sensor mode register values (register 54): practice and tracking. */
    public static final byte MODE_PRACTICE = 0x10;
    public static final byte MODE_TRACKING = 0x11;

    public static boolean isPair(byte cmdType, byte respType) {
        // The cast makes the sum wrap like a byte. Example: 0x78 + 0x10 is 136 as an int but
        // matches the byte 0x88.
        return (byte) (cmdType + 0x10) == respType;
    }

    public static boolean isPair(byte cmdType, byte respType, byte cmdAddr, byte respAddr) {
        // The answer must also come from the same register or RAM address as the command.
        return isPair(cmdType, respType) && cmdAddr == respAddr;
    }

    public static boolean isReadMacLowCmd(BleCmd cmd) {
        // The MAC is read from RAM in two parts, at address 0 and at address 38.
        return cmd != null && cmd.type == 0x04 && cmd.address == 0;
    }

    public static boolean isReadMacHighCmd(BleCmd cmd) {
        return cmd != null && cmd.type == 0x04 && cmd.address == 38;
    }

    /**
     * Answer types sent in 16-byte frames.
     */
    public static boolean isShortPacket(byte type) {
        switch (type) {
            case 0x11:
            case 0x12:
            case 0x19:
            case 0x31:
            case 0x32:
            case 0x33:
            case 0x34:
            case 0x56:
            case (byte) 0x95:
            case (byte) 0x98:
                return true;
            default:
                return false;
        }
    }

    public static boolean isLongPacket(byte type) {
        // Answer types sent in 168-byte frames: 0x13 to 0x18 and 0x1B. type is signed, so types
        // from 0x80 up are never long.
        return type >= 0x13 && type <= 0x18 || type == 0x1b;
    }

    public static byte getPracticeType(SportType type) {
        // Every sport gets the same two mode values; the type argument does not change them.
        return MODE_PRACTICE;
    }

    public static byte getTrackingType(SportType type) {
        return MODE_TRACKING;
    }

    /** Whether the mode the sensor reported is one of the modes of the app's sport. */
    public static boolean isValid() {
        SportType type = BthManager.getInstance().getSportType();
        return SportState.sensorMode == getPracticeType(type) || SportState.sensorMode == getTrackingType(type);
    }

    /** Whether the sensor is in the practice mode of the app's sport. */
    public static boolean isModeMatched() {
        return SportState.sensorMode == getPracticeType(BthManager.getInstance().getSportType());
    }

    public static boolean isSportTypeValid(byte deviceType, byte value) {
        // Only value is checked, against the two modes of the app's sport.
        return value == getPracticeType(BthManager.getInstance().getSportType())
                || value == getTrackingType(BthManager.getInstance().getSportType());
    }

    /** The offline content to read for a sport: swings in 3D for baseball and golf. */
    public static FlashContent buildFlashContent(SportType type) {
        // Basketball has its own content; every other sport reads swings in 3D.
        if (type == SportType.BASKETBALL) {
            return FlashContent.FLASH_CONTENT_BASKETBALL_PRACTICE;
        }
        return FlashContent.SWING_3D;
    }
}
