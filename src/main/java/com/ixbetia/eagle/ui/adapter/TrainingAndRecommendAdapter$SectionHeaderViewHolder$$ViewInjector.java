/*
 * Binds SectionHeaderViewHolder's left and right title views, both FontTextView, from source, and
 * clears them again in reset.
 */
package com.ixbetia.eagle.ui.adapter;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class TrainingAndRecommendAdapter$SectionHeaderViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final TrainingAndRecommendAdapter.SectionHeaderViewHolder target, Object source)
    {
        // Both lookups are required: a layout lacking either id makes findRequiredView fail with
        // the quoted field text.
        target.ftv_title = (FontTextView) finder.findRequiredView(source, R.id.ftv_title, "field 'ftv_title'");
        target.ftv_title_right = (FontTextView) finder.findRequiredView(source, R.id.ftv_title_right, "field 'ftv_title_right'");
    }

    public static void reset(TrainingAndRecommendAdapter.SectionHeaderViewHolder target)
    {
        target.ftv_title = null;
        target.ftv_title_right = null;
    }
}
