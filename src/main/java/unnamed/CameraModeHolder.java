package unnamed;

import android.hardware.Camera;
import android.media.MediaRecorder;

import com.ixbetia.eagle.video_recorder.CameraMode;

import java.io.File;

/**
 * The camera recorder: the recording mode the video screens chose (AUTO records on sensor swings,
 * MANUAL on the user's tap), which decides the folder videos are kept in, and the recording itself,
 * made with a MediaRecorder on CameraManager's camera. A MANUAL clip ends after 3 s, an AUTO one
 * after a minute; the listener is then told (MediaRecorder's max-duration info).
 */
public class CameraModeHolder {

    /** Told what the MediaRecorder reports while recording. */
    public interface RecorderListener {
        void onRecorderInfo(MediaRecorder mr, int what, int extra);

        void onRecorderError(MediaRecorder mr, int what, int extra);
    }

    private static CameraModeHolder instance;

    private CameraMode mode = CameraMode.MANUAL;
    private MediaRecorder recorder;
    private RecorderListener listener;
    private boolean recording;
    private boolean prepared;
    private String videoFileName;
    private long recordStartTime;
    private long recordEndTime;
    private long swingId = -1;
    private long savedSwingId = -1;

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

    /**
     * Same field as getMode and setMode.
     */
    public CameraMode getCameraMode() {
        return getMode();
    }

    public void setCameraMode(CameraMode mode) {
        setMode(mode);
    }

    public void setRecorderListener(RecorderListener listener) {
        this.listener = listener;
    }

    /** Starts a clip into a new file of the mode's video folder; does nothing while recording or without a camera. */
    public synchronized void startRecording() {
        Camera camera = CameraManager.getInstance().getCamera();
        if (recording || camera == null) {
            return;
        }
        // The file is named by the current time in milliseconds, plus .mp4.
        videoFileName = System.currentTimeMillis() + ".mp4";
        recorder = new MediaRecorder();
        try {
            // The camera must be unlocked before MediaRecorder can use it; release locks it again.
            camera.unlock();
            recorder.setCamera(camera);
            // MediaRecorder needs this order: sources, then output format, then encoders and size.
            // Prepare comes last, just before start.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            CameraManager cameras = CameraManager.getInstance();
            // Size, frame rate and bit rate are set only when CameraManager knows a video width;
            // otherwise the recorder's defaults apply.
            if (cameras.getVideoWidth() > 0) {
                recorder.setVideoSize(cameras.getVideoWidth(), cameras.getVideoHeight());
                recorder.setVideoFrameRate(cameras.getVideoFrameRate());
                recorder.setVideoEncodingBitRate(cameras.getVideoBitRate());
            }
            recorder.setOutputFile(new File(VideoFileUtils.getVideoDirectory(), videoFileName).getPath());
            recorder.setMaxDuration(mode == CameraMode.MANUAL ? 3000 : 60000);
            recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    // The listener is read when the callback fires, so one set after recording
                    // started still hears.
                    if (listener != null) {
                        listener.onRecorderInfo(mr, what, extra);
                    }
                }
            });
            recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    if (listener != null) {
                        listener.onRecorderError(mr, what, extra);
                    }
                }
            });
            recorder.prepare();
            // prepared is true only between a successful prepare and release.
            prepared = true;
            recorder.start();
        } catch (Exception e) {
            // On any failure the recorder is released, the camera is locked again, and recording
            // stays false.
            Logger2.error("CameraModeHolder", e, "startRecording");
            release(camera);
            return;
        }
        // Only MANUAL clips get a swing id here. In AUTO mode the id is whatever setSwingId last
        // set.
        if (mode == CameraMode.MANUAL) {
            swingId = System.currentTimeMillis();
        }
        recordStartTime = System.currentTimeMillis();
        recording = true;
    }

    /** Ends the clip; true when it was recorded and kept in its file. */
    public synchronized boolean stopRecording() {
        if (!recording) {
            return false;
        }
        boolean kept = true;
        try {
            // stop throws when no valid data was recorded, for example when it comes right after
            // start. The clip is then reported as not kept.
            recorder.stop();
        } catch (RuntimeException e) {
            kept = false;
        }
        recordEndTime = System.currentTimeMillis();
        recording = false;
        release(CameraManager.getInstance().getCamera());
        // savedSwingId changes only for a kept clip that has a swing id. reset clears swingId but
        // keeps savedSwingId.
        if (kept && swingId > -1) {
            savedSwingId = swingId;
        }
        return kept;
    }

    private void release(Camera camera) {
        // This leaves the recorder null, so it must run once per started recorder.
        recorder.reset();
        recorder.release();
        recorder = null;
        prepared = false;
        if (camera != null) {
            try {
                camera.lock();
            } catch (RuntimeException ignored) {
                // The camera was released with the preview.
            }
        }
    }

    /** Forgets the swing of the last clip. */
    public void reset() {
        swingId = -1;
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public String getVideoFileName() {
        return videoFileName;
    }

    public long getRecordStartTime() {
        return recordStartTime;
    }

    public long getRecordEndTime() {
        return recordEndTime;
    }

    public long getSwingId() {
        return swingId;
    }

    public void setSwingId(long swingId) {
        this.swingId = swingId;
    }

    public long getSavedSwingId() {
        return savedSwingId;
    }
}
