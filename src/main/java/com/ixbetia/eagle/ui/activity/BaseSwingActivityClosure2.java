/*
 * Click listener fixed to one tab index. Each click calls selectTab on the activity with that
 * index and false.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

class BaseSwingActivityClosure2 implements View.OnClickListener {
    final BaseSwingActivity activity;
    final int index;

    BaseSwingActivityClosure2(BaseSwingActivity activity, int i) {
        this.activity = activity;
        this.index = i;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectTab(this.index, false);
    }
}
