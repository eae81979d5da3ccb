/*
 * Binds the evaluation detail page's value, unit, alternate unit, comparison text and chart views
 * to EvalReportDetailFragment fields, and clears them in reset.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.ColumnFloatView;

public class EvalReportDetailFragment$$ViewInjector
{
    /**
     * All five ids are required, and injection fails with the quoted field name if the layout
     * lacks one.
     */
    public static void inject(ButterKnife.Finder finder, EvalReportDetailFragment fragment, Object source)
    {
        fragment.mTvComparePrevious = ((TextView)finder.findRequiredView(source, R.id.tv_comparePrevious, "field 'mTvComparePrevious'"));
        fragment.mTvValue = ((TextView)finder.findRequiredView(source, R.id.tv_layout_value, "field 'mTvValue'"));
        fragment.mTvUnit = ((TextView)finder.findRequiredView(source, R.id.tv_layout_unit, "field 'mTvUnit'"));
        fragment.mCharView = ((ColumnFloatView)finder.findRequiredView(source, R.id.charView_swing, "field 'mCharView'"));
        fragment.mTvLayoutNoRatation = ((TextView)finder.findRequiredView(source, R.id.tv_layout_unit_no_rotation, "field 'mTvLayoutNoRatation'"));
    }
    
    /**
     * Nulls the five fields that inject assigned.
     */
    public static void reset(EvalReportDetailFragment fragment)
    {
        fragment.mTvComparePrevious = null;
        fragment.mTvValue = null;
        fragment.mTvUnit = null;
        fragment.mCharView = null;
        fragment.mTvLayoutNoRatation = null;
    }
}
