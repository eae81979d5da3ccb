/*
 * Builds an app bar holding a tab strip and a row of dot indicators, both inflated from a fixed
 * layout in the constructor. Styled attributes supply the dot background and the tab strip height,
 * which defaults to 40dp. setViewPagerWithIndicator adds one 6dp dot for each adapter page, binds
 * the tab strip to the pager, and registers a page listener. When a page is selected, the listener
 * marks only the matching dot as selected. The pager must already have an adapter when it is
 * passed in.
 */
package com.astuetz;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.astuetz.pagerslidingtabstrip.R;

public class SlidingTabWithIndicatorLayout extends AppBarLayout {

    private int indicatorRes;
    private LinearLayout indicatorContainer;
    private PagerSlidingTabStrip tabStrip;
    private int tabHeight;

    public SlidingTabWithIndicatorLayout(Context context) {
        this(context, null);
    }

    public SlidingTabWithIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        this.setBackgroundColor(getResources().getColor(R.color.common_bg));
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SlidingTabWithIndicatorLayout);
        // 0 when the attribute is not set; each dot then gets no background
        // resource.
        indicatorRes = typedArray.getResourceId(R.styleable.SlidingTabWithIndicatorLayout_indicator, 0);
        // Returned in whole pixels; without the attribute it is 40dp converted, for example 120px
        // at density 3.
        tabHeight = typedArray.getDimensionPixelOffset(R.styleable.SlidingTabWithIndicatorLayout_tab_height, dpToPx(40));
        // Safe to recycle here, because both values have already been copied into fields.
        typedArray.recycle();

        //inflate sliding tab contents
        View layoutView = LayoutInflater.from(context).inflate(R.layout.sliding_tabs, this, true);
        indicatorContainer = (LinearLayout) layoutView.findViewById(R.id.ll_indicator_container);
        tabStrip = (PagerSlidingTabStrip) layoutView.findViewById(R.id.top_tabs);
        // The cast requires the tab strip's parent in sliding_tabs to be a LinearLayout; the
        // height set here replaces the one from the XML.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)tabStrip.getLayoutParams();
        layoutParams.height = tabHeight;
        tabStrip.setLayoutParams(layoutParams);
    }

    /**
     * set viewpager and add indicators
     * @param viewPager viewpager
     */
    public void setViewPagerWithIndicator(ViewPager viewPager) {
        if(viewPager != null) {
            // A pager without an adapter makes this call throw a NullPointerException.
            int count = viewPager.getAdapter().getCount();
            for(int i=0; i < count; i++) {
                View indicatorView = new View(getContext());
                indicatorView.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(6), dpToPx(6)));

                //set background for indicator
                indicatorView.setBackgroundResource(indicatorRes);
                indicatorContainer.addView(indicatorView);

                // The first dot starts selected to match page 0, and each later dot gets a 9dp
                // left margin, so space appears only between dots.
                if(i == 0) {
                    indicatorView.setSelected(true);
                } else {
                    // The params set above are LinearLayout.LayoutParams, a MarginLayoutParams
                    // subclass, so this cast holds.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)indicatorView.getLayoutParams();
                    layoutParams.leftMargin = dpToPx(9);
                    indicatorView.setLayoutParams(layoutParams);
                }
            }

            tabStrip.setViewPager(viewPager);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Only page selection moves the highlighted dot; the scroll callbacks are left
                    // empty.
                    selectIndicator(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    /**
     * Clears every other dot so that exactly one is selected; a position outside the dot count
     * leaves none selected.
     */
    private void selectIndicator(int position) {
        for(int i=0;i<indicatorContainer.getChildCount(); i++) {
            if(i == position) {
                indicatorContainer.getChildAt(i).setSelected(true);
            } else {
                indicatorContainer.getChildAt(i).setSelected(false);
            }
        }
    }

    public void setTypeFace(Typeface typeFace) {
        // Style 0 equals Typeface.NORMAL.
        tabStrip.setTypeface(typeFace, 0);
    }

    private int dpToPx(int size) {
        // Rounds toward zero after scaling, for example 9dp at density 2 gives 18px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics());
    }

    public int getTabHeight() {

        return tabHeight;
    }

}
