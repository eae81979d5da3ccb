/*
 * Shows a horizontal row of page indicator dots, one ImageView per page. setDrawables stores the
 * two image resources, setNumberOfPage rebuilds the row, and setCurrentPage gives the chosen dot
 * the active image at 10dp and the rest the inactive image at 6dp.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DimensionConverter;

public class DotsView extends LinearLayout {

    private List<ImageView> dots;
    private int activeDotRes;
    private int inactiveDotRes;
    /**
     * Bounds the loop in setCurrentPage; while it is 0 that method does nothing, even though dots
     * is still null.
     */
    private int numberOfPages = 0;

    public DotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Images apply at the next setNumberOfPage or setCurrentPage call.
     */
    public void setDrawables(int activeRes, int inactiveRes) {

        this.activeDotRes = activeRes;
        this.inactiveDotRes = inactiveRes;
    }

    /**
     * The dots replace any from an earlier call. Page 0 is selected at the end.
     */
    public void setNumberOfPage(int numberOfPages) {
        this.numberOfPages = numberOfPages;
        removeAllViews();
        // A fresh list filled in child order, so the indexes in setCurrentPage match the views
        // just added.
        dots = new ArrayList<ImageView>();
        for (int i = 0; i < numberOfPages; i++) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(inactiveDotRes);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    DimensionConverter.dpToPx(getContext(),6), DimensionConverter.dpToPx(getContext(),6));
            addView(image, lp);
            dots.add(image);
        }
        invalidate();
        setCurrentPage(0);
    }

    public void setCurrentPage(int page) {

        // A page outside 0 to numberOfPages - 1 leaves every dot inactive and small.
        for (int index = 0; index < numberOfPages; index++) {

            int drawableRid;
            if (index == page) {
                drawableRid = activeDotRes;
            } else {
                drawableRid = inactiveDotRes;
            }
            ImageView dot = dots.get(index);
            dot.setImageResource(drawableRid);

            // update size and margin for current page
            LinearLayout.LayoutParams para;
            // New LayoutParams each time switch each dot between 10dp active and 6dp inactive.
            if (index == page) {

                para = new LinearLayout.LayoutParams(DimensionConverter.dpToPx(getContext(),10),
                        DimensionConverter.dpToPx(getContext(),10));
            } else {

                para = new LinearLayout.LayoutParams(DimensionConverter.dpToPx(getContext(),6),
                        DimensionConverter.dpToPx(getContext(),6));
            }

            // Every dot after the first gets a 9dp left gap, so the row has no leading space.
            if (index!=0) {
                para.leftMargin = DimensionConverter.dpToPx(getContext(),9);
            }

            dot.setLayoutParams(para);
        }
    }
}
