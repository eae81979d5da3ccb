/*
 * Copies the address and name out of a DeviceInfo into public fields; a null argument throws
 * NullPointerException.
 */
package unnamed;

public class DeviceAddressInfo {
    public String address;
    public String name;

    public DeviceAddressInfo(DeviceInfo deviceInfo) {
        this.address = deviceInfo.getAddress();
        this.name = deviceInfo.getName();
    }
}
