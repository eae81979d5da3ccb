/*
 * Binds the views of a BaseSwingActivity layout to that activity's fields and wires their click
 * handlers, and can clear those fields again. inject looks up each view by id in source through
 * the Finder and casts it to the field's type. For eight views it attaches a listener that
 * forwards clicks to one activity method. reset nulls every field inject assigned but leaves the
 * listeners on the views. inject needs the layout to exist already, because every lookup is
 * required.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.z3a.common.view.FontTextView;

public class BaseSwingActivity$$ViewInjector {
    /**
     * findRequiredView fails with the given description when an id is absent, so the description
     * names the field or method being bound. A view of the wrong class fails at the cast instead.
     */
    public static void inject(Finder finder, BaseSwingActivity target, Object source) {
        target.root_view = (RelativeLayout) finder.findRequiredView(source, 2131624332, "field 'root_view'");
        target.top_view = (LinearLayout) finder.findRequiredView(source, 2131624538, "field 'top_view'");
        target.bottom_view = (LinearLayout) finder.findRequiredView(source, 2131624540, "field 'bottom_view'");
        // The local view is reused for each view that also gets a handler, so the field and the
        // listener come from one lookup.
        View view = finder.findRequiredView(source, 2131624612, "field 'mIvLeft' and method 'onLeftIconClick'");
        target.mIvLeft = (ImageView) view;
        view.setOnClickListener(new BaseSwingActivityLeftIconClickListener(target));
        target.mIvSensor = (ImageView) finder.findRequiredView(source, 2131625194, "field 'mIvSensor'");
        view = finder.findRequiredView(source, 2131624613, "field 'mTvTitle' and method 'onClickUserName'");
        target.mTvTitle = (TextView) view;
        view.setOnClickListener(new BaseSwingActivityUserNameClickListener(target));
        view = finder.findRequiredView(source, 2131625197, "field 'mIvRight' and method 'onClickRight'");
        target.mIvRight = (ImageView) view;
        view.setOnClickListener(new BaseSwingActivityRightClickListener(target));
        view = finder.findRequiredView(source, 2131625199, "field 'iv_top_bar_right_2' and method 'onClickRight2'");
        target.iv_top_bar_right_2 = (ImageView) view;
        view.setOnClickListener(new BaseSwingActivityRight2ClickListener(target));
        target.view_divider_1 = finder.findRequiredView(source, 2131624469, "field 'view_divider_1'");
        view = finder.findRequiredView(source, 2131625141, "field 'rl_choose_bat_infos' and method 'onChooseBatClick'");
        target.rl_choose_bat_infos = (RelativeLayout) view;
        view.setOnClickListener(new BaseSwingActivityChooseBatClickListener(target));
        target.tv_batname = (FontTextView) finder.findRequiredView(source, 2131625139, "field 'tv_batname'");
        target.iv_changeicon = (ImageView) finder.findRequiredView(source, 2131625140, "field 'iv_changeicon'");
        target.iv_batImage = (ImageView) finder.findRequiredView(source, 2131625138, "field 'iv_batImage'");
        target.rl_choose_bat_menus = (RelativeLayout) finder.findRequiredView(source, 2131625142, "field 'rl_choose_bat_menus'");
        target.tv_swing_index = (FontTextView) finder.findRequiredView(source, 2131625145, "field 'tv_swing_index'");
        view = finder.findRequiredView(source, 2131625143, "field 'iv_swing_menu' and method 'onClickMenu'");
        target.iv_swing_menu = (ImageView) view;
        view.setOnClickListener(new BaseSwingActivityMenuClickListener(target));
        view = finder.findRequiredView(source, 2131625144, "field 'iv_favorite_swing' and method 'onClickStar'");
        target.iv_favorite_swing = (ImageView) view;
        view.setOnClickListener(new BaseSwingActivityStarClickListener(target));
        target.mBottomLine = finder.findRequiredView(source, 2131624570, "field 'mBottomLine'");
        // This view gets a handler but no field, so it is found and wired in one step, and reset
        // has nothing to clear for it.
        finder.findRequiredView(source, 2131625196, "method 'onChooseUser'").setOnClickListener(new BaseSwingActivityChooseUserClickListener(target));
    }

    /**
     * Only writes nulls, so it releases the activity's references to all eighteen views. The click
     * listeners stay attached to the views themselves.
     */
    public static void reset(BaseSwingActivity target) {
        target.root_view = null;
        target.top_view = null;
        target.bottom_view = null;
        target.mIvLeft = null;
        target.mIvSensor = null;
        target.mTvTitle = null;
        target.mIvRight = null;
        target.iv_top_bar_right_2 = null;
        target.view_divider_1 = null;
        target.rl_choose_bat_infos = null;
        target.tv_batname = null;
        target.iv_changeicon = null;
        target.iv_batImage = null;
        target.rl_choose_bat_menus = null;
        target.tv_swing_index = null;
        target.iv_swing_menu = null;
        target.iv_favorite_swing = null;
        target.mBottomLine = null;
    }
}
