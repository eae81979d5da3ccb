/*
 * Static helpers for the sensor link. They read settings (GATT UUIDs, address prefix, date
 * patterns) lazily from a class path properties file. They convert between byte arrays and
 * numbers, hex text and packed power-on times, and parse advertisement data for service UUIDs.
 * They map the manager's device type to sport names and package names, copy calibration values
 * into SportState, and upload calibration info. The readers treat byte 0 as least significant,
 * while intToBytes writes big-endian, so generatePowerOnTime reverses its bytes to match
 * parsePowerOnTime.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.ixbetia.BthManager;
import com.ixbetia.ble.BleController;
import com.ixbetia.ble.R;
import com.ixbetia.platform.CalibRawResult;
import com.ixbetia.z3a.common.ZPApplication;
import com.ixbetia.z3a.common.entity.bth.CalibrationInfo;
import com.ixbetia.z3a.common.net.request.SensorDeviceInfoRequest;
import com.ixbetia.z3a.common.net.request.Zepp1TriggerRequest;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BleUtils {

    private static String TAG = BleUtils.class.getSimpleName();

    /**
     * Read once during class initialization. A malformed non-empty value makes UUID.fromString
     * throw, and then this class fails to load. The service UUID and its alt are the two that
     * hasZeppServiceUuid accepts.
     */
    public static final java.util.UUID ZEPPBLE_REMOTE_SERVICE_UUID = uuidSetting("service", "");
    public static final java.util.UUID ZEPPBLE_REMOTE_CHARACTERISTIC_UUID = uuidSetting("characteristic", "");
    public static final java.util.UUID ZEPPBLE_REMOTE_DESCRIPTOR_UUID = uuidSetting("descriptor", "");
    public static final java.util.UUID ZEPPBLE_REMOTE_SERVICE_UUID_ALT = uuidSetting("service.alt", "");
    public static final java.util.UUID ZEPPBLE_REMOTE_CHARACTERISTIC_UUID_ALT = uuidSetting("characteristic.alt", "");
    public static final java.util.UUID ZEPPBLE_REMOTE_DESCRIPTOR_UUID_ALT = uuidSetting("descriptor.alt", "");


    /**
     * Has no initializer, so the properties loaded by the UUID fields above, which initialize
     * first, are not reset to null. Giving it an initializer would make the next setting call load
     * the file again.
     */
    private static java.util.Properties settings;

    /**
     * The sensor's GATT UUIDs, the classic address prefix, the date patterns of its power-on
     * time and the bundled firmware's CRC are settings, read from
     * "sensor.properties" on the class path when there is one; the given value is the default.
     */
    static synchronized String setting(String name, String value) {
        // Loads the file only on the first call, and the lock keeps concurrent first calls from
        // loading twice. If the resource is absent or reading fails, the set stays empty or
        // partial, and each missing name falls back to the given default.
        if (settings == null) {
            settings = new java.util.Properties();
            try (java.io.InputStream in = BleUtils.class.getClassLoader().getResourceAsStream("sensor.properties")) {
                if (in != null) {
                    settings.load(in);
                }
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return settings.getProperty(name, value);
    }

    /** An empty UUID setting gives null: no sensor matches. */
    private static java.util.UUID uuidSetting(String name, String value) {
        // Keys get the prefix "ble.", so "service.alt" is looked up as "ble.service.alt".
        value = setting("ble." + name, value);
        return value.isEmpty() ? null : java.util.UUID.fromString(value);
    }

    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Reverses in place; an odd middle byte stays put, and null is ignored. It turns intToBytes'
     * big-endian output into the little-endian order the readers here expect.
     */
    public static void reverseBytes(byte[] bytes) {
        if (bytes != null) {
            for (int i = 0; i < bytes.length/2; i++) {
                byte temp = bytes[i];
                bytes[i] = bytes[bytes.length-i-1];
                bytes[bytes.length-i-1] = temp;
            }
        }
    }

    /**
     * Puts the byte in the least significant position, so the result is its unsigned value: (byte)
     * 0xFF gives 255.
     */
    public static int toInt(byte value) {
        byte[] bytes = new byte[4];
        bytes[0] = value;
        return bytesToInt(bytes);
    }

    /**
     * Little-endian, with byte 0 least significant, so {0x01, 0x02, 0, 0} gives 0x0201 = 513. Null
     * or any length other than 4 gives 0, and a set top bit gives a negative int.
     */
    public static int bytesToInt(byte[] bytes) {
        int ret = 0;
        if (bytes != null && bytes.length == 4) {
            ret = bytes[0] & 0xff;
            ret |= (((int) bytes[1]) << 8) & 0xff00;
            ret |= (((int) bytes[2] << 16) & 0xff0000);
            ret |= (((int) bytes[3] << 24) & 0xff000000);
        }

        return ret;
    }

    /**
     * Reads the first four bytes as a little-endian IEEE float. Fewer than four bytes throws
     * BufferUnderflowException.
     */
    public static float bytesToFloat(byte[] bytes) {
        return ByteBuffer.wrap(bytes)
                .order(ByteOrder.LITTLE_ENDIAN).getFloat();
    }

    /**
     * Same byte order as bytesToInt but widened to long, so {0xFF, 0xFF, 0xFF, 0xFF} gives
     * 4294967295 rather than -1. Wrong lengths give 0.
     */
    public static long bytesToUnsignedInt(byte[] bytes) {
        long ret = 0;
        if (bytes != null && bytes.length == 4) {
            ret = ((long) bytes[0]) & 0xff;
            ret |= (((long) bytes[1]) << 8) & 0xff00;
            ret |= (((long) bytes[2]) << 16) & 0xff0000;
            ret |= (((long) bytes[3]) << 24) & 0xff000000L;
        }

        return ret;
    }


    /**
     * parse board power on time
     */
    public static long parsePowerOnTime(byte[] bytes) {
        // From the top, the 32 bits hold a year offset (6 bits), month (4), day (5), hour (5),
        // minute (6) and second (6). Each field is isolated by shifting it to the top and then
        // shifting it back down unsigned.
        int powerOnTime = bytesToInt(bytes);
        int month = ((powerOnTime << 6) >>> 28);
        int day = ((powerOnTime << 10) >>> 27);
        int hour = ((powerOnTime << 15) >>> 27);
        int minute = ((powerOnTime << 20) >>> 26);
        int second = ((powerOnTime << 26) >>> 26);
        int year = powerOnTime >>> 26;

        // Rebuilds the fields as a digit string for the configured parse pattern: the year plus
        // 1984, then two zero-padded digits for each other field.
        StringBuilder sb = new StringBuilder();
        sb.append(year + 1984);

        if (month < 10) {
            sb.append(0);
        }
        sb.append(month);

        if (day < 10) {
            sb.append(0);
        }
        sb.append(day);

        if (hour < 10) {
            sb.append(0);
        }
        sb.append(hour);

        if (minute < 10) {
            sb.append(0);
        }
        sb.append(minute);

        if (second < 10) {
            sb.append(0);
        }
        sb.append(second);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(setting("powerOnTime.parsePattern", ""));
        try {
            Date date = simpleDateFormat.parse(sb.toString());
            Logger2.debug(TAG, "utcdebug getPowerOnTime = %s %s", sb.toString(), date.getTime());
            // Adds the default time zone's raw and daylight offsets to the parsed instant. A parse
            // failure falls through to return 0.
            return date.getTime() + Calendar.getInstance().get(Calendar.ZONE_OFFSET) + Calendar.getInstance().get(Calendar.DST_OFFSET);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Big-endian, the same as intToBytesBigEndian and the opposite of the little-endian readers
     * here. Bytes meant for bytesToInt must be reversed first.
     */
    public static byte[] intToBytes(int val) {
        byte[] byteArray = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(val).array();
        return byteArray;
    }

    public static byte[] intToBytesBigEndian(int val) {
        byte[] byteArray = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(val).array();
        return byteArray;
    }

    /**
     * Writes the IEEE bits big-endian, so 1.0f gives 3F 80 00 00. bytesToFloat reads the other
     * order, so the two are not inverses without reverseBytes.
     */
    public static byte[] floatToBytes(float val) {
        int temp = Float.floatToIntBits(val);
        return intToBytesBigEndian(temp);
    }

    public static byte[] generatePowerOnTime() {
        int month, day, hour, minute, second;
        int year = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(setting("powerOnTime.formatPattern", ""));

        long curTime = System.currentTimeMillis();
        // Stores the adding time in SportState as a side effect, before the instant is shifted
        // through TimeUtils.getLocalTimeMillis.
        SportState.onlineAddingTime = TimeUtils.getAddingTime(curTime);
        curTime = TimeUtils.getLocalTimeMillis(curTime);

        String date = simpleDateFormat.format(new Date(curTime));
        Logger2.info(TAG, "generatePowerOnTime() ==== " + date);

        // Reads fixed offsets: four year digits, then two each for month, day, hour, minute and
        // second. The configured format pattern must produce that layout, and a shorter string
        // throws StringIndexOutOfBoundsException.
        year = Integer.valueOf(date.substring(0, 4)) - 1984;
        month = Integer.valueOf(date.substring(4, 6));
        day = Integer.valueOf(date.substring(6, 8));
        hour = Integer.valueOf(date.substring(8, 10));
        minute = Integer.valueOf(date.substring(10, 12));
        second = Integer.valueOf(date.substring(12, 14));
        Logger2.debug(TAG, "generatePowerOnTime() ====%d%d%d%d%d%d ", year, month, day, hour, minute, second);

        // Packs the layout parsePowerOnTime reads. Year 0, month 1, day 1 and zero time give
        // 0x00420000, which is big-endian 00 42 00 00 and is reversed to 00 00 42 00 so bytesToInt
        // reads it back.
        int time = year << 26 | month << 22 | day << 17 | hour << 12 | minute << 6 | second;
        byte[] bytes = intToBytes(time);
        reverseBytes(bytes);
        return bytes;
    }

    public static long bytesToScaledTime(byte[] bytes) {
        long time = bytesToUnsignedInt(bytes);
        // Multiplies in float and truncates, so a count of 1000 gives 2502. Counts above 2^24 are
        // rounded to float precision before scaling.
        return (long) (time * 2.5024414F);
    }

    /**
     * Needs at least eight bytes, or it throws ArrayIndexOutOfBoundsException. Bytes 0 to 3 are a
     * packed power-on time, and bytes 4 to 7 are an unsigned count that is scaled and added to it.
     */
    public static long bytesToTimestamp(byte[] bytes) {
        byte[] targetBytes = new byte[]{bytes[0], bytes[1], bytes[2], bytes[3]};
        long startTime = parsePowerOnTime(targetBytes);
        targetBytes = new byte[]{bytes[4], bytes[5], bytes[6], bytes[7]};
        long scaleTime = BleUtils.bytesToScaledTime(targetBytes);
        return startTime + scaleTime;
    }

    /**
     * Returns the signed first byte of a 4-byte array, else -1, so a first byte of 0xFF looks the
     * same as a wrong length.
     */
    public static int bytesToFirstByte(byte[] bytes) {
        int ret = -1;
        if (bytes != null && bytes.length == 4) {
            ret = bytes[0];
        }
        return ret;
    }

    /**
     * Charging when the second of four bytes equals 0x21; any other length gives false.
     */
    public static boolean isCharging(byte[] battery) {
        boolean charging = false;
        if (battery != null && battery.length == 4) {
            charging = (battery[1] == 0x21);
        }

        return charging;
    }

    /**
     * Byte 3 holds the name length plus one, the name starts at byte 5, and zero bytes are
     * dropped. With byte 3 = 4, bytes 5 to 7 are read, so the array needs at least 8 bytes or null
     * is returned. A length below 1 also gives null, and the name is decoded with the platform
     * default charset.
     */
    public static String parseDeviceName(byte[] bytes) {
        String name = null;
        if (bytes != null && bytes.length >= 5) {
            int len = bytes[3] - 1;

            if (len >= 1) {
                byte[] nameBytes = new byte[len];
                int index = 0;
                for (int i = 0; i < len; i++) {
                    if (bytes.length > i + 5) {
                        if (bytes[i + 5] != 0) {
                            nameBytes[index++] = bytes[i + 5];
                        }

                    } else {
                        return null;
                    }
                }
                // remove empty bytes
                byte[] deviceNameBytes = new byte[index];
                System.arraycopy(nameBytes, 0, deviceNameBytes, 0, index);
                name = new String(deviceNameBytes);
            }

        }

        return name;
    }

    public static String getBthDeviceId() {
        return BthIdUtils.toDeviceId(BthManager.getInstance().getSportType());
    }

    public static String getSportName() {
        String sportName = null;
        int resId = -1;
        // Device types come in pairs mapping to one sport, except 48. Any other type leaves resId
        // at -1 and returns null.
        byte sportType = BthManager.getInstance().getDeviceType();
        switch (sportType) {
            case 32:
            case 33:
                resId = R.string.str_golf;
                break;

            case 64:
            case 65:
                resId = R.string.str_tennis;
                break;

            case 81:
            case 80:
                resId = R.string.str_basketball;
                break;

            case 97:
            case 96:
                resId = R.string.str_soccer;
                break;

            case 48:
                resId = R.string.str_common_baseball;
                break;
        }

        if (-1 != resId) {
            sportName = ZPApplication.getAppContext().getString(resId);
        }

        return sportName;
    }

    public static String getSportPackageName() {
        String packageName = null;
        // Integer.MIN_VALUE marks no match, as -1 does in getSportName; an unmatched type returns
        // null.
        int resId = Integer.MIN_VALUE;
        byte sportType = BthManager.getInstance().getDeviceType();
        switch (sportType) {
            case 32:
            case 33:
                resId = R.string.app_package_name_golf;
                break;

            case 64:
            case 65:
                resId = R.string.app_package_name_tennis;
                break;

            case 81:
            case 80:
                resId = R.string.app_package_name_basketball;
                break;

            case 97:
            case 96:
                resId = R.string.app_package_name_soccer;
                break;

            case 48:
                resId = R.string.app_package_name_baseball;
                break;
        }

        if (Integer.MIN_VALUE != resId) {
            packageName = ZPApplication.getAppContext().getString(resId);
        }

        return packageName;
    }

    public static void handleSensorVersion(byte[] softwareVersion) {
        Logger2.info(TAG, "sensor software version ==== " + BleUtils.bytesToHex(softwareVersion, " "));
        // Byte 3 selects device mode 1 to 3, and any other value gives mode 0. Bytes 0 to 2 form
        // the version little-endian with a zero top byte, so 01 02 03 xx gives 0x030201 = 197121.
        // The array itself is stored, and other lengths change nothing.
        if (softwareVersion != null && softwareVersion.length == 4) {
            if (softwareVersion[3] == 0x01) {
                SportState.deviceMode = 1;
            } else if (softwareVersion[3] == 0x02) {
                SportState.deviceMode = 2;
            } else if (softwareVersion[3] == 0x03) {
                SportState.deviceMode = 3;
            } else {
                SportState.deviceMode = 0;
            }
            SportState.sensorSoftwareVersion = bytesToUnsignedInt(new byte[] {softwareVersion[0], softwareVersion[1], softwareVersion[2], 0});
            SportState.sensorSoftwareVersionBytes = softwareVersion;
        }

    }

    /**
     * The history is newest first, so only the most recent address is considered. It is returned
     * only if its stored time is positive; otherwise the result is null, even when older entries
     * qualify.
     */
    public static String getLastConnectedAddress() {
        List<String> addressList = ConnHistoryManager.getInstance().getAllAddresses();
        if (addressList == null || addressList.size() == 0) {
            return null;
        }

        String ret = addressList.get(0);
        if (ConnHistoryManager.getInstance().wasConnected(ret)) {
            return ret;
        }

        return null;
    }

    public static boolean isDeviceReady() {
        return BleStateManager.getInstance().isReady();
    }

    /**
     * Each byte becomes two uppercase digits followed by the separator, including after the last,
     * so {0x1A, 0x05} with " " gives "1A 05 ". Masking after the shift keeps negative bytes from
     * sign-extending into the index.
     */
    public static String bytesToHex(byte[] bytes, String separator) {
        if (bytes == null) return null;
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX_DIGITS[(b >> 4) & 0x0f]).append(HEX_DIGITS[b & 0x0f]).append(separator);
        }
        return sb.toString();
    }

    public static String bytesToHexNoSeparator(byte[] bytes) {
        return bytesToHex(bytes, "");
    }

    /**
     * Spaces are removed and an odd length gets a leading zero, so "ABC" becomes {0x0A, 0xBC}.
     * Characters that are not hex digits go through Character.digit, which returns -1 for them.
     */
    public static byte[] hexToBytes(String hexString) {
        if (hexString == null) return null;
        hexString = hexString.replace(" ", "");
        byte[] ret = null;
        if (hexString != null && hexString.length() % 2 != 0) {
            hexString = "0" +hexString;
        }
        ret = new byte[hexString.length()/2];
        for (int i = 0; i < hexString.length(); i += 2) {
            ret[i/2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i+1), 16));
        }
        return ret;
    }

    public static boolean isMatchingAddress(String address) {
        // The address is lowercased before the prefix test, so a configured prefix matches only
        // when written in lowercase.
        return address != null && address.toLowerCase().startsWith(setting("classic.prefix", ""));
    }

    /**
     * Six bytes starting 00 04 3E; anything else, including null, is not a beacon packet.
     */
    public static boolean isBeaconPacket(byte[] packet) {
        boolean ret = false;
        if (packet != null && packet.length == 6) {
            ret = (packet[0] == 0x00 && packet[1] == 0x04 && packet[2] == 0x3e);
        }

        return ret;
    }

    public static boolean isBleBatteryLow(int level) {
        return level <= 20;
    }

    public static boolean isClassicBatteryLow(int level) {
        return level < 370;
    }

    /**
     * Thresholds differ by link: a BLE level at or below 20 is low, and a classic level below 370
     * is low. Any other type is never low.
     */
    public static boolean isBatteryLow(final BthManager.BthType bthType, final int level) {
        if (bthType == BthManager.BthType.BLE) {
            return isBleBatteryLow(level);
        } else if (bthType == BthManager.BthType.CLASSIC) {
            return isClassicBatteryLow(level);
        }

        return false;
    }

    // true when the advertisement lists one of the two remote service UUIDs
    public static boolean hasZeppServiceUuid(String address, byte[] advData) {
        // UUID constants left null by empty settings never match, since equals(null) is false.
        if (advData != null) {
            for (java.util.UUID uuid : parseUuids(address, advData)) {
                if (uuid.equals(ZEPPBLE_REMOTE_SERVICE_UUID) || uuid.equals(ZEPPBLE_REMOTE_SERVICE_UUID_ALT)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }


    /**
     * Walks the advertisement as length-type-data records, where the length counts the type byte.
     * A zero length, or two or fewer remaining bytes, ends the walk.
     */
    public static List<java.util.UUID> parseUuids(String address, byte[] advData) {
        List<java.util.UUID> uuids = new ArrayList<java.util.UUID>();
        try {
            ByteBuffer buffer = ByteBuffer.wrap(advData).order(ByteOrder.LITTLE_ENDIAN);
            while (buffer.remaining() > 2) {
                byte length = buffer.get();
                if (length == 0)
                    return uuids;
                byte type = buffer.get();
                // Types 0x02 and 0x03 carry 16-bit UUIDs, and 0x06 and 0x07 carry 128-bit ones.
                // Other types skip length minus one bytes, because the type byte is already read.
                // A 128-bit record has length 17, so one UUID is read and 1 is left.
                switch (type) {
                    case 0x02:
                    case 0x03:
                        while (length >= 2) {
                            uuids.add(java.util.UUID.fromString(String.format(
                                    "", buffer.getShort())));
                            length -= 2;
                        }
                        break;

                    case 0x06:
                    case 0x07:
                        // Load the standard 128-bit UUIDs
                        while (length >= 16) {
                            // The 128-bit value is stored least significant half first, so lsb is
                            // read before msb.
                            long lsb = buffer.getLong();
                            long msb = buffer.getLong();
                            uuids.add(new java.util.UUID(msb, lsb));
                            length -= 16;
                        }
                        break;
                    default:
                        buffer.position(buffer.position() + length - 1);
                        break;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a length running past the end, keeps the UUIDs read so far and
            // returns them.
            e.printStackTrace();
            Logger2.info(TAG, address+" === address,,,, parseUUIDs occur exception!!! " +  BleUtils.bytesToHex(advData, " "));
        }
        return uuids;
    }

    /**
     * Needs API 18 or later and the Bluetooth LE system feature.
     */
    public static boolean isBleSupported() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                && ZPApplication.getAppContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * Takes at least 12 values: the low accelerometer's plus, multiplier and offset for X, Y and
     * Z, then three gyro offsets truncated to int.
     */
    public static void applySensorOffsets(float[] offsets) {
        SportState.lAccPlusX = offsets[0];
        SportState.lAccPlusY = offsets[1];
        SportState.lAccPlusZ = offsets[2];
        SportState.lAccMultiX = offsets[3];
        SportState.lAccMultiY = offsets[4];
        SportState.lAccMultiZ = offsets[5];
        SportState.lAccOffsetX = offsets[6];
        SportState.lAccOffsetY = offsets[7];
        SportState.lAccOffsetZ = offsets[8];
        SportState.lGyroOffsetX = (int) offsets[9];
        SportState.lGyroOffsetY = (int) offsets[10];
        SportState.lGyroOffsetZ = (int) offsets[11];
    }

    /**
     * Takes at least 24 values in groups of three, each X, Y, Z. The order is high accelerometer
     * plus then multiplier, low accelerometer plus then multiplier, high then low accelerometer
     * offsets, and high then low gyro offsets truncated to int.
     */
    public static void applySensorConfig(float[] config) {
        SportState.hAccPlusX = config[0];
        SportState.hAccPlusY = config[1];
        SportState.hAccPlusZ = config[2];
        SportState.hAccMultiX = config[3];
        SportState.hAccMultiY = config[4];
        SportState.hAccMultiZ = config[5];


        SportState.lAccPlusX = config[6];
        SportState.lAccPlusY = config[7];
        SportState.lAccPlusZ = config[8];
        SportState.lAccMultiX = config[9];
        SportState.lAccMultiY = config[10];
        SportState.lAccMultiZ = config[11];

        SportState.hAccOffsetX = config[12];
        SportState.hAccOffsetY = config[13];
        SportState.hAccOffsetZ = config[14];
        SportState.lAccOffsetX = config[15];
        SportState.lAccOffsetY = config[16];
        SportState.lAccOffsetZ = config[17];

        SportState.hGyroOffsetX = (int) config[18];
        SportState.hGyroOffsetY = (int) config[19];
        SportState.hGyroOffsetZ = (int) config[20];

        SportState.lGyroOffsetX = (int) config[21];
        SportState.lGyroOffsetY = (int) config[22];
        SportState.lGyroOffsetZ = (int) config[23];
    }

    /**
     * Copies the means of the four sensors and the status, then attaches them to the request for
     * the current link. BLE sends the device info request with sensor version 2, and other links
     * send the classic trigger request with version 1. A null result or a missing request uploads
     * nothing.
     */
    public static void sendCalibrationInfo(final CalibRawResult result, final int triggerType) {
        if (result != null) {
            CalibrationInfo calibrationInfo = new CalibrationInfo();
            calibrationInfo.hacc = result.getHacc().getMeans();
            calibrationInfo.lacc = result.getLacc().getMeans();
            calibrationInfo.lgyro = result.getLgyro().getMeans();
            calibrationInfo.hgyro = result.getHgyro().getMeans();
            calibrationInfo.status = result.getStatus();

            if (BthManager.getInstance().getBthType() == BthManager.BthType.BLE) {
                SensorDeviceInfoRequest sensorDeviceInfoRequest = BleController.getInstance().getSensorDeviceInfo();
                if (sensorDeviceInfoRequest != null) {
                    sensorDeviceInfoRequest.content.content.calibration_info = calibrationInfo;
                    sensorDeviceInfoRequest.content.sensor_version = 2;
                    sensorDeviceInfoRequest.content.mac_address = SportState.deviceAddress;
                    LogUploader.getInstance().uploadDeviceInfo(sensorDeviceInfoRequest, triggerType);
                }

            } else {
                Zepp1TriggerRequest targetRequest = ClassicBtManager.getInstance().getTriggerRequest();

                if (targetRequest != null) {
                    targetRequest.content.content.calibration_info = calibrationInfo;
                    targetRequest.content.sensor_version = 1;
                    targetRequest.content.mac_address = SportState.deviceAddress;
                    LogUploader.getInstance().uploadZepp1Trigger(targetRequest, triggerType);
                }
            }
        }

    }

    /**
     * Formats the message with the Bluetooth settings label, then makes that label clickable to
     * open Bluetooth settings. Nothing changes if the label is not found in the text.
     */
    public static void linkSettingsText(final Context context, final TextView textView) {
        if (context == null || textView == null) return;
        String bluetoothSettingStr = context.getString(R.string.s_bluetooth_setting);
        String fakeMissingStr = context.getString(R.string.s_connect_and_manage_square_sensor, bluetoothSettingStr);
        if (fakeMissingStr != null && fakeMissingStr.contains(bluetoothSettingStr)) {
            SpannableString spannableString = new SpannableString(fakeMissingStr);
            int startPos = fakeMissingStr.indexOf(bluetoothSettingStr);
            int endPos = startPos + bluetoothSettingStr.length();
            try {
                spannableString.setSpan(new ClickableSpan() {

                    /**
                     * Makes the text underlined, in the link color and bold.
                     */
                    @Override
                    public void updateDrawState(TextPaint paint) {
                        super.updateDrawState(paint);
                        paint.setUnderlineText(true);
                        paint.setTypeface(FontCache.getInstance().getTypeface(context, Typeface.BOLD));
                    }

                    @Override
                    public void onClick(View widget) {
                        AppVersionInfo.openBluetoothSettings(context);
                    }
                }, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
                // Without LinkMovementMethod the TextView does not pass clicks to the
                // ClickableSpan.
                textView.setMovementMethod(LinkMovementMethod.getInstance());

            } catch (Exception e) {

            }
        }
    }

}
