/*
 * Binds the five view fields of DrillCompleteActivity and its header back button, and clears those
 * fields again in reset. inject finds each view by id through the Finder in the given source. The
 * string passed with each lookup names the field or method it serves, for the error raised when
 * that view is absent. reset nulls only the field references, so the back button keeps its
 * listener.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.ClickZoomView;

public class DrillCompleteActivity$$ViewInjector {
    public static void inject(Finder finder, final DrillCompleteActivity target, Object source) {
        target.mNextIv = (ImageView) finder.findRequiredView(source, R.id.iv_complete_next, "field 'mNextIv'");
        target.mNextTv = (TextView) finder.findRequiredView(source, R.id.tv_complete_next, "field 'mNextTv'");
        target.mNextClickView = (ClickZoomView) finder.findRequiredView(source, R.id.view_next, "field 'mNextClickView'");
        target.mTestClickView = (ClickZoomView) finder.findRequiredView(source, R.id.view_test, "field 'mTestClickView'");
        target.mTvDescComplete = (TextView) finder.findRequiredView(source, R.id.tv_desc_complete, "field 'mTvDescComplete'");
        View view;
        view = finder.findRequiredView(source, R.id.header_back_btn, "method 'back'");
        // The debouncing listener drops a repeat tap that arrives before the first is handled, so
        // a double tap does not run back() twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                            ) {
                        target.back();
                    }
                });
    }

    public static void reset(DrillCompleteActivity target) {
        target.mNextIv = null;
        target.mNextTv = null;
        target.mNextClickView = null;
        target.mTestClickView = null;
        target.mTvDescComplete = null;
    }
}
