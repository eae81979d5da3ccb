/*
 * Shows the outcome of a test taken without a sensor. The screen reads its ids and the hit count
 * from the launching intent, looks the test and its score thresholds up through PlanManager, turns
 * hits over swings into a percentage and picks a result text. A TestReportPresenterImpl receives
 * this activity as its view and loads the plan and drill. It calls back setNextDrillIcon,
 * openDrillDetail or openPlanComplete, and the next button forwards to it. The other buttons close
 * the screen, share the percentage, or close it and post a PlanEvent.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;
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
import com.ixbetia.eagle.ui.widget.ClickZoomView;
import com.ixbetia.eagle.ui.widget.SessionReportScoreView;
import com.ixbetia.eagle.util.ShareTemplateManager;
import com.ixbetia.eagle.util.UserManager;

import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.ClickAction;
import unnamed.ConfirmDialog;
import unnamed.EventBus;
import unnamed.EvalItem;
import unnamed.MetricTextFormatter;
import unnamed.PlanEvent;
import unnamed.PlanManager;
import unnamed.ShareContentBuilder;
import unnamed.StringUtils;
import unnamed.TestReportPresenter;
import unnamed.TestReportPresenterImpl;
import unnamed.TestReportView;
import unnamed.TestScore;

public class TestWithoutSensorReportActivity extends BaseActivity implements TestReportView {

    /**
     * Keys the drill history lookup, and is passed to the presenter and to the next screens.
     */
    private long planHistoryLocalId;
    private long drillId;
    long planId;
    /**
     * Divisor of the hit percentage; onCreate raises a stored value of 0 to 1.
     */
    private int totalSwings=0;
    private int hitTimes=0;
    private TestWithoutSensor testWithoutSensor;

    @InjectView(R.id.iv_back)ImageView mIvBack;
    @InjectView(R.id.tv_done)TextView  mTvTitleDone;
    @InjectView(R.id.tv_title)TextView mTvTitle;
    @InjectView(R.id.top_line)View mTopLine;
    @InjectView(R.id.sessionReport) SessionReportScoreView mReportView;
    @InjectView(R.id.tv_test_next_drill) TextView mNextDrillTv;
    @InjectView(R.id.iv__test_next_drill) ImageView mNextDrillIv;
    @InjectView(R.id.test_next) ClickZoomView mNextClickView;
    @InjectView(R.id.share_test_result) ClickZoomView mShareClickView;
    @InjectView(R.id.redo_test_result) ClickZoomView mRedoClickView;
    @InjectView(R.id.tv_result_desc) TextView   mTvResultDesc;
    private TestScore scoreInfo;
    /**
     * Computed once in setupViews and reused by the share action, so the shared number matches the
     * one displayed.
     */
    int hitPercent;
    TestReportPresenter presenter;
    /**
     * A value of 0 means no result text applies: the description view is hidden and the share item
     * gets an empty description.
     */
    int resultDescRes=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.inject, because injection looks the views up
        // in it.
        setContentView(2130968692);
        ButterKnife.inject(this);
        // A missing extra reads as 0, which PlanManager must resolve to a test or the screen
        // closes below.
        long testWithoutSensorId = getIntent().getLongExtra("testWithoutSensorId", 0);
        planHistoryLocalId = getIntent().getLongExtra("planHistoryLocalId", 0);
        drillId = getIntent().getLongExtra("drillId", 0);
        planId = getIntent().getLongExtra("planId", 0);
        hitTimes = getIntent().getIntExtra("hitTimes",0);
        testWithoutSensor = PlanManager.getInstance().getTestWithoutSensor(testWithoutSensorId);
        // An id that resolves to nothing closes the screen.
        if (testWithoutSensor == null) {
            finish();
            return;
        }
        scoreInfo = PlanManager.getInstance().getTestScore((int) testWithoutSensor.getId());
        totalSwings = testWithoutSensor.getSwings();
        // This avoids a float division by zero in the percentage. With 1, a hitTimes of 1 shows as
        // 100.
        if (totalSwings==0) {
            totalSwings=1;
        }
        presenter = new TestReportPresenterImpl(this);
        presenter.loadData(drillId,planId,planHistoryLocalId);
        // The next button is made visible when any history row for this plan session has this
        // drill id and completed status; further matches change nothing.
        List<DrillHistory> drillHistories = DBManager.getInstance().getDrillHistories(planHistoryLocalId);
        if (drillHistories!=null) {
            for(DrillHistory history:drillHistories) {
                if (history.getDrill_id() == drillId && history.getDrill_status() == PlanManager.STATUS_COMPLETED) {
                    mNextClickView.setVisibility(View.VISIBLE);
                }
            }
        }
        setupViews();

        //记录本次测试中所使用的护套
        if (testWithoutSensor != null) {
            // A handed value of 1 selects the test's left-handed cover data, and any other value
            // selects the right-handed data.
            if (UserManager.getInstance().getUser().getHanded() == 1) {
                showCoverDecorations(testWithoutSensor.getLeft_handed());
            } else {
                showCoverDecorations(testWithoutSensor.getRight_handed());
            }
        }

    }

    /**
     * Records only the first decoration's field with the tracker; a null hand or an empty or null
     * list records nothing.
     */
    private void showCoverDecorations(Handed handed) {
        if (handed != null) {
            List<CoverDecorations> cover_decorations = handed.getCover_decorations();
            if (cover_decorations != null && cover_decorations.size() > 0) {
                CoverDecorations coverDecorations = cover_decorations.get(0);
                AnalyticsTracker.recordCover(coverDecorations.field);
            }
        }
    }

    private void setupViews(){
        mTopLine.setVisibility(View.VISIBLE);
        mTvTitle.setText(2131231228);
        mTvTitleDone.setText(StringUtils.normalize(getString(2131230954)));
        // Example: 7 hits over 10 swings gives 0.7 × 100 = 70; 2 over 3 gives 66.67, which rounds
        // to 67.
        hitPercent = Math.round((1f*hitTimes/totalSwings*1f) * 100f);
        // The score rate is a fraction, so a rate of 0.6 is drawn as 60 next to the hit
        // percentage.
        mReportView.setScore(hitPercent,Math.round(scoreInfo.rate*100f));
        mNextClickView.setClickListener(new ClickAction() {
            @Override
            public void onClick() {
                presenter.goToNextDrill();
            }
        });
        // The thresholds come from the same test at the level stored in scoreInfo, so scoreInfo
        // must be non-null here.
        TestScore nextScoreInfo = PlanManager.getInstance().getLevelTestScore((int) testWithoutSensor.getId(), scoreInfo.level);
        // Checked in this order: above the perfect rate, or a status of 1, gives the first text;
        // exactly equal to it gives the second; above the pass rate gives the third. For example,
        // with a perfect rate of 0.9, a rate of 0.6 and 70 percent, the third text is chosen.
        if (hitPercent > nextScoreInfo.perfectRate*100 || scoreInfo.status==1) {
            resultDescRes = 2131231054;
        } else if (hitPercent == nextScoreInfo.perfectRate * 100) {
            resultDescRes = 2131231043;
        } else if (hitPercent > nextScoreInfo.rate*100) {
            resultDescRes = 2131230920;
        }


        if(resultDescRes!=0){
            mTvResultDesc.setText(resultDescRes);
        }else{
            mTvResultDesc.setVisibility(View.INVISIBLE);
        }

        // Redo only closes this screen; nothing is reset here.
        mRedoClickView.setClickListener(new ClickAction() {
            @Override
            public void onClick() {
                finish();
            }
        });



        mShareClickView.setClickListener(new ClickAction() {
            @Override
            public void onClick() {
                // The plan is read at click time; if it is not found, the click does nothing.
                Plan plan = PlanManager.getInstance().getPlan(planId);
                if (plan!=null) {
                    // The share item carries the percentage as text, plus the result description
                    // when one was chosen; the share text appends a percent sign to the same
                    // number.
                    EvalItem mValue = new EvalItem(getString(2131230894).toUpperCase(), hitPercent+"","",
                            (resultDescRes == 0 ? "" : getString(resultDescRes)),-1);
                    String default_image = plan.getSharing_default_image();
                    String sharePicUrl = PlanManager.getInstance().getImagePath(default_image);
                    ShareTemplateManager.getInstance().share(TestWithoutSensorReportActivity.this, mValue,
                            ShareContentBuilder.getInstance().build(
                                    2,getString(2131230894),hitPercent+"%"),sharePicUrl,true);

                }
            }
        });

    }

    /**
     * The screen finishes first, and then PlanEvent 3 is posted so event bus subscribers can react
     * to the finished test.
     */
    @OnClick(R.id.tv_done)
    public void done(){
        finish();
        EventBus.getInstance().post(new PlanEvent(3));
    }

    /**
     * A drill id of 0 shows the plain explanation. Otherwise the explanation is formatted with the
     * drill's metric, and if the drill is not found the dialog shows only its header.
     */
    @OnClick(R.id.tv_eval_info)
    public void info(){

        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setHeader(getString(2131230894));
        if (drillId==0) {
            confirmDialog.setContent(getString(2131230895));
        } else {
            Drill drill = PlanManager.getInstance().getDrill(planId, drillId);
            if(drill!=null){
                confirmDialog.setContent(getString(2131230895, MetricTextFormatter.format(drill.getMetric())));
            }
        }
        confirmDialog.show();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setNextDrillIcon(int icon,int nextDrillDesc) {
        mNextDrillIv.setImageResource(icon);
       mNextDrillTv.setText(nextDrillDesc);
    }

    @Override
    public void openDrillDetail(long planLocalId, long planId, long nextDrillId) {
        // Opens the next drill with a fixed enter animation and no exit animation.
        openDrillDetailWithAnim(planLocalId,planId,nextDrillId,2131034139,0);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that when a DrillDetailActivity is already in the task, the
     * activities above it, this one included, are removed and that instance receives the new drill
     * id.
     */
    @Override
    public void openDrillDetailWithAnim(long planLocalId, long planId, long nextDrillId,int enterAnim,int exitAnim) {
        Intent intent = new Intent(this, DrillDetailActivity.class);
        intent.putExtra("planHistoryLocalId", planLocalId);
        intent.putExtra("planId", planId);
        intent.putExtra("drillId", nextDrillId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * The completion screen gets the same three ids plus a title, and a description formatted with
     * the plan's title in upper case, or empty when the plan is not found. This screen then
     * finishes, so back does not return to it.
     */
    @Override
    public void openPlanComplete() {
        Intent intent = new Intent(this, PlanCompleteActivity.class);
        intent.putExtra("planHistoryLocalId", planHistoryLocalId);
        intent.putExtra("planId", planId);
        intent.putExtra("drillId", drillId);
        intent.putExtra(PlanCompleteActivity.EXTRA_COMPLETE_TITLE, getResources().getString(2131230941));
        Plan plan = PlanManager.getInstance().getPlan(this.planId);
        intent.putExtra(PlanCompleteActivity.EXTRA_COMPLETE_DESC, getResources().getString(2131231302, plan!=null?plan.getTitle().toUpperCase():""));
        startActivity(intent);
        overridePendingTransition(2131034143, 2131034148);
        finish();
    }

    @Override
    public void onPageShown() {

    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDataFailed() {

    }

    @Override
    public void onSessionSaved() {

    }

    @Override
    public void onSessionCleared() {

    }
}
