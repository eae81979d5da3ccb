/*
 * Mutable record of one binary image's base address, size, path and uuid.
 */
package unnamed;

public class BinaryImage {
    public long baseAddress;
    public long size;
    public String path;
    public String uuid;
}
