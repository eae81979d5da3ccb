/*
 * Screen listing history entries for one metric, with paging through a pull-to-refresh list.
 * onCreate sets the layout, injects the presenter through the activity component, binds views,
 * then starts the presenter and requests page 1 for the metric taken from the intent. The
 * presenter reports back through the TestHistoryView callbacks: showHistoryList puts the
 * presenter's current list into the adapter and decides whether more pages may exist, and
 * showNoData shows the empty message. Pulling the list calls loadNextPage, which asks for the
 * following page.
 */
package com.ixbetia.eagle.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.ViewModel.TestHistoryModel;

import demo.binea.com.pulltorefreshlib.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponentBuilder2;
import unnamed.ActivityModule7;
import unnamed.HistoryListAdapter;
import unnamed.ImageLoader;
import unnamed.TestHistoryPresenter;
import unnamed.TestHistoryView;

public class TestHistoryListActivity extends BaseActivity implements TestHistoryView {

    /**
     * Expected entries per page; showHistoryList compares the list size with page * PAGE_SIZE to
     * judge whether another page may exist.
     */
    private static final int PAGE_SIZE = 30;

    @InjectView(R.id.iv_back) ImageView mIvBack;
    @InjectView(R.id.tv_title) TextView mTvTitle;
    @InjectView(R.id.bottomline) View bottomline;
    @InjectView(R.id.pfl_sample) PtrClassicFrameLayout ptrClassicFrameLayout;
    @InjectView(R.id.rv_sample) RecyclerView recyclerView;

    @Inject public TestHistoryPresenter presenter;

    protected HistoryListAdapter adapter;
    /**
     * One-based page number sent to the presenter; only loadNextPage advances it, and only while
     * hasMoreData is true.
     */
    private int page = 1;
    private String featuredMetric;
    private String featuredMetricName;
    @InjectView(R.id.layout_no_data) View mLayoutNoData;
    @InjectView(R.id.tv_no_data) TextView mTvNoData;
    @InjectView(R.id.iv_no_data) ImageView mIvNoData;
    @InjectView(R.id.progress_bar) ProgressBar mProgressBar;
    /**
     * This flag starts false, so a pull before the first showHistoryList asks for page 1 again
     * instead of moving on.
     */
    private boolean hasMoreData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject below, or the required view lookups
        // fail.
        setContentView(2130968695);
        // Injection must come before loadData, which calls presenter.start; presenter is null
        // until this line has run.
        ActivityComponentBuilder2.builder().appComponent(((ZeppApplication) getApplication()).getAppComponent())
                .activityModule(new ActivityModule7(this)).build().inject(this);
        ButterKnife.inject(this);
        initViews();
        loadData();
    }

    private void initViews() {
        bottomline.setVisibility(View.VISIBLE);
        mIvBack.setImageResource(2130837881);
        ImageLoader.with(this).load(Integer.valueOf(2130838509)).into(mIvNoData);
    }

    private void loadData() {
        presenter.start();
        // A missing extra comes back as null, so the title is then set from null and null is sent
        // as the metric.
        featuredMetric = getIntent().getStringExtra("featured_metric");
        featuredMetricName = getIntent().getStringExtra("featured_metric_name");
        mTvTitle.setText(featuredMetricName);
        // showHistoryList uses adapter, so it must not be called back before the next two lines
        // have run.
        presenter.loadHistory(page, featuredMetric);
        adapter = new HistoryListAdapter(this, this, new ArrayList<>());
        setupRecyclerView();
    }

    @Override
    public void showHistoryList() {
        // Callbacks that arrive once the activity is finishing are dropped, so a closing screen's
        // views are not updated.
        if (isFinishing()) {
            return;
        }
        List<TestHistoryModel> list = presenter.getHistoryList();
        // With page 2 the threshold is 60: a list of 45 entries means the last page came back
        // short, so hasMoreData becomes false; 60 or more keeps it true. A null list also sets it
        // true.
        if (list!=null && list.size() < page*PAGE_SIZE) {
            hasMoreData = false;
        } else {
            hasMoreData = true;
        }
        if (list != null && list.size() > 0) {
            if (mLayoutNoData!=null && mLayoutNoData.getVisibility() == View.VISIBLE) {
                mLayoutNoData.setVisibility(View.GONE);
            }
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        } else {
            mProgressBar.setVisibility(View.GONE);
            mTvNoData.setText(2131231065);
        }

    }

    @Override
    public void onRefreshComplete() {
        // Uses the same finishing guard as showHistoryList before calling into the refresh layout.
        if (isFinishing()) {
            return;
        }
        ptrClassicFrameLayout.c();
    }

    @Override
    public void showNoData() {
        mProgressBar.setVisibility(View.GONE);
        mTvNoData.setText(2131231065);
    }

    private void setupRecyclerView() {
        // Without a bound recycler view, neither the adapter nor the pull handler is attached.
        if (recyclerView != null) {
            layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            // This tells RecyclerView that content changes do not alter its own size, so it can
            // skip some layout passes.
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            ptrClassicFrameLayout.setPullToRefresh(false);
            // The handler forwards each refresh to loadNextPage, so pulling is how further pages
            // are requested.
            ptrClassicFrameLayout.setPtrHandler(new TestHistoryListActivity$1(this));
        }

    }

    protected LinearLayoutManager layoutManager;

    public void loadNextPage() {
        // After a full first page of 30 entries hasMoreData is true, so page becomes 2 and the
        // next 30 are asked for; after a short page, page stays and the same page is requested
        // again.
        if (hasMoreData) {
            page++;
        }
        presenter.loadHistory(page, featuredMetric);
    }

    @OnClick(R.id.iv_back) public void onBackClick() {
        exitPage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held back key exits; repeats and all other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitPage() {
        finish();
        // Zero means no enter animation for the next screen; the second argument sets this
        // screen's exit animation.
        overridePendingTransition(0, 2131034148);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter started in loadData is destroyed here, so start and destroy are paired
        // over the activity's life.
        presenter.destroy();
    }
}
