/*
 * Records swing videos through the shared CameraManager while showing a live camera preview, the
 * latest swing's thumbnail and score, and the current user and club. onCreate inflates the layout,
 * binds the views and injects the VideoPresenter before initViews, which relies on both. Each
 * onResume picks AUTO mode when a sensor is connected and MANUAL otherwise, updates the controls
 * and restarts the preview. Camera callbacks (onRecordingStarted, onPreviewUpdated,
 * onVideoCaptured, resetControls) drive the header and bottom-bar animations and the share dialog.
 * Results from other screens arrive in onActivityResult and refresh the club, user or sensor
 * state, or skip the next mode selection.
 */
package com.ixbetia.eagle.ui.activity;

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
import com.ixbetia.eagle.ui.widget.CameraPreviewView;
import com.ixbetia.eagle.ui.widget.TakeVideoFrameGuideView;
import com.ixbetia.eagle.ui.widget.TakeVideoProView;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.eagle.video_recorder.CameraMode;
import com.ixbetia.eagle.video_recorder.CountDownValue;

import javax.inject.Inject;

import unnamed.AppConfig;
import unnamed.ActivityModule6;
import unnamed.AnalyticsTracker;
import unnamed.BottomViewAnimator;
import unnamed.CameraCallback;
import unnamed.CameraConfig;
import unnamed.CameraManager;
import unnamed.CameraPreviewListener;
import unnamed.CameraStateListener;
import unnamed.CountDownTimer;
import unnamed.DaggerComponentBuilder2;
import unnamed.DefaultBatImage;
import unnamed.FloatUtils;
import unnamed.GripDefaults;
import unnamed.HeaderViewAnimator;
import unnamed.ImageLoader;
import unnamed.LoadingDialog;
import unnamed.LoadingDialogManager;
import unnamed.Navigator;
import unnamed.ShareManager;
import unnamed.StringUtils;
import unnamed.SwingTypeFormatter;
import unnamed.ToastHelper;
import unnamed.VideoPresenter;

public class TakeVideoActivity extends SensorBaseActivity implements CameraCallback, CameraPreviewListener, CameraStateListener {

    /**
     * The latest thumbnail loaded by refreshPreview, kept so exitActivity can recycle it and clear
     * the image view.
     */
    private Bitmap previewBitmap;
    /**
     * The current club. It is set in initViews, on request code 1 and on a user change, and null
     * shows an empty name with the default image.
     */
    private Club club;
    /**
     * Read from the launching intent, false by default. When true, the top bar hides both icons
     * and shows a text back button instead.
     */
    private boolean isNormalTakeVideo = false;
    private LoadingDialog loadingDialog;
    /**
     * True between onStop and the next onResume. onRecordingStarted ignores callbacks while it is
     * set, so no recording starts on a screen that is in the background.
     */
    private boolean isStopped = false;
    /**
     * Set by a RESULT_OK with request code 2001. The next onResume then keeps the current camera
     * mode instead of deriving it from the sensor state.
     */
    private boolean skipModeSelection = false;

    @InjectView(R.id.surface)
    CameraPreviewView preview;
    @InjectView(R.id.icon_back)
    ImageView mIvLeft;
    @InjectView(R.id.bth_sensor_status) ImageView iv_top_bar_sensor;
    @InjectView(R.id.history_list)
    ImageView mIvRight;
    @InjectView(R.id.tv_refinish)
    TextView iv_top_bar_right_tv;
    @InjectView(R.id.title_name)
    TextView mTvTitle;
    @InjectView(R.id.count_down_tv)
    TextView count_down_tv;

    @InjectView(R.id.take_video_preview_img) ImageView take_video_preview_img;
    @InjectView(R.id.take_video_preview_tv) TextView take_video_preview_tv;

    @InjectView(R.id.take_video_action_btn) ImageView takeVideoActionBtn;
    @InjectView(R.id.take_video_setting_btn) ImageView takeVideoSettingBtn;

    @InjectView(R.id.take_video_bottom_view) RelativeLayout take_video_bottom_view;
    @InjectView(R.id.layout_top_header_view) View layout_top_header_view;

    @InjectView(R.id.take_video_pro_view) TakeVideoProView take_video_pro_view;
    @InjectView(R.id.take_video_frame_guide_view) TakeVideoFrameGuideView take_video_frame_guide_view;

    @InjectView(R.id.iv_top_bar_tv_left) ImageView iv_belowTitleView;
    @InjectView(R.id.textViewBatModel) TextView tv_batname;
    @InjectView(R.id.iv_top_bar_tv_right) ImageView iv_changeicon;
    @InjectView(R.id.iv_batImage) ImageView iv_batImage;

    /**
     * Filled by the Dagger component in onCreate. It must be set before initViews, which calls it.
     */
    @Inject
    public VideoPresenter videoPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_video);
        // Has to follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.inject(this);
        // Injection runs before initViews because initViews and refreshPreview call
        // videoPresenter.
        DaggerComponentBuilder2.builder().appComponent(((ZeppApplication) getApplication())
                .getAppComponent())
                .activityModule6(new ActivityModule6(this))
                .build()
                .inject(this);

        isNormalTakeVideo = getIntent().getBooleanExtra("isNormalTakeVideo", false);
        // keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initViews();
    }

    @Override
    protected void onStop() {
        // Set before anything else so that a recording-start callback arriving during teardown is
        // ignored.
        isStopped = true;
        videoPresenter.onStop();
        // A recording that is still running is stopped and the camera released, instead of being
        // left active after the screen is no longer visible.
        if (CameraManager.getInstance().isRecording()) {
            resetControls();
            CameraManager.getInstance().stopRecording();
            CameraManager.getInstance().release();
        }

        // isPreparing stays true from startCountDown until onRecordingStarted. A countdown cut
        // short here would otherwise leave the header and bottom bar hidden.
        if (videoPresenter.isPreparing()) {
            resetControls();
            BottomViewAnimator.getInstance().animateIn(take_video_bottom_view, 200);
        }
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        videoPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isStopped = false;
        AppConfig.currentScreen = "3D Screen";

        refreshPreview();
        // Mode is re-derived on every resume: a connected sensor gives AUTO, which hides the
        // manual action button in updateControls.
        if (!skipModeSelection) {
            if (BthManager.getInstance().isSensorConnected()) {
                CameraManager.getInstance().setCameraMode(CameraMode.AUTO);
            } else {
                CameraManager.getInstance().setCameraMode(CameraMode.MANUAL);
            }
        } else {
            // Flips true back to false, so a 2001 result skips exactly one resume's mode
            // selection.
            skipModeSelection = !skipModeSelection;
        }

        updateControls();

        preview.startPreview();
    }

    private void initViews() {
        // In this mode both top icons are replaced by a text back button wired to finishActivity2.
        if (isNormalTakeVideo) {
            mIvLeft.setVisibility(View.GONE);
            mIvRight.setVisibility(View.GONE);
            iv_top_bar_right_tv.setVisibility(View.VISIBLE);
            iv_top_bar_right_tv.setText(StringUtils.formatLabel(getString(R.string.back)));
        }

        iv_top_bar_sensor.setVisibility(View.VISIBLE);
        initSensorStatusView(iv_top_bar_sensor);

        mIvLeft.setImageResource(R.drawable.back);
        mIvRight.setImageResource(R.drawable.profile_selector);
        takeVideoSettingBtn.setImageResource(R.drawable.to_camera_settings_selector);
        iv_belowTitleView.setImageResource(R.drawable.sub_user_icon_selector);

        refreshTitle();

        club = UserManager.getInstance().getCurrentClub();
        refreshClubInfo();

        videoPresenter.loadLatestSwing(UserManager.getInstance().getCurrentUser().getId());


        // The Handler uses the UI thread's looper, so the sensor hint dialog opens on that thread
        // 800 ms after the views are set up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialogManager.getInstance().showSensorHint(TakeVideoActivity.this, getString(R.string.make_sure_the_sensor_is_connected), false, "Video Capture");
            }
        }, 800);

    }

    public void refreshPreview() {

        previewBitmap = videoPresenter.loadLatestThumbnail(UserManager.getInstance().getCurrentUser().getId());
        // Scales to 60x60. With OPTIONS_RECYCLE_INPUT, the source bitmap is recycled whenever a
        // new scaled bitmap is returned.
        take_video_preview_img.setImageBitmap(ThumbnailUtils.extractThumbnail(previewBitmap, 60, 60, ThumbnailUtils.OPTIONS_RECYCLE_INPUT));

        Swing swing = DBManager.getInstance().getLatestSwing(UserManager.getInstance().getCurrentUser().getId());
        // The score appears only for a swing whose swing_type is 1 and whose formatted score is
        // non-empty. A missing swing or any other case clears the label.
        if (swing != null) {
            float swingScore = FloatUtils.round(
                    (float) videoPresenter.getSwingScore(UserManager.getInstance().getCurrentUser().getId(), swing.getL_id()));
            String text = SwingTypeFormatter.formatScore(swingScore);
            if (!TextUtils.isEmpty(text) && swing.getSwing_type() == 1) {
                take_video_preview_tv.setText(text);
                take_video_preview_tv.setTextColor(videoPresenter.getScoreColor(swingScore));
            } else {
                take_video_preview_tv.setText("");
            }
        } else {
            take_video_preview_tv.setText("");
        }

    }

    public void refreshTitle() {
        // Joins the first and last name with two spaces.
        mTvTitle.setText(UserManager.getInstance().getCurrentUser().getFirst_name() + "  " + UserManager.getInstance().getCurrentUser().getLast_name());
    }

    public void refreshClubInfo() {
        iv_changeicon.setImageResource(R.drawable.under_change_selector);
        // Null club gives an empty name and the default image. Otherwise the thumbnail URL is
        // loaded into iv_batImage.
        if (club != null) {
            tv_batname.setText(DBManager.getInstance().getClubDisplayName(club));
            ImageLoader.with(this)
                    .load(Uri.parse(club.getThumbnail_url()))
                    .into(iv_batImage);
        } else {
            tv_batname.setText("");
            iv_batImage.setImageResource(DefaultBatImage.getDefaultImageRes());
        }
    }

    @Override
    public void onPreviewUpdated(Bitmap bitmap, String score) {
        if (bitmap != null) {
            take_video_preview_img.setImageBitmap(ThumbnailUtils.extractThumbnail(bitmap, 60, 60, ThumbnailUtils.OPTIONS_RECYCLE_INPUT));
        }

        if (!TextUtils.isEmpty(score)) {
            take_video_preview_tv.setText(score);
            // score must be an integer string. For example "87" becomes 87 for the colour lookup,
            // and non-numeric text makes parseInt throw NumberFormatException.
            take_video_preview_tv.setTextColor(videoPresenter.getScoreColor(Integer.parseInt(score)));
        } else {
            take_video_preview_tv.setText("");
        }

        // In AUTO mode with a sensor connected, the next recording starts automatically. It is
        // posted so that it runs after this callback has returned.
        if (BthManager.getInstance().isSensorConnected() && CameraManager.getInstance().getCameraMode() == CameraMode.AUTO) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    CameraManager.getInstance().startRecording();
                }
            });
        }

        // Every preview update is reported together with the login user, the current user and the
        // camera mode.
        AnalyticsTracker.trackVideoCaptured(UserManager.getInstance().getLoginUser(), UserManager.getInstance().getCurrentUser(), CameraManager.getInstance().getCameraMode());
    }

    @Override
    public void onVideoCaptured(Bitmap thumbImg, String videoPath, String shareUrl, int score) {
        // The activity is passed as the listener, so a cancel comes back to onShareCancelled,
        // which hides the dialog.
        ShareManager.getInstance().showShareDialog(this, thumbImg, videoPath, score, shareUrl, this);
    }

    @Override
    public void onShareCancelled() {
        ShareManager.getInstance().hideShareDialog(this);
    }

    @Override
    public void updateControls() {

        // The action button is shown only in MANUAL mode. INVISIBLE in AUTO keeps its layout
        // space.
        if (CameraManager.getInstance().getCameraMode() == CameraMode.MANUAL) {
            //manual mode
            takeVideoActionBtn.setVisibility(View.VISIBLE);
        } else {
            //auto mode
            takeVideoActionBtn.setVisibility(View.INVISIBLE);
        }

        updateFrameGuide();

    }

    @Override
    public void resetControls() {
        // Only MANUAL mode restores the idle controls, so in AUTO mode this call changes nothing.
        if (CameraManager.getInstance().getCameraMode() == CameraMode.MANUAL) {
            // Switches the button back from the recording look that takeVideo set with
            // recording_selector2.
            takeVideoActionBtn.setBackgroundResource(R.drawable.recording_selector);
            takeVideoActionBtn.setVisibility(View.VISIBLE);
            takeVideoSettingBtn.setVisibility(View.VISIBLE);

            HeaderViewAnimator.getInstance().animateIn(layout_top_header_view, 200);

            if (take_video_pro_view != null) {
                take_video_pro_view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRecordingStarted() {
        if (!isStopped) {
            HeaderViewAnimator.getInstance().animateIn(take_video_pro_view, 200);
            BottomViewAnimator.getInstance().animateIn(take_video_bottom_view, 200);

            startRecordingProgress();
            // Clears the preparing flag, so onStop no longer treats a countdown as pending.
            videoPresenter.setPreparing(false);
        }
    }

    private void startRecordingProgress() {
        // The settings button is hidden for the whole recording and is shown again by
        // resetControls.
        takeVideoSettingBtn.setVisibility(View.INVISIBLE);
        take_video_pro_view.setVisibility(View.VISIBLE);
        take_video_pro_view.startProgress();
        CameraManager.getInstance().startRecording();
    }

    private void startCountDown(int time) {
        // Marks a countdown as pending, so onStop can restore the hidden controls if the screen
        // stops before recording begins.
        videoPresenter.setPreparing(true);
        HeaderViewAnimator.getInstance().animateOut(layout_top_header_view, 200);
        BottomViewAnimator.getInstance().animateOut(take_video_bottom_view, 200);
        count_down_tv.setVisibility(View.VISIBLE);
        // The timer is given count_down_tv and the count (5 or 10 from takeVideo), and the
        // activity is registered as its listener.
        CountDownTimer countDownTimer = new CountDownTimer(count_down_tv, time);
        countDownTimer.setListener(this);
        countDownTimer.prepare();
        countDownTimer.start();
    }

    private void updateFrameGuide() {
        // show frame guide
        if (CameraConfig.getInstance().isFrameGuideEnabled()) {
            take_video_frame_guide_view.setVisibility(View.VISIBLE);
            // The guide is mirrored when the current user's handed value equals
            // GripDefaults.LEFT_HANDED.
            take_video_frame_guide_view.setLeftHanded(UserManager.getInstance().getCurrentUser().getHanded() == GripDefaults.LEFT_HANDED);
        } else {
            take_video_frame_guide_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // A single dialog is created lazily and reused for every later show.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @OnClick(R.id.take_video_action_btn)
    public void takeVideo() {
        if (!CameraManager.getInstance().isRecording()) {
            // FIVE gives startCountDown(5) and TEN gives startCountDown(10). Any other value
            // starts recording at once without a countdown.
            if (CameraConfig.getInstance().getCountDownValue() == CountDownValue.FIVE) {
                startCountDown(5);
            } else if (CameraConfig.getInstance().getCountDownValue() == CountDownValue.TEN) {
                startCountDown(10);
            } else {
                HeaderViewAnimator.getInstance().animateOut(layout_top_header_view, 200);
                HeaderViewAnimator.getInstance().animateIn(take_video_pro_view, 200);
                startRecordingProgress();
            }
            // All three start paths switch the button to the recording look.
            takeVideoActionBtn.setBackgroundResource(R.drawable.recording_selector2);
        } else {
            // A tap during recording stops it and restores the idle controls.
            CameraManager.getInstance().stopRecording();
            resetControls();
        }
    }

    @OnClick(R.id.take_video_setting_btn)
    public void goToCameraSetting() {
        Navigator.openCameraSettings(TakeVideoActivity.this);
    }

    @OnClick(R.id.icon_back)
    public void finishActivity() {
        exitActivity();
    }

    @OnClick(R.id.tv_refinish)
    public void finishActivity2() {
        exitActivity();
    }

    @OnClick(R.id.history_list)
    public void goToHistory() {
        Navigator.openHistory(TakeVideoActivity.this, 0, UserManager.getInstance().getCurrentUser());
    }

    @OnClick(2131624669)
    public void startReviewVideo() {
        // Any running recording is stopped and the camera released before the review screen opens.
        if (CameraManager.getInstance().isRecording()) {
            CameraManager.getInstance().stopRecording();
            resetControls();
            CameraManager.getInstance().release();
        }

        Swing swing = videoPresenter.loadLatestSwing(UserManager.getInstance().getCurrentUser().getId());
        // Review opens only if the current user has a latest swing.
        if (swing != null) {
            Navigator.openSwingReview(
                    TakeVideoActivity.this,
                    UserManager.getInstance().getCurrentUser().getId(), swing.getL_id(), 2);
        }
    }

    @OnClick(R.id.ll_top_bar)
    public void selectClub() {
        Navigator.openClubList(TakeVideoActivity.this);
    }

    @OnClick(R.id.iv_top_bar_tv_left)
    public void selectSubUser() {
        Navigator.openSubUsers(TakeVideoActivity.this, UserManager.getInstance().getCurrentUser(), true);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored only while recording in MANUAL mode. In AUTO mode, or when nothing is
        // recording, the activity exits.
        if (CameraManager.getInstance().getCameraMode() != CameraMode.MANUAL || !CameraManager.getInstance().isRecording()) {
            exitActivity();
        }
    }

    public void exitActivity() {
        if (previewBitmap != null) {
            previewBitmap.recycle();
            take_video_preview_img.setImageBitmap(null);
        }
        // RESULT_OK is set only when the camera reports a swing id of 0 or more, so a value of -1
        // closes the screen with the default result.
        if (CameraManager.getInstance().getLastSwingId() > -1) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void showToast(String message) {
        // Uses the application context, so the toast does not depend on this activity staying
        // alive.
        ToastHelper.show(ZeppApplication.getContext(), R.drawable.toast_bg, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                club = UserManager.getInstance().getCurrentClub();
                refreshClubInfo();
            } else if (requestCode == 2001) {
                skipModeSelection = true;
            } else if (requestCode == 100) {
                LoadingDialogManager.getInstance().updateSensorStatus(iv_top_bar_sensor);
            } else {
                // Any unrecognised request code is treated as a user selection, so data must carry
                // a "USER" extra here.
                User u = (User) data.getSerializableExtra("USER");
                // Selecting the user who is already current returns without reloading anything.
                if (u != null && UserManager.getInstance().getCurrentUser() != null
                        && u.getId().equals(UserManager.getInstance().getCurrentUser().getId())) {
                    return;
                }
                // The club is replaced with the new user's club, and the preview, title and club
                // info are reloaded for that user.
                UserManager.getInstance().setCurrentUser(u);
                club = UserManager.getInstance().getClubOfUser(u);
                refreshPreview();
                refreshTitle();
                refreshClubInfo();
            }
        }
    }
}
