/*
 * Page-change listener for a second pager that logs the selected position under its own message
 * and passes it to the same onSwingPageSelected handler. Scroll and scroll-state callbacks do
 * nothing.
 */
package com.ixbetia.eagle.ui.activity;

import android.support.v4.view.ViewPager;

import unnamed.Logger;

class ReviewSwingActivityClosure2 implements ViewPager.OnPageChangeListener {
    final ReviewSwingActivity activity;

    ReviewSwingActivityClosure2(ReviewSwingActivity reviewswingactivity) {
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
        Logger.debug(activity.logTag, "OpenGlPageChangeListener [onPageSelected] position = %d", new Object[]{
                Integer.valueOf(i)
        });
        activity.onSwingPageSelected(i);
    }
}
