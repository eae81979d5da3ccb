package com.ixbetia.platform;

/**
 * Frame indexes, counted from the start of the session, of the first and last frame of a swing.
 */
public final class ImpactSegment {
    /*package*/ final int beginFrameIndex;
    /*package*/ final int endFrameIndex;

    /**
     * Nothing checks that begin is not after end. Both ends are included, so a swing from frame
     * 120 to 150 spans 31 frames.
     */
    public ImpactSegment(
            int beginFrameIndex,
            int endFrameIndex) {
        this.beginFrameIndex = beginFrameIndex;
        this.endFrameIndex = endFrameIndex;
    }

    public int getBeginFrameIndex() {
        return beginFrameIndex;
    }

    public int getEndFrameIndex() {
        return endFrameIndex;
    }
}
