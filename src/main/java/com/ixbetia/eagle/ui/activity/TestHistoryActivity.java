/*
 * Screen acting as the TestHistoryView for TestHistoryPresenter. onCreate builds the injection
 * component from the application component, binds the views and sets up the header. Each onStart
 * tells the presenter the view started and asks it to load summaries, and showMetricSummaries
 * reads the list back from the presenter into a new MetricSummaryAdapter.
 */
package com.ixbetia.eagle.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.coach.data.MetricSummaries;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponentBuilder2;
import unnamed.ActivityModule7;
import unnamed.MetricSummaryAdapter;
import unnamed.TestHistoryPresenter;
import unnamed.TestHistoryView;

/**
 * Shows the test history as a grid of metric summaries.
 *
 */
public class TestHistoryActivity extends BaseActivity implements TestHistoryView {

    @Inject
    public TestHistoryPresenter presenter;

    @InjectView(R.id.iv_back)
    ImageView mIvBack;

    @InjectView(R.id.tv_title)
    TextView mTvTitle;

    @InjectView(R.id.bottomline)
    View bottomline;

    @InjectView(R.id.gv_test_history)
    GridView mGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_history);

        // The cast requires the app's Application to be ZeppApplication; any other class makes it
        // throw ClassCastException.
        ActivityComponentBuilder2.builder()
                .applicationComponent(((ZeppApplication) getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule7(this))
                .build().inject(this);
        ButterKnife.inject(this);

        setupViews();
    }

    /**
     * Must run after ButterKnife.inject, since it uses the bound views.
     */
    private void setupViews() {
        bottomline.setVisibility(View.VISIBLE);
        mIvBack.setImageResource(R.drawable.common_header_back);
        mTvTitle.setText(R.string.test_history);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(){
        finish();
    }

    @Override
    public void showMetricSummaries() {
        List<MetricSummaries> presetList = presenter.getMetricSummaries();
        // A null list leaves any earlier adapter in place; an empty list still gets an adapter and
        // shows an empty grid.
        if (presetList != null){
            mGridView.setAdapter(new MetricSummaryAdapter(this,presetList));
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Summaries are requested again on every start, after onViewStart, which onViewStop in
        // onStop pairs with.
        presenter.onViewStart();
        presenter.loadMetricSummaries();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onViewStop();
    }

}
