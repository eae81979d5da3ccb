/*
 * Stand-in for the media composing library (Media for Mobile, org.m4m; its classes appear under
 * these names in the code), which is not served by any registry used here. See
 * org.m4m.MediaComposer for what the stand-in does.
 */
package unnamed;

/**
 * Mime type and frame size of a file's video track.
 */
public class VideoTrackFormat {
    /** Width and height in pixels. */
    public static final class Size {
        private final int width, height;

        Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int width() {
            return width;
        }

        public int height() {
            return height;
        }
    }

    private final String mimeType;
    private final Size size;

    VideoTrackFormat(String mimeType, int width, int height) {
        this.mimeType = mimeType;
        this.size = new Size(width, height);
    }

    public String getMimeType() {
        return mimeType;
    }

    public Size getSize() {
        return size;
    }
}
