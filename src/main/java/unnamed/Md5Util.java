/*
 * Computes MD5 digests as lowercase hex strings; the String overload encodes as UTF-8 and
 * delegates to the byte overload. Null input or a lookup or encoding failure returns an empty
 * string.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class Md5Util {
    /**
     * md5 hex
     */
    public static String md5Hex(byte[] data) {
        String result = "";
        if (null == data) {
            return result;
        }
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        byte[] array = md5.digest(data);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < array.length; ++i) {
            // Masking makes the signed byte 0 to 255, and values below 16 get a leading zero, so
            // 0x0A gives "0a" and -1 gives "ff"; a 16-byte digest always yields 32 characters.
            int b = array[i] & 0xFF;
            if (b < 0x10) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(b));
        }
        result = sb.toString();
        return result;
    }

    /**
     * md5 hex
     */
    public static String md5Hex(String value) {
        String result = "";
        if (null == value) {
            return result;
        }

        byte[] bytes = null;
        try {
            bytes = value.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }

        result = md5Hex(bytes);
        return result;
    }
}
