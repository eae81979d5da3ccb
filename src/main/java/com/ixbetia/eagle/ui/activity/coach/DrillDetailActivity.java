/*
 * Shows one drill of a plan: its title, description and image, a button that plays the drill
 * video, a test icon and a practice button. onCreate looks up the drill by the plan and drill ids
 * from the intent, registers this activity with CallbackManager2, hands the drill to the injected
 * DrillView presenter and records an in-progress drill history. The presenter then drives the
 * screen through the DrillDetailView methods, for example to show the test button, pick a test
 * type or open DrillCompleteActivity. onDone from CallbackManager2 tells the presenter to stop the
 * drill, and onDestroy releases the presenter and clears the callback.
 */
package com.ixbetia.eagle.ui.activity.coach;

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
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.content.TrainingWithoutSensorActivity;
import com.ixbetia.eagle.ui.widget.ChooseTestTypeDialog;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.videoplayer.VideoPlayerActivity;
import com.ixbetia.videoplayer.entity.VideoItem;

import java.util.List;

import javax.inject.Inject;

import com.bumptech.glide.Glide;
import unnamed.CoachManager;
import unnamed.DrillDetailComponent;
import unnamed.DrillDetailModule;
import unnamed.DrillView;
import unnamed.DrillDetailView;
import unnamed.FileHelper;
import unnamed.Md5Util;
import unnamed.ActivityLauncher;
import unnamed.ShareTemplateHelper;
import unnamed.TextFormat;
import unnamed.CallbackManager2;
import unnamed.Logger2;

public class DrillDetailActivity extends BaseActivity implements DrillDetailView, CallbackManager2.Callback {

    @InjectView(R.id.tv_drill_title) TextView mTitleTv;
    @InjectView(R.id.tv_drill_desc) TextView mDescTv;
    @InjectView(R.id.iv_drill_image) ImageView mVideoImage;
    @InjectView(R.id.iv_drill_test) ImageView mTestIv;
    @InjectView(R.id.iv_start_video) ImageView mStartVideoIv;
    /**
     * Set once in onCreate from CoachManager and read by the click handlers and view callbacks
     * that follow.
     */
    private Drill drill;
    private long planHistoryLocalId;

    @Inject public DrillView presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drill_detail);
        ButterKnife.inject(this);
        // Called after ButterKnife.inject because it resizes the bound image and play icon.
        adjustVideoLayout();

        DrillDetailComponent.builder()
                .setDrillDetailModule(new DrillDetailModule(this))
                .build()
                .inject(this);

        // The presenter's onStop runs right after injection, before any drill is shown.
        presenter.onStop();

        planHistoryLocalId = getIntent().getLongExtra("planHistoryLocalId", 0);
        long drillId = getIntent().getLongExtra("drillId", 0);
        long planId = getIntent().getLongExtra("planId", 0);
        drill = CoachManager.getInstance().getDrillById(planId, drillId);

        // The callback is registered before showDrill, so onDone can reach this screen from then
        // on. onDestroy removes it.
        CallbackManager2.getInstance().setCallback(this);
        presenter.showDrill(drill, planHistoryLocalId);

        recordDrillHistory();
    }


    /**
     * A finished record for this drill in the current plan history ends the method, so nothing is
     * written for a drill that is already finished. Otherwise it adds a new in-progress record
     * stamped with the current time, user and sport code. It then has CoachManager update the plan
     * history and saves the reloaded plan history. An empty history list always leads to a new
     * record.
     */
    private void recordDrillHistory() {
        List<DrillHistory> histories = DBManager.getInstance().getDrillHistories(planHistoryLocalId);
        for (DrillHistory history : histories) {
            if (history.getDrill_id() == drill.getId() && history.getDrill_status() == CoachManager.STATUS_FINISHED) {
                return;
            }
        }

        DrillHistory history = new DrillHistory();
        history.setDrill_id(drill.getId());
        history.setPlanhistory_local_id(planHistoryLocalId);
        history.setDrill_status(CoachManager.STATUS_IN_PROGRESS);
        history.setUpdated_at(System.currentTimeMillis());
        history.setUser_id(UserManager.getInstance().getCurrentUserId());
        history.setSport_type(ShareTemplateHelper.getPrimarySportCode());
        DBManager.getInstance().saveDrillHistory(history);

        CoachManager.getInstance().updatePlanHistory(planHistoryLocalId);
        PlanHistory planHistory = DBManager.getInstance().getPlanHistoryByLocalId(planHistoryLocalId);
        DBManager.getInstance().savePlanHistory(planHistory);
    }

    /**
     * Makes the drill image square at the screen width and sets the play icon's top margin to the
     * image's vertical center minus half the icon height. For a 1080 px wide screen and a 120 px
     * icon, the margin is 540 - 60 = 480.
     */
    private void adjustVideoLayout() {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float screenWidth = metrics.widthPixels;

        // set the video image height
        mVideoImage.getLayoutParams().height = (int) screenWidth;

        // center the play button
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mStartVideoIv.getLayoutParams();
        // The icon height is halved with integer division before it is taken from a float, and the
        // result is truncated to int.
        params.topMargin = (int) (screenWidth / 2 - (mStartVideoIv.getHeight() / 2));
        mStartVideoIv.setLayoutParams(params);
    }

    @OnClick(R.id.iv_drill_test) public void showTestPop() {
        presenter.startDrill();
    }

    @OnClick(R.id.iv_drill_back) public void back() {
        finish();
    }

    /**
     * The ids come from the loaded drill. The animations are overridden right after startActivity
     * so they apply to this transition.
     */
    @OnClick(R.id.bt_practice_drill) public void practice() {
        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra("planHistoryLocalId", planHistoryLocalId);
        intent.putExtra("drillId", drill.getId());
        intent.putExtra("planId", drill.getPlanId());
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.abc_fade_out);
    }

    /**
     * The MD5 hex of the video path becomes the item's unique hash, and the subtitle path comes
     * from the same path, so one drill video always maps to the same item key.
     */
    @Override @OnClick(R.id.iv_start_video) public void startVideo() {
        VideoItem item = new VideoItem();
        item.setVideo_url(drill.getVideo());
        Logger2.log("TrainingAndRecommendAdapter", "drill video path" + drill.getVideo());
        item.setUnique_hashString(Md5Util.md5Hex(drill.getVideo()));
        item.setVideoSubtitlePath(FileHelper.getSubtitlePath(drill.getVideo()));

        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra(VideoPlayerActivity.videoItemKey, item);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
    }

    /**
     * This does not finish, so this screen stays below DrillCompleteActivity, which can return
     * here through a CLEAR_TOP intent.
     */
    @Override public void openCompleteScreen() {
        Intent intent = new Intent(this, DrillCompleteActivity.class);
        intent.putExtra("planHistoryLocalId", planHistoryLocalId);
        intent.putExtra("drillId", drill.getId());
        intent.putExtra("planId", drill.getPlanId());
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.abc_fade_out);
    }

    @Override public void closeScreen() {
        finish();
    }

    /**
     * Each choice dismisses the dialog after launching its screen. The no-sensor path sends the id
     * of the drill's test-without-sensor entry.
     */
    @Override public void showTestTypeDialog() {
        final ChooseTestTypeDialog dialog = new ChooseTestTypeDialog(this);
        dialog.setSensorButtonText(TextFormat.toTitleCase(getString(R.string.s_test_with_sensor)));
        dialog.setNoSensorButtonText(TextFormat.toTitleCase(getString(R.string.s_test_without_sensor)));
        dialog.setSensorClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ActivityLauncher.openSwingEvalCountForPlan(DrillDetailActivity.this, 10,
                        2, drill.getPlanId(), drill.getId(), planHistoryLocalId);
                dialog.dismiss();
            }
        });
        dialog.setNoSensorClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(DrillDetailActivity.this, TrainingWithoutSensorActivity.class);
                intent.putExtra("planHistoryLocalId", planHistoryLocalId);
                intent.putExtra("drillId", drill.getId());
                intent.putExtra("planId", drill.getPlanId());
                intent.putExtra("testWithoutSensorId", drill.getTraining_test_without_sensor().getId());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.abc_fade_out);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override public void startTestWithSensor() {
        ActivityLauncher.openSwingEvalCountForPlan(this, 10,
                2, drill.getPlanId(), drill.getId(), planHistoryLocalId);
    }

    @Override public void startTestWithoutSensor() {
        Intent intent = new Intent(this, TrainingWithoutSensorActivity.class);
        intent.putExtra("planHistoryLocalId", planHistoryLocalId);
        intent.putExtra("drillId", drill.getId());
        intent.putExtra("planId", drill.getPlanId());
        intent.putExtra("testWithoutSensorId", drill.getTraining_test_without_sensor().getId());
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.abc_fade_out);
    }

    @Override public void showTestButton() {
        mTestIv.setVisibility(View.VISIBLE);
    }

    @Override public void hideTestButton() {
        mTestIv.setVisibility(View.GONE);
    }

    /**
     * The same CoachManager drawable serves as placeholder while the URL loads and as fallback if
     * loading fails. dontAnimate shows the result without a crossfade.
     */
    @Override public void setDrillInfo(String title, String desc, long drillId, String imageName) {
        mTitleTv.setText(title);
        mDescTv.setText(desc);
        Glide.with(this)
                .load(CoachManager.getInstance().getImageUrl(imageName))
                .placeholder(CoachManager.getInstance().getImageDrawable(imageName))
                .error(CoachManager.getInstance().getImageDrawable(imageName))
                .dontAnimate()
                .into(mVideoImage);
    }

    /**
     * Releases the presenter and clears CallbackManager2 so onDone no longer reaches this
     * activity.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.onRelease();
        CallbackManager2.getInstance().clearCallback();
    }

    /**
     * Back simply finishes, like the back icon.
     */
    @Override public void onBackPressed() {
        finish();
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onPause() {
        super.onPause();
    }

    /**
     * Reached through CallbackManager2 while this activity is registered; it forwards to the
     * presenter's stopDrill.
     */
    @Override public void onDone() {
        presenter.stopDrill();
    }
}
