/*
 * Shows one coaching drill task. It reads plan and drill ids from the launching intent, exposes
 * TaskDetailView callbacks for the title, description, background, swing counter and next button,
 * and forwards taps to an injected SwingControlView presenter. Swing input comes from a mode
 * picked in TaskDetailTopView and stored in AppPreferences: sensor mode registers the activity
 * with OfflineSwingProcessor, audio mode starts ImpactAudioRecorder after a RECORD_AUDIO check,
 * and video mode removes the registration and stops recording. The presenter plays in onStart and
 * pauses in onStop, where recording also stops, and the processor registration is dropped in
 * onDestroy.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.profile.SensorBaseActivity;
import com.ixbetia.eagle.ui.widget.TaskDetailTopView;

import javax.inject.Inject;

import unnamed.AnalyticsConfig;
import unnamed.CoachManager;
import unnamed.DaggerTaskComponent;
import com.bumptech.glide.Glide;
import unnamed.AppPreferences;
import unnamed.MessageDialogs;
import unnamed.OfflineSwingProcessor;
import unnamed.ImpactAudioRecorder;
import unnamed.SwingControlView;
import unnamed.TaskDetailModule;
import unnamed.TaskDetailView;

public class TaskDetailActivity extends SensorBaseActivity implements TaskDetailView{

    @InjectView(R.id.tv_task_title)
    TextView mTitleTv;

    @InjectView(R.id.tv_task_desc)
    TextView mDescTv;

    @InjectView(R.id.iv_task_sensor)
    ImageView mSensorIv;

    @InjectView(R.id.iv_task_background)
    ImageView mTaskBackground;

    @InjectView(R.id.bt_task_next)
    Button mNextBt;

    @InjectView(R.id.task_detail_top_view)
    TaskDetailTopView taskDetailTopView;

    @Inject
    public SwingControlView presenter;

    @InjectView(R.id.layout_sensor_mode)
    View mLayoutSensorMode;

    /**
     * These ids are copied from the launching intent in onCreate and are 0 when an extra is
     * absent; they go to the presenter and are forwarded unchanged to DrillCompleteActivity.
     */
    private long planHistoryLocalId;
    private long drillId;
    private long planId;
    /**
     * These hold the last counts given to updateSwingCount; totalSwingCount caps the index
     * returned in onActivityResult.
     */
    private int totalSwingCount;
    private int swingCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        // Binding must come first because setStateIcon receives mSensorIv and
        // setupSwingModeSelector uses taskDetailTopView.
        ButterKnife.inject(this);
        setStateIcon(mSensorIv);
        // This fills the presenter field, so it must run before updateSwing at the end of
        // onCreate.
        DaggerTaskComponent.builder().setTaskModule(new TaskDetailModule(this)).build().inject(this);
        planHistoryLocalId = getIntent().getLongExtra("planHistoryLocalId", 0);
        drillId = getIntent().getLongExtra("drillId", 0);
        planId = getIntent().getLongExtra("planId", 0);

        // Mode 1 registers this screen with the swing processor under its simple class name, the
        // same key that is removed in onDestroy and when another mode is picked.
        if (AppPreferences.getInstance().getModeType() == 1) {
            OfflineSwingProcessor.getInstance().onAddress(TaskDetailActivity.class.getSimpleName());
        }
        setupSwingModeSelector();
        presenter.updateSwing(drillId, planId, planHistoryLocalId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics labels are set again on every resume, so returning here restores this screen's
        // name; any stored mode other than 3, audio mode 2 included, is reported as Sensor.
        AnalyticsConfig.screenName = "Smart Coach Task";
        if (AppPreferences.getInstance().getModeType() == 3) {
            AnalyticsConfig.inputSource = "Video detection";
        } else {
            AnalyticsConfig.inputSource = "Sensor";
        }
    }

    private void setupSwingModeSelector(){
        taskDetailTopView.showSensorView();
        // Controls are disabled first and re-enabled only in the sensor branch, and the picked
        // mode is saved to AppPreferences after whichever branch runs.
        taskDetailTopView.setSwingModeSelectedListener(new TaskDetailTopView.SwingModeListener() {
            @Override
            public void onModeSelected(int modeType) {
                // 1: sensor
                // 2: audio
                // 3: video
                presenter.setControlsEnabled(false);

                if (modeType == 1) {
                    AnalyticsConfig.inputSource = "Sensor";
                    OfflineSwingProcessor.getInstance().onAddress(TaskDetailActivity.class.getSimpleName());
                    ImpactAudioRecorder.getInstance().stopRecording();
                    presenter.setControlsEnabled(true);
                } else if (modeType == 2) {
                    // Audio mode drops the sensor registration and leaves inputSource as it was;
                    // recording starts either now or, if permission has to be asked, in
                    // onRequestPermissionsResult.
                    OfflineSwingProcessor.getInstance().removeAddress(TaskDetailActivity.class.getSimpleName());
                    requestRecordAudioPermission();
                } else {
                    AnalyticsConfig.inputSource = "Video detection";
                    OfflineSwingProcessor.getInstance().removeAddress(TaskDetailActivity.class.getSimpleName());
                    ImpactAudioRecorder.getInstance().stopRecording();
                }
                AppPreferences.getInstance().setModeType(modeType);
            }
        });
    }

    /**
     * Only video (3) and audio (2) are selected here; in any other mode the top view keeps the
     * sensor view shown by setupSwingModeSelector.
     */
    @Override
    public void selectCurrentMode() {
        if (AppPreferences.getInstance().getModeType() == 3) {
            taskDetailTopView.selectMode(R.id.iv_video);
        } else if (AppPreferences.getInstance().getModeType() == 2) {
            taskDetailTopView.selectMode(R.id.iv_sound);
        }
    }

    public void requestRecordAudioPermission() {
        // Runtime permission checks apply from API 23 (M); on older devices RECORD_AUDIO is
        // granted at install, so recording starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                // Request code 123 routes the answer to the matching case in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                        123);
            } else {
                ImpactAudioRecorder.getInstance().initRecorder().startRecording();
            }
        } else {
            //below 6.0
            ImpactAudioRecorder.getInstance().initRecorder().startRecording();
        }
    }

    @OnClick(R.id.iv_task_back)
    public void back() {
        exitWithAnimation();
    }

    @Override
    public void onBackPressed() {
        exitWithAnimation();
    }

    @OnClick(R.id.bt_task_next)
    public void nextTask() {
        presenter.clearSelection();
    }

    /**
     * Only the single RECORD_AUDIO permission is requested with code 123, so only grantResults[0]
     * is read. An empty array, which happens when the request is cancelled, is treated as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 123:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImpactAudioRecorder.getInstance().initRecorder().startRecording();
                } else {
                    MessageDialogs.showToast(this, R.drawable.toast_warning, "record audio denied");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void updateSwingCount(int swingCount, int total) {
        // The counts are cached so that onActivityResult can clamp a returned index against the
        // total.
        this.swingCount = swingCount;
        this.totalSwingCount = total;
        taskDetailTopView.updateSwingCount(swingCount, total);
    }

    @Override
    public void setSwingCountHidden(boolean isHidden) {
        taskDetailTopView.setHiddenSwingCountView(isHidden);
    }

    @Override
    public void showSensorIcon() {
        mSensorIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSensorIcon() {
        mSensorIv.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(String title) {
        mTitleTv.setText(getString(R.string.s_task, title));
    }

    @Override
    public void setDescription(String desc) {
        mDescTv.setText(desc);
    }

    @Override
    public void loadBackground(long id, String name) {
        Glide.with(this)
                .load(CoachManager.getInstance().getImageUrl(name))
                .placeholder(CoachManager.getInstance().getImageDrawable(name))
                .centerCrop()
                .into(mTaskBackground);

    }

    @Override
    public void setNextButtonStyle(int textColor, int bgColor, int textId) {
        // bgColor is applied as a background resource id and textId as a string resource id, while
        // textColor is used as a color value.
        mNextBt.setBackgroundResource(bgColor);
        mNextBt.setTextColor(textColor);
        mNextBt.setText(textId);
    }

    @Override
    public void openDrillComplete() {
        // The same three ids are passed on, and finish removes this task, so going back from the
        // completion screen skips it.
        Intent intent = new Intent(TaskDetailActivity.this, DrillCompleteActivity.class);
        intent.putExtra("planHistoryLocalId", planHistoryLocalId);
        intent.putExtra("drillId", drillId);
        intent.putExtra("planId", planId);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.abc_fade_out);
        finish();
    }

    @Override
    public void setTakeBackVisible(boolean hidden) {
        taskDetailTopView.setHiddenTakeBackIcon(hidden);
    }

    @Override
    public void switchToSensorMode(boolean pressed) {
        taskDetailTopView.onSensorModeClick();
    }

    @Override
    public void takeBack() {
        taskDetailTopView.onTakeBackClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.play();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.pause();
        // Recording stops whenever the screen leaves view, and onStart does not restart it; only a
        // new audio selection or a permission grant starts it again.
        ImpactAudioRecorder.getInstance().stopRecording();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This removes the registration made in onCreate or by the sensor branch of the mode
        // listener, using the same simple-name key.
        OfflineSwingProcessor.getInstance().removeAddress(TaskDetailActivity.class.getSimpleName());
    }

    private void exitWithAnimation() {
        finish();
        // Called after finish so the screen slides down on exit, with no enter animation for the
        // screen underneath.
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1. The returned start_swing_num is
        // clamped to the total, so 15 with a total of 12 becomes 12, and a missing extra gives 0.
        if (requestCode == 0x01 && resultCode == 0x01) {
            int currentIndex = data.getIntExtra("start_swing_num", 0);
            currentIndex = currentIndex > totalSwingCount ? totalSwingCount : currentIndex;
            presenter.selectIndex(currentIndex);
            updateSwingCount(currentIndex,totalSwingCount);
        }
    }
}
