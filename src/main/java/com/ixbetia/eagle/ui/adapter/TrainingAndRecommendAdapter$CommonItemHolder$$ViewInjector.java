/*
 * Binds and unbinds the twenty view fields of TrainingAndRecommendAdapter.CommonItemHolder against
 * a layout. inject looks up each id in source through the ButterKnife Finder, casts the result
 * where the field has a narrower type, and stores it on the target; reset clears the same fields
 * to null. The NextPlanViewHolder and RecommendPlanViewHolder injectors call both methods before
 * handling their own fields, so a field added here is bound for those holders as well.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class TrainingAndRecommendAdapter$CommonItemHolder$$ViewInjector
{
    /**
     * Each lookup goes through findRequiredView, which fails with the quoted field description
     * when the id is absent from source. The layout bound here must therefore contain every one of
     * these ids, and a failure partway leaves the earlier fields already assigned.
     */
    public static void inject(ButterKnife.Finder finder, final TrainingAndRecommendAdapter.CommonItemHolder target, Object source)
    {
        target.iv_playVideo = (ImageView) finder.findRequiredView(source, R.id.iv_playVideo, "field 'iv_playVideo'");
        target.layout_nextplan = finder.findRequiredView(source, R.id.layout_nextplan, "field 'layout_nextplan'");
        target.iv_planImage = (ImageView) finder.findRequiredView(source, R.id.iv_planImage, "field 'iv_planImage'");
        target.layout_text_nextplan = finder.findRequiredView(source, R.id.layout_text_nextplan, "field 'layout_text_nextplan'");
        target.tv_planName = (TextView) finder.findRequiredView(source, R.id.tv_planName, "field 'tv_planName'");
        target.tv_currentDrill = (TextView) finder.findRequiredView(source, R.id.tv_currentDrill, "field 'tv_currentDrill'");
        target.tv_countDrill = (TextView) finder.findRequiredView(source, R.id.tv_countDrill, "field 'tv_countDrill'");
        target.tv_auther = (TextView) finder.findRequiredView(source, R.id.tv_auther, "field 'tv_auther'");
        target.tv_planDesc = (TextView) finder.findRequiredView(source, R.id.tv_planDesc, "field 'tv_planDesc'");
        target.tv_setPlan = (TextView) finder.findRequiredView(source, R.id.tv_setPlan, "field 'tv_setPlan'");
        target.layout_drillCount = finder.findRequiredView(source, R.id.layout_drillCount, "field 'layout_drillCount'");
        target.layout_common_planitem = (LinearLayout) finder.findRequiredView(source, R.id.layout_common_planitem, "field 'layout_common_planitem'");
        target.tv_line = finder.findRequiredView(source, R.id.tv_line, "field 'tv_line'");
        target.tv_nextplan = (TextView) finder.findRequiredView(source, R.id.tv_nextplan, "field 'tv_nextplan'");
        target.tv_completeTimes = (TextView) finder.findRequiredView(source, R.id.tv_completeTimes, "field 'tv_completeTimes'");
        target.tv_PlanComplete = (TextView) finder.findRequiredView(source, R.id.tv_PlanComplete, "field 'tv_PlanComplete'");
        // The field names and ids differ in these two lines: mLayoutRecommend binds
        // R.id.layout_recommend and mTvRecommend binds R.id.tv_recommend, and the quoted
        // description uses the field name.
        target.mLayoutRecommend = finder.findRequiredView(source, R.id.layout_recommend, "field 'mLayoutRecommend'");
        target.mTvRecommend = (TextView) finder.findRequiredView(source, R.id.tv_recommend, "field 'mTvRecommend'");
        target.iv_share = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
        target.rl_plan_video = (RelativeLayout) finder.findRequiredView(source, R.id.rl_plan_video, "field 'rl_plan_video'");
    }

    /**
     * Nulls exactly the fields that inject sets, so the holder stops referencing the views;
     * calling it before inject only writes nulls.
     */
    public static void reset(TrainingAndRecommendAdapter.CommonItemHolder target)
    {
        target.iv_playVideo = null;
        target.layout_nextplan = null;
        target.iv_planImage = null;
        target.layout_text_nextplan = null;
        target.tv_planName = null;
        target.tv_currentDrill = null;
        target.tv_countDrill = null;
        target.tv_auther = null;
        target.tv_planDesc = null;
        target.tv_setPlan = null;
        target.layout_drillCount = null;
        target.layout_common_planitem = null;
        target.tv_line = null;
        target.tv_nextplan = null;
        target.tv_completeTimes = null;
        target.tv_PlanComplete = null;
        target.mLayoutRecommend = null;
        target.mTvRecommend = null;
        target.iv_share = null;
        target.rl_plan_video = null;
    }
}
