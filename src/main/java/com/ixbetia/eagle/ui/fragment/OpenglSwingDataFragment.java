/*
 * Shows the bat speed of one swing passed in the arguments under "ARG_OBJECT". Views are bound at
 * creation, but values are filled in on every resume. Changes to the argument object therefore
 * show the next time the fragment resumes.
 */
package com.ixbetia.eagle.ui.fragment;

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

import unnamed.FloatUtils;
import unnamed.Logger;
import unnamed.SwingColorHelper;
import unnamed.SwingTypeFormatter;

public class OpenglSwingDataFragment extends Fragment {

    private static final String TAG = OpenglSwingDataFragment.class.getSimpleName();

    @InjectView(R.id.ll_swing_data)
    LinearLayout ll_swing_data;

    @InjectView(R.id.tv_bat_speed)
    CombineLayout mBatSpeed;

    private SwingData swingData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.opengl_swing_data, container, false);
        ButterKnife.inject(this, rootView);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The speed view's title is hidden on every resume, leaving only the value and the unit.
        mBatSpeed.getTitle().setVisibility(View.GONE);

        swingData = (SwingData) getArguments().getSerializable("ARG_OBJECT");
        Logger.info(TAG, "onResume mSwingData.isSwingNow= %b", swingData.isSwingNow);

        // There are three cases. A swing still in progress hides the data container and shows
        // "--", and a swing of type 2 shows the container with "--". Any other swing shows its
        // pre-impact bat speed, converted to the current unit and colored for its user.
        if (swingData.isSwingNow) {
            ll_swing_data.setVisibility(View.GONE);
            mBatSpeed.setValue("--");
            mBatSpeed.setValueColor(getResources().getColor(R.color.melon_seven_two));
        } else if (swingData.swing.getSwing_type() == 2) {
            ll_swing_data.setVisibility(View.VISIBLE);
            mBatSpeed.setValue("--");
            mBatSpeed.setValueColor(ZeppApplication.getInstance().getResources().getColor(R.color.melon_seven_two));
            mBatSpeed.setUnitText(FloatUtils.getSpeedUnit());
        } else {
            User user = DBManager.getInstance().getUserById(swingData.swing.getUser_id());
            ll_swing_data.setVisibility(View.VISIBLE);
            mBatSpeed.setValue(SwingTypeFormatter.format(FloatUtils.convertSpeed((float) swingData.swing.getPre_impact_bat_vel())));
            mBatSpeed.setValueColor(SwingColorHelper.getValueColor(user, (float) swingData.swing.getPre_impact_bat_vel(), "bat_speed_impact"));
        }

        // This runs after all three cases, so the unit label is set even for a swing in progress.
        mBatSpeed.setUnitText(FloatUtils.getSpeedUnit());
    }
}
