/*
 * Stand-in for the media composing library (Media for Mobile, org.m4m; its classes appear under
 * these names in the code), which is not served by any registry used here. See
 * org.m4m.MediaComposer for what the stand-in does.
 */
package unnamed;

/**
 * A media file given by its path.
 */
public class FileDataSource {
    private final String path;

    public FileDataSource(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
