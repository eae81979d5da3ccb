/*
 * Describes a discovered device by name, address, timestamp and BthManager connection type; after
 * construction, only the address can be changed.
 */
package unnamed;

import com.ixbetia.BthManager;

public class DeviceInfo {
    private long timestamp;
    private String name;
    private String address;

    /**
     * The only constructor always overwrites this NONE default, so passing null leaves the type
     * null.
     */
    private BthManager.BthType type = BthManager.BthType.NONE;

    public DeviceInfo(String name, String address, long timestamp, BthManager.BthType type) {
        this.name = name;
        this.timestamp = timestamp;
        this.address = address;
        this.type = type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public BthManager.BthType getType() {
        return type;
    }
}
