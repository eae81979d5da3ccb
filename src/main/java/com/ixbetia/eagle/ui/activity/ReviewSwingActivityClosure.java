/*
 * Page-change listener that logs each selected page position at debug level under the activity's
 * log tag and passes it to onSwingPageSelected. Scroll and scroll-state events are ignored.
 */
package com.ixbetia.eagle.ui.activity;

import android.support.v4.view.ViewPager;

import unnamed.Logger;

class ReviewSwingActivityClosure implements ViewPager.OnPageChangeListener {
    final ReviewSwingActivity activity;

    ReviewSwingActivityClosure(ReviewSwingActivity reviewswingactivity) {
        activity = reviewswingactivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        Logger.debug(activity.logTag, "mDashboardPageChangeListener [onPageSelected] position = %d", new Object[]{
                Integer.valueOf(i)
        });
        activity.onSwingPageSelected(i);
    }
}
