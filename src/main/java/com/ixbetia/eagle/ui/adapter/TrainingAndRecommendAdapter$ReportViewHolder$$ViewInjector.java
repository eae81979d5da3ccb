/*
 * Binds ReportViewHolder's two text views and its ColumnFloatView chart from source by id, casting
 * each to its field type; reset sets the three fields back to null.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.ColumnFloatView;

public class TrainingAndRecommendAdapter$ReportViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final TrainingAndRecommendAdapter.ReportViewHolder target, Object source)
    {
        target.tv_avg_title = (TextView) finder.findRequiredView(source, R.id.tv_avg_title, "field 'tv_avg_title'");
        target.tv_value = (TextView) finder.findRequiredView(source, R.id.tv_value, "field 'tv_value'");
        // The view under R.id.charView_swing is cast to ColumnFloatView, so the layout must place
        // that widget under this id or the cast throws ClassCastException.
        target.charView_swing = (ColumnFloatView) finder.findRequiredView(source, R.id.charView_swing, "field 'charView_swing'");
    }

    /**
     * Clears the three fields that inject set.
     */
    public static void reset(TrainingAndRecommendAdapter.ReportViewHolder target)
    {
        target.tv_avg_title = null;
        target.tv_value = null;
        target.charView_swing = null;
    }
}
