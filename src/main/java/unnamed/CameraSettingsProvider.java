/*
 * Reads camera-related values from AppPreferences through one lazily created shared instance,
 * turning stored integers into countdown and perspective enum values with those enums' static
 * converters.
 */
package unnamed;

import com.ixbetia.eagle.video_recorder.CameraPerspective;
import com.ixbetia.eagle.video_recorder.CountDownValue;

public class CameraSettingsProvider {
    private static CameraSettingsProvider instance = null;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private CameraSettingsProvider() {
    }

    public static CameraSettingsProvider getInstance() {
        if (instance == null) {
            instance = new CameraSettingsProvider();
        }
        return instance;
    }

    public CountDownValue getCountDownValue() {
        int countDownValue = AppPreferences.getInstance().getCountDownValue();
        return CountDownValue.toCountDownValue(countDownValue);
    }

    public boolean isFrontCamera() {
        // True only when the stored camera preference is 0.
        return AppPreferences.getInstance().getCameraOrientation() == 0 ? true : false;
    }

    public boolean isGridEnabled() {
        return AppPreferences.getInstance().isFrameGuideEnabled();
    }

    public CameraPerspective getPerspective() {
        int perspective = AppPreferences.getInstance().getVideoPerspective();
        return CameraPerspective.toCameraPerspective(perspective);
    }
}
