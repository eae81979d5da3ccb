/*
 * Click listener fixed to one tab position at construction; every click calls selectTab with that
 * stored position.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

class ReviewSwingActivityClosure3 implements android.view.View.OnClickListener {
    final ReviewSwingActivity activity;
    final int position;

    ReviewSwingActivityClosure3(ReviewSwingActivity reviewswingactivity, int i) {
        activity = reviewswingactivity;
        position = i;
    }

    @Override
    public void onClick(View view) {
        activity.selectTab(position);
    }
}
