/*
 * Binds the post screen's back icon, title and post view, and connects the back icon to the
 * activity's back method; reset clears those three fields. Each lookup fails with the quoted
 * description if the layout lacks the id.
 */
package com.ixbetia.eagle.ui.activity.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.ZeppNowPostView;

public class MyPostActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.feed.MyPostActivity target, Object source) {
		View view;
		// One lookup serves both the field and the click handler, so the description names both.
		view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'back'");
		target.ivTopBarLeft = (ImageView) view;
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View clickedView
				) {
					target.back();
				}
			}
		);
		target.tvTopBarTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'");
		target.zeppNowPostView = (ZeppNowPostView) finder.findRequiredView(source, R.id.zepp_now_post_view, "field 'zeppNowPostView'");
	}

	public static void reset(com.ixbetia.eagle.ui.activity.feed.MyPostActivity target) {
		target.ivTopBarLeft = null;
		target.tvTopBarTitle = null;
		target.zeppNowPostView = null;
	}
}
