/*
 * Stand-in for the media composing library (Media for Mobile, org.m4m; its classes appear under
 * these names in the code), which is not served by any registry used here. See
 * org.m4m.MediaComposer for what the stand-in does.
 */
package unnamed;

/**
 * Start and end in microseconds; an end of 0 means to the end of the media.
 */
public class TimeRange {
    public Pair2<Long, Long> bounds;

    public TimeRange(long start, long end) {
        bounds = new Pair2<>(start, end);
    }

    public long getStart() {
        return bounds.first;
    }

    public long getEnd() {
        return bounds.second;
    }
}
