/*
 * Binds the child views of a CombineLayout into its annotated fields and clears them again. inject
 * looks up each of the eleven ids in source through the ButterKnife finder and casts the result to
 * the field's type. findRequiredView fails when an id is absent, and the quoted field name is the
 * one it reports. reset nulls the same eleven fields so the widget no longer holds the views.
 * CombineLayout reaches inject through ButterKnife.inject(this, view), with its freshly inflated
 * layout as source, so every id must exist in that layout.
 */
package com.ixbetia.eagle.ui.widget;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class CombineLayout$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.widget.CombineLayout target, Object source) {
        target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_layout_title, "field 'mTvTitle'");
        target.mTvValue = (TextView) finder.findRequiredView(source, R.id.tv_layout_value, "field 'mTvValue'");
        target.mTvUnit = (TextView) finder.findRequiredView(source, R.id.tv_layout_unit, "field 'mTvUnit'");
        // The cast must match the element in the layout; if layout_combin is not a ClickZoomView,
        // this line throws ClassCastException.
        target.mLayoutCombin = (ClickZoomView) finder.findRequiredView(source, R.id.layout_combin, "field 'mLayoutCombin'");
        target.mTvBottom = (TextView) finder.findRequiredView(source, R.id.tv_bottomText, "field 'mTvBottom'");
        target.mLayoutContent = (RelativeLayout) finder.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
        target.mLayoutSmallContent = (RelativeLayout) finder.findRequiredView(source, R.id.layout_small_content, "field 'mLayoutSmallContent'");
        target.mSmallValue = (TextView) finder.findRequiredView(source, R.id.tv_small_value, "field 'mSmallValue'");
        target.mTvSmallUnit = (TextView) finder.findRequiredView(source, R.id.tv_small_unit, "field 'mTvSmallUnit'");
        target.mTvSmallBottom = (TextView) finder.findRequiredView(source, R.id.tv_small_bottom, "field 'mTvSmallBottom'");
        target.mTvLayoutUnitNoRitation = (TextView) finder.findRequiredView(source, R.id.tv_layout_unit_no_roataion, "field 'mTvLayoutUnitNoRitation'");
    }

    public static void reset(com.ixbetia.eagle.ui.widget.CombineLayout target) {
        target.mTvTitle = null;
        target.mTvValue = null;
        target.mTvUnit = null;
        target.mLayoutCombin = null;
        target.mTvBottom = null;
        target.mLayoutContent = null;
        target.mLayoutSmallContent = null;
        target.mSmallValue = null;
        target.mTvSmallUnit = null;
        target.mTvSmallBottom = null;
        target.mTvLayoutUnitNoRitation = null;
    }
}
