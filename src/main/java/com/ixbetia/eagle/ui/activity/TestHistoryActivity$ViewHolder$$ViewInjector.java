/*
 * Binds a grid cell holder's icon, metric name and test count views from a ButterKnife finder,
 * each lookup required, so a cell view missing one fails; reset sets all three fields back to
 * null.
 */
package com.ixbetia.eagle.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;

public class TestHistoryActivity$ViewHolder$$ViewInjector
{

    public TestHistoryActivity$ViewHolder$$ViewInjector()
    {
    }

    public static void inject(ButterKnife$Finder finder, TestHistoryActivity$ViewHolder holder, Object obj)
    {
        holder.iv_metric_icon = (ImageView)finder.findRequiredView(obj, 2131625242, "field 'iv_metric_icon'");
        holder.tv_metricName = (TextView)finder.findRequiredView(obj, 2131625243, "field 'tv_metricName'");
        holder.tv_testCount = (TextView)finder.findRequiredView(obj, 2131625244, "field 'tv_testCount'");
    }

    public static void reset(TestHistoryActivity$ViewHolder holder)
    {
        holder.iv_metric_icon = null;
        holder.tv_metricName = null;
        holder.tv_testCount = null;
    }
}
