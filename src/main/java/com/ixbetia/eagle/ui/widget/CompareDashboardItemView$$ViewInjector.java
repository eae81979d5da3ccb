/*
 * Binds the seven text views of a CompareDashboardItemView into its fields and clears them again.
 * inject resolves each id against source through the ButterKnife finder, which fails when an id is
 * missing and names the quoted field in its message. reset nulls the same seven fields.
 * CompareDashboardItemView.bindData triggers inject with the item view itself as source. All seven
 * ids must therefore sit inside its inflated layout, including both unit views for each side.
 */
package com.ixbetia.eagle.ui.widget;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class CompareDashboardItemView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.widget.CompareDashboardItemView target, Object source) {
        target.compare_dashboard_left_value = (TextView) finder.findRequiredView(source, R.id.compare_dashboard_left_value, "field 'compare_dashboard_left_value'");
        target.compare_dashboard_right_value = (TextView) finder.findRequiredView(source, R.id.compare_dashboard_right_value, "field 'compare_dashboard_right_value'");
        target.compare_dashboard_left_unit = (TextView) finder.findRequiredView(source, R.id.compare_dashboard_left_unit, "field 'compare_dashboard_left_unit'");
        target.compare_dashboard_right_unit = (TextView) finder.findRequiredView(source, R.id.compare_dashboard_right_unit, "field 'compare_dashboard_right_unit'");
        target.compare_dashboard_center_value = (TextView) finder.findRequiredView(source, R.id.compare_dashboard_center_value, "field 'compare_dashboard_center_value'");
        target.compare_dashboard_normal_left_unit = (TextView) finder.findRequiredView(source, R.id.compare_dashboard_normal_left_unit, "field 'compare_dashboard_normal_left_unit'");
        target.compare_dashboard_normal_right_unit = (TextView) finder.findRequiredView(source, R.id.compare_dashboard_normal_right_unit, "field 'compare_dashboard_normal_right_unit'");
    }

    /**
     * Leaves the view hierarchy untouched; it only drops the widget's references to the bound
     * views.
     */
    public static void reset(com.ixbetia.eagle.ui.widget.CompareDashboardItemView target) {
        target.compare_dashboard_left_value = null;
        target.compare_dashboard_right_value = null;
        target.compare_dashboard_left_unit = null;
        target.compare_dashboard_right_unit = null;
        target.compare_dashboard_center_value = null;
        target.compare_dashboard_normal_left_unit = null;
        target.compare_dashboard_normal_right_unit = null;
    }
}
