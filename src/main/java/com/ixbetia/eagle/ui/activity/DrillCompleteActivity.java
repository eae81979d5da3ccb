/*
 * Shows the completion screen for a drill and lets a presenter decide what the next, test and back
 * actions do. onCreate binds the views, builds the injection component so presenter is set, reads
 * the plan history, drill and plan ids from the intent and passes them to presenter.init, then
 * sends next and test taps to the presenter. The presenter answers through the DrillCompleteView
 * methods, which set the next button, show or hide the test button, offer the test dialog or open
 * the next screen. Each navigation forwards the three ids as extras, and the moves to drill detail
 * or plan complete also finish this screen.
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
import com.ixbetia.eagle.coach.data.Drill;
import com.ixbetia.eagle.coach.data.Plan;
import com.ixbetia.eagle.ui.widget.ChooseTestTypeDialog;
import com.ixbetia.eagle.ui.widget.ClickZoomView;

import javax.inject.Inject;

import unnamed.ClickAction;
import unnamed.DrillCompleteComponent;
import unnamed.DrillCompleteModule;
import unnamed.DrillCompletePresenter;
import unnamed.DrillCompleteView;
import unnamed.EventBus;
import unnamed.MetricTextFormatter;
import unnamed.Navigator;
import unnamed.PlanEvent;
import unnamed.PlanManager;
import unnamed.StringUtils;
import unnamed.ToastHelper;

public class DrillCompleteActivity extends BaseActivity implements DrillCompleteView {

    @Inject
    public DrillCompletePresenter presenter;

    @InjectView(R.id.tv_desc_complete)
    TextView mTvDescComplete;

    @InjectView(R.id.view_next)
    ClickZoomView mNextClickView;

    @InjectView(R.id.view_test)
    ClickZoomView mTestClickView;

    @InjectView(R.id.tv_complete_next)
    TextView mNextTv;

    @InjectView(R.id.iv_complete_next)
    ImageView mNextIv;

    /**
     * Read from the launching intent in onCreate, each 0 when its extra is missing, and forwarded
     * unchanged as extras to whatever screen this one opens.
     */
    long planHistoryLocalId;
    long drillId;
    long planId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drill_complete);
        // Views must be bound here, before the click listeners and the description text below use
        // them.
        ButterKnife.inject(this);
        // Injection sets presenter, so it has to run before presenter.init; in the other order
        // presenter would still be null.
        DrillCompleteComponent.builder().drillCompleteModule(new DrillCompleteModule(this)).build().inject(this);

        planHistoryLocalId = getIntent().getLongExtra("planHistoryLocalId", 0);
        drillId = getIntent().getLongExtra("drillId", 0);
        planId = getIntent().getLongExtra("planId", 0);
        presenter.init(drillId, planId, planHistoryLocalId);

        mNextClickView.setClickListener(new ClickAction() {

            @Override
            public void onClick() {
                presenter.onNextClick();
            }
        });

        mTestClickView.setClickListener(new ClickAction() {
            @Override
            public void onClick() {
                presenter.onTestClick();
            }
        });

        // If PlanManager has no such drill, the description keeps the text it has from the layout.
        Drill drill = PlanManager.getInstance().getDrill(planId, drillId);
        if (null != drill) {
            mTvDescComplete.setText(getString(R.string.complete_top_desc, MetricTextFormatter.format(drill.getMetric())));
        }
    }

    @OnClick(R.id.header_back_btn)
    public void back() {
        presenter.onBackClick();
    }

    /**
     * Offers two ways to test: the first option starts sensor training, the second opens
     * TrainingWithoutSensorActivity with the presenter's test id, and each dismisses the dialog
     * after starting navigation.
     */
    @Override
    public void showChooseTestTypeDialog() {
        final ChooseTestTypeDialog dialog = new ChooseTestTypeDialog(this);

        dialog.setFirstOptionText(StringUtils.format(getString(R.string.test_action_sensor)));
        dialog.setSecondOptionText(StringUtils.format(getString(R.string.test_action)));

        dialog.setFirstOptionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startTraining(DrillCompleteActivity.this, 10, 2,
                        planId, drillId, planHistoryLocalId);
                dialog.dismiss();
            }
        });

        dialog.setSecondOptionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DrillCompleteActivity.this, TrainingWithoutSensorActivity.class);
                intent.putExtra("planHistoryLocalId", planHistoryLocalId);
                intent.putExtra("drillId", drillId);
                intent.putExtra("planId", planId);
                intent.putExtra("testWithoutSensorId", presenter.getTestWithoutSensorId());
                DrillCompleteActivity.this.startActivity(intent);
                DrillCompleteActivity.this.overridePendingTransition(R.anim.entry_from_right, R.anim.exit_zoom_out);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void startTrainingWithSensor() {
        Navigator.startTraining(this, 10, 2,
                planId, drillId, planHistoryLocalId);
    }

    @Override
    public void reportTestWithoutSensor() {
        ToastHelper.show(this, "test without sensor");
    }

    @Override
    public void setNextButton(int drawable, int title) {
        mNextIv.setImageResource(drawable);
        mNextTv.setText(title);
    }

    /**
     * Uses entry-from-left with zoom-out as the default pair of animations.
     */
    @Override
    public void navigateToDrillDetail(long planHistoryLocalId, long planId, long drillId) {
        navigateToDrillDetailWithAnim(planHistoryLocalId, planId, drillId,
                R.anim.entry_from_left, R.anim.exit_zoom_out);
    }

    @Override
    public void navigateToDrillDetailWithAnim(long planHistoryLocalId, long planId, long drillId,
                                              int enterAmim, int exitAnim) {
        Intent intent = new Intent(this, DrillDetailActivity.class);
        intent.putExtra("planHistoryLocalId", planHistoryLocalId);
        intent.putExtra("planId", planId);
        intent.putExtra("drillId", drillId);
        // CLEAR_TOP brings an existing DrillDetailActivity in the task to the front and removes
        // the activities above it, instead of stacking a second copy; finish() then drops this
        // screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(enterAmim, exitAnim);
        finish();
    }

    @Override
    public void navigateToPlanComplete() {
        // The PlanEvent is posted before the plan-complete screen is started.
        EventBus.getDefault().post(new PlanEvent(1));
        Intent intent = new Intent(this, PlanCompleteActivity.class);
        intent.putExtra("planHistoryLocalId", planHistoryLocalId);
        intent.putExtra("planId", planId);
        intent.putExtra("drillId", drillId);
        intent.putExtra(PlanCompleteActivity.EXTRA_COMPLETE_TITLE, getResources().getString(R.string.congratulations));
        Plan plan = PlanManager.getInstance().getPlan(planId);
        // A missing plan leaves the unlock message with an empty title; otherwise the plan title
        // is shown in upper case.
        intent.putExtra(PlanCompleteActivity.EXTRA_COMPLETE_DESC, getResources().getString(R.string.new_plan_unlock,
                plan == null ? "" : plan.getTitle().toUpperCase()));
        startActivity(intent);
        overridePendingTransition(R.anim.entry_from_right, R.anim.entry_right_in);
        finish();
    }

    @Override
    public void hideTestButton() {
        mTestClickView.setVisibility(View.GONE);
    }

    @Override
    public void showTestButton() {
        mTestClickView.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishPage() {
        finish();
    }

    /**
     * System back goes through back() and the presenter, like the header button. super is not
     * called, so the screen closes only when the presenter calls finishPage or navigates away.
     */
    @Override
    public void onBackPressed() {
        back();
    }
}
