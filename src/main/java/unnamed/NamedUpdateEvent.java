/*
 * Success event carrying a title, a file path and a file size; id stays 0.
 */
package unnamed;

public class NamedUpdateEvent extends BaseEvent {
    public String title;
    public String path;
    public long size;
    public NamedUpdateEvent(boolean success, String title, String filePath, long fileSize) {
        this.success = success;
        this.title = title;
        this.path = filePath;
        this.size = fileSize;
    }
}
