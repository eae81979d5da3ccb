/*
 * Wires the header holder of ContentGridRecyclerViewAdapterWithHeader to its layout. It looks up
 * the name, the content, the info icon, seven profile value texts and the info container by id,
 * and routes clicks on the info icon to the holder's showInfo. reset nulls all eleven fields again
 * but leaves the click listener on the icon view.
 */
package com.ixbetia.eagle.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class ContentGridRecyclerViewAdapterWithHeader$HeaderViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ContentGridRecyclerViewAdapterWithHeader.HeaderViewHolder target, Object source) {
        target.mFtvProName = ((FontTextView) finder.findRequiredView(source, R.id.ftv_pro_name, "field \'mFtvProName\'"));
        target.mFtvContent = ((FontTextView) finder.findRequiredView(source, R.id.ftv_content, "field \'mFtvContent\'"));
        View view;
        // The icon view is kept in a local because it serves both the field and the click binding;
        // the description string names both for the error thrown when the view is missing.
        view = finder.findRequiredView(source, R.id.iv_show_info, "field \'mIvShowInfo\' and method \'showInfo\'");
        target.mIvShowInfo = ((ImageView) view);
        // DebouncingOnClickListener lets only one click through per main-thread pass, so a burst
        // of taps runs showInfo once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is declared final so that this anonymous listener can capture it; the
                // clicked view is passed on unchanged.
                target.showInfo(p0);
            }
        });
        target.mFtvHeightValue = ((FontTextView) finder.findRequiredView(source, R.id.ftv_height_value, "field \'mFtvHeightValue\'"));
        target.mFtvWeightValue = ((FontTextView) finder.findRequiredView(source, R.id.ftv_weight_value, "field \'mFtvWeightValue\'"));
        target.mFtvBirthdateValue = ((FontTextView) finder.findRequiredView(source, R.id.ftv_birthdate_value, "field \'mFtvBirthdateValue\'"));
        target.mFtvTurnedProValue = ((FontTextView) finder.findRequiredView(source, R.id.ftv_turned_pro_value, "field \'mFtvTurnedProValue\'"));
        target.mFtvPositionValue = ((FontTextView) finder.findRequiredView(source, R.id.ftv_position_value, "field \'mFtvPositionValue\'"));
        target.mFtvBatsValue = ((FontTextView) finder.findRequiredView(source, R.id.ftv_bats_value, "field \'mFtvBatsValue\'"));
        target.mFtvBatValue = ((FontTextView) finder.findRequiredView(source, R.id.ftv_bat_value, "field \'mFtvBatValue\'"));
        // This container is the part that showInfo makes visible.
        target.ll_info_container = ((LinearLayout) finder.findRequiredView(source, R.id.ll_info_container, "field \'ll_info_container\'"));
    }

    public static void reset(ContentGridRecyclerViewAdapterWithHeader.HeaderViewHolder target) {
        target.mFtvProName = null;
        target.mFtvContent = null;
        target.mIvShowInfo = null;
        target.mFtvHeightValue = null;
        target.mFtvWeightValue = null;
        target.mFtvBirthdateValue = null;
        target.mFtvTurnedProValue = null;
        target.mFtvPositionValue = null;
        target.mFtvBatsValue = null;
        target.mFtvBatValue = null;
        target.ll_info_container = null;
    }
}
