/*
 * Binds the bat list screen's back icon, title, right icon, grid and bottom line to
 * BatListActivity fields. It wires the back icon to onBackClick and the right icon to
 * onAddBatClick. reset nulls the same five fields.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class BatListActivity$$ViewInjector {
    public static void inject(Finder finder, BatListActivity target, Object source) {
        // One lookup feeds both the field and its click listener, so each clickable id is resolved
        // only once.
        View view = finder.findRequiredView(source, 2131624612, "field 'mIvBack' and method 'onBackClick'");
        target.mIvBack = (ImageView) view;
        view.setOnClickListener(new BatListActivityBackClickListener(target));
        target.mTvTitle = (TextView) finder.findRequiredView(source, 2131624613, "field 'mTvTitle'");
        view = finder.findRequiredView(source, 2131625197, "field 'mIvRight' and method 'onAddBatClick'");
        target.mIvRight = (ImageView) view;
        view.setOnClickListener(new BatListActivityAddBatClickListener(target));
        target.mGridView = (GridView) finder.findRequiredView(source, 2131624224, "field 'mGridView'");
        target.mBottomLine = finder.findRequiredView(source, 2131624570, "field 'mBottomLine'");
    }

    public static void reset(BatListActivity target) {
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvRight = null;
        target.mGridView = null;
        target.mBottomLine = null;
    }
}
