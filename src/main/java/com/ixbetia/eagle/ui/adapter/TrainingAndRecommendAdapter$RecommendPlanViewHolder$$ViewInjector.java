/*
 * Binds RecommendPlanViewHolder by running the CommonItemHolder injection on the same target, then
 * looking up two ClickZoomView fields, layout_start_over and layout_share. reset undoes both steps
 * in the same order.
 */
package com.ixbetia.eagle.ui.adapter;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.ClickZoomView;

public class TrainingAndRecommendAdapter$RecommendPlanViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final TrainingAndRecommendAdapter.RecommendPlanViewHolder target, Object source)
    {
        // The shared fields are bound first; if any of their ids is missing, findRequiredView
        // fails before layout_start_over and layout_share are looked up.
        TrainingAndRecommendAdapter$CommonItemHolder$$ViewInjector.inject(finder, target, source);
        target.layout_start_over = (ClickZoomView) finder.findRequiredView(source, R.id.layout_start_over, "field 'layout_start_over'");
        target.layout_share = (ClickZoomView) finder.findRequiredView(source, R.id.layout_share, "field 'layout_share'");
    }

    public static void reset(TrainingAndRecommendAdapter.RecommendPlanViewHolder target)
    {
        // Order matches inject: the common fields first, then the two ClickZoomView fields.
        TrainingAndRecommendAdapter$CommonItemHolder$$ViewInjector.reset(target);
        target.layout_start_over = null;
        target.layout_share = null;
    }
}
