/*
 * Fills itself with one CompareDashboardItemView per data item, replacing the rows it held before.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.view_model.training.CompareDashboardItemData;

import java.util.List;

import unnamed.DimensionConverter;

/**
 * Container that holds the summary's item views.
 */
public class CompareDashboardParentView extends LinearLayout {

    /**
     * コンストラクタ
     */
    public CompareDashboardParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * アイテムをセットする。
     */
    public void setItems(List<CompareDashboardItemData> items) {

        // A null or empty list returns before removeAllViews, so rows from an earlier call stay on
        // screen.
        if ( items == null || items.size() == 0 ) {
            return;
        }
        removeAllViews();

        for (CompareDashboardItemData item : items) {

            // The layout's root must be a CompareDashboardItemView, or the cast throws. Inflating
            // with a null parent drops its XML size, so each row gets a full-width, 97dp-high
            // params object instead.
            CompareDashboardItemView itemView = (CompareDashboardItemView) LayoutInflater.from(getContext()).inflate(R.layout.fragment_compare_dashboard_item, null);
            LayoutParams params     = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                    DimensionConverter.dpToPx(getContext(), 97.0f));
            itemView.setLayoutParams(params);
            itemView.bindData(item);
            addView(itemView);
        }
    }
}
