/*
 * Binds NextPlanViewHolder by first running the CommonItemHolder injection on the same target and
 * source, then adding layout_create_plan cast to ClickZoomView; reset follows the same order.
 */
package com.ixbetia.eagle.ui.adapter;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.ClickZoomView;

public class TrainingAndRecommendAdapter$NextPlanViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final TrainingAndRecommendAdapter.NextPlanViewHolder target, Object source)
    {
        // Passing target here compiles only because NextPlanViewHolder is a CommonItemHolder, so
        // all twenty shared fields are filled before the extra one.
        TrainingAndRecommendAdapter$CommonItemHolder$$ViewInjector.inject(finder, target, source);
        target.layout_create_plan = (ClickZoomView) finder.findRequiredView(source, R.id.layout_create_plan, "field 'layout_create_plan'");
    }

    public static void reset(TrainingAndRecommendAdapter.NextPlanViewHolder target)
    {
        // Shared fields are cleared through the common reset before the field this holder adds.
        TrainingAndRecommendAdapter$CommonItemHolder$$ViewInjector.reset(target);
        target.layout_create_plan = null;
    }
}
