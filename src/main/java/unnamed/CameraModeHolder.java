package unnamed;

import com.ixbetia.eagle.video_recorder.CameraMode;

/**
 * The camera recorder's shared state: the recording mode the video screens chose (AUTO records on
 * sensor swings, MANUAL on the user's tap), which decides the folder videos are kept in.
 */
public class CameraModeHolder {
    private static CameraModeHolder instance;

    private CameraMode mode = CameraMode.MANUAL;

    public static synchronized CameraModeHolder getInstance() {
        if (instance == null) {
            instance = new CameraModeHolder();
        }
        return instance;
    }

    public CameraMode getMode() {
        return mode;
    }

    public void setMode(CameraMode mode) {
        this.mode = mode;
    }
}
