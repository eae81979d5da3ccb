/*
 * Assigns the seven required child views of a ZeppNowPostView to its fields by resource id,
 * casting each to the field's type, and nulls them again in reset. Each lookup passes the field
 * name, which ButterKnife uses in its error when a required view is missing.
 */
package com.ixbetia.eagle.ui.widget;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;

public class ZeppNowPostView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ZeppNowPostView target, Object source) {
        target.civ_left_pic = (CircleImageView) finder.findRequiredView(source, R.id.civ_left_pic, "field 'civ_left_pic'");
        target.ftv_name = (TextView) finder.findRequiredView(source, R.id.ftv_name, "field 'ftv_name'");
        target.ftv_time = (TextView) finder.findRequiredView(source, R.id.ftv_time, "field 'ftv_time'");
        target.iv_like = (ImageView) finder.findRequiredView(source, R.id.iv_like, "field 'iv_like'");
        target.tv_like_count = (TextView) finder.findRequiredView(source, R.id.tv_like_count, "field 'tv_like_count'");
        target.ftv_content = (TextView) finder.findRequiredView(source, R.id.ftv_content, "field 'ftv_content'");
        target.iv_sharing_img = (ImageView) finder.findRequiredView(source, R.id.iv_sharing_img, "field 'iv_sharing_img'");
    }

    /**
     * Drops every view reference so the target no longer holds its children.
     */
    public static void reset(ZeppNowPostView target) {
        target.civ_left_pic = null;
        target.ftv_name = null;
        target.ftv_time = null;
        target.iv_like = null;
        target.tv_like_count = null;
        target.ftv_content = null;
        target.iv_sharing_img = null;
    }
}
