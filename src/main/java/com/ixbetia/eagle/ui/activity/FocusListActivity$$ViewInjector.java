/*
 * Binds the four views of the focus list screen onto FocusListActivity's fields and wires the
 * top-bar left icon to its back method; reset clears the same fields. inject must run after the
 * layout is set, because every lookup is required. ButterKnife's findRequiredView throws, naming
 * the quoted field, when an id is missing from the layout.
 */
package com.ixbetia.eagle.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class FocusListActivity$$ViewInjector {
    public static void inject(Finder finder, final FocusListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.focus_recycleView, "field 'mRecycleView'");
        target.mRecycleView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.iv_topbar_left, "field 'mIvTopBarLeft' and method 'back'");
        target.mIvTopBarLeft = (ImageView) view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap on the icon calls back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_topbar_title, "field 'mTvTopBarTitle'");
        target.mTvTopBarTitle = (FontTextView) view;
        view = finder.findRequiredView(source, R.id.v_topbar_bottom_line, "field 'mBottomLine'");
        target.mBottomLine = view;
    }

    /**
     * Only drops the activity's references to the four views; the click listener stays on the icon
     * view.
     */
    public static void reset(FocusListActivity target) {
        target.mRecycleView = null;
        target.mIvTopBarLeft = null;
        target.mTvTopBarTitle = null;
        target.mBottomLine = null;
    }
}
