/*
 * Binds the five views of the bat position screen by id into the activity's fields. It wires three
 * of them to click listeners, so the back icon calls back(), the left button calls
 * setLeftPosture() and the right button calls setRightPosture(). inject must run before the
 * activity reads any of these fields, and reset nulls them all again.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class BatPositionActivity$$ViewInjector
{

    /**
     * Each findRequiredView call fails with the quoted description if obj has no view with that
     * id. The returned View is reused both to set the field and to attach that field's listener.
     */
    public static void inject(Finder finder, final BatPositionActivity target, Object obj)
    {
        target.tv_top_bar_title = (TextView)finder.findRequiredView(obj, 2131624613, "field 'tv_top_bar_title'");
        View view = finder.findRequiredView(obj, 2131624612, "field 'iv_top_bar_left' and method 'back'");
        target.iv_top_bar_left = (ImageView)view;
        view.setOnClickListener(new BatPositionActivity$$ViewInjector$1(target));
        view = finder.findRequiredView(obj, 2131624221, "field 'left_btn' and method 'setLeftPosture'");
        target.left_btn = (ImageView)view;
        view.setOnClickListener(new BatPositionActivity$$ViewInjector$2(target));
        view = finder.findRequiredView(obj, 2131624223, "field 'right_btn' and method 'setRightPosture'");
        target.right_btn = (ImageView)view;
        view.setOnClickListener(new BatPositionActivity$$ViewInjector$3(target));
        target.img = (ImageView)finder.findRequiredView(obj, 2131624222, "field 'img'");
    }

    /**
     * Clears all five bound fields, so the activity must not touch them after this runs.
     */
    public static void reset(BatPositionActivity activity)
    {
        activity.tv_top_bar_title = null;
        activity.iv_top_bar_left = null;
        activity.left_btn = null;
        activity.right_btn = null;
        activity.img = null;
    }
}
