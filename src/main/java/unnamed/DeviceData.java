/*
 * Plain mutable record of device facts: architecture, cores, RAM, disk, emulator flag and state.
 */
package unnamed;

public class DeviceData {
    public int arch;
    public int cores;
    public long totalRam;
    public long freeRam;
    public long diskSpace;
    public long usedDisk;
    public boolean emulator;
    public int state;
}
