/*
 * Binds the views and click handlers of DrillDetailActivity, and clears the fields again in reset.
 * inject looks up each id through the Finder. Title, description and video image are fields only.
 * The test and play icons are both fields and click targets, and the back and practice views are
 * click targets only. Every click goes through a debouncing listener to the matching activity
 * method.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class DrillDetailActivity$$ViewInjector {
    public static void inject(Finder finder, final DrillDetailActivity target, Object source) {
        target.mTitleTv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
        target.mDescTv = (TextView) finder.findRequiredView(source, R.id.desc_tv, "field 'mDescTv'");
        target.mVideoImage = (ImageView) finder.findRequiredView(source, R.id.video_image, "field 'mVideoImage'");
        View view;
        // One lookup serves both the field and its click handler, so the view stored in mTestIv is
        // the same object that gets the listener.
        view = finder.findRequiredView(source, R.id.test_iv, "field 'mTestIv' and method 'showTestPop'");
        target.mTestIv = (ImageView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                            ) {
                        target.showTestPop();
                    }
                });
        view = finder.findRequiredView(source, R.id.start_video_btn, "field 'mStartVideoIv' and method 'startVideo'");
        target.mStartVideoIv = (ImageView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                            ) {
                        target.startVideo();
                    }
                });
        // The back and practice views are not kept in fields; only their listeners hold on to the
        // target.
        view = finder.findRequiredView(source, R.id.back_btn, "method 'back'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                            ) {
                        target.back();
                    }
                });
        view = finder.findRequiredView(source, R.id.go_to_practice_tv, "method 'practice'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                            ) {
                        target.practice();
                    }
                });
    }

    /**
     * Only the five field references are cleared; the listeners set in inject stay on their views.
     */
    public static void reset(DrillDetailActivity target) {
        target.mTitleTv = null;
        target.mDescTv = null;
        target.mVideoImage = null;
        target.mTestIv = null;
        target.mStartVideoIv = null;
    }
}
