/*
 * Makes a grid measure itself from its items. onMeasure measures every item through measureItem,
 * adds one item size per row (or per column, when horizontal) and takes the cross size from the
 * first item. measureItem gets each view from the recycler, measures it with its margins into the
 * shared itemSize array, and recycles it again.
 */
package com.ixbetia.eagle.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grid layout manager that measures its size from the sizes of its items.
 *
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    /**
     * Scratch array reused by every measureItem call: [0] is width and [1] is height, both
     * including margins. If the recycler returns no view, the previous item's values stay.
     */
    private int[] itemSize = new int[2];

    public CustomGridLayoutManager(Context context, int childCount) {
        super(context, childCount);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        // Example: span count 2, vertical, 5 items of 100px height. Items 0, 2 and 4 add their
        // height, giving 300, and the width is item 0's.
        for (int i = 0; i < getItemCount(); i++) {
            // Items are measured against UNSPECIFIED specs, so each reports the size it asks for
            // rather than one capped by this grid.
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), itemSize);
            if (getOrientation() == HORIZONTAL) {
                // when horizontal measure width accumulatively
                width = i % getSpanCount() == 0 ? width + itemSize[0] : width;
                // when horizontal take height from the first item
                height = i == 0 ? itemSize[1] : height;
            } else {
                // when vertical measure height accumulatively
                height = i % getSpanCount() == 0 ? height + itemSize[1] : height;
                // when vertical take width from the first item
                width = i == 0 ? itemSize[0] : width;
            }
        }
        // an exact spec overrides the measured size
        switch (widthMode) {
            // Only EXACTLY replaces the summed size. AT_MOST and UNSPECIFIED keep it, so AT_MOST
            // does not cap it. The fall-through reaches only empty cases.
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        // 10 px is added to the height in every mode, including EXACTLY.
        setMeasuredDimension(width , height+10);
    }

    private void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        // getViewForPosition creates or rebinds a view for the position, so the adapter's
        // onBindViewHolder runs during measurement.
        View view = recycler.getViewForPosition(position);
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The layout manager's padding is subtracted from the available size before the child
            // spec is computed from its width param.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(childWidthSpec, childHeightSpec);
            measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin +
                    p.topMargin;
            // Returns the view to the recycler so the later layout pass can reuse it.
            recycler.recycleView(view);
        }
    }
}
