/*
 * Binds the three views of a ContentGridRecyclerViewAdapter.ViewHolder by id through the
 * ButterKnife finder, and clears them again in reset.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class ContentGridRecyclerViewAdapter$ViewHolder$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, which throws when the id is absent from the source view;
     * the quoted string names the field in that error.
     */
    public static void inject(ButterKnife.Finder finder, ContentGridRecyclerViewAdapter.ViewHolder target, Object source) {
        target.mIvVideoPic = ((ImageView) finder.findRequiredView(source, R.id.iv_video_pic, "field \'mIvVideoPic\'"));
        target.mFtvTitle = ((FontTextView) finder.findRequiredView(source, R.id.ftv_title, "field \'mFtvTitle\'"));
        target.mFtvContent = ((FontTextView) finder.findRequiredView(source, R.id.ftv_content, "field \'mFtvContent\'"));
    }

    /**
     * Nulls every bound field so the holder drops its references to the views.
     */
    public static void reset(ContentGridRecyclerViewAdapter.ViewHolder target) {
        target.mIvVideoPic = null;
        target.mFtvTitle = null;
        target.mFtvContent = null;
    }
}
