/*
 * Screen that shows one drill task and acts as the TaskDetailView for TaskDetailPresenter.
 * onCreate binds the views, builds the injection component, reads the plan history, drill and plan
 * ids from the intent, sets up swing mode and asks the presenter to load the task. The
 * TaskDetailView methods below only update widgets or the top view. Swing mode is read from
 * AppSettings at start and changed through the listener on the top view, which registers or
 * unregisters this screen with SwingSessionManager and starts or stops audio detection. Finishing
 * the drill passes the three ids on to DrillCompleteActivity.
 */
package com.ixbetia.eagle.ui.activity;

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

import com.ixbetia.ResourceUtil$ICON_TYPE;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.TaskDetailTopView;

import javax.inject.Inject;

import unnamed.ImageLoader;
import unnamed.SwingSessionManager;
import unnamed.PlanManager;
import unnamed.TaskDetailComponentBuilder;
import unnamed.TaskDetailModule;
import unnamed.TaskDetailPresenter;
import unnamed.TaskDetailView;
import unnamed.AudioDetectionManager;
import unnamed.AppSettings;
import unnamed.ToastHelper;

public class TaskDetailActivity extends SensorBaseActivity implements TaskDetailView {

    /**
     * These three ids come from the launching intent in onCreate, default to 0 when absent, and go
     * both to loadTask and to DrillCompleteActivity.
     */
    private long planHistoryLocalId;
    private long drillId;
    private long planId;
    /**
     * Last counts passed to updateSwingCount; maxSwingCount is the cap applied in
     * onActivityResult.
     */
    private int currentSwingCount;
    private int maxSwingCount;

    @InjectView(R.id.tv_task_title)
    TextView mTitleTv;

    @InjectView(R.id.tv_task_desc)
    TextView mDescTv;

    @InjectView(R.id.iv_task_connected_sensor)
    ImageView mSensorIv;

    @InjectView(R.id.iv_task_background)
    ImageView mTaskBackground;

    @InjectView(R.id.btn_task_set)
    Button mNextBt;

    /**
     * Set by the component injection in onCreate, so it is null before that call.
     */
    @Inject
    public TaskDetailPresenter presenter;

    @InjectView(R.id.task_detail_top_view)
    TaskDetailTopView taskDetailTopView;

    @InjectView(R.id.ll_sensor_mode)
    View mLayoutSensorMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);

        // Binding must follow setContentView so the lookups find this layout's views, and
        // setSensorIconView below needs mSensorIv already bound.
        ButterKnife.inject(this);
        setSensorIconType(ResourceUtil$ICON_TYPE.TYPE_CENTER_BOTTOM);

        setSensorIconView(mSensorIv);
        // Fills presenter; it must run before the loadTask call at the end of onCreate.
        TaskDetailComponentBuilder.builder().taskDetailModule(new TaskDetailModule(this)).build().inject(this);

        // get data from intent
        planHistoryLocalId = getIntent().getLongExtra("planHistoryLocalId", 0);
        drillId = getIntent().getLongExtra("drillId", 0);
        planId = getIntent().getLongExtra("planId", 0);
        // Only a saved mode of 1 registers this screen at start; with other modes it stays
        // unregistered until the user picks mode 1.
        if (AppSettings.getInstance().getSwingMode() == 1) {
            SwingSessionManager.getInstance().register(TaskDetailActivity.class.getSimpleName());
        }
        setupSwingModeView();
        presenter.loadTask(drillId, planId, planHistoryLocalId);
    }

    /**
     * Initialises the top view and routes its swing-mode choices to TaskDetailActivity$1.
     */
    private void setupSwingModeView() {
        taskDetailTopView.initView();
        taskDetailTopView.setSwingModeSelectedListener(new TaskDetailActivity$1(this));
    }

    @Override
    public void showSelectedSwingMode() {
        // Saved modes 3 and 2 each select a choice on the top view; mode 1 or any other value
        // selects nothing here.
        if (AppSettings.getInstance().getSwingMode() == 3) {
            taskDetailTopView.selectSwingMode(2131625190);
        } else if (AppSettings.getInstance().getSwingMode() == 2) {
            taskDetailTopView.selectSwingMode(2131625189);
        }
    }

    /**
     * Below Android 6.0 runtime permission is not asked, so detection starts at once; from 6.0 on,
     * a missing RECORD_AUDIO permission is requested with code 123 and detection waits for
     * onRequestPermissionsResult.
     */
    public void requestAudioPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 123);
            } else {
                AudioDetectionManager.getInstance().getAudioDetector().startDetect();
            }
        } else {
            AudioDetectionManager.getInstance().getAudioDetector().startDetect();
        }
    }

    @OnClick(R.id.btn_back)
    public void back() {
        exitTask();
    }

    /**
     * The system back key goes through exitTask like the back button, so both leave with the same
     * exit animation.
     */
    @Override
    public void onBackPressed() {
        exitTask();
    }

    /**
     * The button's colour, background and text are set separately through updateNextButton.
     */
    @OnClick(R.id.btn_task_set)
    public void nextTask() {
        presenter.nextTask();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 123 is the code sent by requestAudioPermission; any other code goes to the
            // superclass.
            case 123:
                // An empty result array counts as denied; 0 is PackageManager.PERMISSION_GRANTED,
                // and index 0 is the only permission asked for.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    AudioDetectionManager.getInstance().getAudioDetector().startDetect();
                } else {
                    ToastHelper.showToast(this, R.drawable.no_connectivity_phone, "record audio denied");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * The counts are kept so onActivityResult can cap returned progress at maxSwingCount, then
     * shown on the top view.
     */
    @Override
    public void updateSwingCount(int currentSwingCount, int maxSwingCount) {
        this.currentSwingCount = currentSwingCount;
        this.maxSwingCount = maxSwingCount;
        taskDetailTopView.setSwingCount(currentSwingCount, maxSwingCount);
    }

    @Override
    public void setSwingCountHidden(boolean isHinddenTextView) {
        taskDetailTopView.setHiddenSwingCountView(isHinddenTextView);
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
    public void setTaskTitle(String title) {
        // The title is placed into the task_title format string, not shown raw.
        mTitleTv.setText(getString(R.string.task_title, title));
    }

    @Override
    public void setTaskDesc(String desc) {
        mDescTv.setText(desc);
    }

    /**
     * The image URL and the placeholder both come from PlanManager for the same imagePath, and the
     * image cross-fades in over the placeholder.
     */
    @Override
    public void loadTaskBackground(long planDrillId, String imagePath) {
        ImageLoader.with(this)
                .load(PlanManager.getInstance().getImageUrl(imagePath))
                .placeholder(PlanManager.getInstance().getPlaceholder(imagePath))
                .crossFade()
                .into(mTaskBackground);
    }

    /**
     * bg is a drawable resource and text a string resource id, while textColor is passed straight
     * to setTextColor as a colour value.
     */
    @Override
    public void updateNextButton(int textColor, int bg, int text) {
        mNextBt.setBackgroundResource(bg);
        mNextBt.setTextColor(textColor);
        mNextBt.setText(text);
    }

    /**
     * Finishing after the start means back from DrillCompleteActivity does not return to this
     * task.
     */
    @Override
    public void showDrillComplete() {
        Intent intent = new Intent(this, DrillCompleteActivity.class);
        intent.putExtra("planHistoryLocalId", planHistoryLocalId);
        intent.putExtra("drillId", drillId);
        intent.putExtra("planId", planId);
        startActivity(intent);
        overridePendingTransition(R.anim.push_up_in, 2131034113);
        finish();
    }

    @Override
    public void setTakeBackIconHidden(boolean isSensorMode) {
        taskDetailTopView.setHiddenTakeBackIcon(isSensorMode);
    }

    @Override
    public void selectSensorMode(boolean enableCloseIcon) {
        // Behaves as if the user had tapped sensor mode on the top view.
        taskDetailTopView.onSensorModeClick();
    }

    @Override
    public void selectTakeBackMode() {
        taskDetailTopView.onTakeBackClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter runs only between onStart and onStop.
        presenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.stop();
        // Audio detection is stopped whenever the screen is hidden; onStart does not restart it.
        AudioDetectionManager.getInstance().stopDetect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering happens in onDestroy, not onStop, so a hidden screen keeps its swing
        // session.
        SwingSessionManager.getInstance().unregister(TaskDetailActivity.class.getSimpleName());
    }

    private void exitTask() {
        // finish comes first so the following transition override applies to the close; the enter
        // animation 0 means none.
        finish();
        overridePendingTransition(0, 2131034148);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 is handled. start_swing_num defaults to 0 and is
        // capped at maxSwingCount, so 25 with a max of 20 becomes 20; the capped value goes to
        // both the presenter and the top view.
        if (requestCode == 1 && resultCode == 1) {
            int planDrillProgress = data.getIntExtra("start_swing_num", 0);
            if (planDrillProgress > maxSwingCount) {
                planDrillProgress = maxSwingCount;
            }
            presenter.updateProgress(planDrillProgress);
            updateSwingCount(planDrillProgress, maxSwingCount);
        }
    }
}
