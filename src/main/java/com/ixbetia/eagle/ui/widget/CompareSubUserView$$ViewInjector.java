/*
 * Binds the two photo views and two name labels of a CompareSubUserView into its fields, and reset
 * clears them. Each lookup goes through the ButterKnife finder, which fails when an id is missing
 * from source and names the quoted field. The photo views are cast to SubUserItemPhotoView, so
 * those ids must refer to that type.
 */
package com.ixbetia.eagle.ui.widget;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class CompareSubUserView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.widget.CompareSubUserView target, Object source) {
        target.compare_left_user_view = (SubUserItemPhotoView) finder.findRequiredView(source, R.id.compare_left_user_view, "field 'compare_left_user_view'");
        target.compare_right_user_view = (SubUserItemPhotoView) finder.findRequiredView(source, R.id.compare_right_user_view, "field 'compare_right_user_view'");
        target.compare_left_user_name = (TextView) finder.findRequiredView(source, R.id.compare_left_user_name, "field 'compare_left_user_name'");
        target.compare_right_user_name = (TextView) finder.findRequiredView(source, R.id.compare_right_user_name, "field 'compare_right_user_name'");
    }

    public static void reset(com.ixbetia.eagle.ui.widget.CompareSubUserView target) {
        target.compare_left_user_view = null;
        target.compare_right_user_view = null;
        target.compare_left_user_name = null;
        target.compare_right_user_name = null;
    }
}
