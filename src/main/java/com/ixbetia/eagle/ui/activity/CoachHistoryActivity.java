/*
 * Screen that shows the plan history as a paged list loaded by an injected presenter. onCreate
 * binds the views and builds the adapter on the presenter's current list. Each onResume requests
 * currentPage, and refreshList, stopRefresh and showNetworkError are the CoachHistoryView
 * callbacks. Reaching the end of the list calls loadNextPage through the pull-to-refresh handler,
 * and that moves currentPage forward only when the last load filled every page. Back, from the
 * arrow or the key, finishes the screen with a slide-out animation.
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
import com.ixbetia.eagle.data.ViewModel.PlanHistoryModel;
import com.ixbetia.eagle.ui.adapter.CoachHistoryAdapter;

import demo.binea.com.pulltorefreshlib.PtrClassicFrameLayout;

import java.util.List;

import javax.inject.Inject;

import unnamed.CoachHistoryModule;
import unnamed.CoachHistoryPresenter;
import unnamed.CoachHistoryView;
import unnamed.DaggerCoachHistoryComponent;
import unnamed.ImageLoader;
import unnamed.ToastHelper;

public class CoachHistoryActivity extends BaseActivity implements CoachHistoryView {

    @Inject
    public CoachHistoryPresenter presenter;

    protected LinearLayoutManager layoutManager;
    protected CoachHistoryAdapter adapter;
    private List<PlanHistoryModel> planHistoryList;

    @InjectView(R.id.iv_back)
    ImageView mIvBack;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerView;
    @InjectView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @InjectView(R.id.bottomline)
    View bottomline;
    @InjectView(R.id.layout_no_data)
    View mLayoutNoData;
    @InjectView(R.id.iv_no_data)
    ImageView mIvNoData;
    @InjectView(R.id.tv_no_data)
    TextView mTvNoData;
    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;

    /**
     * currentPage starts at 1 and only grows, in loadNextPage; hasMoreData is set by refreshList
     * and decides whether it grows.
     */
    private int currentPage = 1;
    private boolean hasMoreData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_history);

        // Injection runs after setContentView but before initViews, which needs presenter for
        // getHistoryList.
        DaggerCoachHistoryComponent.builder().appComponent(((ZeppApplication) getApplication()).getAppComponent())
                .coachHistoryModule(new CoachHistoryModule(this)).build().inject(this);

        ButterKnife.inject(this);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the current page number rather than page 1, so returning to the
        // screen keeps the paging position.
        presenter.loadHistory(currentPage);
    }

    private void initViews() {
        mTvTitle.setText(R.string.title_history_plan);
        ImageLoader.with(this).load(R.drawable.ic_history_bg).into(mIvNoData);
        bottomline.setVisibility(View.VISIBLE);
        mIvBack.setImageResource(R.drawable.ic_top_back);
        // The adapter starts with whatever list the presenter already holds, and refreshList
        // replaces it later.
        planHistoryList = presenter.getHistoryList();
        adapter = new CoachHistoryAdapter(this, planHistoryList);
        setupRecyclerView();
    }

    @Override
    public void refreshList() {
        planHistoryList = presenter.getHistoryList();

        // A null or empty list leaves the empty-state block visible and the adapter's data
        // unchanged, but the progress bar is still hidden below.
        if (planHistoryList != null && planHistoryList.size() > 0) {
            // a full set of pages (30 items each) means more may follow
            if (planHistoryList.size() >= (currentPage * 30)) {
                hasMoreData = true;
            } else {
                // For example, on currentPage 2 a list of 60 items keeps hasMoreData true, while
                // 45 items means the last page was short.
                hasMoreData = false;
            }

            mLayoutNoData.setVisibility(View.GONE);
            adapter.setData(planHistoryList);
        }

        // The empty text is set after every load, so it is in place whenever mLayoutNoData stays
        // visible.
        mTvNoData.setText(R.string.zs_coach_history_empty);
        mProgressBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        if (recyclerView != null) {
            layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);

            // Pull-down refresh is switched off, and the handler allows only load-more, which
            // calls loadNextPage.
            ptrClassicFrameLayout.setPullToRefresh(false);

            ptrClassicFrameLayout.setPtrHandler(new CoachHistoryActivity$1(this));
        }
    }

    public void loadNextPage() {
        // Without more data the same page is requested again: on page 3 with 75 items, page 3 is
        // reloaded.
        if (hasMoreData) {
            currentPage++;
        }
        presenter.loadHistory(currentPage);
    }

    @Override
    public void stopRefresh() {
        ptrClassicFrameLayout.c();
    }

    @Override
    public void showNetworkError() {
        ToastHelper.show(this, R.drawable.ic_new_prompt, getString(R.string.zs_invalid_network));
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        exitActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled, so holding the key does not call
        // exitActivity repeatedly; other keys go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            exitActivity();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    private void exitActivity() {
        this.finish();
        // Runs after finish so the leaving screen slides out with push_right_out and the screen
        // underneath gets no enter animation.
        this.overridePendingTransition(0, R.anim.push_right_out);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.stop();
    }

}
