/*
 * Shows the screen reached after a drill and hands clicks to an injected VideoPlaybackControl
 * presenter, keeping the plan, drill and plan-history ids from the launching intent. The presenter
 * calls back through the DrillActionView methods here to relabel the next button, show or hide the
 * test button, or offer a sensor or no-sensor test. It can also move to the drill detail or plan
 * complete screens. Each onward screen gets the same three ids as extras, and the detail and plan
 * complete paths finish this activity.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.coach.data.Drill;
import com.ixbetia.eagle.coach.data.Plan;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.content.TrainingWithoutSensorActivity;
import com.ixbetia.eagle.ui.widget.ChooseTestTypeDialog;
import com.ixbetia.eagle.ui.widget.ClickZoomView;

import javax.inject.Inject;

import unnamed.CoachManager;
import unnamed.MetricSummaryProvider;
import unnamed.CountEvent;
import unnamed.DrillCompleteComponent;
import unnamed.DrillCompleteModule;
import unnamed.VideoPlaybackControl;
import unnamed.DrillActionView;
import unnamed.ActivityLauncher;
import unnamed.TextFormat;
import unnamed.MessageDialogs;
import de.greenrobot.event.EventBus;

public class DrillCompleteActivity extends BaseActivity implements DrillActionView {

    @Inject public VideoPlaybackControl presenter;

    @InjectView(R.id.iv_drill_complete_or_next) ImageView mNextIv;
    @InjectView(R.id.tv_drill_complete_or_next) TextView mNextTv;
    @InjectView(R.id.click_zoom_next) ClickZoomView mNextClickView;
    @InjectView(R.id.click_zoom_test) ClickZoomView mTestClickView;
    @InjectView(R.id.tv_desc_complete) TextView mTvDescComplete;

    /**
     * These ids are read once in onCreate, and a missing extra leaves 0. Every onward intent
     * forwards these values.
     */
    private long planHistoryLocalId;
    long drillId;
    long planId;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drill_complete);
        // Views are bound before the component injects the presenter and before the click
        // listeners below touch mNextClickView and mTestClickView.
        ButterKnife.inject(this);

        // The module receives this activity. The presenter field is only usable after inject
        // returns, so seek must stay below this call.
        DrillCompleteComponent.builder()
                .setDrillCompleteModule(new DrillCompleteModule(this))
                .build()
                .inject(this);

        planHistoryLocalId = getIntent().getLongExtra("planHistoryLocalId", 0);
        drillId = getIntent().getLongExtra("drillId", 0);
        planId = getIntent().getLongExtra("planId", 0);

        presenter.seek(drillId, planId, planHistoryLocalId);

        mNextClickView.setClickListener(new ClickZoomView.ClickListener() {
            @Override public void onClick() {
                presenter.pause();
            }
        });

        mTestClickView.setClickListener(new ClickZoomView.ClickListener() {
            @Override public void onClick() {
                presenter.stop();
            }
        });

        // The description is set only when the drill is found; otherwise the text from the layout
        // stays.
        Drill drill = CoachManager.getInstance().getDrillById(planId, drillId);
        if (drill != null) {
            mTvDescComplete.setText(getString(R.string.s_now_let_s_measure_your_metric, MetricSummaryProvider.getMetricName(drill.getMetric())));
        }
    }

    @OnClick(R.id.iv_complete_back) public void back() {
        presenter.play();
    }


    /**
     * Both dialog buttons dismiss the dialog after starting their screen. The no-sensor path puts
     * presenter.getCurrentTime() in the testWithoutSensorId extra, where the detail screen puts
     * the drill's test id.
     */
    @Override public void showTestTypeDialog() {
        final ChooseTestTypeDialog dialog = new ChooseTestTypeDialog(this);
        dialog.setSensorButtonText(TextFormat.toTitleCase(getString(R.string.s_test_with_sensor)));
        dialog.setNoSensorButtonText(TextFormat.toTitleCase(getString(R.string.s_test_without_sensor)));
        dialog.setSensorClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ActivityLauncher.openSwingEvalCountForPlan(DrillCompleteActivity.this, 10,
                        2, planId, drillId, planHistoryLocalId);
                dialog.dismiss();
            }
        });
        dialog.setNoSensorClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(DrillCompleteActivity.this, TrainingWithoutSensorActivity.class);
                intent.putExtra("planHistoryLocalId", planHistoryLocalId);
                intent.putExtra("drillId", drillId);
                intent.putExtra("planId", planId);
                intent.putExtra("testWithoutSensorId", presenter.getCurrentTime());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.abc_fade_out);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override public void startTestWithSensor() {
        ActivityLauncher.openSwingEvalCountForPlan(this, 10,
                2, planId, drillId, planHistoryLocalId);
    }

    @Override public void trackTestWithoutSensor() {
        MessageDialogs.showMessage(this, "test without sensor");
    }

    /**
     * Both arguments are resource ids, one for an image and one for a string, not literal values.
     */
    @Override public void setNextButton(int icon, int text) {
        mNextIv.setImageResource(icon);
        mNextTv.setText(text);
    }

    @Override public void openDrillDetail(long planHistoryId, long planId, long drillId) {
        openDrillDetailWithAnim(planHistoryId, planId, drillId, R.anim.right_into_left, R.anim.abc_fade_out);
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if a DrillDetailActivity is already in the task, the
     * activities above it are closed. This screen then finishes so it does not stay behind the new
     * one.
     */
    @Override public void openDrillDetailWithAnim(long planHistoryId, long planId, long drillId, int enterAnim, int exitAnim) {
        Intent intent = new Intent(this, DrillDetailActivity.class);
        intent.putExtra("planHistoryLocalId", planHistoryId);
        intent.putExtra("planId", planId);
        intent.putExtra("drillId", drillId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(enterAnim, exitAnim);
        finish();
    }

    @Override public void openPlanComplete() {
        // A CountEvent(1) goes to every subscriber of the default EventBus before the plan
        // complete screen starts.
        EventBus.getDefault().post(new CountEvent(1));

        Intent intent = new Intent(this, PlanCompleteActivity.class);
        intent.putExtra("planHistoryLocalId", planHistoryLocalId);
        intent.putExtra("planId", planId);
        intent.putExtra("drillId", drillId);
        intent.putExtra(PlanCompleteActivity.COMPLETE_TITLE_KEY, getResources().getString(R.string.s_congratulations));
        // A missing plan gives an empty string as the format argument. Otherwise the plan title is
        // uppercased, so it must not be null here.
        Plan plan = CoachManager.getInstance().getPlanById(planId);
        intent.putExtra(PlanCompleteActivity.COMPLETE_DESC_KEY, getResources().getString(R.string.s_you_have_completed_the_training,
                (plan == null) ? "" : plan.getTitle().toUpperCase()));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        finish();
    }

    @Override public void hideTestButton() {
        mTestClickView.setVisibility(View.GONE);
    }

    @Override public void showTestButton() {
        mTestClickView.setVisibility(View.VISIBLE);
    }

    @Override public void closeScreen() {
        finish();
    }

    /**
     * The back key goes through back(), so it asks the presenter to play rather than closing the
     * screen itself.
     */
    @Override public void onBackPressed() {
        back();
    }
}
