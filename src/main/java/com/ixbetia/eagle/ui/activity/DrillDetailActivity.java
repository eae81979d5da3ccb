/*
 * Shows one drill of a plan, with its title, description, preview image and video, and records in
 * the local database that the drill was started. onCreate binds the views, makes the preview
 * square, injects and attaches the presenter, and loads the Drill from PlanManager with the
 * intent's ids. It then registers with DrillDetailListenerHolder, gives the drill to the presenter
 * and writes the history entry. The presenter answers through the DrillDetailView methods to fill
 * in text and image, show or hide the test icon, offer the test dialog or move on. onDestroy
 * detaches the presenter and unregisters, undoing onCreate.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.coach.data.Drill;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.DrillHistory;
import com.ixbetia.eagle.data.dao.PlanHistory;
import com.ixbetia.eagle.ui.widget.ChooseTestTypeDialog;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.videoplayer.VideoPlayerActivity;
import com.ixbetia.videoplayer.entity.VideoItem;

import java.util.List;

import javax.inject.Inject;

import unnamed.AvatarCache;
import unnamed.DrillDetailComponent;
import unnamed.DrillDetailListener;
import unnamed.DrillDetailListenerHolder;
import unnamed.DrillDetailModule;
import unnamed.DrillDetailPresenter;
import unnamed.DrillDetailView;
import unnamed.HashUtil;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.PlanManager;
import unnamed.SportTypeUtil;
import unnamed.StringUtils;

public class DrillDetailActivity extends BaseActivity implements DrillDetailView, DrillDetailListener {

    @Inject
    public DrillDetailPresenter presenter;

    @InjectView(R.id.title_tv)
    TextView mTitleTv;

    @InjectView(R.id.desc_tv)
    TextView mDescTv;

    @InjectView(R.id.video_image)
    ImageView mVideoImage;

    @InjectView(R.id.test_iv)
    ImageView mTestIv;

    @InjectView(R.id.start_video_btn)
    ImageView mStartVideoIv;

    /**
     * Looked up in onCreate from the intent's plan and drill ids. The navigation methods read its
     * id, plan id and video from it, not from the intent, when building extras.
     */
    Drill drill;

    long planHistoryLocalId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drill_detail);
        ButterKnife.inject(this);

        adjustVideoLayout();
        DrillDetailComponent.builder().drillDetailModule(new DrillDetailModule(this)).build().inject(this);

        // attach is paired with detach in onDestroy and comes before setDrill hands the drill
        // over.
        presenter.attach();
        planHistoryLocalId = getIntent().getLongExtra("planHistoryLocalId", 0);
        long drillId = getIntent().getLongExtra("drillId", 0);
        long planId = getIntent().getLongExtra("planId", 0);
        drill = PlanManager.getInstance().getDrill(planId, drillId);
        // Registers this screen with the holder so outside code can reach refreshDrillInfo;
        // onDestroy removes it again.
        DrillDetailListenerHolder.getInstance().setListener(this);
        presenter.setDrill(drill, planHistoryLocalId);
        recordDrillHistory();
    }

    // Adds a history entry for this drill unless one with the finished status already exists.
    private void recordDrillHistory() {
        // Scans every history entry of this plan run. Only a finished entry for this drill stops
        // the insert, so a drill that is started but unfinished gets another started entry each
        // time the screen is created.
        List<DrillHistory> drillHistories = DBManager.getInstance().getDrillHistories(planHistoryLocalId);
        for (DrillHistory drillHistory : drillHistories) {
            if (drillHistory.getDrill_id() == drill.getId() && drillHistory.getDrill_status() == PlanManager.DRILL_STATUS_FINISHED) {
                return;
            }
        }
        DrillHistory newDrill = new DrillHistory();
        newDrill.setDrill_id(drill.getId());
        newDrill.setPlanhistory_local_id(planHistoryLocalId);
        newDrill.setDrill_status(PlanManager.DRILL_STATUS_STARTED);
        newDrill.setUpdated_at(System.currentTimeMillis());
        newDrill.setUser_id(UserManager.getInstance().getUserId());
        newDrill.setSport_type(SportTypeUtil.getSportType());
        DBManager.getInstance().insertDrillHistory(newDrill);
        // After the insert, PlanManager refreshes its plan history, and the plan history row is
        // then read back from DBManager and saved.
        PlanManager.getInstance().refreshPlanHistory(planHistoryLocalId);
        PlanHistory planHistory = DBManager.getInstance().getPlanHistory(planHistoryLocalId);
        DBManager.getInstance().savePlanHistory(planHistory);
    }

    // Makes the video preview square and centres the play button on it.
    private void adjustVideoLayout() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float width = dm.widthPixels;

        // Setting the height to the screen width makes the preview square, for example 1080 by
        // 1080 on a screen 1080 pixels wide.
        mVideoImage.getLayoutParams().height = (int) width;

        RelativeLayout.LayoutParams imageBtnParams = (RelativeLayout.LayoutParams) mStartVideoIv.getLayoutParams();
        // The margin is half the width minus half the button's current height; for example, 1080
        // and 120 give 540 - 60 = 480 pixels.
        imageBtnParams.topMargin = (int) (width / 2 - mStartVideoIv.getHeight() / 2);
        mStartVideoIv.setLayoutParams(imageBtnParams);
    }

    @OnClick(R.id.test_iv)
    public void showTestPop() {
        presenter.onTestClick();
    }

    @OnClick(R.id.back_btn)
    public void back() {
        // Closes directly, without asking the presenter.
        finish();
    }

    @OnClick(R.id.go_to_practice_tv)
    public void practice() {
        // Opens the practice task for this drill without finishing, so returning from it lands
        // back here.
        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra("planHistoryLocalId", planHistoryLocalId);
        intent.putExtra("drillId", drill.getId());
        intent.putExtra("planId", drill.getPlanId());
        startActivity(intent);
        overridePendingTransition(R.anim.entry_from_right, R.anim.exit_zoom_out);
    }

    @Override
    @OnClick(R.id.start_video_btn)
    public void startVideo() {
        VideoItem item = new VideoItem();
        item.setVideo_url(drill.getVideo());
        Logger.d("TrainingAndRecommendAdapter", "drill video path" + drill.getVideo());
        // The hashed video URL is the item's unique key, and the subtitle path is derived from the
        // same URL.
        item.setUnique_hashString(HashUtil.hash(drill.getVideo()));
        item.setVideoSubtitlePath(AvatarCache.getSubtitlePath(drill.getVideo()));
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra(VideoPlayerActivity.EXTRA_VIDEO_ITEM, item);
        startActivity(intent);
        overridePendingTransition(R.anim.entry_from_right, R.anim.entry_zoom_in);
    }

    @Override
    public void navigateToDrillComplete() {
        // This screen stays open underneath; DrillCompleteActivity later returns to it with
        // CLEAR_TOP.
        Intent intent = new Intent(this, DrillCompleteActivity.class);
        intent.putExtra("planHistoryLocalId", planHistoryLocalId);
        intent.putExtra("drillId", drill.getId());
        intent.putExtra("planId", drill.getPlanId());
        startActivity(intent);
        overridePendingTransition(R.anim.entry_from_right, R.anim.exit_zoom_out);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void showChooseTestTypeDialog() {

        final ChooseTestTypeDialog dialog = new ChooseTestTypeDialog(this);

        dialog.setFirstOptionText(StringUtils.format(getString(R.string.test_action_sensor)));
        dialog.setSecondOptionText(StringUtils.format(getString(R.string.test_action)));

        dialog.setFirstOptionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startTraining(DrillDetailActivity.this, 10, 2,
                        drill.getPlanId(), drill.getId(), planHistoryLocalId);
                dialog.dismiss();
            }
        });

        dialog.setSecondOptionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DrillDetailActivity.this, TrainingWithoutSensorActivity.class);
                intent.putExtra("planHistoryLocalId", planHistoryLocalId);
                intent.putExtra("drillId", drill.getId());
                intent.putExtra("planId", drill.getPlanId());
                // The test id comes from the drill's own test-without-sensor record, while
                // DrillCompleteActivity asks its presenter for it.
                intent.putExtra("testWithoutSensorId", drill.getTraining_test_without_sensor().getId());
                DrillDetailActivity.this.startActivity(intent);
                DrillDetailActivity.this.overridePendingTransition(R.anim.entry_from_right, R.anim.exit_zoom_out);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void startTrainingWithSensor() {
        Navigator.startTraining(this, 10, 2,
                drill.getPlanId(), drill.getId(), planHistoryLocalId);
    }

    /**
     * Sends the same extras as the dialog's second option, but is reached directly from the
     * presenter, with no dialog.
     */
    @Override
    public void navigateToTrainingWithoutSensor() {
        Intent intent = new Intent(this, TrainingWithoutSensorActivity.class);
        intent.putExtra("planHistoryLocalId", planHistoryLocalId);
        intent.putExtra("drillId", drill.getId());
        intent.putExtra("planId", drill.getPlanId());
        intent.putExtra("testWithoutSensorId", drill.getTraining_test_without_sensor().getId());
        startActivity(intent);
        overridePendingTransition(R.anim.entry_from_right, R.anim.exit_zoom_out);
    }

    @Override
    public void showTestIcon() {
        mTestIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTestIcon() {
        mTestIv.setVisibility(View.GONE);
    }

    @Override
    public void showDrillInfo(String title, String desc, long drillId, String imageUrl) {
        mTitleTv.setText(title);
        mDescTv.setText(desc);

        // The same placeholder is shown while loading and on error, and centerCrop fills the
        // square preview.
        ImageLoader.with(this).load(PlanManager.getInstance().getImageUrl(imageUrl)).placeholder(PlanManager.getInstance().getPlaceholderImage(imageUrl))
                .error(PlanManager.getInstance().getPlaceholderImage(imageUrl)).centerCrop().into(mVideoImage);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
        // Removing the listener stops the holder from calling into a destroyed activity.
        DrillDetailListenerHolder.getInstance().removeListener();
    }

    /**
     * Matches the header back button: it finishes without involving the presenter.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Called through the listener holder; it asks the presenter to refresh.
     */
    @Override
    public void refreshDrillInfo() {
        presenter.refresh();
    }
}
