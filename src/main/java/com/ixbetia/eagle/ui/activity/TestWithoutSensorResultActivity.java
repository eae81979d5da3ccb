/*
 * Lets the user enter how many of a no-sensor test's swings hit. The screen reads ids and the
 * question text from the launching intent, and gets the swing total from PlanManager. The plus and
 * minus buttons keep hitCount between 0 and totalSwings and redraw the counter after each change.
 * Submitting hands the counts to TestResultPresenterImpl, which calls openReport to start the
 * report screen with the ids and the hit count.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.coach.data.TestWithoutSensor;
import com.ixbetia.eagle.ui.widget.SwingEvalCountsView;

import unnamed.PlanManager;
import unnamed.TestResultPresenter;
import unnamed.TestResultPresenterImpl;
import unnamed.TestResultView;

public class TestWithoutSensorResultActivity extends BaseActivity implements TestResultView {
    /**
     * Stays 0 when the test is not found, and then addHit can never raise the count.
     */
    private int totalSwings=0;
    /**
     * The value counted by the plus and minus buttons, sent to the presenter and to the report as
     * hitTimes.
     */
    private int hitCount=0;
    private long planHistoryLocalId;
    private long drillId;
    private long planId;
    private TestWithoutSensor testWithoutSensor;
    @InjectView(R.id.iv_back) ImageView  mIvBack;
    @InjectView(R.id.tv_title) TextView  mTvTitle;
    @InjectView(R.id.top_line) View      mTopLine;
    @InjectView(R.id.iv_add) ImageView   mAddIv;
    @InjectView(R.id.iv_sub) ImageView   mSubIv;
    @InjectView(R.id.evaluate) SwingEvalCountsView mSwingView;
    private TestResultPresenter resultPresenter;
    @InjectView(R.id.test_result_question)TextView mTv_test_result_question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968693);
        ButterKnife.inject(this);
        long testWithoutSensorId = getIntent().getLongExtra("testWithoutSensorId", 0);
        planHistoryLocalId = getIntent().getLongExtra("planHistoryLocalId", 0L);
        drillId = getIntent().getLongExtra("drillId", 0);
        planId =  getIntent().getLongExtra("planId", 0);

        String eval_field = getIntent().getStringExtra("test_with_out_sensor_field");
        // A missing or empty field extra is formatted as an empty string, so the question text
        // still renders.
        mTv_test_result_question.setText(getString(2131230995, TextUtils.isEmpty(eval_field) ? "" : eval_field));

        testWithoutSensor = PlanManager.getInstance().getTestWithoutSensor(testWithoutSensorId);
        if (testWithoutSensor!=null) {
            hitCount = 0;
            totalSwings = testWithoutSensor.getSwings();
        }
        setupViews();
        resultPresenter = new TestResultPresenterImpl(this);
        resultPresenter.loadData(testWithoutSensorId);
    }

    private void setupViews(){
        mTopLine.setVisibility(View.VISIBLE);
        mIvBack.setImageResource(2130837844);

        mTvTitle.setText(2131230964);
        mSwingView.setSwingTextColor(Color.WHITE);
        mSwingView.setIsShowTheTotal(false);
        // The counter starts at 0 hits out of the test's swing total; the total itself is not
        // displayed.
        mSwingView.setCounts(hitCount, totalSwings);

    }

    @OnClick(R.id.iv_add)
    public void addHit(){
        // Caps the count at the swing total. With 10 swings, taps past 10 are ignored and the view
        // is not redrawn.
        if (hitCount<totalSwings) {
            hitCount++;
            mSwingView.setCounts(hitCount, totalSwings);
        }

    }

    @OnClick(R.id.iv_sub)
    public void subHit(){
        // Keeps the count at 0 or above, and only redraws when the value changes.
        if (hitCount>0) {
            hitCount--;
            mSwingView.setCounts(hitCount, totalSwings);
        }
    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

    /**
     * The system back key goes through the same back() used by the on-screen arrow.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    @OnClick(R.id.tv_enter_report)
    public void enterReport(){
        // The presenter decides what happens with the counts; the report opens only when it calls
        // openReport.
        resultPresenter.submitResult(hitCount,totalSwings);
    }

    /**
     * Passes the same extras that the report screen reads, with hitCount as hitTimes, and finishes
     * this screen so that back from the report does not return here.
     */
    @Override
    public void openReport() {
        Intent intent = new Intent(this,TestWithoutSensorReportActivity.class);
        intent.putExtra("planHistoryLocalId",planHistoryLocalId);
        intent.putExtra("drillId",drillId);
        intent.putExtra("planId",planId);
        intent.putExtra("testWithoutSensorId",testWithoutSensor.getId());
        intent.putExtra("hitTimes",hitCount);
        startActivity(intent);
        overridePendingTransition(2131034139, 2131034140);
        finish();
    }


}
