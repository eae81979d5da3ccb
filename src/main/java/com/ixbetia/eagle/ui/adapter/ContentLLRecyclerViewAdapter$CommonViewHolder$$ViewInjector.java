/*
 * Looks up the circular avatar, title and content views of ContentLLRecyclerViewAdapter's common
 * row by id and assigns them to the holder; reset returns all three fields to null.
 */
package com.ixbetia.eagle.ui.adapter;

import butterknife.ButterKnife;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class ContentLLRecyclerViewAdapter$CommonViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ContentLLRecyclerViewAdapter.CommonViewHolder target, Object source) {
        // The avatar is cast to CircleImageView, so the layout's avatar view must be of that class
        // for binding to succeed.
        target.avatar = ((CircleImageView) finder.findRequiredView(source, R.id.avatar, "field \'avatar\'"));
        target.ftv_title = ((FontTextView) finder.findRequiredView(source, R.id.ftv_title, "field \'ftv_title\'"));
        target.ftv_content = ((FontTextView) finder.findRequiredView(source, R.id.ftv_content, "field \'ftv_content\'"));
    }

    public static void reset(ContentLLRecyclerViewAdapter.CommonViewHolder target) {
        target.avatar = null;
        target.ftv_title = null;
        target.ftv_content = null;
    }
}
