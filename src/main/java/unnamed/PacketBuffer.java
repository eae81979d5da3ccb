/*
 * Accumulates incoming bytes in a little-endian ByteBuffer and hands them out again in arrival
 * order. appendBytes compacts unread bytes to the front before writing, and the read methods flip
 * the buffer once and consume from its start. An append that does not fit discards everything and
 * calls BleController.completeInitStep.
 */
package unnamed;

import com.ixbetia.ble.BleController;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Byte buffer that switches between write mode and read mode on demand. The flipped field records
 * which mode buffer is in, so callers never call flip or compact themselves.
 */
public class PacketBuffer {

    private static final String tag = PacketBuffer.class.getSimpleName();
    public ByteBuffer buffer;
    /**
     * The no-argument constructor uses this value; it is static and mutable, so changing it
     * affects only buffers created afterwards.
     */
    private static int defaultCapacity = 1024;

    public PacketBuffer() {
        buffer = ByteBuffer.allocate(defaultCapacity);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        flipped = false;
    }

    public PacketBuffer(int capcacity) {
        buffer = ByteBuffer.allocate(capcacity);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        flipped = false;
    }

    private void flipForRead() {
        if (!flipped) {
            buffer.flip();
            flipped = true;
        }
    }

    private void compactForWrite() {
        if (flipped) {
            buffer.compact();
            flipped = false;
        }
    }

    boolean flipped;

    public int available() {
        // In write mode the position counts the bytes written; in read mode remaining counts the
        // unread bytes. For example, after writing 10 bytes and reading 4, this returns 6.
        return flipped ? buffer.remaining() : buffer.position();
    }

    public byte byteAt(int index) {
        // This absolute get ignores mode and position, so the index counts from the buffer start
        // and, in read mode, may point at bytes already consumed.
        return buffer.get(index);
    }

    public byte[] readBytes(int size) {
        flipForRead();
        byte[] data = null;
        // Returns null rather than an empty array when nothing is unread; a larger request is
        // capped at what remains, so asking for 8 with 3 left gives 3 bytes.
        if (buffer.remaining() == 0) {
            data = null;
        } else {
            if (size > buffer.remaining()) {
                data = new byte[buffer.remaining()];
            } else {
                data = new byte[size];
            }
            buffer.get(data);
        }
        return data;
    }

    public String toHexString(String separator) {
        flipForRead();
        // Dumps every byte from index 0 up to the limit, including bytes already read, without
        // moving the position; a separator follows every byte, the last included.
        StringBuilder sb = new StringBuilder(buffer.limit() * 2);
        byte b;
        for (int i = 0; i < buffer.limit(); i++) {
            b = buffer.get(i);
            sb.append(BleUtils.HEX_DIGITS[(b >> 4) & 0x0F]);
            sb.append(BleUtils.HEX_DIGITS[b & 0x0F]);
            sb.append(separator);
        }
        return sb.toString();
    }

    public boolean appendBytes(byte[] data, int offset, int len) {
        compactForWrite();
        // On overflow, all buffered data, unread bytes included, is cleared and the new bytes are
        // not written; for example, adding 8 bytes when 1020 are already held in a 1024-byte
        // buffer.
        if (buffer.remaining() < len) {
            Logger2.info(tag, buffer.remaining() + " === remaining,,,,append(),,,, len ==== " + len);
            buffer.clear();
            BleController.getInstance().completeInitStep();
            return false;
        } else {
            buffer.put(data, offset, len);
        }
        return true;
    }

    public boolean appendBytes(byte[] data) {
        return appendBytes(data, 0, data.length);
    }

    /**
     * Empties the buffer and returns it to write mode without reallocating it.
     */
    public void reset() {
        buffer.clear();
        flipped = false;
    }
}
