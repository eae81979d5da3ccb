/*
 * Shows the metrics of one swing passed in through the fragment arguments, or a swing-now prompt
 * when the swing is flagged that way, and opens a detail screen when a metric is tapped.
 * onCreateView inflates and binds the views, onViewCreated makes this fragment the click listener
 * of the five metrics, and onResume reads the arguments and fills the views. onClick passes on the
 * swingData and isSwingInto fields that onResume sets, so a tap relies on onResume having run.
 * Between onStart and onStop the fragment is registered with the default EventBus, so connection
 * events can refresh the prompt text.
 */
package com.ixbetia.eagle.ui.fragment;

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

import unnamed.ConnStateEvent;
import unnamed.SwingTypeFormatter;
import unnamed.SwingColorHelper;
import unnamed.Navigator;
import unnamed.FloatUtils;
import unnamed.Logger;
import de.greenrobot.event.EventBus;

public class DashboardSwingDataFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = DashboardSwingDataFragment.class.getSimpleName();
    @InjectView(R.id.ll_swing_data)
    LinearLayout ll_swing_data;
    @InjectView(R.id.ll_swing_now)
    LinearLayout ll_swing_now;
    @InjectView(R.id.cl_bat_speed)
    CombineLayout mBatSpeed;
    @InjectView(R.id.cl_hand_speed_max)
    CombineLayout mHandSpeedMax;
    @InjectView(R.id.cl_time_to_impact)
    CombineLayout mTimeToImpact;
    @InjectView(R.id.cl_vertical_bat_angle)
    CombineLayout mBatImpact;
    @InjectView(R.id.cl_attack_angle)
    CombineLayout mAttackAngle;
    @InjectView(R.id.tv_swing_now)
    TextView mTvSwingNow;

    /**
     * Swing read from the "object" argument on each resume; it is null until then.
     */
    private SwingData swingData;
    /**
     * Argument flag forwarded unchanged to the detail screen.
     */
    private boolean isSwingInto;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the framework adds the returned view itself.
        View root = inflater.inflate(2130968771, container, false);
        ButterKnife.inject(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The five metric layouts share this fragment as their listener, and onClick tells them
        // apart by view id.
        mBatSpeed.setClickListener(this);
        mHandSpeedMax.setClickListener(this);
        mTimeToImpact.setClickListener(this);
        mBatImpact.setClickListener(this);
        mAttackAngle.setClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Arguments are read again on every resume, so the views follow the current bundle. The
        // "object" entry must hold a non-null SwingData, because isSwingNow is read right after
        // logging.
        Bundle arguments = getArguments();
        swingData = (SwingData) arguments.getSerializable("object");
        isSwingInto = arguments.getBoolean("is_swing_into");

        Logger.info(TAG, "mCurrentSwing is null ? %b ", swingData == null);
        Logger.debug(TAG, "onResume mCurrentSwing.isSwingNow= %b", swingData.isSwingNow);
        // A swing-now entry hides the whole metrics block and shows only the prompt.
        if (swingData.isSwingNow) {
            ll_swing_data.setVisibility(View.GONE);
            ll_swing_now.setVisibility(View.VISIBLE);
        } else {
            Logger.info(TAG, "mCurrentSwing.swing getPre_impact_bat_vel %f swingtype %d", swingData.swing.getPre_impact_bat_vel(), swingData.swing.getSwing_type());
            ll_swing_data.setVisibility(View.VISIBLE);
            ll_swing_now.setVisibility(View.GONE);
            // For swing type 2 every value becomes "--" in one shared color, and the user lookup
            // below is skipped.
            if (swingData.swing.getSwing_type() == 2) {
                mBatSpeed.setValue("--");
                mBatSpeed.setValueColor(getResources().getColor(2131558518));

                mHandSpeedMax.setValue("--");
                mHandSpeedMax.setValueColor(getResources().getColor(2131558518));

                mTimeToImpact.setValue("--");
                mTimeToImpact.setValueColor(getResources().getColor(2131558518));

                mBatImpact.setValue("--");
                mBatImpact.setValueColor(getResources().getColor(2131558518));

                mAttackAngle.setValue("--");
                mAttackAngle.getValue().setAllCaps(true);
                mAttackAngle.setValueColor(getResources().getColor(2131558518));
            } else {

                // The swing's owner is loaded so each color can be chosen from that user together
                // with the value and the metric key.
                User user = DBManager.getInstance().getUserById(swingData.swing.getUser_id());

                // The speed text is converted by FloatUtils before formatting, but the color is
                // picked from the raw, unconverted value.
                mBatSpeed.setValue(SwingTypeFormatter.formatSpeed(FloatUtils.convertSpeed((float) swingData.swing.getPre_impact_bat_vel())));
                mBatSpeed.setValueColor(SwingColorHelper.getColorForValue(user, (float) swingData.swing.getPre_impact_bat_vel(), "bat_speed_impact"));

                mHandSpeedMax.setValue(SwingTypeFormatter.formatSpeed(FloatUtils.convertSpeed((float) swingData.swing.getMax_hand_vel())));
                mHandSpeedMax.setValueColor(SwingColorHelper.getColorForValue(user, (float) swingData.swing.getMax_hand_vel(), "hand_speed_max"));

                // The raw time-to-impact is scaled by 0.002 for both the text and the color; a raw
                // 150 gives 0.3.
                mTimeToImpact.setValue(SwingTypeFormatter.formatTime(swingData.swing.getTime_to_impact() * 0.002));
                mTimeToImpact.setValueColor(SwingColorHelper.getColorForValue(user, (float) (swingData.swing.getTime_to_impact() * 0.002), "time_to_impact"));

                // Both angles are rounded to whole numbers with Math.round, which rounds halves
                // upward, so 12.5 shows as 13 and -12.5 as -12.
                mBatImpact.setValue(String.valueOf((int) Math.round(swingData.swing.getImpact_vel())));
                mBatImpact.setValueColor(SwingColorHelper.getColorForValue(user, (float) swingData.swing.getImpact_vel(), "vertical_angle"));
                mBatImpact.adjustUnitLayout();
                mBatImpact.adjustValueLayout();

                mAttackAngle.setValue(String.valueOf(Math.round(swingData.swing.getAttack_angle())));
                mAttackAngle.getValue().setAllCaps(true);
                mAttackAngle.adjustValueLayout();
                mAttackAngle.adjustUnitLayout();
                mAttackAngle.setValueColor(SwingColorHelper.getColorForValue(user, (float) swingData.swing.getAttack_angle(), "attack_angle"));

                // A negative s_user_id replaces all five colors chosen above with the level-1
                // color, so this check must stay after them.
                if (swingData.swing.getS_user_id() < 0) {
                    mBatSpeed.setValueColor(SwingColorHelper.getColorForLevel(1));
                    mHandSpeedMax.setValueColor(SwingColorHelper.getColorForLevel(1));
                    mTimeToImpact.setValueColor(SwingColorHelper.getColorForLevel(1));
                    mBatImpact.setValueColor(SwingColorHelper.getColorForLevel(1));
                    mAttackAngle.setValueColor(SwingColorHelper.getColorForLevel(1));
                }
            }

            // Speed units are set for every non-swing-now entry, including type 2, so the unit
            // label follows the current setting even when the values are "--".
            mBatSpeed.setUnitText(FloatUtils.getSpeedUnit());
            mHandSpeedMax.setUnitText(FloatUtils.getSpeedUnit());
        }
        // Runs in both branches, so the prompt text matches the current connection even while the
        // prompt is hidden.
        updateSwingNowText();
    }

    /**
     * Picks one of two strings depending on whether BthManager reports a connection.
     */
    private void updateSwingNowText() {
        if( BthManager.getInstance().isConnected() ) {
            mTvSwingNow.setText(2131231691);
        } else {
            mTvSwingNow.setText(2131231457);
        }
    }

    /**
     * EventBus calls this on the main thread for each ConnStateEvent while the fragment is
     * registered; only a CONNECTED state refreshes the text, and other states leave it unchanged.
     */
    public void onEventMainThread(ConnStateEvent event) {
        if( event != null && event.connState == ConnState.CONNECTED) {
            updateSwingNowText();
        }
    }

    @Override
    public void onClick(View v) {
        // Stays -1 when the id matches none of the five metrics, and is passed on as is.
        int code = -1;
        switch (v.getId()) {
            case R.id.cl_bat_speed:
                code = 0;
                break;
            case R.id.cl_hand_speed_max:
                code = 1;
                break;
            case R.id.cl_time_to_impact:
                code = 2;
                break;
            case R.id.cl_vertical_bat_angle:
                code = 3;
                break;
            case R.id.cl_attack_angle:
                code = 4;
                break;
        }
        Navigator.showSwingDetail(getActivity(), code, swingData, isSwingInto);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to the time the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
