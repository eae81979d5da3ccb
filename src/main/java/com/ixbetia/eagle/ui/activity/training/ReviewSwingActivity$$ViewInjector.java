/*
 * Binds ReviewSwingActivity's views for ButterKnife. inject looks each view up in source by id,
 * casts it to the field's type and stores it on the target; for four views it also attaches a
 * click listener that calls an activity method. reset undoes only the field part. inject must run
 * once the layout is in place, and reset when the views are released.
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

/**
 * Binds ReviewSwingActivity's view fields and click handlers by their R.id names; reset clears the
 * same fields.
 */
public class ReviewSwingActivity$$ViewInjector {
	/**
	 * findRequiredView throws when source has no view with that id. The quoted text names the
	 * field and method, so the error says which binding failed.
	 */
	public static void inject(ButterKnife.Finder finder, final ReviewSwingActivity target, Object source) {
		target.top_view = (LinearLayout) finder.findRequiredView(source, R.id.top_view, "field 'top_view'");
		target.bottom_view = (LinearLayout) finder.findRequiredView(source, R.id.bottom_view, "field 'bottom_view'");
		target.root_view = (RelativeLayout) finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
		target.tv_batname = (TextView) finder.findRequiredView(source, R.id.tv_batname, "field 'tv_batname'");
		target.swing_index = (TextView) finder.findRequiredView(source, R.id.swing_index, "field 'swing_index'");
		// The field name differs from its id: review_swing_batImage is bound from iv_batImage.
		target.review_swing_batImage = (ImageView) finder.findRequiredView(source, R.id.iv_batImage, "field 'review_swing_batImage'");
		target.tv_top_bar_title = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tv_top_bar_title'");
		// One lookup serves both the field and the click handler, so the listener sits on the same
		// view the field holds.
		View view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvLeft' and method 'onLeftIconClick'");
		target.mIvLeft = (ImageView) view;
		// DebouncingOnClickListener lets one click through and drops further clicks until the main
		// thread runs its next posted task, so a fast double tap calls onLeftIconClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLeftIconClick();
			}
		});
		target.mIvRight = (ImageView) finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvRight'");
		target.iv_top_bar_right_2 = (ImageView) finder.findRequiredView(source, R.id.iv_top_bar_right_2, "field 'iv_top_bar_right_2'");
		view = finder.findRequiredView(source, R.id.iv_top_bar_right_tv, "field 'iv_top_bar_right_tv' and method 'onRightTextClick'");
		target.iv_top_bar_right_tv = (TextView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onRightTextClick();
			}
		});
		// Kept as a plain View with no cast, so any view type under bottom_line binds.
		target.mBottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
		target.layout_top_header = (RelativeLayout) finder.findRequiredView(source, R.id.layout_top_header, "field 'layout_top_header'");
		target.layout_club_switcher = (LinearLayout) finder.findRequiredView(source, R.id.layout_club_switcher, "field 'layout_club_switcher'");
		target.iv_changeicon = (ImageView) finder.findRequiredView(source, R.id.iv_changeicon, "field 'iv_changeicon'");
		// Like mBottomLine, this is bound as a plain View.
		target.view_divider_1 = finder.findRequiredView(source, R.id.view_divider_1, "field 'view_divider_1'");
		view = finder.findRequiredView(source, R.id.iv_swing_menu, "field 'iv_swing_menu' and method 'onClickRight'");
		target.iv_swing_menu = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickRight();
			}
		});
		target.iv_belowTitleView = (ImageView) finder.findRequiredView(source, R.id.iv_belowTitleView, "field 'iv_belowTitleView'");
		view = finder.findRequiredView(source, R.id.iv_favorite_swing, "field 'iv_favorite_swing' and method 'onClickRight2'");
		target.iv_favorite_swing = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickRight2();
			}
		});
	}

	/**
	 * Sets each field bound by inject back to null so the activity no longer holds the views. The
	 * click listeners set in inject stay on the views themselves.
	 */
	public static void reset(ReviewSwingActivity target) {
		target.top_view = null;
		target.bottom_view = null;
		target.root_view = null;
		target.tv_batname = null;
		target.swing_index = null;
		target.review_swing_batImage = null;
		target.tv_top_bar_title = null;
		target.mIvLeft = null;
		target.mIvRight = null;
		target.iv_top_bar_right_2 = null;
		target.iv_top_bar_right_tv = null;
		target.mBottomLine = null;
		target.layout_top_header = null;
		target.layout_club_switcher = null;
		target.iv_changeicon = null;
		target.view_divider_1 = null;
		target.iv_swing_menu = null;
		target.iv_belowTitleView = null;
		target.iv_favorite_swing = null;
	}
}
