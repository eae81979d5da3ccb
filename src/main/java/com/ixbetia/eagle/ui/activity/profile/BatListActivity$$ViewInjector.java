/*
 * Binds the views of the club-list screen into BatListActivity fields and sends taps on the two
 * top-bar icons to its onBackClick and onAddBatClick handlers. inject must run after the layout is
 * set. Every lookup uses findRequiredView, which fails with the quoted description when the id is
 * absent from the layout. reset clears the same five fields that inject fills.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class BatListActivity$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final BatListActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'onBackClick'");
        target.mIvBack = (ImageView) view;
        // DebouncingOnClickListener drops a click that arrives right after an earlier one, which
        // guards the close and add actions against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onBackClick();
            }
        });
        target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvRight' and method 'onAddBatClick'");
        target.mIvRight = (ImageView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onAddBatClick();
            }
        });
        target.mGridView = (GridView) finder.findRequiredView(source, R.id.gv_gridview, "field 'mGridView'");
        target.mBottomLine = (View) finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    }

    /**
     * Nulls each injected field so the activity stops holding references to its views.
     */
    public static void reset(BatListActivity target)
    {
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvRight = null;
        target.mGridView = null;
        target.mBottomLine = null;
    }
}
