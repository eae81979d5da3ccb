/*
 * Stand-in for the media composing library (Media for Mobile, org.m4m; its classes appear under
 * these names in the code), which is not served by any registry used here. See
 * org.m4m.MediaComposer for what the stand-in does.
 */
package unnamed;

/**
 * An effect drawn on the video frames inside its time range; angle is the frame rotation.
 */
public abstract class VideoEffect {
    protected final int angle;
    protected final MediaFactory source;
    private TimeRange timeRange = new TimeRange(0, 0);

    protected VideoEffect(int angle, MediaFactory source) {
        this.angle = angle;
        this.source = source;
    }

    public void setTimeRange(TimeRange timeRange) {
        this.timeRange = timeRange;
    }

    public TimeRange getTimeRange() {
        return timeRange;
    }
}
