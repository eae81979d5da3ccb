/*
 * Shows the test history as a grid of metric summaries. In onStart the injected TestHistoryView
 * presenter is started and asked to refresh the tests. When notifyMetricsChanged is called, the
 * activity pulls the summary list and builds a fresh MetricSummaryAdapter. Each cell shows a
 * summary's icon, name and test count, and a tap opens that metric's list through
 * ActivityLauncher. The presenter is stopped in onStop.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.coach.data.MetricSummaries;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityLauncher;
import unnamed.DaggerTestHistoryComponent;
import unnamed.TestHistoryModule;
import unnamed.TestHistoryView;
import unnamed.TestHistoryView2;

public class TestHistoryActivity extends BaseActivity implements TestHistoryView2 {

    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvBack;

    @InjectView(R.id.tv_top_bar_title)
    TextView mTvTitle;

    @InjectView(R.id.bottom_line)
    View bottomline;

    @InjectView(R.id.gridview)
    GridView mGridView;

    @Inject
    public TestHistoryView presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testhistory);
        // Injection runs before ButterKnife binding. The component is built from the application's
        // getBthHelper result, so the cast to ZeppApplication must hold.
        DaggerTestHistoryComponent.builder().setZeppComponent(((ZeppApplication)getApplication()).getBthHelper()).setTestHistoryModule(new TestHistoryModule(this)).build().inject(this);
        ButterKnife.inject(this);
        initViews();
    }

    private void initViews() {
        bottomline.setVisibility(View.VISIBLE);
        mIvBack.setImageResource(R.drawable.common_topnav_back);
        mTvTitle.setText(R.string.s_test_history);
    }

    @OnClick(R.id.iv_top_bar_left)
    public void onBackClick() {
        finish();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void notifyHistoryChanged() {

    }

    @Override
    public void notifyMetricsChanged() {
        // A null list leaves the previous adapter in place; a non-null list, even an empty one,
        // replaces the adapter every time.
        List<MetricSummaries> metrics = presenter.getMetricSummaries();
        if (metrics != null) {
            mGridView.setAdapter(new MetricSummaryAdapter(metrics));
        }
    }

    /**
     * Holds the list reference it was given, and takes the count and each cell's data straight
     * from it by position.
     */
    class MetricSummaryAdapter extends BaseAdapter {

        private final List<MetricSummaries> metrics;

        public MetricSummaryAdapter(List<MetricSummaries> metrics) {
            this.metrics = metrics;
        }

        @Override
        public int getCount() {
            return metrics.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are recycled: a new item view is inflated and tagged with its holder only when
            // convertView is null; otherwise the holder stored in the tag is reused.
            if (convertView == null) {
                convertView = View.inflate(TestHistoryActivity.this, R.layout.item_testhistory, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final MetricSummaries summary = metrics.get(position);
            holder.iv_metric_icon.setImageResource(summary.drawableId);
            holder.tv_metricName.setText(summary.name);
            holder.tv_testCount.setText(getString(R.string.s_total_tests_n, summary.count));

            // The listener is set again on every bind, so a recycled view opens the summary now at
            // this position rather than the one it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityLauncher.openTestHistoryList(TestHistoryActivity.this, summary.key, summary.name);
                }
            });
            return convertView;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter is started before the tests are refreshed, and every return to this screen
        // refreshes them again.
        presenter.onStart();
        presenter.refreshTests();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * Holds one grid cell's views, which ButterKnife binds in the constructor from the inflated
     * row.
     */
    class ViewHolder {
        @InjectView(R.id.iv_metric_icon)
        ImageView iv_metric_icon;
        @InjectView(R.id.tv_metricName)
        TextView tv_metricName;
        @InjectView(R.id.tv_testCount)
        TextView tv_testCount;

        public ViewHolder(View view) {
            ButterKnife.inject(this,view);
        }
    }
}
