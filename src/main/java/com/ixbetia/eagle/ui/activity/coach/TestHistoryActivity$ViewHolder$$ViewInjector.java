/*
 * Fills the three row views of a TestHistoryActivity.ViewHolder from one inflated grid item, each
 * id required. reset clears them so the holder drops its view references.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class TestHistoryActivity$ViewHolder$$ViewInjector {
  /**
   * source is the row view that the ViewHolder constructor passes to ButterKnife.inject.
   */
  public static void inject(ButterKnife.Finder finder, final TestHistoryActivity.ViewHolder target, Object source) {
    target.iv_metric_icon = (ImageView) finder.findRequiredView(source, R.id.iv_metric_icon, "field 'iv_metric_icon'");
    target.tv_metricName = (TextView) finder.findRequiredView(source, R.id.tv_metricName, "field 'tv_metricName'");
    target.tv_testCount = (TextView) finder.findRequiredView(source, R.id.tv_testCount, "field 'tv_testCount'");
  }

  public static void reset(TestHistoryActivity.ViewHolder target) {
    target.iv_metric_icon = null;
    target.tv_metricName = null;
    target.tv_testCount = null;
  }
}
