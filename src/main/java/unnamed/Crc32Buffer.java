package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * CRC-32/MPEG-2 (polynomial 0x04C11DB7, initial 0xFFFFFFFF, no reflection, no final xor) over
 * the bytes of a file.
 */
public class Crc32Buffer {
    /**
     * One running CRC per instance: load and update carry on from earlier calls, so a fresh CRC
     * needs a new instance.
     */
    private int crc = 0xFFFFFFFF;

    public void load(String filePath) throws IOException {
        InputStream in = new FileInputStream(filePath);
        try {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                update(buf, n);
            }
        } finally {
            in.close();
        }
    }

    public void update(byte[] data, int len) {
        for (int i = 0; i < len; i++) {
            // Each byte enters the top 8 bits because the register shifts left, with no
            // reflection.
            crc ^= (data[i] & 0xff) << 24;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
    }

    /** The CRC, most significant byte first. */
    public byte[] getCrc() {
        // For example, a CRC of 0x12345678 gives the bytes 12 34 56 78.
        return new byte[]{(byte) (crc >>> 24), (byte) (crc >>> 16), (byte) (crc >>> 8), (byte) crc};
    }
}
