/*
 * Pull handler for the history list. Loading more is always refused, and a refresh is allowed only
 * when PtrHelper.canPullDown allows the pull.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import demo.binea.com.pulltorefreshlib.PtrFrameLayout;

import unnamed.PtrHelper;
import unnamed.PtrRefreshHandler;

class TestHistoryListActivity$1 implements PtrRefreshHandler
{

    final TestHistoryListActivity activity;

    @Override
    public boolean canLoadMore(PtrFrameLayout frame, View content, View footer)
    {
        return false;
    }

    @Override
    public boolean canRefresh(PtrFrameLayout frame, View content, View header)
    {
        return PtrHelper.canPullDown(frame, content, header);
    }

    @Override
    public void onRefresh(PtrFrameLayout frame)
    {
        // A refresh becomes paging: the activity moves to the next page only while it expects more
        // data.
        activity.loadNextPage();
    }

    @Override
    public void onRefreshComplete(PtrFrameLayout frame)
    {
    }

    TestHistoryListActivity$1(TestHistoryListActivity activity)
    {
        this.activity = activity;
    }
}
