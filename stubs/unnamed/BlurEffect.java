/*
 * Stand-in for the media composing library (Media for Mobile, org.m4m; its classes appear under
 * these names in the code), which is not served by any registry used here. See
 * org.m4m.MediaComposer for what the stand-in does.
 */
package unnamed;

import android.content.Context;

/**
 * Blurs the video frames; a higher intensity blurs more.
 */
public class BlurEffect extends VideoEffect {
    private final int intensity;

    public BlurEffect(int angle, Context context, MediaFactory source, int intensity) {
        super(angle, source);
        this.intensity = intensity;
    }

    public int getIntensity() {
        return intensity;
    }
}
