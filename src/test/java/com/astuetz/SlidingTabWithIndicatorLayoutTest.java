/*
 * Robolectric test that a SlidingTabWithIndicatorLayout attached to a three-page ViewPager makes
 * one indicator child per page and marks the child of the selected page. It builds a themed
 * activity, the layout with an indicator drawable attribute and a minimal adapter, attaches the
 * pager, moves to page 2 and inspects the indicator container.
 */
package com.astuetz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.astuetz.pagerslidingtabstrip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlidingTabWithIndicatorLayoutTest {

    @Test
    public void oneDotPerPageAndTheDotFollowsTheSelectedPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat);
        SlidingTabWithIndicatorLayout tabs = new SlidingTabWithIndicatorLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.indicator, "@android:drawable/radiobutton_off_background").build());
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            // Each page view is added to the container and returned as its own key, which is what
            // the identity check in isViewFromObject expects.
            @Override public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
            @Override public CharSequence getPageTitle(int position) { return "tab " + position; }
        });

        tabs.setViewPagerWithIndicator(pager);
        pager.setCurrentItem(2);

        LinearLayout dots = (LinearLayout) tabs.findViewById(R.id.ll_indicator_container);
        assertEquals(3, dots.getChildCount());
        assertFalse(dots.getChildAt(0).isSelected());
        assertTrue(dots.getChildAt(2).isSelected());
    }
}
