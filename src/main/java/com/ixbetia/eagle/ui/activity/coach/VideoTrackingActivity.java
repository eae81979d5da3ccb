/*
 * Runs a baseball swing-detection screen on the live camera preview. Each camera frame is wrapped
 * in an ImpactDetectionFrame and passed to an ImpactDetector. The detector reports back through
 * ImpactDetectionHandler: a player rectangle is scaled onto the tracking overlay, and a detected
 * impact plays a sound and raises the swing count. Settings for framing guide, hand and
 * perspective are saved to preferences or the user record, and once a session has started they
 * restart the detector. The detector is built only after the camera reports it has started. The
 * swing count is handed back to the caller on exit.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.widget.CameraPreviewView;
import com.ixbetia.eagle.ui.widget.SettingSwitchBtnView;
import com.ixbetia.eagle.ui.widget.SettingSwitchTextView;
import com.ixbetia.eagle.ui.widget.TakeVideoFrameGuideView;
import com.ixbetia.eagle.ui.widget.TaskDetailTopView;
import com.ixbetia.eagle.ui.widget.VideoTrackAreaView;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.eagle.video_recorder.CameraOrientation;
import com.ixbetia.eagle.video_recorder.CameraPerspective;
import com.ixbetia.platform.CameraPosition;
import com.ixbetia.platform.HandSide;
import com.ixbetia.platform.ImageRotation;
import com.ixbetia.platform.ImpactDetectionFrame;
import com.ixbetia.platform.ImpactDetectionModelType;
import com.ixbetia.platform.ImpactDetector;
import com.ixbetia.platform.ImpactDetectorContext;
import com.ixbetia.platform.ImpactModelContext;
import com.ixbetia.platform.ImpactSegment;
import com.ixbetia.platform.PixelFormatType;
import com.ixbetia.platform.Rect;
import com.ixbetia.z3a.common.view.FontTextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import unnamed.AlgoTrace;
import unnamed.AnalyticsConfig;
import unnamed.AppPreferences;
import unnamed.BaseballStorage;
import unnamed.CameraManager;
import unnamed.DimensionConverter;
import unnamed.ImpactDetectionCallback;
import unnamed.ImpactDetectionHandler;
import unnamed.Logger2;
import unnamed.MixpanelTracker;
import unnamed.SoundPlayer;
import unnamed.TextFormat;

/*
    This activity tracks the player in the camera preview and displays the tracking area on it, also displays the set up view.
 */
public class VideoTrackingActivity extends BaseActivity implements ImpactDetectionCallback,
        CameraPreviewView.SurfaceListener, SettingSwitchBtnView.StateChangeListener,
        SettingSwitchTextView.SelectionListener {
    /**
     * Swings done so far, read from the intent and returned in goBack; incrementSwingCount never
     * raises it past totalSwingNum.
     */
    private int startSwingNum;
    /**
     * Upper bound for the counter; when the extra is absent it is 0, and then no impact raises the
     * count.
     */
    private int totalSwingNum;

    @InjectView(R.id.surface_camera_preview)
    CameraPreviewView cameraPreviewView;
    @InjectView(R.id.setting_view)
    LinearLayout setting_view;
    @InjectView(R.id.camera_frame_guide_view)
    SettingSwitchBtnView camera_frame_guide_view;
    @InjectView(R.id.camera_handed_view)
    SettingSwitchTextView camera_handed_view;
    @InjectView(R.id.setting_perspective_view)
    RelativeLayout setting_perspective_view;
    @InjectView(R.id.camera_perspective_view)
    RadioGroup camera_perspective_view;
    @InjectView(R.id.camera_perspective_tv)
    TextView camera_perspective_tv;
    @InjectView(R.id.camera_perspective_back)
    RadioButton camera_perspective_back;
    @InjectView(R.id.camera_perspective_face_on)
    RadioButton camera_perspective_face_on;
    @InjectView(R.id.take_video_frame_guide_img)
    ImageView takeVideoFrameGuideImg;
    @InjectView(R.id.take_video_frame_guide_tv)
    FontTextView takeVideoFrameGuideTv;
    @InjectView(R.id.take_video_frame_guide_view)
    TakeVideoFrameGuideView takeVideoFrameGuideView;
    @InjectView(R.id.video_track_view)
    RelativeLayout video_track_view;
    @InjectView(R.id.video_track_area_view)
    VideoTrackAreaView video_track_area_view;
    @InjectView(R.id.video_track_progress_view)
    RelativeLayout video_track_progress_view;
    @InjectView(R.id.iv_task_back)
    ImageView iv_task_back;
    @InjectView(R.id.task_detail_top_view)
    TaskDetailTopView taskDetailTopView;
    @InjectView(R.id.iv_task_sensor)
    ImageView mSensorIv;
    @InjectView(R.id.iv_top_icon)
    ImageView mIvTopIcon;
    @InjectView(R.id.layout_sensor_mode)
    RelativeLayout layout_sensor_mode;
    @InjectView(R.id.camera_position_btn)
    ImageView camera_position_btn;

    private String logTag = VideoTrackingActivity.class.getSimpleName();

    /**
     * Tracks whether the slide-up settings panel is showing; goToSetting flips it on every click.
     */
    private boolean settingOpen = false;
    /**
     * Becomes true only after the first startDetector call in onCameraStarted. Until then, setting
     * changes do not build a detector, because the camera may not be open yet.
     */
    private boolean sessionStarted = false;
    /**
     * Set by requestFrameSave and cleared by the preview callback once one frame has been written,
     * so each request dumps exactly one frame.
     */
    private boolean saveNextFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_tracking);
        ButterKnife.inject(this);
        // Detection results reach this activity through the handler, which is the same object
        // passed to createImpactDetector in startDetector.
        detectionHelper.setCallback(this);
        // Both counts default to 0 when the caller did not supply them.
        startSwingNum = getIntent().getIntExtra("start_swing_num", 0);
        totalSwingNum = getIntent().getIntExtra("total_swing_num", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics screen name; onImpactDetected later reads it when tracking a captured swing.
        AnalyticsConfig.screenName = "Video detection";
        setupTopViews();
    }

    /**
     * Runs on every onResume. It sets up the top bar, fills and binds the settings controls from
     * saved preferences and the current user, then registers for surface events. The overlay
     * starts in its progress state until the detector reports a player.
     */
    private void setupTopViews() {
        taskDetailTopView.showSensorView();
        iv_task_back.setImageResource(R.drawable.common_topnav_back);
        mIvTopIcon.setImageResource(R.drawable.myzeppcoach_task_videooff);
        mSensorIv.setVisibility(View.INVISIBLE);
        layout_sensor_mode.setVisibility(View.VISIBLE);
        taskDetailTopView.setHiddenSwingCountView(true);
        taskDetailTopView.hideSwitchModeView();
        taskDetailTopView.updateSwingCount(startSwingNum, totalSwingNum);

        // Logged for debugging only; its values depend on whether layout has already run.
        Logger2.debug(logTag, "height= " + setting_view.getHeight() + " =top= " + setting_view.getTop());
        // Alpha 100 of 255 gives each setting row a partly transparent black background over the
        // preview.
        camera_frame_guide_view.setBackgroundColor(Color.argb(100, 0, 0, 0));
        camera_handed_view.setBackgroundColor(Color.argb(100, 0, 0, 0));
        setting_perspective_view.setBackgroundColor(Color.argb(100, 0, 0, 0));
        camera_frame_guide_view.bind(getString(R.string.str_common_framing_guide), this);
        // The switch is set from the stored preference, so the panel matches the guide visibility
        // chosen below.
        camera_frame_guide_view.setSwitchState(AppPreferences.getInstance().isFrameGuideEnabled());
        camera_handed_view.bind(TextFormat.toTitleCase(getString(R.string.str_common_handed)), getString(R.string.str_common_left),
                getString(R.string.str_common_right), this);
        camera_perspective_tv.setText(getString(R.string.str_common_perspective));
        camera_perspective_back.setText(getString(R.string.str_common_back));
        camera_perspective_face_on.setText(getString(R.string.str_common_faceon));
        // Any check change redraws the frame guide for the chosen perspective and the user's hand
        // and saves the perspective. The detector is rebuilt only after a session has started.
        camera_perspective_view.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Any id other than the back button is treated as face-on, so the group has
                // exactly two outcomes.
                if (id == R.id.camera_perspective_back) {
                    takeVideoFrameGuideView.updateGuide(true, CameraPerspective.BACK, true,
                            UserManager.getInstance().getCurrentUser().getHanded() == BaseballStorage.BaseballSettings2.HANDED_LEFT);
                    AppPreferences.getInstance().setVideoPerspective(CameraPerspective.toInt(CameraPerspective.BACK));
                } else {
                    takeVideoFrameGuideView.updateGuide(true, CameraPerspective.FACE_ON, true,
                            UserManager.getInstance().getCurrentUser().getHanded() == BaseballStorage.BaseballSettings2.HANDED_LEFT);
                    AppPreferences.getInstance().setVideoPerspective(CameraPerspective.toInt(CameraPerspective.FACE_ON));
                }
                if (sessionStarted) {
                    startDetector();
                }
            }
        });
        // The guide view is shown or hidden from the same preference that set the switch, so the
        // two agree when the screen opens.
        if (AppPreferences.getInstance().isFrameGuideEnabled()) {
            takeVideoFrameGuideView.setVisibility(View.VISIBLE);
        } else {
            takeVideoFrameGuideView.setVisibility(View.GONE);
        }
        // The handed control is loaded from the user's stored hand value.
        camera_handed_view.setChecked(UserManager.getInstance().getCurrentUser().getHanded());
        // Restores the saved perspective. Any stored value other than BACK selects face-on, and
        // the listener set above sees the change.
        if (AppPreferences.getInstance().getVideoPerspective() == CameraPerspective.toInt(CameraPerspective.BACK)) {
            camera_perspective_back.setChecked(true);
            camera_perspective_face_on.setChecked(false);
        } else {
            camera_perspective_back.setChecked(false);
            camera_perspective_face_on.setChecked(true);
        }

        // Surface callbacks (onCameraStarted, onSurfaceChanged) are what start the detector and
        // hook up preview frames.
        cameraPreviewView.setmSurfaceListener(this);
        // Shows the progress view until the first player area arrives.
        showProgressView();
    }

    /**
     * Ends the running detection session when the screen stops; the null check covers a stop that
     * happens before the camera ever started.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (impactDetector != null) {
            impactDetector.cancelCurrentSession();
        }
    }

    /**
     * Called by the handed selector.
     */
    @Override
    public void onSelected(View view, int select) {
        if (view.getId() == R.id.camera_handed_view) {
            // select 1 is the Left button and any other value means right. The choice is saved to
            // the database right away and also drives the frame guide and detector hand.
            if (select == 1) {
                UserManager.getInstance().getCurrentUser().setHanded(BaseballStorage.BaseballSettings2.HANDED_LEFT);
            } else {
                UserManager.getInstance().getCurrentUser().setHanded(BaseballStorage.BaseballSettings2.HANDED_RIGHT);
            }
            // The guide is redrawn at once for the new hand, whether or not a session is running.
            takeVideoFrameGuideView.showFrameGuide(UserManager.getInstance().getCurrentUser().getHanded() == BaseballStorage.BaseballSettings2.HANDED_LEFT);
            // The user record is stored right away, so the hand survives leaving the screen.
            DBManager.getInstance().updateUser(UserManager.getInstance().getCurrentUser());
            if (sessionStarted) {
                startDetector();
            }
        }
    }

    /**
     * Called by the framing-guide switch; it changes only the guide's visibility and the stored
     * preference, and leaves the detector alone.
     */
    @Override
    public void onStateChanged(View view, boolean open) {
        if (view.getId() == R.id.camera_frame_guide_view) {
            if (open) {
                takeVideoFrameGuideView.setVisibility(View.VISIBLE);
            } else {
                takeVideoFrameGuideView.setVisibility(View.GONE);
            }
            takeVideoFrameGuideView.showFrameGuide(UserManager.getInstance().getCurrentUser().getHanded() == BaseballStorage.BaseballSettings2.HANDED_LEFT);
            AppPreferences.getInstance().setFrameGuideEnabled(open);
        }
    }

    /**
     * Opening slides the panel in. Closing slides it out and also asks for the next preview frame
     * to be saved to disk.
     */
    @OnClick(R.id.setting_btn)
    public void goToSetting() {
        if (!settingOpen) {
            setting_view.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(VideoTrackingActivity.this, R.anim.slide_in_bottom);
            setting_view.setAnimation(anim);
        } else {
            setting_view.setVisibility(View.GONE);
            Animation anim = AnimationUtils.loadAnimation(VideoTrackingActivity.this, R.anim.slide_out_bottom);
            setting_view.setAnimation(anim);
            requestFrameSave();
        }
        // The flag flips after the branch, so the branch above always acts on the state from
        // before this click.
        settingOpen = !settingOpen;
    }

    /**
     * The progress view and the track overlay are shown one at a time; updateTrackArea swaps them
     * back.
     */
    private void showProgressView() {
        video_track_progress_view.setVisibility(View.VISIBLE);
        video_track_area_view.setVisibility(View.GONE);
    }

    /**
     * Must run on the UI thread, as it changes view visibility; onPlayerAreaUpdated posts it
     * there.
     */
    private void updateTrackArea(Rect rect) {
        Logger2.debug(logTag, "left_x= " + rect.getX() + " =left_y= " + rect.getY() + " =width= " + rect.getWidth() + " =height= " + rect.getHeight());
        video_track_progress_view.setVisibility(View.GONE);
        video_track_area_view.setVisibility(View.VISIBLE);
        // detector coordinates are based on a 720x1280 frame
        float scaleX = DimensionConverter.getInstance().getScreenWidth(this) / 720.0F;
        float scaleY = DimensionConverter.getInstance().getScreenHeight(this) / 1280.0F;
        // Example: on a 1080x1920 screen both scales are 1.5, so a rect at x=100, y=200 of size
        // 300x600 is drawn at 150, 300 with size 450x900.
        video_track_area_view.setTrackRect(rect.getX() * scaleX, rect.getY() * scaleY, rect.getWidth() * scaleX, rect.getHeight() * scaleY);
    }

    /**
     * Runs once per detected impact. With 4 of 5 done it moves to 5; later impacts leave it at 5.
     */
    private void incrementSwingCount() {
        if (startSwingNum < totalSwingNum) {
            startSwingNum++;
            taskDetailTopView.updateSwingCount(startSwingNum, totalSwingNum);
        }
    }

    /**
     * The on-screen back arrow and the system back key both go through goBack, so the count is
     * always returned.
     */
    @OnClick(R.id.iv_task_back)
    public void back() {
        goBack();
    }

    /**
     * Switches the camera, then rebuilds the detector so it reads the current preview format and
     * camera position.
     */
    @OnClick(R.id.camera_position_btn)
    public void chageCameraPosion() {
        CameraManager.getInstance().switchCamera(CameraManager.getInstance().getOrientation(), cameraPreviewView.getSurfaceHolder());
        // The camera position here comes from AppPreferences, not from the switchCamera call
        // above.
        startDetector();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Returns the current swing count to the caller with result code 1 and closes the screen.
     */
    @Override
    public void goBack() {
        Intent intent = new Intent();
        intent.putExtra("start_swing_num", startSwingNum);
        setResult(1, intent);
        finish();
    }

    /**
     * Only sets the flag; the write happens on the next preview frame in onSurfaceChanged's
     * callback.
     */
    private void requestFrameSave() {
        saveNextFrame = true;
    }

    /**
     * Created with the activity and reused across every detector that startDetector builds.
     */
    ImpactDetectionHandler detectionHelper = new ImpactDetectionHandler();
    /**
     * Replaced on each startDetector call; the preview callback reads it on every frame, so later
     * frames go to the newest detector.
     */
    ImpactDetector impactDetector;
    /**
     * Holds the most recent frame only; a new frame object is created for each preview callback.
     */
    ImpactDetectionFrame detectionFrame;

    /**
     * Detector callback. View changes are posted with runOnUiThread, which runs them on the UI
     * thread whichever thread delivers the call.
     */
    @Override
    public void onPlayerAreaUpdated(final Rect area) {
        Logger2.debug(logTag, "[onPlayerAreaUpdated] rect x,y,w,h =%f, %f, %f, %f", area.getX(), area.getY(), area.getWidth(), area.getHeight());
        // An all-zero rect means no player was found, so the overlay is hidden and the progress
        // view stays as it was.
        if (area.getX() == 0.0 && area.getY() == 0.0 && area.getWidth() == 0.0f && area.getHeight() == 0.0f) {
            // no player is found
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    video_track_area_view.setVisibility(View.GONE);
                }
            });
            return;
        }
        // updateTrackArea also hides the progress view, so the first real area ends the waiting
        // state.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                video_track_area_view.setVisibility(View.VISIBLE);
                updateTrackArea(area);
            }
        });
    }

    /**
     * Detector callback for one finished swing. Tracking, the sound and the count update all run
     * on the UI thread.
     */
    @Override
    public void onImpactDetected(ImpactSegment impactSegment) {
        Logger2.debug(logTag, "[onImpactDetected] impactSegment begin, end = %d, %d", impactSegment.getBeginFrameIndex(), impactSegment.getEndFrameIndex());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MixpanelTracker.trackSwingCaptured(AnalyticsConfig.category, AnalyticsConfig.screenName);
                SoundPlayer.getInstance(ZeppApplication.getContext()).playResource(R.raw.swingsuccess);
                incrementSwingCount();
            }
        });
    }


    @Override
    public void onCameraPrepared() {

    }

    /**
     * Each call cancels the session of the detector it replaces, builds a new detector and starts
     * a new session. It needs the camera to be open, since it reads the preview format.
     */
    public void startDetector(){
        // The model type and the model files are the same on every call, so a restart only changes
        // pixel format, camera position and hand.
        ImpactDetectionModelType type = ImpactDetectionModelType.BASEBALL_FRONT;
        // The model files are looked up under the app's private files directory.
        String modelPath = getFilesDir().getAbsolutePath() + File.separator + "impactdetection/baseball_righthand/frontview/";
        String phasePose1 = modelPath + "acfBaseballerDetector.model";
        String phasePose2 = modelPath + "acfBaseballerPose-begin.model";
        String phasePose3 = modelPath + "acfBaseballerPose-impact.model";
        String phasePose4 = modelPath + "acfBaseballerPose-end.model";
        String phaseFore = modelPath + "acfBaseballerImpactFore-faceon.model";

        ImpactModelContext context = new ImpactModelContext(phasePose1, phasePose2, phasePose3, phasePose4, phaseFore);
        HashMap<ImpactDetectionModelType, ImpactModelContext> impactModelContextMap = new HashMap<>();
        impactModelContextMap.put(type, context);

        // The detector is told the preview pixel layout: NV21 when the camera reports it, and
        // RGB24 for any other format.
        PixelFormatType iosPixelFormat;
        int format = CameraManager.getInstance().getCamera().getParameters().getPreviewFormat();
        if (format == ImageFormat.NV21) {
            iosPixelFormat = PixelFormatType.NV21;
        } else {
            iosPixelFormat = PixelFormatType.RGB24;
        }

        // The old session is cancelled before the field is overwritten, so only one detector
        // session runs at a time.
        if (impactDetector != null) {
            impactDetector.cancelCurrentSession();
        }
        // detectionHelper receives this detector's callbacks and forwards them to this activity.
        impactDetector = ImpactDetector.createImpactDetector(new ImpactDetectorContext(impactModelContextMap, iosPixelFormat), detectionHelper);
        impactDetector.setDetectionModel(type);
        // The detector is set to expect frames rotated by 90 degrees.
        impactDetector.setExpectedRotation(ImageRotation.ROTATION_90);

        // The camera position is taken from the stored orientation; any value other than FRONT
        // counts as the back camera.
        if (AppPreferences.getInstance().getCameraOrientation() == CameraOrientation.toInt(CameraOrientation.FRONT)) {
            impactDetector.setCameraPosition(CameraPosition.FRONT);
        } else {
            impactDetector.setCameraPosition(CameraPosition.BACK);
        }

        // The detector is given the user's own hand: a left-handed user is passed to it as
        // HandSide.LEFT, and a right-handed user as RIGHT.
        if (UserManager.getInstance().getCurrentUser().getHanded() == BaseballStorage.BaseballSettings2.HANDED_LEFT) {
            impactDetector.setPlayerPreferredHand(HandSide.LEFT);
        } else {
            impactDetector.setPlayerPreferredHand(HandSide.RIGHT);
        }
        // Starts the session last, after model, rotation, position and hand are set.
        impactDetector.startNewSession();
    }

    /**
     * First point at which the camera is open, so the detector can read its preview format.
     */
    @Override
    public void onCameraStarted() {

        startDetector();
        // Set after startDetector, so setting listeners start restarting the detector only from
        // here on.
        sessionStarted = true;
    }

    /**
     * Installs the per-frame callback that feeds the detector and dumps a frame on request.
     */
    @Override
    public void onSurfaceChanged(int cameraID, int width, int height) {
        final Camera camera = CameraManager.getInstance().getCamera();
        // The preview size is read once here and captured by the callback, so every frame is sent
        // with these dimensions.
        final int frame_width = camera.getParameters().getPreviewSize().width;
        final int frame_height = camera.getParameters().getPreviewSize().height;
        Logger2.debug(logTag, "[onSurfaceChanged] camera preview image format = %d, preview frame w,h = %d, %d, onSurfaceChanged w,h=%d, %d ", camera.getParameters().getPreviewFormat(), frame_width, frame_height, width, height);
        Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, Camera camera) {
                Logger2.debug(logTag, "[onPreviewFrame]");

                // A new detection frame is made for each callback and filled with this frame's
                // bytes before being handed to the detector.
                detectionFrame = ImpactDetectionFrame.createImpactDetectionFrame();
                detectionFrame.setWidth(frame_width);
                detectionFrame.setHeight(frame_height);
                detectionFrame.setPixelData(data);
                impactDetector.putFrame(detectionFrame);

                // dump the requested frame as raw data and as a JPEG
                if (saveNextFrame) {
                    // The raw bytes go to a file named with the current time in milliseconds; the
                    // JPEG uses the same name with .jpg added.
                    final String path = BaseballStorage.BASE_DIR + File.separator + System.currentTimeMillis() + "-capture.txt";
                    AlgoTrace.writeFile(path, data);

                    // The bytes are wrapped as an NV21 image at the preview size, so they can be
                    // compressed to a JPEG.
                    YuvImage yuvimage = new YuvImage(data, ImageFormat.NV21, frame_width, frame_height, null);
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(path + ".jpg");
                        // The JPEG is written at quality 75.
                        yuvimage.compressToJpeg(new android.graphics.Rect(0, 0, frame_width - 1, frame_height - 1), 75, out);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    Logger2.debug(logTag, "[onPreviewFrame] time = %d, frame w,h=%d,%d, data length = %d, save to file %s", System.currentTimeMillis(), frame_width, frame_height, data.length, path);
                    // Cleared after both writes, so a request saves exactly one frame.
                    saveNextFrame = false;
                }
            }
        };
        // Replaces any callback set before on this camera, so calling this again does not add a
        // second frame consumer.
        CameraManager.getInstance().getCamera().setPreviewCallback(previewCallback);

    }
}
