/*
 * Plays a swing in the inherited glView and switches it between a lines-only mode and a
 * plane-with-lines mode through a two-button radio group, and fills the inherited compare speed
 * readouts. setupGlView highlights the path tab, then on each selection sets the swing type,
 * replays either the compare pair or the swing at currentIndex in swingDataList, and highlights
 * the chosen tab through showSwingAt. Which playback runs depends on the boolean argument
 * KEY_OPENGL_FROM_COMPARE. setCompareSwings shows a gray dash for swings of type 2 and a
 * converted, colored speed otherwise.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.virtualengine.djinni.VeSwingType;

import unnamed.BatSwingColors;
import unnamed.FontCache;
import unnamed.Logger2;
import unnamed.NumberFormatter;
import unnamed.UnitUtils;

public class OpenglFragment extends BaseOpenglFragment {
    @InjectView(R.id.ll_select_path_plane)
    RadioGroup ll_select_path_plane;
    @InjectView(R.id.bat_path)
    RadioButton bat_path;
    @InjectView(R.id.bat_plane)
    RadioButton bat_plane;

    @Override
    void setupGlView() {
        // Sets the tab highlight before any selection, since the listener only reacts to later
        // changes.
        showSwingAt(0);
        ll_select_path_plane.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id, including -1 when the group is cleared, takes the plane
                // branch.
                if (checkedId == R.id.bat_path) {
                    glView.setCurrentSwingType(VeSwingType.BOTH_LINES);
                    // getArguments() must be non-null; a missing flag reads as false and plays the
                    // single swing.
                    if (getArguments().getBoolean("KEY_OPENGL_FROM_COMPARE")) {
                        Logger2.info(logTag, "onSelectPath queryAndPlayCompareSwing");
                        glView.playCompare();
                    } else {
                        // Replaying makes the new swing type take effect; swingDataList must hold
                        // an entry at currentIndex.
                        glView.playSwing(swingDataList.get(currentIndex).swing);
                    }
                    showSwingAt(0);
                } else {
                    glView.setCurrentSwingType(VeSwingType.PLANE_AND_LINES);
                    if (getArguments().getBoolean("KEY_OPENGL_FROM_COMPARE")) {
                        Logger2.info(logTag, "onSelectPlane queryAndPlayCompareSwing");
                        glView.playCompare();
                    } else {
                        glView.playSwing(swingDataList.get(currentIndex).swing);
                    }
                    showSwingAt(1);
                }
            }
        });
    }

    @Override
    void showSwingAt(int position) {
        // Position 0 gives bat_path typeface style 4 and bat_plane style 1; any other position
        // swaps them, so 2 behaves like 1.
        if (position == 0) {
            bat_path.setTypeface(FontCache.getInstance().getTypeface(getActivity(), 4));
            bat_plane.setTypeface(FontCache.getInstance().getTypeface(getActivity(), 1));
        } else {
            bat_plane.setTypeface(FontCache.getInstance().getTypeface(getActivity(), 4));
            bat_path.setTypeface(FontCache.getInstance().getTypeface(getActivity(), 1));
        }
    }

    @Override
    void setCompareSwings(Swing left, Swing right) {
        // If either swing is null, neither readout changes and earlier values stay shown.
        if (left != null && right != null) {
            //swing_type 为 2 时不显示速度，显示--
            if (left.getSwing_type() == 2) {
                compareLeftValue.setValue("--");
                compareLeftValue.setValueColor(ZeppApplication.getContext().getResources().getColor(R.color.gray));
                compareLeftValue.setUnitText(UnitUtils.getSpeedUnitLabelRes());
            } else {
                // The shown number is converted to display units, but the colour lookup gets the
                // raw pre-impact speed together with the swing's owner.
                User u = DBManager.getInstance().getUserById(left.getUser_id());
                compareLeftValue.setValue(NumberFormatter.formatFloat(UnitUtils.toDisplaySpeedFloat((float) left.getPre_impact_bat_vel())));
                compareLeftValue.setValueColor(BatSwingColors.colorForMetricName(u, (float) left.getPre_impact_bat_vel(), "bat_speed_impact"));
                compareLeftValue.setUnitText(UnitUtils.getSpeedUnitLabelRes());
            }

            //swing_type 为 2 时不显示速度，显示--
            if (right.getSwing_type() == 2) {
                compareRightValue.setValue("--");
                compareRightValue.setValueColor(ZeppApplication.getContext().getResources().getColor(R.color.gray));
                compareRightValue.setUnitText(UnitUtils.getSpeedUnitLabelRes());
            } else {
                // Same steps as the left side, using the right swing's owner and speed.
                User u = DBManager.getInstance().getUserById(right.getUser_id());
                compareRightValue.setValue(NumberFormatter.formatFloat(UnitUtils.toDisplaySpeedFloat((float) right.getPre_impact_bat_vel())));
                compareRightValue.setValueColor(BatSwingColors.colorForMetricName(u, (float) right.getPre_impact_bat_vel(), "bat_speed_impact"));
                compareRightValue.setUnitText(UnitUtils.getSpeedUnitLabelRes());
            }
        }
    }
}
