/*
 * Keeps one shared camera session for video capture on the legacy android.hardware.Camera API. It
 * opens the camera chosen by a stored preference and picks a preview size from that camera's
 * supported video sizes. It also applies the display rotation and can swap to the camera facing
 * the other way while the preview runs. initCamera must return true before startPreview or
 * switchCamera, because both call methods on camera, which is null until then. The chosen
 * CamcorderProfile is kept so callers can read frame rate, bit rate and frame size for recording.
 */
package unnamed;

import android.app.Activity;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.media.CamcorderProfile;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ixbetia.eagle.video_recorder.CameraOrientation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CameraManager {
    private final String tag = CameraManager.class.getSimpleName();
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static CameraManager instance = null;

    private Activity activity;
    private Camera camera;
    /**
     * Recording profile of the opened camera; each getVideo* method reports 0 while it is null.
     */
    private CamcorderProfile profile;
    /**
     * Size chosen by selectVideoSize; initCamera applies it only when it is non-null.
     */
    private Size previewSize;
    /**
     * Side in use: openCamera derives it from the preference and switchCamera replaces it.
     */
    private CameraOrientation orientation;

    /**
     * Notified by switchCamera with the newly opened camera just before that camera's preview
     * starts.
     */
    private CameraReadyListener readyListener;
    /**
     * Last value computed by getDisplayOrientation, in degrees from 0 to 359.
     */
    private int displayOrientation;

    /**
     * releaseCamera and unlockCamera read this through isPreviewing to decide whether stopPreview
     * is needed.
     */
    private boolean previewing = false;

    private boolean released = false;

    /**
     * True only while switchCamera is looking for and opening the other camera.
     */
    private boolean switching;

    public static CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }

        return instance;
    }

    /**
     * The camera will be configured to front or back camera depending on user preferences.
     *
     * @param activity activity.
     */
    public boolean initCamera(final Activity activity, final SurfaceHolder surfaceHolder) {
        this.activity = activity;
        switching = false;
        camera = openCamera();

        // Null means opening failed, so false is returned before any parameter is touched.
        if (camera != null) {
            camera.enableShutterSound(true);
        } else {
            return false;
        }

        if (previewSize != null) {
            Camera.Parameters cameraParameters = camera.getParameters();
            Logger2.d(tag, "[initCamera] camera size = %d, %d", previewSize.width, previewSize.height);

            cameraParameters.setPreviewSize(previewSize.width, previewSize.height);
            // The device may reject the chosen size with a RuntimeException. The camera's
            // preferred video preview size is then tried, and if the camera reports none, the
            // current parameters stay.
            try {
                camera.setParameters(cameraParameters);
            } catch (RuntimeException ex) {
                Size size = camera.getParameters().getPreferredPreviewSizeForVideo();
                if (size != null) {
                    cameraParameters.setPreviewSize(size.width, size.height);
                    camera.setParameters(cameraParameters);
                }
            }
        }

        // Passing true mirrors the result for a front camera; see getDisplayOrientation.
        camera.setDisplayOrientation(getDisplayOrientation(true, orientation));

        try {
            // An IOException from binding the surface is only logged and true is still returned.
            // The preview itself starts later, in startPreview.
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Needs a successful initCamera first, since camera is null before that.
     */
    public void startPreview() {
        camera.startPreview();
        previewing = true;
    }

    private Camera openCamera() {
        Camera camera = null;

        try {
            // The stored value serves as both camera id and profile id. The value 0 means back,
            // and any other value means front.
            final int cameraPos = AppPreferences.getInstance().getCameraOrientation();
            orientation = (cameraPos == 0) ? CameraOrientation.BACK : CameraOrientation.FRONT;

            camera = Camera.open(cameraPos);
            profile = CamcorderProfile.get(cameraPos, CamcorderProfile.QUALITY_HIGH);
            if (profile != null) {
                // A QUALITY_HIGH profile wider than 1280 is replaced by the 720p profile, so a
                // 1920-wide profile becomes a 1280-wide one.
                if (profile.videoFrameWidth > 1280) {
                    profile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
                }
                previewSize = selectVideoSize(profile, camera.getParameters());
            }

        } catch (Exception e) {
            // Failures are only logged. If Camera.open threw, null is returned. If a later step
            // threw, the opened camera is still returned and previewSize keeps its earlier value.
            e.printStackTrace();
        }

        return camera;
    }

    /**
     * The argument names the side currently in use, and the loop opens the first camera facing the
     * other way; for example, BACK opens the first front camera. With fewer than two cameras, only
     * the orientation field changes.
     */
    public void switchCamera(CameraOrientation o, SurfaceHolder holder) {
        orientation = o;
        Camera.CameraInfo info =
                new Camera.CameraInfo();
        int cameraCount = 0;
        cameraCount = Camera.getNumberOfCameras();
        if (cameraCount >= 2) {
            switching = true;

            // Stops at the first match. If no camera faces the other way, the current camera stays
            // open and orientation keeps the passed value.
            for ( int camIdx = 0; camIdx < cameraCount; camIdx++ ) {
                Camera.getCameraInfo( camIdx, info );
                if (orientation == CameraOrientation.BACK) {
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        orientation = CameraOrientation.FRONT;

                        // close camera
                        camera.setPreviewCallback(null);
                        // The callback and preview are cleared before release, and previewing
                        // stays false until the new preview starts.
                        camera.stopPreview();
                        previewing = false;
                        camera.release();
                        camera = null;

                        // open another camera
                        camera = Camera.open(camIdx);
                        // The facing constant is passed as the camera id here, which matches the
                        // opened index only when ids follow facing order. The profile is stored
                        // in the field, so getVideo* report the profile of the opened camera.
                        profile = CamcorderProfile.get(Camera.CameraInfo.CAMERA_FACING_FRONT, CamcorderProfile.QUALITY_HIGH);
                        previewSize = selectVideoSize(profile, camera.getParameters());

                        Camera.Parameters cp = camera.getParameters();
                        cp.setPreviewSize(previewSize.width, previewSize.height);
                        camera.setParameters(cp);
                        camera.setDisplayOrientation(getDisplayOrientation(true, orientation));
                        try {
                            camera.setPreviewDisplay(holder);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The listener receives the new camera before startPreview, so any
                        // parameters it sets are in place when the preview begins.
                        if (readyListener != null) {
                            readyListener.onCameraReady(camera);
                        }
                        camera.startPreview();

                        previewing = true;
                        break;
                    }
                } else {
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        orientation = CameraOrientation.BACK;

                        // close camera
                        camera.setPreviewCallback(null);
                        camera.stopPreview();
                        previewing = false;
                        camera.release();
                        camera = null;

                        // open another camera
                        camera = Camera.open(camIdx);
                        // Fetched only for the log line below.
                        List<Size> sizeList = camera.getParameters().getSupportedPreviewSizes();
                        profile = CamcorderProfile.get(Camera.CameraInfo.CAMERA_FACING_BACK, CamcorderProfile.QUALITY_HIGH);
                        previewSize = selectVideoSize(profile, camera.getParameters());

                        Camera.Parameters cp = camera.getParameters();
                        cp.setPreviewSize(previewSize.width, previewSize.height);
                        camera.setParameters(cp);

                        Logger2.d(tag, sizeList.toString());
                        camera.setDisplayOrientation(getDisplayOrientation(true, orientation));
                        try {
                            camera.setPreviewDisplay(holder);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (readyListener != null) {
                            readyListener.onCameraReady(camera);
                        }
                        camera.startPreview();

                        previewing = true;
                        break;
                    }
                }
            }

            switching = false;
        }
    }

    /**
     * Prefers the camera's video sizes and falls back to its preview sizes when it lists none.
     * PreviewSize ordering puts sizes whose short side exceeds 720 first, then non-16:9 sizes,
     * then 16:9 sizes, each group by area. The last element is therefore the largest 16:9 size
     * with a short side of at most 720; for example, 1920x1080, 640x480 and 1280x720 sort in that
     * order and 1280x720 is chosen. An empty list makes the final get throw.
     */
    private Size selectVideoSize(CamcorderProfile profile, Camera.Parameters cp) {
        List<Size> videoSizeList = cp.getSupportedVideoSizes();

        if (videoSizeList == null) {
            videoSizeList = cp.getSupportedPreviewSizes();
        }

        List<PreviewSize> previewSizeList = new ArrayList<>();

        for (Size size : videoSizeList) {
            Logger2.d(tag, "size width = " + size.width + ": size height =" + size.height);
            PreviewSize was = new PreviewSize();
            was.width = size.width;
            was.height = size.height;
            was.size = size;
            previewSizeList.add(was);
        }

        Collections.sort(previewSizeList);

        Size result = previewSizeList.get(previewSizeList.size() - 1).size;

        Logger2.d(tag, "result w,h " + result.width + ", " + result.height);
        return result;
    }

    /**
     * Looks up camera info by the facing constant used as an id, and reads the activity that
     * initCamera set. Front: (sensor + rotation) % 360, then mirrored as (360 - x) % 360, so
     * sensor 270 with rotation 90 gives 0. Back: (sensor - rotation + 360) % 360, so sensor 90
     * with rotation 270 gives 180.
     */
    public int getDisplayOrientation(boolean mirrorPreview, CameraOrientation orientation) {
        int cam = (orientation == CameraOrientation.BACK) ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        Camera.CameraInfo camInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cam, camInfo);
        // Clockwise rotation needed to align the window display to the
        // natural position

        int rotation = 0;
        // Maps Surface rotation constants to degrees; any other value leaves 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                rotation = 0;
                break;
            case Surface.ROTATION_90:
                rotation = 90;
                break;
            case Surface.ROTATION_180:
                rotation = 180;
                break;
            case Surface.ROTATION_270:
                rotation = 270;
                break;
        }

        if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            displayOrientation = (camInfo.orientation + rotation) % 360;
            if (mirrorPreview) {
                displayOrientation = (360 - displayOrientation) % 360; // compensate
                // the
                // mirror
            }
        } else { // back-facing
            displayOrientation = (camInfo.orientation - rotation + 360) % 360;
        }
        return displayOrientation;
    }

    /**
     * Does nothing when no camera is open, so a second call has no effect.
     */
    public void releaseCamera() {
        if (camera != null) {
            if (isPreviewing()) {
                camera.stopPreview();
            }
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            released = true;
        }
    }

    /**
     * Camera.unlock lets another process, such as the media service behind MediaRecorder, use the
     * camera while this object keeps it.
     */
    public void unlockCamera() {
        if (camera != null) {
            if (isPreviewing()) {
                camera.stopPreview();
            }

            camera.unlock();
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public CameraOrientation getOrientation() {
        return orientation;
    }

    public int getVideoFrameRate() {
        return profile != null ? profile.videoFrameRate : 0;
    }

    public int getVideoBitRate() {
        return profile != null ? profile.videoBitRate : 0;
    }

    public int getVideoWidth() {
        return profile != null ? profile.videoFrameWidth : 0;
    }

    public int getVideoHeight() {
        return profile != null ? profile.videoFrameHeight : 0;
    }

    /**
     * Synchronized on this manager, as is setPreviewing.
     */
    public synchronized boolean isPreviewing() {
        return previewing;
    }

    public synchronized void setPreviewing(boolean isPreviewing) {
        previewing = isPreviewing;
    }

    /**
     * Callback type held in readyListener and called by switchCamera.
     */
    public interface CameraReadyListener {
        void onCameraReady(Camera camera);
    }
}
