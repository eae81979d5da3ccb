/*
 * One sensor record holding a type, timestamp, online flag, raw payload and synced flag; the
 * shorter constructors keep the defaults of type -1, online true and synced false.
 */
package unnamed;

public class SportData {
    public int type = -1;
    /**
     * OfflineDataHandler shifts this value in place by the online or offline offset.
     */
    public long timestamp;
    public boolean online = true;
    public byte[] payload;
    public boolean synced = false;

    public SportData(int type, long timestamp, boolean online, byte[] payload, boolean synced) {
        this.type = type;
        this.timestamp = timestamp;
        this.online = online;
        this.payload = payload;
        this.synced = synced;
    }

    public SportData(long timestamp, boolean online, byte[] payload) {
        this.timestamp = timestamp;
        this.online = online;
        this.payload = payload;
    }

    public SportData(byte[] payload) {
        this.payload = payload;
    }

}
