/*
 * Shows the outcome of a test taken without a sensor. It reads the hit count and ids from the
 * launching intent, loads the test and its summary from CoachManager, and turns hits over swings
 * into a percentage score. setupViews compares that score with the stored best and average to pick
 * a result message, and wires the Next, Share and Redo actions. A DrillActionPresenter is seeded
 * with the drill, plan and plan history ids and is handed this activity as its DrillActionView.
 * onCreate must load the test and stats before setupViews, which reads swings, hitTimes and stats.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.coach.data.CoverDecorations;
import com.ixbetia.eagle.coach.data.Drill;
import com.ixbetia.eagle.coach.data.Handed;
import com.ixbetia.eagle.coach.data.Plan;
import com.ixbetia.eagle.coach.data.TestWithoutSensor;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.DrillHistory;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.widget.ClickZoomView;
import com.ixbetia.eagle.ui.widget.SessionReportScoreView;
import com.ixbetia.eagle.util.ShareTemplateManager;
import com.ixbetia.eagle.util.UserManager;

import java.util.List;

import unnamed.BaseballStorage;
import unnamed.CountEvent;
import unnamed.CoachManager;
import unnamed.DrillActionPresenter;
import unnamed.DrillActionView;
import de.greenrobot.event.EventBus;
import unnamed.MetricSummaryProvider;
import unnamed.MixpanelTracker;
import unnamed.ScreenshotDialog;
import unnamed.ShareText;
import unnamed.TextFormat;
import unnamed.VideoPlaybackControl;

public class TestWithoutSensorReportActivity extends BaseActivity implements DrillActionView {
    /**
     * These fields are filled by TestWithoutSensorReportActivity$$ViewInjector when
     * ButterKnife.inject runs in onCreate, and they are null before that.
     */
    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvBack;
    @InjectView(R.id.tv_top_bar_title)
    TextView mTvTitle;
    @InjectView(R.id.bottom_line)
    View mTopLine;
    @InjectView(R.id.swing_view_test_report)
    SessionReportScoreView mReportView;
    @InjectView(R.id.click_zoom_next_drill)
    ClickZoomView mNextClickView;
    @InjectView(R.id.iv_next_drill)
    ImageView mNextDrillIv;
    @InjectView(R.id.tv_next_drill)
    TextView mNextDrillTv;
    @InjectView(R.id.click_zoom_share)
    ClickZoomView mShareClickView;
    @InjectView(R.id.click_zoom_redo)
    ClickZoomView mRedoClickView;
    @InjectView(R.id.tv_result_desc)
    TextView mTvResultDesc;
    @InjectView(R.id.tv_top_bar_right)
    TextView mTvTitleDone;
    /**
     * Declared as VideoPlaybackControl but holds the DrillActionPresenter built in onCreate. It
     * stays null if onCreate finishes early.
     */
    private VideoPlaybackControl presenter;
    /**
     * Hits over swings as a percentage. It is set in setupViews and reused by the share action.
     */
    private int score;
    private int swings = 0;
    private int hitTimes = 0;
    /**
     * String resource of the result message, or 0 when no message applies. A value of 0 hides the
     * message and leaves the share caption empty.
     */
    private int resultDescResId = 0;
    private TestWithoutSensor testWithoutSensor;
    private CoachManager.TestResult stats;
    private long drillId;
    private long planId;
    private long planHistoryLocalId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_without_sensor_report);
        ButterKnife.inject(this);
        // Missing extras default to 0, so a launch without testWithoutSensorId finds no test and
        // closes just below.
        long testWithoutSensorId = getIntent().getLongExtra("testWithoutSensorId", 0);
        planHistoryLocalId = getIntent().getLongExtra("planHistoryLocalId", 0);
        drillId = getIntent().getLongExtra("drillId", 0);
        planId = getIntent().getLongExtra("planId", 0);
        hitTimes = getIntent().getIntExtra("hitTimes", 0);
        testWithoutSensor = CoachManager.getInstance().getNonSensorTestById(testWithoutSensorId);
        if (testWithoutSensor == null) {
            finish();
            return;
        }
        // stats must be loaded before setupViews, which reads its ratio, testTimes and
        // latestTestAt.
        stats = CoachManager.getInstance().getTestSummary((int)testWithoutSensor.getId());
        swings = testWithoutSensor.getSwings();
        // avoid dividing by zero when computing the score
        if(swings == 0)
            swings = 1;

        // The presenter receives this activity as its view, so it can reach the DrillActionView
        // methods below, such as setNextButton and openDrillDetail.
        presenter = new DrillActionPresenter(this);
        presenter.seek(drillId,planId,planHistoryLocalId);

        // Next is made visible only when this drill's entry in the current plan history has
        // finished status. Otherwise it keeps its visibility from the layout.
        List<DrillHistory> drillHistoryList = DBManager.getInstance().getDrillHistories(planHistoryLocalId);
        if(drillHistoryList != null)
        {
            for (DrillHistory drillHistory : drillHistoryList){
                if (drillHistory.getDrill_id() == drillId){
                    if (drillHistory.getDrill_status() == CoachManager.STATUS_FINISHED)
                        mNextClickView.setVisibility(View.VISIBLE);
                }
            }
        }

        setupViews();

        if (testWithoutSensor != null){
            // handed 1 uses the left-handed cover
            if (UserManager.getInstance().getSubUser().getHanded() == BaseballStorage.BaseballSettings2.HANDED_LEFT) {
                loadCoverDecoration(testWithoutSensor.getLeft_handed());
            } else {
                loadCoverDecoration(testWithoutSensor.getRight_handed());
            }
        }
    }

    /**
     * Tracks completion using the field of the first cover decoration. Nothing is tracked when the
     * handed data is null or its list is null or empty.
     */
    private void loadCoverDecoration(Handed handed) {
        if (handed != null) {
            List<CoverDecorations> coverDecorationsList = handed.getCover_decorations();
            if (coverDecorationsList != null && coverDecorationsList.size() > 0){
                MixpanelTracker.trackNonSensorTrainingTestCompleted(coverDecorationsList.get(0).field);
            }
        }
    }

    private void setupViews() {
        mTopLine.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.s_test_report);

        mTvTitleDone.setVisibility(View.VISIBLE);
        mTvTitleDone.setText(TextFormat.toTitleCase(getString(R.string.s_done)));

        // Worked example: 7 hits over 10 swings gives 7 / 10 * 100 = 70. Because of the zero guard
        // in onCreate, 0 swings becomes 1, so 0 hits gives 0.
        score = Math.round(hitTimes * 1.0f / swings * 1.0f * 100);
        // The second score is the stored ratio as a rounded percent; for example, 0.62 becomes 62.
        mReportView.setScores(score, Math.round(stats.ratio * 100));

        mNextClickView.setClickListener(new ClickZoomView.ClickListener() {
            @Override
            public void onClick() {
                // Next only calls the presenter's pause.
                presenter.pause();
            }
        });

        // The checks run in order and the first match wins. A score above the stored best as a
        // percent, or a first test, is a new best; an equal score matches the best; a score above
        // the average beats the average. For example, a best of 0.8 and an average of 0.6 with a
        // score of 70 gives the average message.
        CoachManager.TestResult testResult = CoachManager.getInstance().getTestResult((int)testWithoutSensor.getId(), stats.latestTestAt);
        if (score > testResult.highestScore * 100 || stats.testTimes == 1) {
            resultDescResId = R.string.s_new_personal_best;
        } else if (score == testResult.highestScore * 100) {
            resultDescResId = R.string.s_matched_your_personal_best;
        } else if (score > testResult.ratio * 100) {
            resultDescResId = R.string.s_better_than_your_lifetime_average;
        }

        if (resultDescResId != 0) {
            mTvResultDesc.setText(resultDescResId);
        } else {
            // INVISIBLE rather than GONE keeps the message's space, so the layout does not shift.
            mTvResultDesc.setVisibility(View.INVISIBLE);
        }

        // Redo just closes this screen, returning to the activity below it.
        mRedoClickView.setClickListener(new ClickZoomView.ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        mShareClickView.setClickListener(new ClickZoomView.ClickListener() {
            @Override
            public void onClick() {
                // Sharing needs the plan for its default image, so nothing happens when planId
                // matches no plan.
                Plan plan = CoachManager.getInstance().getPlanById(planId);
                if (plan != null) {
                    ShareTemplateManager.ShareItem shareItem = new ShareTemplateManager.ShareItem(
                            getString(R.string.s_accuracy).toUpperCase(), score + "", "",
                            resultDescResId == 0 ? "" : getString(resultDescResId), Color.WHITE);
                    // The share text shows the score with a percent sign, while the share item
                    // carries the bare number.
                    ShareTemplateManager.getInstance().shareTrainingTest(TestWithoutSensorReportActivity.this, shareItem,
                            ShareText.getInstance().getShareText(2, getString(R.string.s_accuracy), score + "%"),
                            CoachManager.getInstance().getImageDrawable(plan.getSharing_default_image()), true);
                }
            }
        });

    }

    @OnClick(R.id.tv_top_bar_right)
    public void done() {
        // finish only schedules the close, so the event below is still posted.
        finish();
        EventBus.getDefault().post(new CountEvent(3));
    }

    @OnClick(R.id.iv_info_ic)
    public void info() {
        ScreenshotDialog dialog = new ScreenshotDialog(this);
        dialog.setHeaderText(getString(R.string.s_accuracy));
        // With a drill id, the body names the drill's metric. If that drill is not found, the
        // dialog shows with the header only.
        if (drillId != 0 && drillId != 0){
            Drill drill = CoachManager.getInstance().getDrillById(planId, drillId);
            if (drill != null){
                String body = getString(R.string.s_accuracy_is_based_on_your, MetricSummaryProvider.getMetricName(drill.getMetric()));
                dialog.setBodyText(body);
            }
        } else {
            // Without a drill id, the same string is used with no format argument.
            dialog.setBodyText(getString(R.string.s_accuracy_is_based_on_your));
        }
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen the same way Redo does, without posting the Done event.
        finish();
    }

    @Override
    public void setNextButton(int resId, int textRedId) {
        mNextDrillIv.setImageResource(resId);
        mNextDrillTv.setText(textRedId);
    }

    /**
     * Does nothing on this screen; its layout binds no test button.
     */
    @Override
    public void hideTestButton() {

    }

    @Override
    public void showTestButton() {

    }

    @Override
    public void closeScreen() {

    }

    @Override
    public void showTestTypeDialog() {

    }

    @Override
    public void startTestWithSensor() {

    }

    @Override
    public void trackTestWithoutSensor() {

    }

    @Override
    public void openDrillDetail(long planHistoryId, long planId, long drillId){
        // An exit animation id of 0 means the closing screen plays no animation.
        openDrillDetailWithAnim(planHistoryId, planId, drillId, R.anim.right_into_left,0);
    }

    @Override
    public void openDrillDetailWithAnim(long planHistoryLocalId, long planId, long drillId, int enterAnimId, int outAnimId) {
        Intent intent = new Intent(this, DrillDetailActivity.class);
        intent.putExtra("planHistoryLocalId", planHistoryLocalId);
        intent.putExtra("planId", planId);
        intent.putExtra("drillId", drillId);
        // FLAG_ACTIVITY_CLEAR_TOP reuses a drill detail screen already in the task and removes the
        // activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(enterAnimId, outAnimId);
    }

    @Override
    public void openPlanComplete(){
        Intent intent = new Intent(this, PlanCompleteActivity.class);
        intent.putExtra("planHistoryLocalId", planHistoryLocalId);
        intent.putExtra("planId", planId);
        intent.putExtra("drillId", drillId);
        intent.putExtra(PlanCompleteActivity.COMPLETE_TITLE_KEY, getResources().getString(R.string.s_congratulations));
        Plan plan = CoachManager.getInstance().getPlanById(planId);
        // Uses an empty name when the plan is missing, so getTitle is never called on null.
        intent.putExtra(PlanCompleteActivity.COMPLETE_DESC_KEY, getResources().getString(R.string.s_you_have_completed_the_training, plan != null? plan.getTitle().toUpperCase() :""));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        // Finishing keeps this report off the back stack behind the plan complete screen.
        finish();
    }
}
