/*
 * Adds to the base OpenGL swing fragment a two-way choice between a path view and a plane view of
 * the bat swing, plus speed readouts for comparing two swings. Each tap on a choice sets the swing
 * type on the GL view. It then replays either the compare pair or the swing at the current index,
 * and restyles the two labels and markers. setupView starts with the path choice highlighted.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.virtualengine.djinni.VeSwingType;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.FloatUtils;
import unnamed.Logger;
import unnamed.SwingColorHelper;
import unnamed.SwingTypeFormatter;

public class OpenglFragment extends BaseOpenglFragment {

    @InjectView(R.id.tv_bat_path)
    FontTextView tv_bat_path;
    @InjectView(R.id.tv_bat_plane)
    FontTextView tv_bat_plane;
    @InjectView(R.id.iv_bat_path_selected)
    ImageView iv_bat_path_selected;
    @InjectView(R.id.iv_bat_plane_selected)
    ImageView iv_bat_plane_selected;

    @Override
    void setupView() {
        onSwingSelected(0);
    }

    @Override
    void onSwingSelected(int index) {
        if (index == 0) {
            tv_bat_path.setTextColor(getResources().getColor(R.color.melon_eight_two));
            tv_bat_plane.setTextColor(getResources().getColor(R.color.melon_seven_two));
            iv_bat_path_selected.setVisibility(View.VISIBLE);
            iv_bat_plane_selected.setVisibility(View.GONE);
        } else {
            tv_bat_path.setTextColor(getResources().getColor(R.color.melon_seven_two));
            tv_bat_plane.setTextColor(getResources().getColor(R.color.melon_eight_two));
            iv_bat_path_selected.setVisibility(View.GONE);
            iv_bat_plane_selected.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.bat_path_container)
    void onSelectPath() {
        glView.setCurrentSwingType(VeSwingType.BOTH_LINES);

        // With the compare flag set in the arguments, the GL view replays the compare swings
        // itself. Otherwise the swing at currentIndex in the inherited list is played with the new
        // type.
        if (getArguments().getBoolean("KEY_OPENGL_FROM_COMPARE")){
            Logger.debug(tag, "onSelectPath queryAndPlayCompareSwing");
            glView.queryAndPlayCompareSwing();
        }else {
            glView.playSwing(swingDataList.get(currentIndex).swing);
        }

        // The highlight is updated after playback starts; index 0 selects the path styling.
        onSwingSelected(0);
    }

    @OnClick(R.id.bat_plane_container)
    void onSelectPlane() {
        glView.setCurrentSwingType(VeSwingType.PLANE_AND_LINES);

        if (getArguments().getBoolean("KEY_OPENGL_FROM_COMPARE")){
            Logger.debug(tag, "onSelectPlane queryAndPlayCompareSwing");
            glView.queryAndPlayCompareSwing();
        }else {
            glView.playSwing(swingDataList.get(currentIndex).swing);
        }

        // Index 1 selects the plane styling; any nonzero index would give the same result.
        onSwingSelected(1);
    }

    @Override
    void showCompare(Swing swing1, Swing swing2) {
        // Nothing is updated unless both swings are present, so the previous readouts stay in
        // place.
        if (swing1 != null && swing2 != null) {
            // A swing of type 2 shows "--" in the dim color instead of a speed. Other swings show
            // the converted pre-impact bat speed, colored by SwingColorHelper for the swing's user
            // under the "bat_speed_impact" key.
            if (swing1.getSwing_type() == 2) {
                compareLeftValue.setValue("--");
                compareLeftValue.setValueColor(ZeppApplication.getInstance().getResources().getColor(R.color.melon_seven_two));
                compareLeftValue.setUnitText(FloatUtils.getSpeedUnit());
            } else {
                User user = DBManager.getInstance().getUserById(swing1.getUser_id());
                compareLeftValue.setValue(SwingTypeFormatter.format(FloatUtils.convertSpeed((float) swing1.getPre_impact_bat_vel())));
                compareLeftValue.setValueColor(SwingColorHelper.getValueColor(user, (float) swing1.getPre_impact_bat_vel(), "bat_speed_impact"));
                compareLeftValue.setUnitText(FloatUtils.getSpeedUnit());
            }

            // The right readout follows the same rule for the second swing.
            if (swing2.getSwing_type() == 2) {
                compareRightValue.setValue("--");
                compareRightValue.setValueColor(ZeppApplication.getInstance().getResources().getColor(R.color.melon_seven_two));
                compareRightValue.setUnitText(FloatUtils.getSpeedUnit());
            } else {
                User user = DBManager.getInstance().getUserById(swing2.getUser_id());
                compareRightValue.setValue(SwingTypeFormatter.format(FloatUtils.convertSpeed((float) swing2.getPre_impact_bat_vel())));
                compareRightValue.setValueColor(SwingColorHelper.getValueColor(user, (float) swing2.getPre_impact_bat_vel(), "bat_speed_impact"));
                compareRightValue.setUnitText(FloatUtils.getSpeedUnit());
            }
        }
    }
}
