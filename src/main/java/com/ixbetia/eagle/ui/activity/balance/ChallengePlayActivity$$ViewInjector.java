/*
 * Binds the views of ChallengePlayActivity's layout to its fields and connects two of them to its
 * click handlers. inject looks up each id in source through the finder, casts the view to the
 * field's type and assigns it. The top-left and top-right images also get listeners that call
 * clickLeft and clickRedo. reset nulls the same seventeen fields again. inject has to run after
 * the layout is set, because every lookup here is required.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class ChallengePlayActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final ChallengePlayActivity target, Object source)
    {
        // The description names both the field and the method, so a failed required lookup can
        // report which binding needed this view. The same view object is used for the field and
        // for the listener.
        View leftView = finder.findRequiredView(source, R.id.iv_top_bar_left, "field \'ivTopBarLeft\' and method \'clickLeft\'");
        target.ivTopBarLeft = (ImageView) leftView;
        // DebouncingOnClickListener collapses rapid repeated taps before doClick forwards them to
        // clickLeft.
        leftView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.clickLeft();
            }
        });
        // Each cast throws ClassCastException if the layout declares a different view type for
        // this id.
        target.ivTopBarSensor = (ImageView) finder.findRequiredView(source, R.id.iv_top_bar_sensor, "field \'ivTopBarSensor\'");
        target.tvTopBarTitle = (FontTextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field \'tvTopBarTitle\'");
        View rightView = finder.findRequiredView(source, R.id.iv_top_bar_right, "field \'ivTopBarRight\' and method \'clickRedo\'");
        target.ivTopBarRight = (ImageView) rightView;
        // The right image calls clickRedo, which only asks for confirmation; the restart itself
        // happens in the activity's dialog.
        rightView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.clickRedo();
            }
        });
        target.ivBatImage = (ImageView) finder.findRequiredView(source, R.id.iv_batImage, "field \'ivBatImage\'");
        target.tvBatname = (FontTextView) finder.findRequiredView(source, R.id.tv_batname, "field \'tvBatname\'");
        target.iv_changeicon = (ImageView) finder.findRequiredView(source, R.id.iv_changeicon, "field \'iv_changeicon\'");
        target.time_view = (TextView) finder.findRequiredView(source, R.id.time_view, "field \'time_view\'");
        target.tv_layout_value = (TextView) finder.findRequiredView(source, R.id.tv_layout_value, "field \'tv_layout_value\'");
        target.tv_layout_unit = (TextView) finder.findRequiredView(source, R.id.tv_layout_unit, "field \'tv_layout_unit\'");
        target.tv_bottomText = (TextView) finder.findRequiredView(source, R.id.tv_bottomText, "field \'tv_bottomText\'");
        target.swing_num = (TextView) finder.findRequiredView(source, R.id.swing_num, "field \'swing_num\'");
        target.swing_limit = (TextView) finder.findRequiredView(source, R.id.swing_limit, "field \'swing_limit\'");
        target.score_value = (TextView) finder.findRequiredView(source, R.id.score_value, "field \'score_value\'");
        target.score_title = (TextView) finder.findRequiredView(source, R.id.score_title, "field \'score_title\'");
        target.count_down_view = (RelativeLayout) finder.findRequiredView(source, R.id.count_down_view, "field \'count_down_view\'");
        target.count_down_tv = (TextView) finder.findRequiredView(source, R.id.count_down_tv, "field \'count_down_tv\'");
    }

    /**
     * Clears every field that inject set, so the activity stops holding its views. The click
     * listeners stay on the views themselves.
     */
    public static void reset(ChallengePlayActivity target)
    {
        target.ivTopBarLeft = null;
        target.ivTopBarSensor = null;
        target.tvTopBarTitle = null;
        target.ivTopBarRight = null;
        target.ivBatImage = null;
        target.tvBatname = null;
        target.iv_changeicon = null;
        target.time_view = null;
        target.tv_layout_value = null;
        target.tv_layout_unit = null;
        target.tv_bottomText = null;
        target.swing_num = null;
        target.swing_limit = null;
        target.score_value = null;
        target.score_title = null;
        target.count_down_view = null;
        target.count_down_tv = null;
    }
}
