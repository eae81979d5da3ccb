/*
 * Pull-to-refresh handler for the history list that supports only loading more. Pull-down refresh
 * is always refused, load-more is allowed whenever PtrHelper permits it, and onRefreshBegin asks
 * the activity for its next page.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import demo.binea.com.pulltorefreshlib.PtrFrameLayout;

import unnamed.PtrHelper;
import unnamed.PtrRefreshHandler;

class CoachHistoryActivity$1 implements PtrRefreshHandler {

    final CoachHistoryActivity activity;

    CoachHistoryActivity$1(CoachHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        // Always false, which matches setPullToRefresh(false) in the activity.
        return false;
    }

    @Override
    public boolean canLoadMore(PtrFrameLayout frame, View content, View header) {
        return PtrHelper.canLoadMore(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.loadNextPage();
    }

    @Override
    public void onRefreshComplete(PtrFrameLayout frame) {

    }
}
