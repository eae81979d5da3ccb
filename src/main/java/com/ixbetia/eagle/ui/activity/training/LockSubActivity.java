/*
 * Shows one swing's five metrics in CombineLayout views, using its own layout on top of
 * LockActivity. updateSwingView lets the parent refresh first, then fills the metrics: type 2
 * swings show "--" in a fixed color, while others show formatted values colored by thresholds for
 * the swing's user. When the swing's s_user_id is negative, all five colors are replaced by the
 * level-1 color. finishSwipeBack reports whether a new swing arrived through the result code, then
 * closes with a fade.
 */
package com.ixbetia.eagle.ui.activity.training;

import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.widget.CombineLayout;

import unnamed.NumberFormatter;
import unnamed.BatSwingColors;
import unnamed.UnitUtils;
import unnamed.Logger;

public class LockSubActivity extends LockActivity {

    /**
     * Bound by the companion injector after the parent's views.
     */
    @InjectView(R.id.bat_speed) CombineLayout mBatSpeed;
    @InjectView(R.id.hand_speed_max) CombineLayout mHandSpeedMax;
    @InjectView(R.id.time_to_impact) CombineLayout mTimeToImpact;
    @InjectView(R.id.bat_impact) CombineLayout mBatImpact;
    @InjectView(R.id.attack_angle) CombineLayout mAttackAngle;

    private String logTag = LockSubActivity.class.getSimpleName();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_views_layout_sub;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.log(logTag, "onStop");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.log(logTag, "onDestroy");
    }

    @Override
    public void finishSwipeBack() {
        // Result 1 differs from both RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can
        // tell a new swing apart from a normal return.
        if(isNewSwingReceived) {
            setResult(1);
        } else {
            setResult(RESULT_CANCELED);
        }

        finish();
        // Called after finish: no enter animation, and the fade-out as the exit animation.
        overridePendingTransition(0, android.R.anim.fade_out);
    }


    @Override
    protected void updateSwingView() {
        super.updateSwingView();

        // With no swing loaded, nothing here is updated, not even the unit labels.
        if(swing != null) {
            int swingType = swing.getSwing_type();
            // Type 2 swings have no values shown; every metric reads "--" in the chart line color.
            if(swingType == 2) {
                mBatSpeed.setValue("--");
                mBatSpeed.setValueColor(getResources().getColor(R.color.line_chart_color));
                mHandSpeedMax.setValue("--");
                mHandSpeedMax.setValueColor(getResources().getColor(R.color.line_chart_color));
                mTimeToImpact.setValue("--");
                mTimeToImpact.setValueColor(getResources().getColor(R.color.line_chart_color));
                mBatImpact.setValue("--");
                mBatImpact.setValueColor(getResources().getColor(R.color.line_chart_color));
                mAttackAngle.setValue("--");
                mAttackAngle.getValue().setAllCaps(true);
                mAttackAngle.setValueColor(getResources().getColor(R.color.line_chart_color));
            } else {
                User user = DBManager.getInstance().getUserById(swing.getUser_id());
                // Speed is rounded for display before formatting, but the color uses the unrounded
                // value.
                mBatSpeed.setValue(NumberFormatter.formatFloat(UnitUtils.roundToDisplaySpeed((float)swing.getPre_impact_bat_vel())));
                mBatSpeed.setValueColor(BatSwingColors.colorForMetricName(user, (float)swing.getPre_impact_bat_vel(), "bat_speed_impact"));
                mHandSpeedMax.setValue(NumberFormatter.formatFloat(UnitUtils.roundToDisplaySpeed((float)swing.getMax_hand_vel())));
                mHandSpeedMax.setValueColor(BatSwingColors.colorForMetricName(user, (float)swing.getMax_hand_vel(), "hand_speed_max"));
                // The stored time is scaled by 0.002 for both the text and the color, e.g. a
                // stored 150 becomes 0.3.
                mTimeToImpact.setValue(NumberFormatter.formatTime(swing.getTime_to_impact() * 0.002));
                mTimeToImpact.setValueColor(BatSwingColors.colorForMetricName(user, (float)(swing.getTime_to_impact() * 0.002), "time_to_impact"));
                // Rounded to a whole number, e.g. 12.6 shows as 13.
                mBatImpact.setValue(String.valueOf((int)Math.round(swing.getImpact_vel())));
                mBatImpact.setValueColor(BatSwingColors.colorForMetricName(user, (float)swing.getImpact_vel(), "vertical_angle"));
                // Math.round rounds halves upward, so -3.5 shows as -3 and 3.5 as 4.
                mAttackAngle.setValue(String.valueOf(Math.round(swing.getAttack_angle())));
                mAttackAngle.getValue().setAllCaps(true);
                mAttackAngle.setValueColor(BatSwingColors.colorForMetricName(user, (float)swing.getAttack_angle(), "attack_angle"));
                // Runs after the per-metric colors, so a negative s_user_id overrides all five
                // with the level-1 color.
                if(swing.getS_user_id() < 0){
                    mBatSpeed.setValueColor(BatSwingColors.colorForLevel(1));
                    mHandSpeedMax.setValueColor(BatSwingColors.colorForLevel(1));
                    mTimeToImpact.setValueColor(BatSwingColors.colorForLevel(1));
                    mBatImpact.setValueColor(BatSwingColors.colorForLevel(1));
                    mAttackAngle.setValueColor(BatSwingColors.colorForLevel(1));
                }
            }
            // Unit labels are set in both branches, so they also show beside "--".
            mBatSpeed.setUnitText(UnitUtils.getSpeedUnitLabel());
            mHandSpeedMax.setUnitText(UnitUtils.getSpeedUnitLabel());
        }
    }

}
