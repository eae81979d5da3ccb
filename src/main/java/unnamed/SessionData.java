/*
 * Mutable aggregate for one session: app, device, start time, binary images, threads and custom
 * attributes.
 */
package unnamed;

public class SessionData {
    public AppData app;
    public DeviceData device;
    public long startedAt;
    public BinaryImage[] binaryImages;
    public ReportThread[] threads;
    public CustomAttribute[] customAttributes;
}
