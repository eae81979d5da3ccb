package com.ixbetia.platform;

/**
 * Callbacks from the impact detector: the area where the player was found, and each detected swing.
 */
public abstract class ImpactDetectorDelegate {
    /**
     * An all-zero rect here reports that no player was found, so check for it before using the
     * area.
     */
    public abstract void onPlayerAreaUpdated(Rect rect);

    public abstract void onImpactDetected(ImpactSegment segment);
}
