/*
 * Binds TestHistoryActivity's title, back icon, bottom line and grid view from a ButterKnife
 * finder and wires the back icon to onBackClick. Each lookup is required, so a layout missing one
 * makes inject fail; reset clears the four fields again.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;

public class TestHistoryActivity$$ViewInjector
{

    public TestHistoryActivity$$ViewInjector()
    {
    }

    public static void inject(ButterKnife$Finder finder, TestHistoryActivity testhistoryactivity, Object obj)
    {
        testhistoryactivity.mTvTitle = (TextView)finder.findRequiredView(obj, 2131624613, "field 'mTvTitle'");
        // The back icon is looked up once, stored as mIvBack and given the click listener.
        View view = finder.findRequiredView(obj, 2131624612, "field 'mIvBack' and method 'onBackClick'");
        testhistoryactivity.mIvBack = (ImageView)view;
        view.setOnClickListener(new TestHistoryActivity$$ViewInjector$1(testhistoryactivity));
        testhistoryactivity.bottomline = finder.findRequiredView(obj, 2131624570, "field 'bottomline'");
        testhistoryactivity.mGridView = (GridView)finder.findRequiredView(obj, 2131624691, "field 'mGridView'");
    }

    /**
     * Only the references are dropped; the listener stays on the back icon view.
     */
    public static void reset(TestHistoryActivity testhistoryactivity)
    {
        testhistoryactivity.mTvTitle = null;
        testhistoryactivity.mIvBack = null;
        testhistoryactivity.bottomline = null;
        testhistoryactivity.mGridView = null;
    }
}
