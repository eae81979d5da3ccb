/*
 * Shows the metrics of one swing taken from the fragment arguments, or a prompt to swing when that
 * swing is still pending. The injector supplies the views in onCreateView, and onViewCreated makes
 * this fragment the click listener of the five metric tiles. onResume then reads the arguments and
 * fills the tiles each time the fragment resumes. The prompt text follows the sensor connection
 * state; it is refreshed on resume and again when a connected event arrives between onStart and
 * onStop. Tapping a tile opens the detail screen for that metric with the same swing and flag.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.BthManager;
import com.ixbetia.ble.ConnState;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.SwingData;
import com.ixbetia.eagle.ui.widget.CombineLayout;

import unnamed.BatSwingColors;
import unnamed.ActivityLauncher;
import unnamed.ConnectionInfo;
import de.greenrobot.event.EventBus;
import unnamed.Logger2;
import unnamed.NumberFormatter;
import unnamed.UnitUtils;

public class DashboardSwingDataFragment
        extends Fragment
        implements View.OnClickListener {
    private static final String TAG = DashboardSwingDataFragment.class.getSimpleName();

    @InjectView(R.id.layout_attack_angle)
    CombineLayout mAttackAngle;
    @InjectView(R.id.layout_bat_speed)
    CombineLayout mBatSpeed;
    @InjectView(R.id.layout_hand_speed_max)
    CombineLayout mHandSpeedMax;
    @InjectView(R.id.layout_time_to_impact)
    CombineLayout mTimeToImpact;
    @InjectView(R.id.layout_bat_impact)
    CombineLayout mBatImpact;
    @InjectView(R.id.tv_swing_now)
    TextView mTvSwingNow;

    @InjectView(R.id.ll_swing_data)
    LinearLayout ll_swing_data;
    @InjectView(R.id.ll_swing_now)
    LinearLayout ll_swing_now;

    /**
     * Swing read from the arguments in onResume and passed on to the detail screen on click; it
     * stays null until the first onResume.
     */
    private SwingData currentSwing;
    /**
     * Flag read from the arguments under is_swing_into; this class only forwards it to the detail
     * screen.
     */
    private boolean isSwingInto;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_data, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each tile forwards its clicks to onClick, which tells them apart by view id.
        mBatSpeed.setClickListener(this);
        mHandSpeedMax.setClickListener(this);
        mTimeToImpact.setClickListener(this);
        mBatImpact.setClickListener(this);
        mAttackAngle.setClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The swing and the flag are read again from the arguments on every resume rather than
        // stored once.
        Bundle extra = getArguments();
        currentSwing = (SwingData) extra.getSerializable("object");
        isSwingInto = extra.getBoolean("is_swing_into");
        Logger2.debug(TAG, "mCurrentSwing is null ? %b ", currentSwing == null);
        Logger2.info(TAG, "onResume mCurrentSwing.isSwingNow= %b", currentSwing.isSwingNow);
        // A pending swing has no metrics yet, so the data panel is hidden and only the swing-now
        // panel shows.
        if (currentSwing.isSwingNow) {
            ll_swing_data.setVisibility(View.GONE);
            ll_swing_now.setVisibility(View.VISIBLE);
        } else {
            Logger2.debug(TAG, "mCurrentSwing.swing getPre_impact_bat_vel %f swingtype %d", currentSwing.swing.getPre_impact_bat_vel(), currentSwing.swing.getSwing_type());
            ll_swing_data.setVisibility(View.VISIBLE);
            ll_swing_now.setVisibility(View.GONE);

            // For swing type 2 every tile shows -- in gray instead of a number, though the speed
            // unit labels below are still set.
            if (currentSwing.swing.getSwing_type() == 2) {
                mBatSpeed.setValue("--");
                mBatSpeed.setValueColor(getResources().getColor(R.color.gray));

                mHandSpeedMax.setValue("--");
                mHandSpeedMax.setValueColor(getResources().getColor(R.color.gray));

                mTimeToImpact.setValue("--");
                mTimeToImpact.setValueColor(getResources().getColor(R.color.gray));

                mBatImpact.setValue("--");
                mBatImpact.setValueColor(getResources().getColor(R.color.gray));

                mAttackAngle.setValue("--");
                mAttackAngle.getValue().setAllCaps(true);
                mAttackAngle.setValueColor(getResources().getColor(R.color.gray));
            } else {
                // The swing's owner is loaded because each metric colour is chosen by
                // BatSwingColors from this user together with the raw value and a metric name.
                User user = DBManager.getInstance().getUserById(currentSwing.swing.getUser_id());
                // The speed text is converted to display units, but its colour is computed from
                // the unconverted value.
                mBatSpeed.setValue(NumberFormatter.formatFloat(UnitUtils.toDisplaySpeedFloat((float) currentSwing.swing.getPre_impact_bat_vel())));
                mBatSpeed.setValueColor(BatSwingColors.colorForMetricName(user, (float) currentSwing.swing.getPre_impact_bat_vel(), "bat_speed_impact"));

                mHandSpeedMax.setValue(NumberFormatter.formatFloat(UnitUtils.toDisplaySpeedFloat((float) currentSwing.swing.getMax_hand_vel())));
                mHandSpeedMax.setValueColor(BatSwingColors.colorForMetricName(user, (float) currentSwing.swing.getMax_hand_vel(), "hand_speed_max"));

                // The raw time-to-impact value is scaled by 0.002 for both the text and the
                // colour, so a stored 75 gives 0.15 before formatting.
                mTimeToImpact.setValue(NumberFormatter.formatThreeDecimals(currentSwing.swing.getTime_to_impact() * 0.002D));
                mTimeToImpact.setValueColor(BatSwingColors.colorForMetricName(user, (float) (currentSwing.swing.getTime_to_impact() * 0.002D), "time_to_impact"));

                // The impact value is rounded to the nearest whole number, so 12.6 shows as 13.
                // Its colour is looked up under the vertical_angle metric name.
                mBatImpact.setValue(String.valueOf((int) Math.round(currentSwing.swing.getImpact_vel())));
                mBatImpact.setValueColor(BatSwingColors.colorForMetricName(user, (float) currentSwing.swing.getImpact_vel(), "vertical_angle"));
                mBatImpact.doNothing();
                mBatImpact.showNoRotationUnit();

                // Math.round on a double returns a long, so -3.5 shows as -3 and 3.5 shows as 4.
                mAttackAngle.setValue(String.valueOf(Math.round(currentSwing.swing.getAttack_angle())));

                mAttackAngle.getValue().setAllCaps(true);

                mAttackAngle.showNoRotationUnit();
                mAttackAngle.doNothing();

                mAttackAngle.setValueColor(BatSwingColors.colorForMetricName(user, (float) currentSwing.swing.getAttack_angle(), "attack_angle"));
                // A negative s_user_id replaces all five colours set above with the level 1
                // colour, so this block must stay after the per-metric colouring.
                if (currentSwing.swing.getS_user_id() < 0L) {
                    mBatSpeed.setValueColor(BatSwingColors.colorForLevel(1));
                    mHandSpeedMax.setValueColor(BatSwingColors.colorForLevel(1));
                    mTimeToImpact.setValueColor(BatSwingColors.colorForLevel(1));
                    mBatImpact.setValueColor(BatSwingColors.colorForLevel(1));
                    mAttackAngle.setValueColor(BatSwingColors.colorForLevel(1));
                }
            }
            // Runs for both swing types, so even the dashed tiles get a speed unit label.
            mBatSpeed.setUnitText(UnitUtils.getSpeedUnitLabelRes());
            mHandSpeedMax.setUnitText(UnitUtils.getSpeedUnitLabelRes());


        }
        // Runs for pending and finished swings alike, though the text is seen only while the
        // swing-now panel is visible.
        updateSwingStatus();
    }

    /**
     * Chooses the prompt from BthManager's current connection state: swing now when connected,
     * otherwise connect sensor.
     */
    private void updateSwingStatus() {
        if (BthManager.getInstance().isConnected()) {
            mTvSwingNow.setText(R.string.s_swing_now);
        } else
            mTvSwingNow.setText(R.string.str_common_connect_sensor);
    }

    /**
     * EventBus calls this on the main thread for each ConnectionInfo posted while the fragment is
     * registered. Only a CONNECTED state refreshes the text, so after a disconnect the swing-now
     * prompt stays until the next resume.
     */
    public void onEventMainThread(ConnectionInfo info) {
        if (info != null && info.state == ConnState.CONNECTED)
            updateSwingStatus();
    }

    /**
     * Maps each tile to a fixed detail index, from bat speed at 0 through attack angle at 4.
     */
    @Override
    public void onClick(View v) {
        // index of the detail page to open for the tapped metric
        int childPos = -1;
        switch (v.getId()) {
            case R.id.layout_bat_speed:
                childPos = 0;
                break;
            case R.id.layout_hand_speed_max:
                childPos = 1;
                break;
            case R.id.layout_time_to_impact:
                childPos = 2;
                break;
            case R.id.layout_bat_impact:
                childPos = 3;
                break;
            case R.id.layout_attack_angle:
                childPos = 4;
                break;
        }
        // An unmatched id leaves childPos at -1, and the detail screen is still opened with that
        // value.
        ActivityLauncher.openDashboardChild(getActivity(), childPos, currentSwing, isSwingInto);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means connection events arrive only
        // while the fragment is started. Each register needs its matching unregister, because
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
