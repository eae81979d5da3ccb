/*
 * Binds the notification screen's views. The base recycler screen's views are bound first through
 * its own binder, then the top-bar back icon, which also gets the back click handler, and then the
 * title. reset clears the base fields first and then these two.
 */
package com.ixbetia.eagle.ui.activity.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.base.AbsRecylerActivity$$ViewInjector;

public class SharingMessageActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.feed.SharingMessageActivity target, Object source) {
		// Running the base binder first puts the base class fields in place before the subclass
		// ones; a missing base id also fails here.
		AbsRecylerActivity$$ViewInjector.inject(finder, target, source);
		View view;
		view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'iv_top_bar_left' and method 'back'");
		target.iv_top_bar_left = (ImageView) view;
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View clickedView
				) {
					target.back();
				}
			}
		);
		target.tv_top_bar_title = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tv_top_bar_title'");
	}

	public static void reset(com.ixbetia.eagle.ui.activity.feed.SharingMessageActivity target) {
		AbsRecylerActivity$$ViewInjector.reset(target);
		target.iv_top_bar_left = null;
		target.tv_top_bar_title = null;
	}
}
