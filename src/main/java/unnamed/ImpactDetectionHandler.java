package unnamed;

import com.ixbetia.platform.ImpactDetectorDelegate;
import com.ixbetia.platform.ImpactSegment;
import com.ixbetia.platform.Rect;

/**
 * The delegate handed to ImpactDetector; passes each detector callback on to the callback set, if
 * any.
 */
public class ImpactDetectionHandler extends ImpactDetectorDelegate {
    /**
     * Null until set, and may be set back to null; detector callbacks that arrive while it is null
     * are dropped.
     */
    private ImpactDetectionCallback callback;

    public void setCallback(ImpactDetectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPlayerAreaUpdated(Rect rect) {
        if (callback != null) callback.onPlayerAreaUpdated(rect);
    }

    @Override
    public void onImpactDetected(ImpactSegment segment) {
        if (callback != null) callback.onImpactDetected(segment);
    }
}
