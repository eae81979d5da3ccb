/*
 * Shows one row of a two-sided comparison: a centre label, a left and a right value with their
 * colours, and a unit beside each value. bindData binds the child views and copies one
 * CompareDashboardItemData into them. CompareDashboardParentView inflates one of these per item
 * and calls bindData once on each. Each side has two unit views, and binding leaves exactly one of
 * them visible.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.ui.view_model.training.CompareDashboardItemData;

/**
 * This is summary's item view
 */
public class CompareDashboardItemView extends LinearLayout {

    @InjectView(R.id.compare_dashboard_left_value)
    TextView compare_dashboard_left_value;

    @InjectView(R.id.compare_dashboard_right_value)
    TextView compare_dashboard_right_value;

    @InjectView(R.id.compare_dashboard_left_unit)
    TextView compare_dashboard_left_unit;

    @InjectView(R.id.compare_dashboard_right_unit)
    TextView compare_dashboard_right_unit;

    @InjectView(R.id.compare_dashboard_center_value)
    TextView compare_dashboard_center_value;

    @InjectView(R.id.compare_dashboard_normal_left_unit)
    TextView compare_dashboard_normal_left_unit;

    @InjectView(R.id.compare_dashboard_normal_right_unit)
    TextView compare_dashboard_normal_right_unit;

    public CompareDashboardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * バインド処理を行います。
     *
     */
    public void bindData(CompareDashboardItemData itemViewData) {

        // Done here rather than in the constructor, because during inflation the constructor runs
        // before the children are added. Each call binds the fields again.
        ButterKnife.inject(this);

        compare_dashboard_center_value.setText(itemViewData.center_text);
        compare_dashboard_left_value.setText(itemViewData.left_value);
        compare_dashboard_right_value.setText(itemViewData.right_value);

        // A unit equal to the degree or percent string resource goes to the normal unit view and
        // hides the other one. Any other unit, including an empty or null one, goes to the regular
        // unit view. The strings are looked up through the application context on every call.
        if ( !TextUtils.isEmpty(itemViewData.left_unit) &&
                (itemViewData.left_unit.equals(ZeppApplication.getContext().getString(R.string.str_degree)) ||
                        (itemViewData.left_unit.equals(ZeppApplication.getContext().getString(R.string.str_unit_percent)))) ) {
            compare_dashboard_normal_left_unit.setVisibility(VISIBLE);
            compare_dashboard_left_unit.setVisibility(View.GONE);
            compare_dashboard_normal_left_unit.setText(itemViewData.left_unit);
        } else {

            compare_dashboard_normal_left_unit.setVisibility(View.GONE);
            compare_dashboard_left_unit.setVisibility(VISIBLE);
            compare_dashboard_left_unit.setText(itemViewData.left_unit);
        }

        // The same choice for the right side, made independently, so the two sides can end up
        // using different unit views.
        if ( !TextUtils.isEmpty(itemViewData.right_unit) &&
                (itemViewData.right_unit.equals(ZeppApplication.getContext().getString(R.string.str_degree)) ||
                        (itemViewData.right_unit.equals(ZeppApplication.getContext().getString(R.string.str_unit_percent)))) ) {
            compare_dashboard_normal_right_unit.setVisibility(VISIBLE);
            compare_dashboard_right_unit.setVisibility(View.GONE);
            compare_dashboard_normal_right_unit.setText(itemViewData.right_unit);
        } else {

            compare_dashboard_normal_right_unit.setVisibility(View.GONE);
            compare_dashboard_right_unit.setVisibility(VISIBLE);
            compare_dashboard_right_unit.setText(itemViewData.right_unit);
        }

        compare_dashboard_left_value.setTextColor(itemViewData.left_value_color);
        compare_dashboard_right_value.setTextColor(itemViewData.right_value_color);
    }
}
