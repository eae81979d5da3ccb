/*
 * Base for list screens. onCreate sets the shared recycler layout and injects the views. A
 * subclass then calls setupRecyclerView to attach a vertical linear list, with pull refresh off
 * and load-more routed to the abstract onLoadMore. setHasMore later tells the list whether more
 * pages exist. Both list methods do nothing when the layout has no recyclerview, because that view
 * is optional.
 */
package com.ixbetia.eagle.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixbetia.eagle.R;

import demo.binea.com.pulltorefreshlib.PtrClassicFrameLayout;

import unnamed.LoadingListener;
import unnamed.Logger;

public abstract class AbsRecylerActivity extends BaseActivity {

    @InjectView(R.id.recyclerview)
    @Optional
    XRecyclerView mRecyclerview;

    @InjectView(R.id.ptrClassicFrameLayout)
    @Optional
    PtrClassicFrameLayout ptrClassicFrameLayout;

    /**
     * Handed to the list inside setupRecyclerView, so it must be assigned before that call;
     * assigning a new adapter to this field afterwards does not change the one the view already
     * holds.
     */
    protected RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view);
        // Must follow setContentView, because the views are looked up in the layout that call just
        // set.
        ButterKnife.inject(this);
    }

    protected void setupRecyclerView() {
        if(mRecyclerview != null){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            mRecyclerview.setHasFixedSize(true);
            mRecyclerview.setLayoutManager(linearLayoutManager);
            mRecyclerview.setAdapter(mAdapter);
            mRecyclerview.setPullRefreshEnabled(false);
            mRecyclerview.setLaodingMoreProgressStyle(ProgressStyle.SysProgress);

            mRecyclerview.setLoadingListener(new LoadingListener() {

                // Left empty because pull refresh is turned off above, so only load-more is
                // expected to fire.
                @Override
                public void onRefresh() {

                }

                @Override
                public void onLoadMore() {
                    AbsRecylerActivity.this.onLoadMore();
                }

            });


        }

    }

    public void setHasMore(boolean hasMore) {
        if(mRecyclerview != null) {
            Logger.d(tag, "hasMore= " + hasMore);
            // false goes to b() and true to a(); when the list view is absent, nothing is logged
            // or changed.
            if (!hasMore) {
               mRecyclerview.b();
            } else {
                mRecyclerview.a();
            }
        }
    }

    /**
     * Reached only through the load-more listener installed by setupRecyclerView.
     */
    public abstract void onLoadMore();

}
