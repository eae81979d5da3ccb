package com.ixbetia.platform;

/**
 * Callbacks from the impact detector; they run on the thread that called putFrame.
 */
public abstract class ImpactDetectorDelegate {
    public abstract void onPlayerAreaUpdated(Rect rect);

    public abstract void onImpactDetected(ImpactSegment segment);
}
