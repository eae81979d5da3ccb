/*
 * Looks up the title, content and picture views of ContentGridRecyclerViewAdapterWithHeader's item
 * holder by id and stores them in its fields; reset sets all three back to null.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class ContentGridRecyclerViewAdapterWithHeader$ItemViewHolder$$ViewInjector {
    /**
     * Each cast matches the declared field type; a view of another class at one of these ids
     * throws ClassCastException while binding.
     */
    public static void inject(ButterKnife.Finder finder, ContentGridRecyclerViewAdapterWithHeader.ItemViewHolder target, Object source) {
        target.ftv_title = ((FontTextView) finder.findRequiredView(source, R.id.ftv_title, "field \'ftv_title\'"));
        target.ftv_content = ((FontTextView) finder.findRequiredView(source, R.id.ftv_content, "field \'ftv_content\'"));
        target.iv_video_pic = ((ImageView) finder.findRequiredView(source, R.id.iv_video_pic, "field \'iv_video_pic\'"));
    }

    public static void reset(ContentGridRecyclerViewAdapterWithHeader.ItemViewHolder target) {
        target.ftv_title = null;
        target.ftv_content = null;
        target.iv_video_pic = null;
    }
}
