/*
 * Shows five swing metrics from an evaluation report, each in a clickable CombineLayout colored
 * for the current user, and records a share item for each. showReport stores the report and fills
 * the views. onClick later reads that stored report and opens SubEvalReportDetailActivity with a
 * title, the report and a metric flag. The views come from injection, so setListeners and
 * showReport depend on it having run. After the metrics, a recommended plan is shown, falling back
 * to the plan of the latest plan history.
 */
package com.ixbetia.eagle.ui.activity.training;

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
import com.ixbetia.eagle.util.ShareTemplateManager;

import unnamed.BaseballReportManager;
import unnamed.BatSwingColors;
import unnamed.CoachManager;
import unnamed.NumberFormatter;
import unnamed.UnitUtils;

public class SubEvalReportActivity extends EvalReportActivity {

    @InjectView(R.id.layout_bat_speed)
    CombineLayout mBatSpeed;

    @InjectView(R.id.layout_hand_speed_max)
    CombineLayout mHandSpeedMax;

    @InjectView(R.id.layout_time_to_impact)
    CombineLayout mTimeToImpact;

    @InjectView(R.id.layout_bat_impact)
    CombineLayout mBatImpact;

    @InjectView(R.id.layout_attack_angle)
    CombineLayout mAttackAngle;

    /**
     * Set by showReport and null until a report arrives; onClick does nothing while it is null.
     */
    private EvalReportBean evalReport = null;

    @Override
    protected boolean isShareable() {
        // Overrides the parent to report this screen as not shareable.
        return false;
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // All five layouts send clicks to this activity's onClick, which tells them apart by view
        // id.
        mBatSpeed.setClickListener(this);
        mHandSpeedMax.setClickListener(this);
        mTimeToImpact.setClickListener(this);
        mBatImpact.setClickListener(this);
        mAttackAngle.setClickListener(this);
    }

    @Override
    public void showReport(EvalReportBean evalReport) {
        super.showReport(evalReport);

        this.evalReport = evalReport;

        // Metrics are filled only when a user is known and the report has a metric report;
        // otherwise no metric or plan is shown here.
        if (user != null && evalReport.getMetric_report() != null) {
            String batSpeed = null;

            int color = 0;
            // The color depends on the user and the raw value, looked up under the same metric
            // name that onClick later sends as the detail flag.
            color = BatSwingColors.colorForMetricName(user,
                    evalReport.getMetric_report().getBat_speed_impact(), "bat_speed_impact");
            // The raw speed is converted to the display unit and rounded to a whole number, so
            // 71.6 display units shows as "72".
            batSpeed = String.valueOf(Math.round(UnitUtils.toDisplaySpeedFloat(
                    evalReport.getMetric_report().getBat_speed_impact())));

            mBatSpeed.setValue(batSpeed);
            mBatSpeed.setValueColor(color);
            mBatSpeed.setUnitText(UnitUtils.getSpeedUnitLabelRes());

            addShareTemplate(new ShareTemplateManager.ShareItem(getString(R.string.str_common_bat_speed).toUpperCase(),
                    batSpeed, UnitUtils.getSpeedUnitLabel().toUpperCase(),
                    null, color));

            color = BatSwingColors.colorForMetricName(user,
                    evalReport.getMetric_report().getHand_speed_max(), "hand_speed_max");
            // batSpeed is reused as the text holder for each metric in turn.
            batSpeed = String.valueOf(Math.round(UnitUtils.toDisplaySpeedFloat(
                    evalReport.getMetric_report().getHand_speed_max())));

            mHandSpeedMax.setValue(batSpeed);
            mHandSpeedMax.setValueColor(color);
            mHandSpeedMax.setUnitText(UnitUtils.getSpeedUnitLabelRes());

            addShareTemplate(new ShareTemplateManager.ShareItem(getString(R.string.str_common_handspeedmax).toUpperCase(),
                    batSpeed, UnitUtils.getSpeedUnitLabel().toUpperCase(),
                    null, color));

            color = BatSwingColors.colorForMetricName(user,
                    evalReport.getMetric_report().getAttack_angle(), "attack_angle");
            // Angles are rounded with no unit conversion and labeled in degrees rather than a
            // speed unit.
            batSpeed = String.valueOf(Math.round(evalReport.getMetric_report().getAttack_angle()));

            mAttackAngle.setValue(batSpeed);
            mAttackAngle.showNoRotationUnit();
            mBatImpact.doNothing();
            String unitDegree = ZeppApplication.getContext().getString(R.string.str_report_degree);
            mAttackAngle.setUnitText(unitDegree);
            mAttackAngle.setValueColor(color);

            addShareTemplate(new ShareTemplateManager.ShareItem(getString(R.string.str_common_attackangle).toUpperCase(),
                    batSpeed, getString(R.string.str_report_degree),
                    null, color));

            // time to impact is stored in ticks of 0.002 s
            color = BatSwingColors.colorForMetricName(user, (float) (evalReport.getMetric_report().getTime_to_impact() * 0.002), "time_to_impact");

            // The same tick-to-second conversion feeds the text, so 75 ticks give 75 * 0.002 =
            // 0.15, then formatted to three decimals.
            String timeToImpact = NumberFormatter.formatThreeDecimals(evalReport.getMetric_report().getTime_to_impact() * 0.002);

            mTimeToImpact.setValue(timeToImpact);
            // No unit text is set on this layout; only the share item carries the seconds label.
            mTimeToImpact.setValueColor(color);

            addShareTemplate(new ShareTemplateManager.ShareItem(getString(R.string.str_common_timetoimpact).toUpperCase(),
                    timeToImpact, getString(R.string.str_common_sec),
                    null, color));

            color = BatSwingColors.colorForMetricName(user, evalReport.getMetric_report().getVertical_angle(),
                    "vertical_angle");

            // The vertical angle is shown in mBatImpact, whose click opens the detail with the
            // vertical_angle flag.
            batSpeed = String.valueOf(Math.round(evalReport.getMetric_report().getVertical_angle()));

            mBatImpact.setValue(batSpeed);
            mBatImpact.showNoRotationUnit();
            mBatImpact.doNothing();

            unitDegree = ZeppApplication.getContext().getString(R.string.str_report_degree);
            mBatImpact.setUnitText(unitDegree);
            mBatImpact.setValueColor(color);

            addShareTemplate(new ShareTemplateManager.ShareItem(getString(R.string.str_common_ver_angle).toUpperCase(),
                    batSpeed, getString(R.string.str_report_degree),
                    null, color));

            // The pair holds the recommended plan and its message; the message is used even when
            // the plan comes from the fallback below.
            Pair<Plan, String> ret = BaseballReportManager.getInstance().recommendPlan(evalReport);
            Plan plan = ret.first;
            if (plan == null) {
                // With no recommended plan, the plan of the most recent plan history is looked up
                // by its id.
                PlanHistory planOld = DBManager.getInstance().getLatestPlanHistory();
                plan = CoachManager.getInstance().getPlanById(planOld.getPlan_id());
                if (plan == null) {
                    // If neither source gives a plan, no plan is shown.
                    return;
                }
            }
            String msgChoose = ret.second;

            showRecommendedPlan(plan, msgChoose);

        }
    }

    @Override
    public void onClick(View v) {
        // Title and flag start empty, so a click from an id not listed below still opens the
        // detail with empty values.
        String title = "";
        Intent intent;
        String flag = "";

        intent = new Intent(this, SubEvalReportDetailActivity.class);

        // Clicks before showReport has stored a report open nothing.
        if (evalReport != null) {
            switch (v.getId()) {
                case R.id.layout_bat_speed:
                    // The title is the metric label, a space, then the average label.
                    title = getString(R.string.str_common_bat_speed) + " " + getString(R.string.str_common_avg);
                    // Each flag equals the metric name used for coloring in showReport.
                    flag = "bat_speed_impact";
                    break;
                case R.id.layout_time_to_impact:
                    title = getString(R.string.str_common_timetoimpact) + " " + getString(R.string.str_common_avg);
                    flag = "time_to_impact";
                    break;
                case R.id.layout_attack_angle:
                    title = getString(R.string.str_common_attackangle) + " " + getString(R.string.str_common_avg);
                    flag = "attack_angle";
                    break;
                case R.id.layout_hand_speed_max:
                    title = getString(R.string.str_common_handspeedmax) + " " + getString(R.string.str_common_avg);
                    flag = "hand_speed_max";
                    break;
                case R.id.layout_bat_impact:
                    title = getString(R.string.str_common_ver_angle) + " " + getString(R.string.str_common_avg);
                    flag = "vertical_angle";
                    break;
            }

            // These extra keys must match the ones read in SubEvalReportDetailActivity.loadDetails.
            intent.putExtra("evalreportdetail_title", title);
            // The whole report goes as a serializable extra, which the detail activity casts back
            // to EvalReportBean.
            intent.putExtra("evalreportdetail_data", evalReport);
            intent.putExtra("evalreportdetail_flag", flag);

            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
        }
    }
}
