/*
 * Binds the twelve views of the box position screen by id into the activity's public fields. It
 * attaches a click listener only to the top-bar back icon, which calls back(). The four grip
 * buttons get no listener here; the activity registers itself on them after injection. reset sets
 * every bound field back to null.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.ui.widget.BoxPositionView;

public class BoxPositionActivity$$ViewInjector
{

    /**
     * A missing view stops binding with an error that names the quoted field. Each cast assumes
     * the id belongs to a view of the declared type.
     */
    public static void inject(Finder finder, final BoxPositionActivity target, Object obj)
    {
        target.tv_top_bar_title = (TextView)finder.findRequiredView(obj, 2131624613, "field 'tv_top_bar_title'");
        target.iv_top_bar_right = (ImageView)finder.findRequiredView(obj, 2131625197, "field 'iv_top_bar_right'");
        View view = finder.findRequiredView(obj, 2131624612, "field 'iv_top_bar_left' and method 'back'");
        target.iv_top_bar_left = (ImageView)view;
        view.setOnClickListener(new BoxPositionActivity$$ViewInjector$1(target));
        target.boxPositionView = (BoxPositionView)finder.findRequiredView(obj, 2131624226, "field 'boxPositionView'");
        target.grip_left_btn = (ImageView)finder.findRequiredView(obj, 2131624232, "field 'grip_left_btn'");
        target.grip_top_btn = (ImageView)finder.findRequiredView(obj, 2131624231, "field 'grip_top_btn'");
        target.grip_right_btn = (ImageView)finder.findRequiredView(obj, 2131624233, "field 'grip_right_btn'");
        target.grip_down_btn = (ImageView)finder.findRequiredView(obj, 2131624234, "field 'grip_down_btn'");
        target.left_pitcher = (TextView)finder.findRequiredView(obj, 2131624227, "field 'left_pitcher'");
        target.left_catcher = (TextView)finder.findRequiredView(obj, 2131624228, "field 'left_catcher'");
        target.right_pitcher = (TextView)finder.findRequiredView(obj, 2131624229, "field 'right_pitcher'");
        target.right_catcher = (TextView)finder.findRequiredView(obj, 2131624230, "field 'right_catcher'");
    }

    /**
     * Nulls all twelve fields, so nothing may use them after this runs.
     */
    public static void reset(BoxPositionActivity activity)
    {
        activity.tv_top_bar_title = null;
        activity.iv_top_bar_right = null;
        activity.iv_top_bar_left = null;
        activity.boxPositionView = null;
        activity.grip_left_btn = null;
        activity.grip_top_btn = null;
        activity.grip_right_btn = null;
        activity.grip_down_btn = null;
        activity.left_pitcher = null;
        activity.left_catcher = null;
        activity.right_pitcher = null;
        activity.right_catcher = null;
    }
}
