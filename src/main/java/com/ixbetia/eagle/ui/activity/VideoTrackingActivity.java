/*
 * Runs a camera preview screen that counts swings reported by an impact detector and lets the user
 * change the frame guide, handedness and perspective settings. onCreate binds the views and reads
 * the starting and target swing counts from the intent, and onResume rebuilds the view state. Once
 * the camera is ready, startImpactDetection builds a detector from the stored settings and the
 * current user; after that, changing handedness or perspective rebuilds it, and switching cameras
 * always does. Detector callbacks are posted to the UI thread, where they move the tracking
 * rectangle or play a sound and raise the count. Leaving returns the reached count as the result.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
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
import java.util.HashMap;

import unnamed.AppSettings;
import unnamed.CameraHelper;
import unnamed.CameraSurfaceListener;
import unnamed.DensityUtils;
import unnamed.GripDefaults;
import unnamed.ImpactDetectionCallback;
import unnamed.ImpactDetectionHandler;
import unnamed.Logger;
import unnamed.OnSwitchButtonChangedListener;
import unnamed.OnSwitchTextSelectedListener;
import unnamed.SoundPlayer;
import unnamed.StringUtils;

/**
 * Shows the camera preview and counts the swings found by the impact detector.
 */
public class VideoTrackingActivity extends BaseActivity implements CameraSurfaceListener, OnSwitchButtonChangedListener, OnSwitchTextSelectedListener, ImpactDetectionCallback
{
	@InjectView(R.id.cameraPreviewView)
	CameraPreviewView cameraPreviewView;

	@InjectView(R.id.takeVideoFrameGuideView)
	TakeVideoFrameGuideView takeVideoFrameGuideView;

	@InjectView(R.id.settingView)
	LinearLayout	setting_view;

	/* setting switch views */
	@InjectView(R.id.camera_frame_guide_view)
	SettingSwitchBtnView	camera_frame_guide_view;

	@InjectView(R.id.camera_handed_view)
	SettingSwitchTextView	camera_handed_view;

	@InjectView(R.id.setting_perspective_view)
	RelativeLayout setting_perspective_view;

	@InjectView(R.id.camera_perspective_view)
	RadioGroup camera_perspective_view;

	@InjectView(R.id.camera_perspective_tv)
	TextView	camera_perspective_tv;

	@InjectView(R.id.camera_perspective_back)
	RadioButton camera_perspective_back;

	@InjectView(R.id.camera_perspective_face_on)
	RadioButton	camera_perspective_face_on;

	@InjectView(R.id.take_video_frame_guide_img)
	ImageView takeVideoFrameGuideImg;

	@InjectView(R.id.take_video_frame_guide_tv)
	FontTextView takeVideoFrameGuideTv;

	@InjectView(R.id.video_track_view)
	RelativeLayout video_track_view;

	@InjectView(R.id.video_track_area_view)
	VideoTrackAreaView	video_track_area_view;

	@InjectView(R.id.video_track_progress_view)
	RelativeLayout	video_track_progress_view;

	@InjectView(R.id.task_detail_top_view)
	TaskDetailTopView taskDetailTopView;

	@InjectView(R.id.iv_task_back)
	ImageView	iv_task_back;

	@InjectView(R.id.sensor_connect_status_iv)
	ImageView mSensorIv;

	@InjectView(R.id.iv_top_icon)
	ImageView	mIvTopIcon;

	@InjectView(R.id.layout_sensor_mode)
	RelativeLayout layout_sensor_mode;

	@InjectView(R.id.camera_position_btn)
	ImageView camera_position_btn;


	/**
	 * Tag passed to every Logger call in this class.
	 */
	String logTag = VideoTrackingActivity.class.getSimpleName();
	/**
	 * Swings counted so far. It starts at the intent's value, rises by one per detected impact up
	 * to totalSwingNum, and is sent back in the result by goBack.
	 */
	private int startSwingNum;

	// region Member Variables
	private int totalSwingNum;

	/**
	 * Whether the settings panel is open; every goToSetting call flips it.
	 */
	private boolean settingsShown = false;


	/**
	 * False until onCameraReady has run. The handed and perspective listeners check it, so they
	 * rebuild the detector only after the camera has started detection once.
	 */
	boolean restartPending = false;

	/**
	 * Becomes true the first time the settings panel is closed, and nothing in this class sets it
	 * back.
	 */
	boolean settingsDismissed = false;
	// endregion

	ImpactDetectionHandler detectionListener = new ImpactDetectionHandler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_take_impact_video);
		ButterKnife.inject(this);

		// Impact callbacks from the detector reach this activity through the handler, which is
		// passed to createImpactDetector in startImpactDetection.
		detectionListener.setCallback(this);

		// Both extras default to 0; with a total of 0, incrementSwingCount never raises the count.
		startSwingNum = getIntent().getIntExtra("start_swing_num", 0);
		totalSwingNum = getIntent().getIntExtra("total_swing_num", 0);


	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so all listeners and displayed states are set up again each time
		// the activity returns to the foreground.
		setupViews();
	}


	private void setupViews() {
		// init view show
		taskDetailTopView.init();
		iv_task_back.setImageResource(R.drawable.skipstriketraining_close);
		mIvTopIcon.setImageResource(R.drawable.camera_top_ico_record);
		// INVISIBLE hides the sensor icon but keeps its space in the layout, unlike GONE.
		mSensorIv.setVisibility(View.INVISIBLE);

		layout_sensor_mode.setVisibility(View.VISIBLE);

		// hide swing view
		taskDetailTopView.setHiddenSwingCountView(true);
		taskDetailTopView.refresh();

		taskDetailTopView.setSwingCount(startSwingNum, totalSwingNum);

		Logger.log(logTag, "height= " + setting_view.getHeight() + " =top= " + setting_view.getTop());

		// Alpha 100 of 255 gives black at about 39% opacity, so the preview shows through these
		// rows.
		camera_frame_guide_view.setBackgroundColor(Color.argb(100, 0, 0, 0));
		camera_handed_view.setBackgroundColor(Color.argb(100, 0, 0, 0));
		setting_perspective_view.setBackgroundColor(Color.argb(100, 0, 0, 0));

		camera_frame_guide_view.setup(getString(R.string.skipstriketraining_guideLines), this);
		// The switch starts from the stored setting. This activity is its listener, so toggles
		// arrive in onFrameGuideToggled.
		camera_frame_guide_view.setSwitchState(AppSettings.getInstance().isFrameGuideEnabled());

		// Left is the second label, matching onHandedSelected, which treats index 1 as left and
		// any other index as right.
		camera_handed_view.setup(StringUtils.format(getString(R.string.auto_impact_handed)), getString(R.string.skipstriketraining_left), getString(R.string.skipstriketraining_right), this);
		camera_perspective_tv.setText(getString(R.string.settings_camera_perspective));
		camera_perspective_back.setText(getString(R.string.insight_camera_perspective_rear));
		camera_perspective_face_on.setText(getString(R.string.insight_camera_perspective_faceon));

		// This listener is set before the setChecked calls further down, so a change of the
		// checked button made there also runs it. Until onCameraReady it only updates the guide
		// and the stored perspective.
		camera_perspective_view.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any checked id other than the rear button is treated as face-on.
				if(checkedId == R.id.camera_perspective_back) {
					takeVideoFrameGuideView.updateGuide(true, CameraPerspective.BACK, true, UserManager.getInstance().getCurrentUser().getHanded() == GripDefaults.LEFT_HAND);
					AppSettings.getInstance().setCameraPerspective(CameraPerspective.toInt(CameraPerspective.BACK));
				}
				else {
					takeVideoFrameGuideView.updateGuide(true, CameraPerspective.FACE_ON, true, UserManager.getInstance().getCurrentUser().getHanded() == GripDefaults.LEFT_HAND);
					AppSettings.getInstance().setCameraPerspective(CameraPerspective.toInt(CameraPerspective.FACE_ON));
				}

				// Restarts detection only once the camera has been set up; before that,
				// onCameraReady is what starts it.
				if (restartPending)
				{
					startImpactDetection();
				}
			}
		});


		if(AppSettings.getInstance().isFrameGuideEnabled()) {
			takeVideoFrameGuideView.setVisibility(View.VISIBLE);
		}
		else {
			takeVideoFrameGuideView.setVisibility(View.GONE);
		}



		// init setting state
		camera_handed_view.setChecked(UserManager.getInstance().getCurrentUser().getHanded());
		// Only a stored value equal to the rear perspective checks the rear button; any other
		// value checks face-on.
		if(AppSettings.getInstance().getCameraPerspective() == CameraPerspective.toInt(CameraPerspective.BACK)) {
			camera_perspective_back.setChecked(true);
			camera_perspective_face_on.setChecked(false);
		}
		else {
			camera_perspective_back.setChecked(false);
			camera_perspective_face_on.setChecked(true);
		}

		// Registers for the surface callbacks; onCameraReady and onSurfaceChanged below are where
		// detection and the preview callback get started.
		cameraPreviewView.setmSurfaceListener(VideoTrackingActivity.this);

		// The progress view stays up until the detector reports a player area that is not all
		// zeros.
		showProgressView();

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Only the session is cancelled. The detector object stays in the field, and the next
		// startImpactDetection cancels it again and replaces it.
		if (impactDetector != null){
			impactDetector.cancelCurrentSession();
		}
	}

	@Override
	public void onHandedSelected(View holder, int selectIndex) {
		// The id check ignores events from any other switch-text view that shares this listener.
		if(holder.getId() == R.id.camera_handed_view) {
			if(selectIndex == 1) {
				UserManager.getInstance().getCurrentUser().setHanded(GripDefaults.LEFT_HAND);
			}
			else {
				UserManager.getInstance().getCurrentUser().setHanded(GripDefaults.RIGHT_HAND);
			}
			takeVideoFrameGuideView.setLeftHanded(UserManager.getInstance().getCurrentUser().getHanded() == GripDefaults.LEFT_HAND);
			// The new hand is saved to the user record. Once the camera is ready it is also fed to
			// a rebuilt detector, because the preferred hand is set only when a detector is built.
			DBManager.getInstance().updateUser(UserManager.getInstance().getCurrentUser());

			if (restartPending)
			{
				startImpactDetection();
			}
		}
	}

	@Override
	public void onFrameGuideToggled(View holder, boolean isOpen) {
		// Shows or hides the overlay guide and stores the choice, so setupViews restores it on the
		// next resume.
		if(holder.getId() == R.id.camera_frame_guide_view) {
			if(isOpen) {
				takeVideoFrameGuideView.setVisibility(View.VISIBLE);
			}
			else {
				takeVideoFrameGuideView.setVisibility(View.GONE);
			}
			takeVideoFrameGuideView.setLeftHanded(UserManager.getInstance().getCurrentUser().getHanded() == GripDefaults.LEFT_HAND);
			AppSettings.getInstance().setFrameGuideEnabled(isOpen);
		}
    }

	@OnClick(R.id.setting_btn)
	public void goToSetting() {
		// Opening slides the panel up; closing slides it down and records that it was dismissed.
		// The flag flips after either branch.
		if(!settingsShown) {
			setting_view.setVisibility(View.VISIBLE);
			Animation aniTilt = AnimationUtils.loadAnimation(this, R.anim.settings_slide_up);
			setting_view.setAnimation(aniTilt);

		} else {
			setting_view.setVisibility(View.GONE);
			Animation aniTilt = AnimationUtils.loadAnimation(this, R.anim.settings_slide_down);
			setting_view.setAnimation(aniTilt);

			markSettingsDismissed();
		}

		settingsShown = !settingsShown;
	}

	private void showProgressView() {
		video_track_progress_view.setVisibility(View.VISIBLE);
		video_track_area_view.setVisibility(View.GONE);
	}

	/**
	 * Scales detector coordinates to the screen separately on each axis. On a 1080x1920 screen
	 * both factors are 1.5, so a rect at x=100, y=200 of size 300x400 is drawn at 150, 300 with
	 * size 450x600. It also swaps the progress view for the area view.
	 */
	final void showTrackingArea(Rect rect) {
		Logger.log(logTag, "left_x= " + rect.getX() + " =left_y= " + rect.getY() + " =width= " + rect.getWidth() + " =height= " + rect.getHeight());
		video_track_progress_view.setVisibility(View.GONE);
		video_track_area_view.setVisibility(View.VISIBLE);
		// the detector reports coordinates in a 720x1280 frame
		float scaleW = DensityUtils.getInstance().getScreenWidth(this) / (float)720;
		float scaleH = DensityUtils.getInstance().getScreenHeight(this) / (float)(1280);
		video_track_area_view.setTrackArea(rect.getX() * scaleW, rect.getY() * scaleH, rect.getWidth() * scaleW, rect.getHeight() * scaleH);
	}

	final void incrementSwingCount() {
		// The count stops at totalSwingNum. With 9 of 10, an impact makes it 10; later impacts
		// leave it at 10 while onImpactDetected still plays the sound.
		if (startSwingNum < totalSwingNum) {
			startSwingNum++;
			taskDetailTopView.setSwingCount(startSwingNum, totalSwingNum);
		}
	}

	@OnClick(R.id.iv_task_back)
	public void back() {
		goBack();
	}

	@OnClick(R.id.camera_position_btn)
	public void chageCameraPosion() {
		// Switches to the next camera on the current preview surface, then rebuilds detection
		// without checking restartPending.
		CameraHelper.getInstance().switchCamera(CameraHelper.getInstance().getNextCamera(), cameraPreviewView.getSurfaceHolder());
		startImpactDetection();
	}

	@Override
	public void onBackPressed() {
		// The system back key returns the same result as the close button.
		goBack();
	}

	@Override
	public void goBack() {
		// Result code 1 carries the swing count reached so far, under the same key the intent
		// supplied it with.
		Intent intent = new Intent();
		intent.putExtra("start_swing_num", startSwingNum);
		setResult(1, intent);
		finish();
	}

	private void markSettingsDismissed() {
		settingsDismissed = true;
	}

	// region Impact Detection Callbacks
	@Override
	public void onPlayerAreaUpdated(Rect rect)
	{
		// An all-zero rect means no player area and hides the overlay; any other rect is scaled
		// and shown. Both branches post to the UI thread so the views are touched only on the main
		// thread, whatever thread the detector calls from.
		Logger.log(logTag, "[onPlayerAreaUpdated] rect x,y,w,h =%f, %f, %f, %f", rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
		if (rect.getX() == 0 && rect.getY() == 0 && rect.getWidth() == 0 && rect.getHeight() == 0)
		{
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					video_track_area_view.setVisibility(View.GONE);
				}
			});
		}
		else
		{
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					video_track_area_view.setVisibility(View.VISIBLE);
					showTrackingArea(rect);
				}
			});
		}
	}

	@Override
	public void onImpactDetected(ImpactSegment segment)
	{
		// The segment's frame indices are only logged. Each detection plays a sound and counts one
		// swing on the UI thread.
		Logger.log(logTag, "[onImpactDetected] impactSegment begin, end = %d, %d", segment.getBeginFrameIndex(), segment.getEndFrameIndex());
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				SoundPlayer.getInstance(ZeppApplication.getAppContext()).play(R.raw.pop);
				incrementSwingCount();
			}
		});
	}

	@Override
	public void onDetectionStopped()
	{

	}
	// endregion



	public void startImpactDetection()
	{
		// Builds a fresh detector from the baseball front-view model files stored under the app's
		// files directory, then starts a session with it.
		ImpactDetectionModelType detectionModelType = ImpactDetectionModelType.BASEBALL_FRONT;

		String modelDir = this.getFilesDir().getAbsolutePath() + File.separator + "impactdetection/baseball_righthand/frontview/";

		String detectorPath = modelDir + "acfBaseballerDetector.model";
		String beginPoseModelPath = modelDir + "acfBaseballerPose-begin.model";
		String impactPoseModelPath = modelDir + "acfBaseballerPose-impact.model";
		String endPoseModelPath = modelDir + "acfBaseballerPose-end.model";
		String foregroundModelPath = modelDir + "acfBaseballerImpactFore-faceon.model";

		ImpactModelContext modelContext = new ImpactModelContext(detectorPath, beginPoseModelPath, impactPoseModelPath, endPoseModelPath, foregroundModelPath);

		// The map holds one entry, under the same model type that setDetectionModel selects below.
		HashMap<ImpactDetectionModelType, ImpactModelContext> modelContextMap = new HashMap<ImpactDetectionModelType, ImpactModelContext>();
		modelContextMap.put(detectionModelType, modelContext);

		// Frames are declared NV21 only when the camera's preview format is NV21; any other format
		// is declared RGB24.
		PixelFormatType pixelFormatType = (CameraHelper.getInstance().getCamera().getParameters().getPreviewFormat() == ImageFormat.NV21) ?
				PixelFormatType.NV21 : PixelFormatType.RGB24;

		ImpactDetectorContext detectorContext = new ImpactDetectorContext(modelContextMap, pixelFormatType);

		// Each call cancels the session of the previous detector, builds a new detector and replaces
		// the field, and a new session starts at the end of this method. onStop cancels only the
		// session held by the current one.
		if (impactDetector != null)
		{
			impactDetector.cancelCurrentSession();
		}
		impactDetector = ImpactDetector.createImpactDetector(detectorContext, detectionListener);
		impactDetector.setDetectionModel(ImpactDetectionModelType.BASEBALL_FRONT);

		// Every session expects frames rotated by 90 degrees, whichever camera is in use.
		impactDetector.setExpectedRotation(ImageRotation.ROTATION_90);

		// Camera position comes from the stored orientation setting: front only when it equals the
		// front value, back otherwise.
		if (AppSettings.getInstance().getCameraOrientation() == CameraOrientation.toInt(CameraOrientation.FRONT))
		{
			impactDetector.setCameraPosition(CameraPosition.FRONT);
		}
		else
		{
			impactDetector.setCameraPosition(CameraPosition.BACK);
		}

		if (UserManager.getInstance().getCurrentUser().getHanded() == GripDefaults.LEFT_HAND)
		{
			impactDetector.setPlayerPreferredHand(HandSide.LEFT);
		}
		else
		{
			impactDetector.setPlayerPreferredHand(HandSide.RIGHT);
		}

		// The session starts last, after the model, rotation, camera position and hand are set.
		impactDetector.startNewSession();
	}

	@Override
	public void onCameraReady()
	{
		// Detection starts first; the flag then lets later handed and perspective changes rebuild
		// the detector.
		startImpactDetection();
		restartPending = true;
	}


	/**
	 * Null until the first startImpactDetection; onStop and startImpactDetection check for null
	 * before cancelling.
	 */
	ImpactDetector impactDetector;
	ImpactDetectionFrame impactFrame;

	@Override
	public void onSurfaceChanged(int format, int width, int height) {
		// Reads the preview size from the camera parameters; the surface size passed in is only
		// logged.
		Camera camera = CameraHelper.getInstance().getCamera();
		int w = camera.getParameters().getPreviewSize().width;
		int h = camera.getParameters().getPreviewSize().height;
		Logger.log(logTag, "[onSurfaceChanged] camera preview image format = %d, preview frame w,h = %d, %d, onSurfaceChanged w,h=%d, %d ",   camera.getParameters().getPreviewFormat() , w, h, width, height);

		// Each surface change installs a new preview callback built with this activity and the
		// preview width and height, replacing the one set before.
		Camera.PreviewCallback callback = new VideoTrackingActivityClosure5(this, w, h);
		CameraHelper.getInstance().getCamera().setPreviewCallback(callback);
	}
}
