/*
 * Sizes a RecyclerView to fit its items. onMeasure has measureChildAt get, measure and recycle the
 * view for each adapter position through the recycler, then adds up the sizes along the layout
 * orientation. The size across the orientation comes from the first item only. measureChildAt
 * hands back its result through the shared measuredSizes array, so each read must come right after
 * its call. An EXACTLY spec from the parent replaces the computed size.
 */
package com.ixbetia.eagle.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    /**
     * Output slots for measureChildAt: index 0 gets the measured width and index 1 the height,
     * both with margins added. The array is overwritten on every call.
     */
    private int[] measuredSizes = new int[2];

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        // Example: a vertical list whose items are 40, 50 and 60 tall with margins, and whose
        // first item is 300 wide, gives height 150 and width 300. With no items, both sizes stay
        // 0.
        for (int i = 0; i < getItemCount(); i++) {
            measureChildAt(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSizes);
            int childWidth = measuredSizes[0];
            int childHeight = measuredSizes[1];
            if (getOrientation() == HORIZONTAL) {
                width += childWidth;
                if (i == 0) {
                    height = childHeight;
                }
            } else {
                height += childHeight;
                if (i == 0) {
                    width = childWidth;
                }
            }
        }
        // Only EXACTLY replaces the total. Under AT_MOST or UNSPECIFIED the summed value is kept
        // as it is, even if it exceeds widthSize.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case View.MeasureSpec.AT_MOST:
            default:
                break;
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
            default:
                break;
        }
        setMeasuredDimension(width, height);
    }

    private void measureChildAt(
            RecyclerView.Recycler recycler,
            int position,
            int widthSpec,
            int heightSpec,
            int[] store) {
        // getViewForPosition returns a view bound to this position. Recycling it after measuring
        // puts it back in the pool, where later layout can reuse it.
        View child = recycler.getViewForPosition(position);
        if (child != null) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // getChildMeasureSpec combines the given spec, this manager's padding and the child's
            // own layout width (a fixed size, match_parent or wrap_content) into the child's spec.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    getPaddingLeft() + getPaddingRight(),
                    params.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    getPaddingTop() + getPaddingBottom(),
                    params.height);
            child.measure(childWidthSpec, childHeightSpec);
            // Margins are added so that the totals in onMeasure include the space around each
            // item.
            store[0] = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            store[1] = child.getMeasuredHeight() + params.bottomMargin + params.topMargin;
            recycler.recycleView(child);
        }
    }
}
