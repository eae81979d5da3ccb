/*
 * Holds the three views of one test history grid cell together with the owning activity.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class TestHistoryActivity$ViewHolder
{

    final TestHistoryActivity activity;
    @InjectView(2131625242)
    public ImageView iv_metric_icon;
    @InjectView(2131625243)
    public TextView tv_metricName;
    @InjectView(2131625244)
    public TextView tv_testCount;

    public TestHistoryActivity$ViewHolder(TestHistoryActivity testhistoryactivity, View view)
    {
        activity = testhistoryactivity;
        // Binding happens in the constructor, so the view fields are set as soon as the holder
        // exists.
        ButterKnife.inject(this, view);
    }
}
