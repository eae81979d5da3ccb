package unnamed;

/**
 * Header of a swing from the classic sensor: how many swings it holds, this one's index and time,
 * whether it was starred, and its raw bytes.
 */
public class SwingInfo {
    public int totalCount;
    public int index;
    public int timestamp;
    public byte swingFlag;
    /**
     * Arrays are fixed at 64 and 16 bytes; whatever fills them must match these lengths.
     */
    public byte[] payload = new byte[64];
    public byte[] reserved = new byte[16];
}
