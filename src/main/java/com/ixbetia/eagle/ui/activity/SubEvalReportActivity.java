/*
 * Shows a swing evaluation report as five metric tiles on top of EvalReportActivity, and opens a
 * per-metric detail page when a tile is tapped. bindReport lets the parent render with showReport
 * and stores the report. It then fills each tile with a rounded value, a colour from
 * SwingColorHelper and a unit, mirrors each tile into an EvalItem through addEval, and finally
 * shows the linked plan. onClick reads the stored report, so it depends on bindReport having run.
 * The tile fields are filled by SubEvalReportActivity$$ViewInjector, which has to happen before
 * setListeners touches them.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;
import android.util.Pair;
import android.view.View;

import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.bean.EvalReportBean;
import com.ixbetia.eagle.coach.data.Plan;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.PlanHistory;
import com.ixbetia.eagle.ui.widget.CombineLayout;

import unnamed.PlanManager;
import unnamed.SwingTypeFormatter;
import unnamed.SwingColorHelper;
import unnamed.ReportDataLoader;
import unnamed.EvalItem;
import unnamed.FloatUtils;

public class SubEvalReportActivity extends EvalReportActivity {
    /**
     * The parent's listeners are set first, then this activity becomes the click handler for each
     * of the five tiles, so their taps reach onClick below.
     */
    @Override
    protected void setListeners() {
        super.setListeners();

        mBatSpeed.setClickListener(this);
        mHandSpeedMax.setClickListener(this);
        mTimeToImpact.setClickListener(this);
        mBatImpact.setClickListener(this);
        mAttackAngle.setClickListener(this);
    }

    @InjectView(R.id.localeval_swing_speed) CombineLayout mBatSpeed;
    @InjectView(R.id.localeval_swing_hand_speed) CombineLayout mHandSpeedMax;
    @InjectView(R.id.localeval_swing_time_to_impact) CombineLayout mTimeToImpact;
    @InjectView(R.id.localeval_swing_bat_face_angle) CombineLayout mBatImpact;
    @InjectView(R.id.localeval_swing_attack_angle) CombineLayout mAttackAngle;

    /**
     * Set by bindReport and passed whole to the detail page; it stays null until a report is
     * bound.
     */
    private EvalReportBean evalReport;

    /**
     * Returns false, so the parent treats this report as not sharable.
     */
    @Override protected boolean isSharable() {
        return false;
    }

    @Override
    public void bindReport(EvalReportBean report) {
        // The parent renders its common parts first. The tiles below are filled only when a user
        // is set and the report carries a metric report; otherwise they keep their layout
        // defaults.
        showReport(report);

        evalReport = report;

        if (user != null && report.getMetric_report() != null) {
            // 显示挥棒速度
            float batSpeed = report.getMetric_report().getBat_speed_impact();
            // The colour is judged on the raw value, before any unit conversion.
            int batSpeedColor = SwingColorHelper.getValueColor(user, batSpeed, "bat_speed_impact");
            // The speed is converted with FloatUtils and then rounded, e.g. 31.5 gives "32". The
            // same text goes into the tile and its EvalItem.
            String batSpeedText = String.valueOf(Math.round(FloatUtils.convertValue(batSpeed)));

            mBatSpeed.setValue(batSpeedText);
            mBatSpeed.setValueColor(batSpeedColor);
            mBatSpeed.setUnitText(FloatUtils.getUnit());
            EvalItem evalSpeed = new EvalItem(getString(R.string.baseball_swing_batSpeed).toUpperCase(), batSpeedText, FloatUtils.getUnitLabel().toUpperCase(), null, batSpeedColor);
            addEval(evalSpeed);

            // 显示最高手速
            float handSpeedMax = report.getMetric_report().getHand_speed_max();
            int handSpeedMaxColor = SwingColorHelper.getValueColor(user, handSpeedMax, "hand_speed_max");
            String handSpeedMaxText = String.valueOf(Math.round(FloatUtils.convertValue(handSpeedMax)));

            mHandSpeedMax.setValue(handSpeedMaxText);
            mHandSpeedMax.setValueColor(handSpeedMaxColor);
            mHandSpeedMax.setUnitText(FloatUtils.getUnit());
            EvalItem evalHandSpeedMax = new EvalItem(getString(R.string.baseball_swing_handMaxSpeed).toUpperCase(), handSpeedMaxText, FloatUtils.getUnitLabel().toUpperCase(), null, handSpeedMaxColor);
            addEval(evalHandSpeedMax);

            // 显示攻击角
            float attackAngle = report.getMetric_report().getAttack_angle();
            int attackAngleColor = SwingColorHelper.getValueColor(user, attackAngle, "attack_angle");
            // Angles are only rounded, not converted. Math.round rounds halves upward, so -2.5
            // gives "-2".
            String attackAngleText = String.valueOf(Math.round(attackAngle));

            mAttackAngle.setValue(attackAngleText);
            mAttackAngle.setAngleStyle();
            mBatImpact.setAngleUnitStyle();
            mAttackAngle.setUnitText(ZeppApplication.getAppContext().getString(R.string.dgr));
            mAttackAngle.setValueColor(attackAngleColor);
            EvalItem evalAttackAngle = new EvalItem(getString(R.string.baseball_swing_attackAngle).toUpperCase(), attackAngleText, getString(R.string.dgr), null, attackAngleColor);
            addEval(evalAttackAngle);

            // 显示触球时间
            float timeToImpact = (float) (report.getMetric_report().getTime_to_impact() * 0.002);
            int timeToImpactColor = SwingColorHelper.getValueColor(user, timeToImpact, "time_to_impact");
            String timeToImpactText = SwingTypeFormatter.formatTime(report.getMetric_report().getTime_to_impact() * 0.002);

            mTimeToImpact.setValue(timeToImpactText);
            mTimeToImpact.setValueColor(timeToImpactColor);
            EvalItem evalTimeToImpact = new EvalItem(getString(R.string.baseball_swing_time_to_impact).toUpperCase(), timeToImpactText, getString(R.string.avg_seconds), null, timeToImpactColor);
            addEval(evalTimeToImpact);

            // 显示拍面角
            float batFaceAngle = report.getMetric_report().getVertical_angle();
            int batFaceAngleColor = SwingColorHelper.getValueColor(user, batFaceAngle, "vertical_angle");
            String batFaceAngleText = String.valueOf(Math.round(batFaceAngle));

            mBatImpact.setValue(batFaceAngleText);
            mBatImpact.setAngleStyle();
            mBatImpact.setAngleUnitStyle();
            mBatImpact.setUnitText(ZeppApplication.getAppContext().getString(R.string.dgr));
            mBatImpact.setValueColor(batFaceAngleColor);
            EvalItem evalBatFaceAngle = new EvalItem(getString(R.string.baseball_swing_faceToP).toUpperCase(), batFaceAngleText, getString(R.string.dgr), null, batFaceAngleColor);
            addEval(evalBatFaceAngle);

            // The plan loaded for the report is preferred. Without it, the plan of the last plan
            // history is looked up by id, and if that also yields nothing the method returns and
            // no plan is shown.
            Pair<Plan, String> planInfo = ReportDataLoader.getInstance().loadPlan(report);
            Plan plan = planInfo.first;

            if (plan == null) {
                PlanHistory planHistory = DBManager.getInstance().getLastPlanHistory();
                plan = PlanManager.getInstance().getPlanById(planHistory.getPlan_id());
                if (plan == null) {
                    return;
                }
            }

            // The second element of the pair comes from the report lookup, even when the plan came
            // from the history fallback.
            showPlan(plan, planInfo.second);
        }
    }

    @Override
    public void onClick(View view) {
        String title = "";
        String flag = "";
        Intent evalDetailIntent = new Intent(this, SubEvalReportDetailActivity.class);

        // A tap before bindReport does nothing, since there is no report to pass on.
        if (evalReport != null) {
            // Each flag is the same metric key given to SwingColorHelper in bindReport, e.g. the
            // attack angle tile sends "attack_angle". A view with no matching case opens the page
            // with an empty title and flag.
            switch (view.getId()) {
                case R.id.localeval_swing_speed:
                    title = getString(R.string.baseball_swing_batSpeed) + " " + getString(R.string.speed);
                    flag = "bat_speed_impact";
                    break;
                case R.id.localeval_swing_hand_speed:
                    title = getString(R.string.baseball_swing_handMaxSpeed) + " " + getString(R.string.speed);
                    flag = "hand_speed_max";
                    break;
                case R.id.localeval_swing_time_to_impact:
                    title = getString(R.string.baseball_swing_time_to_impact) + " " + getString(R.string.speed);
                    flag = "time_to_impact";
                    break;
                case R.id.localeval_swing_bat_face_angle:
                    title = getString(R.string.baseball_swing_faceToP) + " " + getString(R.string.speed);
                    flag = "vertical_angle";
                    break;
                case R.id.localeval_swing_attack_angle:
                    title = getString(R.string.baseball_swing_attackAngle) + " " + getString(R.string.speed);
                    flag = "attack_angle";
                    break;
            }

            // These are the extra keys SubEvalReportDetailActivity.setupPages reads. The report
            // travels as a Serializable extra.
            evalDetailIntent.putExtra("evalreportdetail_title", title);
            evalDetailIntent.putExtra("evalreportdetail_data", evalReport);
            evalDetailIntent.putExtra("evalreportdetail_flag", flag);
            startActivity(evalDetailIntent);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }
}
