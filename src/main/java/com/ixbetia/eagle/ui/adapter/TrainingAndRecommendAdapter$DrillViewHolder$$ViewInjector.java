/*
 * Binds TrainingAndRecommendAdapter.DrillViewHolder's image, title, content and
 * completion-background views from source by id, and reset clears the same four fields.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class TrainingAndRecommendAdapter$DrillViewHolder$$ViewInjector
{
    /**
     * Ids match the field names one to one. A missing id makes findRequiredView fail with the
     * quoted field text, and any views found before it stay assigned.
     */
    public static void inject(ButterKnife.Finder finder, final TrainingAndRecommendAdapter.DrillViewHolder target, Object source)
    {
        target.iv_image = (ImageView) finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
        target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_content = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.iv_completebg = (ImageView) finder.findRequiredView(source, R.id.iv_completebg, "field 'iv_completebg'");
    }

    /**
     * Clears every field that inject assigns, dropping the holder's references to the views.
     */
    public static void reset(TrainingAndRecommendAdapter.DrillViewHolder target)
    {
        target.iv_image = null;
        target.tv_title = null;
        target.tv_content = null;
        target.iv_completebg = null;
    }
}
