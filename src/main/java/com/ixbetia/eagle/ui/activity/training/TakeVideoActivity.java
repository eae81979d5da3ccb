/*
 * Runs a camera screen that records swing videos, either automatically while a sensor is connected
 * or manually from a record button. Views come from the injector and the presenter from a Dagger
 * component in onCreate. The activity then reacts to lifecycle calls and to presenter callbacks
 * such as onVideoReady and dismissCalibrationDialog. Every start, stop and mode check goes through
 * the shared CameraModeHolder singleton, and camera settings supply the countdown and grid
 * choices. Results from other screens arrive in onActivityResult and refresh the title, the club
 * row and the last-swing preview.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.BthManager;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.profile.SensorBaseActivity;
import com.ixbetia.eagle.ui.widget.CameraPreviewView;
import com.ixbetia.eagle.ui.widget.TakeVideoFrameGuideView;
import com.ixbetia.eagle.ui.widget.TakeVideoProView;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.eagle.video_recorder.CameraMode;
import com.ixbetia.eagle.video_recorder.CountDownValue;

import javax.inject.Inject;

import unnamed.AnalyticsConfig;
import unnamed.BaseballStorage;
import unnamed.CountDownHelper;
import unnamed.DaggerTakeVideoComponent;
import com.bumptech.glide.Glide;
import unnamed.LoadingDialog;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.MixpanelTracker;
import unnamed.NumberFormatter;
import unnamed.ActivityLauncher;
import unnamed.SensorDialogHelper;
import unnamed.SportResources;
import unnamed.TextFormat;
import unnamed.CameraSettingsProvider;
import unnamed.CameraModeHolder;
import unnamed.ResultDialogHelper;
import unnamed.SwingAnalysisView;
import unnamed.SwingRecordView;
import unnamed.TakeVideoModule;
import unnamed.ViewSlideAnimator;
import unnamed.ViewVisibilityAnimator;

public class TakeVideoActivity extends SensorBaseActivity
	implements SwingRecordView, CountDownHelper.CountDownListener, ResultDialogHelper.ResultDialogListener
{
	@InjectView(R.id.surface_camera_preview)
	CameraPreviewView preview;

	@InjectView(R.id.iv_top_bar_left)
	ImageView mIvLeft;

	@InjectView(R.id.iv_top_bar_sensor)
	ImageView iv_top_bar_sensor;

	@InjectView(R.id.iv_top_bar_right)
	ImageView mIvRight;

	@InjectView(R.id.iv_top_bar_right_tv)
	TextView iv_top_bar_right_tv;

	@InjectView(R.id.tv_top_bar_title)
	TextView mTvTitle;

	@InjectView(R.id.count_down_tv)
	TextView count_down_tv;

	@InjectView(R.id.take_video_preview_img)
	ImageView take_video_preview_img;

	@InjectView(R.id.take_video_preview_tv)
	TextView take_video_preview_tv;

	@InjectView(R.id.take_video_action_btn)
	ImageView takeVideoActionBtn;

	@InjectView(R.id.take_video_setting_btn)
	ImageView takeVideoSettingBtn;

	@InjectView(R.id.take_video_bottom_view)
	RelativeLayout take_video_bottom_view;

	@InjectView(R.id.layout_top_header_view)
	View layout_top_header_view;

	@InjectView(R.id.take_video_pro_view)
	TakeVideoProView take_video_pro_view;

	@InjectView(R.id.take_video_frame_guide_view)
	TakeVideoFrameGuideView take_video_frame_guide_view;

	@InjectView(R.id.iv_belowTitleView)
	ImageView iv_belowTitleView;

	@InjectView(R.id.tv_batname)
	TextView tv_batname;
	@InjectView(R.id.iv_changeicon)
	ImageView iv_changeicon;

	@InjectView(R.id.iv_batImage)
	ImageView iv_batImage;

    /**
     * Filled by the Dagger component in onCreate and null before that call, so nothing that uses
     * it may run earlier.
     */
    @Inject
    public SwingAnalysisView presenter;

    /**
     * Set when a request with code 2001 returns OK. The next onResume reads it to keep the current
     * mode instead of resetting it, then clears it.
     */
    private boolean returnedFromSettings = false;
    private boolean normalTakeVideo = false;
	/**
	 * True from onStop until the next onResume. dismissCalibrationDialog checks it so it never
	 * starts a recording on a screen that is no longer visible.
	 */
	private boolean stopped = false;
	private LoadingDialog loadingDialog;
	private Club selectedClub;
	/**
	 * The full-size bitmap of the latest swing, kept so exitCapture can recycle it before
	 * finishing.
	 */
	private Bitmap lastThumbnail;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_take_video);
		// Views must be bound before the component injects the presenter and before initViews
		// runs, because initViews uses both.
		ButterKnife.inject(this);

		// Init module here
		DaggerTakeVideoComponent.builder()
			.setZeppComponent(((ZeppApplication) getApplication()).getBthHelper())
			.setTakeVideoModule(new TakeVideoModule(this))
			.build()
			.inject(this);

		normalTakeVideo = getIntent().getBooleanExtra("isNormalTakeVideo", false);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		initViews();
	}


	@Override public void onStop() {
		stopped = true;
		// Release video player
		presenter.onStop();

		// Reset mode if stop while recording
        if (CameraModeHolder.getInstance().isRecording()) {
            // The buttons are restored first, then the recording ends and the holder is cleared,
            // so the next start begins from an idle holder.
            resetRecordingUi();
            CameraModeHolder.getInstance().stopRecording();
            CameraModeHolder.getInstance().reset();
        }
		if (presenter.isReady()) {
			resetRecordingUi();
			ViewVisibilityAnimator.getInstance().slideInUp(take_video_bottom_view, 200);
		}
		super.onStop();
	}
	@Override public void onPause() {
		super.onPause();
	}
	@Override protected void onStart() {
		super.onStart();
		// Re launch video player if needed
		presenter.onStart();
	}

	@Override public void onResume() {
		super.onResume();

		stopped = false;

        AnalyticsConfig.screenName = "3D Screen";
        AnalyticsConfig.channel = "Sensor";

		// Reloads the latest swing's thumbnail and score into the preview corner on every resume.
		dismissAllDialogs();

		// Example: the settings screen returns OK, so onActivityResult sets the flag, this branch
		// is skipped and the chosen mode stays. The flag then flips back to false, so the next
		// ordinary resume picks AUTO with a connected sensor and MANUAL without one.
		if (!returnedFromSettings) {
			// Clear camera mode for fresh start
			if (BthManager.getInstance().isConnected()) {
				CameraModeHolder.getInstance().setMode(CameraMode.AUTO);
			} else {
				CameraModeHolder.getInstance().setMode(CameraMode.MANUAL);
			}
		} else {
			returnedFromSettings = !returnedFromSettings;
		}

		// Runs after the mode is settled, because the record button's visibility and the mute
		// setting both follow the mode.
		updateActionButton();

		preview.postRefresh();
	}

	private void initViews() {
		// With the extra set, the back and history icons are hidden and a Done text button takes
		// their place.
		if (normalTakeVideo) {
			mIvLeft.setVisibility(View.GONE);
			mIvRight.setVisibility(View.GONE);
			iv_top_bar_right_tv.setVisibility(View.VISIBLE);
			iv_top_bar_right_tv.setText(TextFormat.toTitleCase(getString(R.string.s_done)));
		}

		iv_top_bar_sensor.setVisibility(View.VISIBLE);
		setStateIcon(iv_top_bar_sensor);

		mIvLeft.setImageResource(R.drawable.common_topnav_back);
		mIvRight.setImageResource(R.drawable.common_topnav_history);
		takeVideoSettingBtn.setImageResource(R.drawable.common_topnav_setting);
		iv_belowTitleView.setVisibility(View.VISIBLE);
		iv_belowTitleView.setImageResource(R.drawable.training_selector_arrow_w);

		dismissWaitingDialog();

		selectedClub = UserManager.getInstance().getSelectedClub();

		dismissUnmatchedDialog();

		presenter.getSwing(UserManager.getInstance().getCurrentUser().getId());
		// The sensor pairing dialog appears 800 ms after setup, posted on the main thread's
		// looper.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable()
        {
			@Override
			public void run()
			{
				SensorDialogHelper.getInstance().showConnectSensorDialog(TakeVideoActivity.this, getString(R.string.s_pair_your_zepp_sensor_to_capture), false, "Video Capture");
			}
		}, 800);

	}
	public void dismissAllDialogs() {
		// Shrinks the current user's latest swing bitmap to a 60 by 60 preview. The score text is
		// set only when a latest video swing exists, its formatted score is non-empty and its
		// swing type is 1; in every other case it is cleared.
		lastThumbnail = presenter.getSwingBitmap(UserManager.getInstance().getCurrentUser().getId().longValue());
		Bitmap displayImage2 = ThumbnailUtils.extractThumbnail(lastThumbnail,
				60, 60, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		take_video_preview_img.setImageBitmap(displayImage2);
		Swing swing=DBManager.getInstance().getLatestVideoSwing(UserManager.getInstance().getCurrentUser().getId());
		if(swing!=null){
			float score = (float) presenter.calculateScore(UserManager.getInstance().getCurrentUser().getId().longValue(),swing.getL_id());
			String socreStr = NumberFormatter.formatFloat(score);
			if (!TextUtils.isEmpty(socreStr)&&swing.getSwing_type()==1) {
				take_video_preview_tv.setText(socreStr);
				take_video_preview_tv.setTextColor(presenter.scoreToLevel(score));
			}else {
				take_video_preview_tv.setText("");
			}
		}else{
			take_video_preview_tv.setText("");
		}
	}
	public void dismissWaitingDialog() {
		// Shows the current user's first and last name, separated by two spaces, as the screen
		// title.
		mTvTitle.setText(UserManager.getInstance().getCurrentUser().getFirst_name()+"  "+UserManager.getInstance().getCurrentUser().getLast_name());
	}

	public void dismissUnmatchedDialog() {
			iv_changeicon.setImageResource(R.drawable.training_selector_arrow_w);

			// With a selected club, its display name and a Glide image loaded from its thumbnail
			// URL are shown. With none, the name is blank and the sport's default image is used.
			if (selectedClub != null) {
				tv_batname.setText(DBManager.getInstance().getClubDisplayName(selectedClub));
                Glide.with(this)
                        .load(Uri.parse(selectedClub.getThumbnail_url()))
                        .into(iv_batImage);
			}else{
				tv_batname.setText("");
				iv_batImage.setImageResource(SportResources.getDefaultClubImage());
			}
	}


	@Override
	public void onVideoReady(Bitmap thumb, String score) {

		if (thumb != null) {
			Bitmap displayImage2 = ThumbnailUtils.extractThumbnail(thumb,
					60, 60, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
			take_video_preview_img.setImageBitmap(displayImage2);
		}

		// A non-empty score must be a whole-number string, because Integer.parseInt throws on a
		// value such as "85.5". A score of "85" is parsed and passed to scoreToLevel as 85.0 to
		// pick the colour.
		if (!TextUtils.isEmpty(score)) {
			take_video_preview_tv.setText(score);
			take_video_preview_tv.setTextColor(presenter.scoreToLevel((double) Integer.parseInt(score)));
		} else {
			take_video_preview_tv.setText("");
		}
		Logger2.info("TakeVideoPresenterImpl","complete video,prepar record");
		// Only with a connected sensor in AUTO mode: recording restarts on the next pass of the
		// main loop, so the next swing is captured without a tap, and the presenter cache is
		// cleared one second later.
		if (BthManager.getInstance().isConnected()  &&
				CameraModeHolder.getInstance().getMode() == CameraMode.AUTO) {
			Handler handler = new Handler();
			handler.post(new Runnable()
            {
				@Override
				public void run()
				{
					Logger2.info("TakeVideoPresenterImpl","start record");
					CameraModeHolder.getInstance().startRecording();
				}
			});
			handler.postDelayed(new Runnable()
            {
				@Override
				public void run()
				{
					presenter.clearCache();
				}
			}, 1000);
		}
		MixpanelTracker.trackVideoRecorded(
			UserManager.getInstance().getMasterUser(),
			UserManager.getInstance().getCurrentUser(),
			CameraModeHolder.getInstance().getMode());
	}

	@Override
	public void showResultDialog(Bitmap thumb, String rotation, String score, int swingId) {
		ResultDialogHelper.getInstance().show(this, thumb, rotation, swingId, score, this);
	}
	@Override
	public void registerStateReceiver() {
		ResultDialogHelper.getInstance().dismiss(this);
	}

	@Override
	public void updateActionButton() {
		// MANUAL shows the record button and mutes the presenter. AUTO hides the button with
		// INVISIBLE, which keeps its space, and unmutes. The mute changes only while the sensor is
		// connected; without one the previous setting stays.
		if (CameraModeHolder.getInstance().getMode() == CameraMode.MANUAL) {
			takeVideoActionBtn.setVisibility(View.VISIBLE);
			if (BthManager.getInstance().isConnected()) {
				presenter.setMuted(true);
			}
		} else {
			takeVideoActionBtn.setVisibility(View.INVISIBLE);
			if (BthManager.getInstance().isConnected()) {
				presenter.setMuted(false);
			}
		}
		updateFrameGuide();
	}

	@Override
	public void resetRecordingUi() {
		// In AUTO mode this does nothing, so the automatic recording UI is left as it is.
		if (CameraModeHolder.getInstance().getMode() == CameraMode.MANUAL) {
			takeVideoActionBtn.setBackgroundResource(R.drawable.take_video_red_bg_normal);
			takeVideoActionBtn.setVisibility(View.VISIBLE);
			takeVideoSettingBtn.setVisibility(View.VISIBLE);
			ViewSlideAnimator.getInstance().slideInDown(layout_top_header_view, 200);
			if (take_video_pro_view != null) {
				take_video_pro_view.setVisibility(View.GONE);
			}
		}

	}

	@Override public void dismissCalibrationDialog() {
		// Shows the progress bar and bottom bar and starts recording, then turns autoplay back off
		// after startCountdown turned it on.
		if (!stopped) {
			ViewSlideAnimator.getInstance().slideInDown(take_video_pro_view, 200);
			ViewVisibilityAnimator.getInstance().slideInUp(take_video_bottom_view, 200);
			startProgressUi();
			presenter.setAutoPlay(false);
		}
	}

	/**
	 * Hides the settings button while a take runs, then shows the progress bar and starts
	 * recording through the holder.
	 */
	private void startProgressUi() {
        takeVideoSettingBtn.setVisibility(View.INVISIBLE);
		take_video_pro_view.setVisibility(View.VISIBLE);
		take_video_pro_view.startProgress();
		CameraModeHolder.getInstance().startRecording();
	}

	/**
	 * time is 5 or 10, taken from the countdown setting. The top and bottom bars slide away, and
	 * CountDownHelper shows the count in count_down_tv with this activity as its listener.
	 */
	private void startCountdown(int time) {
		presenter.setAutoPlay(true);
		ViewSlideAnimator.getInstance().slideOutUp(layout_top_header_view, 200);
		ViewVisibilityAnimator.getInstance().slideOutDown(take_video_bottom_view, 200);
		count_down_tv.setVisibility(View.VISIBLE);

		CountDownHelper countDownHelper = new CountDownHelper(count_down_tv, time);
		countDownHelper.setListener(this);
		countDownHelper.start();
		countDownHelper.show();
	}

	private void updateFrameGuide() {
		// The guide shows only when the grid setting is on. It is re-evaluated each time
		// updateActionButton runs.
		boolean showFrame = CameraSettingsProvider.getInstance().isGridEnabled();
		if (showFrame) {
			take_video_frame_guide_view.setVisibility(View.VISIBLE);
			// The frame guide is mirrored when the user's handedness equals HANDED_LEFT.
			take_video_frame_guide_view.showFrameGuide(UserManager.getInstance().getCurrentUser().getHanded() == BaseballStorage.BaseballSettings2.HANDED_LEFT);
		} else {
			take_video_frame_guide_view.setVisibility(View.GONE);
		}
	}


	@Override
	public void showLoading2() {
		if (this.loadingDialog == null) {
			this.loadingDialog = new LoadingDialog(this);
		}
		this.loadingDialog.show();
	}

	@Override
	public void hideLoading2()
    {
		if (this.loadingDialog != null) {
			this.loadingDialog.dismiss();
		}
	}

	@OnClick(R.id.take_video_action_btn)
	public void takeVideo() {
		// One button both starts and stops. When idle, a FIVE or TEN countdown delays the start
		// and any other value starts at once; the button then switches to its stop image. When
		// recording, the tap stops the take, and resetRecordingUi restores the red button in
		// MANUAL mode.
		if (!CameraModeHolder.getInstance().isRecording()) {
			if (CameraSettingsProvider.getInstance().getCountDownValue() == CountDownValue.FIVE) {
				startCountdown(5);
			} else if (CameraSettingsProvider.getInstance().getCountDownValue() == CountDownValue.TEN) {
				startCountdown(10);
			} else {
				ViewSlideAnimator.getInstance().slideOutUp(layout_top_header_view, 200);
				ViewSlideAnimator.getInstance().slideInDown(take_video_pro_view, 200);
				startProgressUi();
			}
			takeVideoActionBtn.setBackgroundResource(R.drawable.training_videorecording_manualbutton_stop);
		} else {
			CameraModeHolder.getInstance().stopRecording();
            resetRecordingUi();
		}
	}

	@OnClick(R.id.take_video_setting_btn)
	public void goToCameraSetting() {
		ActivityLauncher.openCameraSettings(this);
	}

	@OnClick({R.id.iv_top_bar_left})
	public void finishActivity() {
		exitCapture();
	}

	@OnClick({R.id.iv_top_bar_right_tv})
	public void finishActivity2() {
		exitCapture();
	}

	@OnClick({R.id.iv_top_bar_right})
	public void goToHistory() {
		ActivityLauncher.openHistory(this,0,UserManager.getInstance().getCurrentUser());
	}

	@OnClick(R.id.take_video_preview_view)
	public void startReviewVideo() {
        // A running take is ended and the holder cleared before review opens, so the camera is not
        // still recording behind the review screen.
        if (CameraModeHolder.getInstance().isRecording()){
            CameraModeHolder.getInstance().stopRecording();
            resetRecordingUi();
            CameraModeHolder.getInstance().reset();
        }

		Swing lastSwing = presenter.getSwing(UserManager.getInstance().getCurrentUser().getId());
		// Without a stored swing, the tap does nothing.
		if (lastSwing != null) {
            ActivityLauncher.openReviewSwing(TakeVideoActivity.this, UserManager.getInstance().getCurrentUser().getId().longValue(),lastSwing.getL_id(),2,false);
		}
	}

	@OnClick({R.id.choose_bt_view})
	public void selectClub() {
				ActivityLauncher.openBatList(this);
	}

	@OnClick({R.id.tv_top_bar_title_view})
	public void selectSubUser() {
		ActivityLauncher.openSubUserList(this, UserManager.getInstance().getCurrentUser(), true);
	}
	@Override
	public void onBackPressed() {
		// Back is ignored while a manual recording is running
		if (CameraModeHolder.getInstance().getMode() != CameraMode.MANUAL || !CameraModeHolder.getInstance().isRecording()) {
			exitCapture();
		}
	}

	public void exitCapture(){
		// The preview is unset after recycling, so the view no longer points at the freed bitmap.
		if (lastThumbnail != null) {
			lastThumbnail.recycle();
			take_video_preview_img.setImageBitmap(null);
		}
		// A saved swing id of 0 or more sets RESULT_OK for the caller. A value of -1 or below
		// leaves the default result.
		if (CameraModeHolder.getInstance().getSavedSwingId() > -1) {
			setResult(Activity.RESULT_OK);
		}
		finish();
	}
	@Override
	public void showWarning(String warning){
		MessageDialogs.show(ZeppApplication.getContext(), R.drawable.toast_warning, warning);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 reloads the club and 2001 keeps the camera mode for the next onResume.
		// Code 100 shows the sensor mode tip. Any other OK result is read as a picked user.
		// Example: a user whose id differs from the current one becomes current, the club switches
		// to theirs, and the preview, title and club row reload. The same id changes nothing.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) {
				selectedClub = UserManager.getInstance().getSelectedClub();
				dismissUnmatchedDialog();
			} else if (requestCode == 2001) {
				returnedFromSettings = true;
			} else if (requestCode == 100) {
				SensorDialogHelper.getInstance().showSensorModeTip(iv_top_bar_sensor);
            } else {
				// This branch expects data to carry a USER extra; a null intent here would throw.
				User selectedUser = (User) data.getSerializableExtra("USER");

				if (selectedUser == null || UserManager.getInstance().getCurrentUser() == null
						|| !selectedUser.getId().equals(UserManager.getInstance().getCurrentUser().getId())) {
					UserManager.getInstance().setCurrentUser(selectedUser);
					selectedClub = UserManager.getInstance().getClubForUser(selectedUser);
					dismissAllDialogs();
					dismissWaitingDialog();
					dismissUnmatchedDialog();
				}
			}
		}
	}
}
