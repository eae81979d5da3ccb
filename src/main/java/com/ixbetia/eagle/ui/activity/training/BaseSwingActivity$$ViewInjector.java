/*
 * Binds the views of a BaseSwingActivity layout to that activity's fields and wires their click
 * handlers, and is reached through ButterKnife. inject looks up each view by id through the
 * Finder, casts it to the field's type and stores it on the target. For clickable views, inject
 * also attaches a debouncing listener that calls a method on the target. reset nulls the same
 * twenty fields, so the two methods have to be kept in step whenever a field is added or removed.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class BaseSwingActivity$$ViewInjector {
	/**
	 * findRequiredView throws if an id is not found, and names the quoted description in its
	 * message. The lookups run in order, so a missing view leaves every field before it already
	 * set. A view of the wrong class fails its cast with a ClassCastException.
	 */
	public static void inject(ButterKnife.Finder finder, final BaseSwingActivity target, Object source) {
		target.root_view = (RelativeLayout) finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
		target.top_view = (LinearLayout) finder.findRequiredView(source, R.id.top_view, "field 'top_view'");
		target.bottom_view = (LinearLayout) finder.findRequiredView(source, R.id.bottom_view, "field 'bottom_view'");
		// The local view is reused for each view that needs both a field and a listener, so the
		// same object is cast into the field and then given its handler.
		View view;
		view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvLeft' and method 'onLeftIconClick'");
		target.mIvLeft = (ImageView) view;
		// The listener captures target, which is why the parameter is final.
		// DebouncingOnClickListener drops clicks that arrive before it re-enables, so a fast
		// double tap runs onLeftIconClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLeftIconClick();
			}
		});
		target.mIvSensor = (ImageView) finder.findRequiredView(source, R.id.iv_top_bar_sensor, "field 'mIvSensor'");
		// The title text also acts as a button: tapping it calls onClickUserName.
		view = finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle' and method 'onClickUserName'");
		target.mTvTitle = (TextView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickUserName();
			}
		});
		view = finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvRight' and method 'onClickRight'");
		target.mIvRight = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickRight();
			}
		});
		view = finder.findRequiredView(source, R.id.iv_top_bar_right_2, "field 'iv_top_bar_right_2' and method 'onClickRight2'");
		target.iv_top_bar_right_2 = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickRight2();
			}
		});
		// view_divider_1 and mBottomLine are declared as plain View, so their lookups need no
		// cast.
		target.view_divider_1 = finder.findRequiredView(source, R.id.view_divider_1, "field 'view_divider_1'");
		// The layout id is choose_bat_infos while the field is rl_choose_bat_infos; the
		// description string names the field, not the id.
		view = finder.findRequiredView(source, R.id.choose_bat_infos, "field 'rl_choose_bat_infos' and method 'onChooseBatClick'");
		target.rl_choose_bat_infos = (RelativeLayout) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onChooseBatClick();
			}
		});
		target.tv_batname = (FontTextView) finder.findRequiredView(source, R.id.tv_batname, "field 'tv_batname'");
		target.iv_changeicon = (ImageView) finder.findRequiredView(source, R.id.iv_changeicon, "field 'iv_changeicon'");
		target.iv_batImage = (ImageView) finder.findRequiredView(source, R.id.iv_batImage, "field 'iv_batImage'");
		target.rl_choose_bat_menus = (RelativeLayout) finder.findRequiredView(source, R.id.choose_bat_menus, "field 'rl_choose_bat_menus'");
		// As with the bat info row, the id swing_index differs from the field name tv_swing_index.
		target.tv_swing_index = (FontTextView) finder.findRequiredView(source, R.id.swing_index, "field 'tv_swing_index'");
		view = finder.findRequiredView(source, R.id.iv_swing_menu, "field 'iv_swing_menu' and method 'onClickMenu'");
		target.iv_swing_menu = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickMenu();
			}
		});
		view = finder.findRequiredView(source, R.id.iv_favorite_swing, "field 'iv_favorite_swing' and method 'onClickStar'");
		target.iv_favorite_swing = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickStar();
			}
		});
		target.mBottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
		target.layout_club_switcher = (LinearLayout) finder.findRequiredView(source, R.id.layout_club_switcher, "field 'layout_club_switcher'");
		// Tapping the view below the title calls onChooseUser, which is separate from the
		// onClickUserName handler on the title itself.
		view = finder.findRequiredView(source, R.id.iv_belowTitleView, "field 'iv_belowTitleView' and method 'onChooseUser'");
		target.iv_belowTitleView = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onChooseUser();
			}
		});
	}

	/**
	 * Nulls each field that inject set, so the target stops holding the views. The click listeners
	 * are not removed and stay on the views themselves.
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
		target.layout_club_switcher = null;
		target.iv_belowTitleView = null;
	}
}
