/*
 * Stand-in for the media composing library (Media for Mobile, org.m4m; its classes appear under
 * these names in the code), which is not served by any registry used here. See
 * org.m4m.MediaComposer for what the stand-in does.
 */
package unnamed;

/**
 * Puts the image at imagePath over the video.
 */
public class WatermarkEffect extends VideoEffect {
    private final String imagePath;

    public WatermarkEffect(int angle, MediaFactory source, String imagePath) {
        super(angle, source);
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
