/*
 * Base class for screens that show a vertical list with load-more paging. onCreate sets a shared
 * layout and binds its optional frame and list. A subclass assigns adapter, calls setupRecycler,
 * implements loadMore to fetch the next page, and reports the outcome through updateLoadMoreState.
 */
package com.ixbetia.eagle.ui.activity.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixbetia.eagle.R;

import demo.binea.com.pulltorefreshlib.PtrClassicFrameLayout;

import unnamed.Logger;

public abstract class AbsRecylerActivity extends BaseActivity {

    @Optional @InjectView(R.id.fragment_ptr_home_ptr_frame) PtrClassicFrameLayout ptrClassicFrameLayout;
    @Optional @InjectView(R.id.recyclerview)               XRecyclerView          mRecyclerview;

    /**
     * Must be assigned before setupRecycler is called, because that method hands this reference to
     * the list.
     */
    protected RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_abs_recyler);

        ButterKnife.inject(this);
    }

    protected void setupRecycler() {

        // Every list call is guarded because the list is bound as optional and may be null.
        if (mRecyclerview != null) {

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerview.setHasFixedSize(true);

            mRecyclerview.setLayoutManager(mLayoutManager);

            mRecyclerview.setAdapter(adapter);
            // Pull-to-refresh is turned off, which is why onRefresh below does nothing.
            mRecyclerview.setPullRefreshEnabled(false);
            mRecyclerview.setLaodingMoreProgressStyle(-1);

            mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override public void onRefresh() {

                }

                // Reaching the end of the list calls the subclass's loadMore.
                @Override public void onLoadMore() {
                    loadMore();
                }
            });
        }
    }

    public abstract void loadMore();

    public void updateLoadMoreState(boolean hasMore) {
        if (mRecyclerview != null) {
            Logger.log(TAG, "hasMore= " + hasMore);
            // false marks the list as having no more pages, so it stops asking for more. true ends
            // the current load, so the next time the end is reached loadMore runs again.
            if (!hasMore) {
                mRecyclerview.setNoMore(true);
            } else {
                mRecyclerview.loadMoreComplete();
            }
        }
    }

}
