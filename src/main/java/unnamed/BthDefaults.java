package unnamed;

public class BthDefaults {
    public static byte[] EMPTY_BYTES = new byte[]{};
    public static long defaultLongA = BleUtils.bytesToUnsignedInt(EMPTY_BYTES);
    public static long defaultLongB = BleUtils.bytesToUnsignedInt(EMPTY_BYTES);
}
