/*
 * Lets the user enter how many of a test's swings were hits. onCreate reads the ids and field name
 * from the intent, loads the test for its swing count, and draws the counter starting at zero. The
 * plus and minus taps keep hitCount between 0 and swings. Enter passes the count and swings to
 * NonSensorTestPresenter through setRange, and openReport launches the report screen with the ids
 * and the count.
 */
package com.ixbetia.eagle.ui.activity.coach;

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
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.widget.SwingEvalCountsView;

import unnamed.CoachManager;
import unnamed.PlayerView;
import unnamed.NonSensorTestPresenter;
import unnamed.NonSensorTestView;

public class TestWithoutSensorResultActivity extends BaseActivity implements NonSensorTestView {
    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvBack;
    @InjectView(R.id.tv_top_bar_title)
    TextView mTvTitle;
    @InjectView(R.id.bottom_line)
    View mTopLine;
    @InjectView(R.id.iv_add_hit)
    ImageView mAddIv;
    @InjectView(R.id.iv_sub_hit)
    ImageView mSubIv;
    @InjectView(R.id.swing_view_testresult)
    SwingEvalCountsView mSwingView;
    @InjectView(R.id.tv_test_result_question)
    TextView mTv_test_result_question;
    /**
     * Null when the id in the intent matches no test, in which case swings stays 0.
     */
    private TestWithoutSensor testWithoutSensor;
    private long drillId;
    private long planId;
    private int swings = 0;
    private int hitCount = 0;
    private PlayerView presenter;
    private long planHistoryLocalId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_without_sensor_result);
        ButterKnife.inject(this);
        long testWithoutSensorId = getIntent().getLongExtra("testWithoutSensorId", 0);
        planHistoryLocalId = getIntent().getLongExtra("planHistoryLocalId", 0);
        drillId = getIntent().getLongExtra("drillId", 0);
        planId = getIntent().getLongExtra("planId", 0);
        String field = getIntent().getStringExtra("test_with_out_sensor_field");
        // A missing field name fills the question with an empty string instead of null.
        mTv_test_result_question.setText(getString(R.string.s_how_many_line_drives_to_field,
                TextUtils.isEmpty(field) ? "" : field));
        testWithoutSensor = CoachManager.getInstance().getNonSensorTestById(testWithoutSensorId);
        if (testWithoutSensor != null){
            // Each launch starts from zero hits, so no count carries over.
            hitCount = 0;
            swings = testWithoutSensor.getSwings();
        }
        // setupViews must run after swings is known, because it draws hitCount over swings.
        setupViews();
        presenter = new NonSensorTestPresenter(this);
        presenter.seekTo(testWithoutSensorId);
    }

    private void setupViews() {
        mTopLine.setVisibility(View.VISIBLE);
        mIvBack.setImageResource(R.drawable.common_topnav_back);
        mTvTitle.setText(R.string.s_enter_test_result);
        mSwingView.setSwingTextColor(Color.WHITE);
        mSwingView.setIsShowTheTotal(false);
        mSwingView.setValue(hitCount, swings);
    }


    @OnClick({R.id.iv_add_hit})
    public void addHit() {
        // Stops at swings. For example, at 10 of 10 the tap is ignored and nothing is redrawn, and
        // with 0 swings the count can never rise.
        if (hitCount < swings)
            hitCount++;
        else
            return;
        mSwingView.setValue(hitCount, swings);
    }

    @OnClick({R.id.iv_sub_hit})
    public void subHit() {
        // Stops at 0, so the count never goes negative.
        if (hitCount > 0)
            hitCount--;
        else
            return;
        mSwingView.setValue(hitCount, swings);
    }

    @OnClick(R.id.iv_top_bar_left)
    public void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back behaves the same as the top bar back icon.
        back();
    }

    @OnClick(R.id.bt_enter_test_report)
    public void enterReport() {
        // Only hands the count and swings to the presenter; this screen is left in openReport.
        presenter.setRange(hitCount, swings);
    }

    @Override
    public void openReport() {
        Intent intent = new Intent(TestWithoutSensorResultActivity.this, TestWithoutSensorReportActivity.class);
        intent.putExtra("planHistoryLocalId", planHistoryLocalId);
        intent.putExtra("drillId", drillId);
        intent.putExtra("planId", planId);
        // Reads testWithoutSensor, so this depends on the test having been loaded in onCreate.
        intent.putExtra("testWithoutSensorId", testWithoutSensor.getId());
        // Sent as hitTimes, which the report divides by the swings it loads itself.
        intent.putExtra("hitTimes", hitCount);
        startActivity(intent);
        overridePendingTransition(R.anim.right_into_left, R.anim.right_out_left);
        // Finishing keeps this entry screen off the back stack, so closing the report does not
        // return here.
        finish();
    }
}
