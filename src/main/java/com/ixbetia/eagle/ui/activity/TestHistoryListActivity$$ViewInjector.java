/*
 * Binds the list activity's view fields to the views found by resource id, and clears them again.
 * inject looks up each required view through the Finder in obj, casts it to the field's type and
 * stores it on the target. reset sets the same nine fields back to null, so the two methods must
 * stay matched field for field.
 */
package com.ixbetia.eagle.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixbetia.eagle.R;

import demo.binea.com.pulltorefreshlib.PtrClassicFrameLayout;

public class TestHistoryListActivity$$ViewInjector
{

    /**
     * Each lookup is given a text naming the field, and for iv_back also the method, that the view
     * serves; findRequiredView fails with that text when the id is not in the layout.
     */
    public static void inject(butterknife.ButterKnife.Finder finder, final TestHistoryListActivity target, Object obj)
    {
        View view = finder.findRequiredView(obj, R.id.iv_back, "field 'mIvBack' and method 'onBackClick'");
        target.mIvBack = (ImageView)view;
        // Only the back view gets a listener here, and that listener calls target.onBackClick.
        view.setOnClickListener(new TestHistoryListActivity$$ViewInjector$1(target));
        target.mTvTitle = (TextView)finder.findRequiredView(obj, R.id.tv_title, "field 'mTvTitle'");
        target.bottomline = finder.findRequiredView(obj, R.id.bottomline, "field 'bottomline'");
        target.ptrClassicFrameLayout = (PtrClassicFrameLayout)finder.findRequiredView(obj, R.id.pfl_sample, "field 'ptrClassicFrameLayout'");
        target.recyclerView = (RecyclerView)finder.findRequiredView(obj, R.id.rv_sample, "field 'recyclerView'");
        target.mLayoutNoData = finder.findRequiredView(obj, R.id.layout_no_data, "field 'mLayoutNoData'");
        target.mTvNoData = (TextView)finder.findRequiredView(obj, R.id.tv_no_data, "field 'mTvNoData'");
        target.mIvNoData = (ImageView)finder.findRequiredView(obj, R.id.iv_no_data, "field 'mIvNoData'");
        target.mProgressBar = (ProgressBar)finder.findRequiredView(obj, R.id.progress_bar, "field 'mProgressBar'");
    }

    /**
     * After reset every bound field is null, so activity code that touches them must run between
     * inject and reset.
     */
    public static void reset(TestHistoryListActivity target)
    {
        target.mIvBack = null;
        target.mTvTitle = null;
        target.bottomline = null;
        target.ptrClassicFrameLayout = null;
        target.recyclerView = null;
        target.mLayoutNoData = null;
        target.mTvNoData = null;
        target.mIvNoData = null;
        target.mProgressBar = null;
    }
}
