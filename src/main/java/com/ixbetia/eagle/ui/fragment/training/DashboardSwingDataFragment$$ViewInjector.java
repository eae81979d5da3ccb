/*
 * Binds the swing-data dashboard's two panels, five metric tiles and status text to
 * DashboardSwingDataFragment fields by resource id, and nulls them again in reset. The fragment
 * triggers inject from onCreateView, with its inflated layout as the source.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.CombineLayout;

public class DashboardSwingDataFragment$$ViewInjector
{
    /**
     * Every lookup is required, so a missing id fails injection with the quoted field name. No
     * click listeners are set here; the fragment attaches them itself in onViewCreated.
     */
    public static void inject(ButterKnife.Finder finder, DashboardSwingDataFragment fragment, Object source)
    {
        fragment.ll_swing_data = ((LinearLayout)finder.findRequiredView(source, R.id.ll_swing_data, "field 'll_swing_data'"));
        fragment.ll_swing_now = ((LinearLayout)finder.findRequiredView(source, R.id.ll_swing_now, "field 'll_swing_now'"));
        fragment.mBatSpeed = ((CombineLayout)finder.findRequiredView(source, R.id.layout_bat_speed, "field 'mBatSpeed'"));
        fragment.mHandSpeedMax = ((CombineLayout)finder.findRequiredView(source, R.id.layout_hand_speed_max, "field 'mHandSpeedMax'"));
        fragment.mTimeToImpact = ((CombineLayout)finder.findRequiredView(source, R.id.layout_time_to_impact, "field 'mTimeToImpact'"));
        fragment.mBatImpact = ((CombineLayout)finder.findRequiredView(source, R.id.layout_bat_impact, "field 'mBatImpact'"));
        fragment.mAttackAngle = ((CombineLayout)finder.findRequiredView(source, R.id.layout_attack_angle, "field 'mAttackAngle'"));
        fragment.mTvSwingNow = ((TextView)finder.findRequiredView(source, R.id.tv_swing_now, "field 'mTvSwingNow'"));
    }
    
    /**
     * Nulls the same eight fields that inject sets.
     */
    public static void reset(DashboardSwingDataFragment fragment)
    {
        fragment.ll_swing_data = null;
        fragment.ll_swing_now = null;
        fragment.mBatSpeed = null;
        fragment.mHandSpeedMax = null;
        fragment.mTimeToImpact = null;
        fragment.mBatImpact = null;
        fragment.mAttackAngle = null;
        fragment.mTvSwingNow = null;
    }
}
