/*
 * Shows one swing's bat speed as a single value. onCreateView inflates the layout and binds the
 * fields, and onResume then reads the SwingData argument and picks one of three displays: a live
 * swing hides the data container and shows a gray dash, a swing of type 2 shows the container with
 * a gray dash, and any other swing shows its converted pre-impact speed, colored using its owner.
 * Every path ends by setting the speed unit label.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.SwingData;
import com.ixbetia.eagle.ui.widget.CombineLayout;

import unnamed.BatSwingColors;
import unnamed.Logger2;
import unnamed.NumberFormatter;
import unnamed.UnitUtils;

public class OpenglSwingDataFragment extends Fragment {
    private final static String logTag = OpenglSwingDataFragment.class.getSimpleName();
    @InjectView(R.id.ll_swing_data)
    LinearLayout ll_swing_data;
    @InjectView(R.id.layout_bat_speed)
    CombineLayout mBatSpeed;
    /**
     * Read only within onResume, which reloads it from the arguments on each resume.
     */
    private SwingData swingData;

    public OpenglSwingDataFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_opengl_swing_data, container, false);
        // Binding must happen here because onResume uses the bound fields.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mBatSpeed.getTitle().setVisibility(View.GONE);     //只显示数值，不显示title
        // The arguments must carry a non-null SwingData under ARG_OBJECT, or the field reads below
        // fail.
        swingData = (SwingData) getArguments().getSerializable("ARG_OBJECT");
        Logger2.debug(logTag, "onResume mSwingData.isSwingNow= %b", swingData.isSwingNow);
        // In the live case the unit text comes only from the call after the branches.
        if (swingData.isSwingNow) {
            ll_swing_data.setVisibility(View.GONE);
            mBatSpeed.setValue("--");
            mBatSpeed.setValueColor(getResources().getColor(R.color.gray));
        } else {
            if (swingData.swing.getSwing_type() == 2) {
                ll_swing_data.setVisibility(View.VISIBLE);
                mBatSpeed.setValue("--");
                mBatSpeed.setValueColor(ZeppApplication.getContext().getResources().getColor(R.color.gray));
                mBatSpeed.setUnitText(UnitUtils.getSpeedUnitLabelRes());
            } else {
                // The colour uses the raw pre-impact speed and the owner, while the shown number
                // is converted to display units.
                User u = DBManager.getInstance().getUserById(swingData.swing.getUser_id());
                ll_swing_data.setVisibility(View.VISIBLE);
                mBatSpeed.setValue(NumberFormatter.formatFloat(UnitUtils.toDisplaySpeedFloat((float) swingData.swing.getPre_impact_bat_vel())));
                mBatSpeed.setValueColor(BatSwingColors.colorForMetricName(u, (float) swingData.swing.getPre_impact_bat_vel(), "bat_speed_impact"));
            }
        }
        // Runs on every path, so each display, including the live one, ends with the speed unit
        // label.
        mBatSpeed.setUnitText(UnitUtils.getSpeedUnitLabelRes());
    }
}
