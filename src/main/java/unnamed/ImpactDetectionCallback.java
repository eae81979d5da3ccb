package unnamed;

import com.ixbetia.platform.ImpactSegment;
import com.ixbetia.platform.Rect;

/**
 * What a screen gets from the video impact detector through ImpactDetectionHandler.
 */
public interface ImpactDetectionCallback {
    void onPlayerAreaUpdated(Rect rect);

    /**
     * Called once for each impact the detector reports, with that impact's segment.
     */
    void onImpactDetected(ImpactSegment segment);
}
