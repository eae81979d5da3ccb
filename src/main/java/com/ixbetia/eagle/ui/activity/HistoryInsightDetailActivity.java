/*
 * Shows one insight as a two-page ViewPager, with a row of dots marking the current page. onCreate
 * passes the insight_id extra to ServerApi and loads the Insight from DBManager before setupViews.
 * setupViews titles the screen with the insight's Monday date and adds the focus page, then the
 * trend page. setupPageIndicator makes one dot per page, and the page listener recolours them.
 * onActivityResult forwards a successful video player result to the focus page.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Insight;
import com.ixbetia.eagle.ui.fragment.HistoryInsightRecommendedFocusFragment;
import com.ixbetia.videoplayer.VideoPlayerActivity;
import com.ixbetia.z3a.common.view.AutofitTextView;

import unnamed.AppStateManager;
import unnamed.DateFormatter;
import unnamed.DensityUtils;
import unnamed.RecommendedFocusFragmentFactory;
import unnamed.RecommendedTrendFragmentFactory;
import unnamed.ServerApi;
import unnamed.SimpleFragmentAdapter;

public class HistoryInsightDetailActivity extends BaseActivity {

    @InjectView(R.id.iv_top_bar_left) ImageView mIvTopBarLeft;
    @InjectView(R.id.tv_top_bar_title) AutofitTextView mTvTopBarTitle;
    @InjectView(R.id.bottom_line) View mBottomLine;
    @InjectView(R.id.layout_point) LinearLayout mLayoutPoint;
    @InjectView(R.id.viewpager) ViewPager mViewPager;
    /**
     * One dot per adapter page, and null until setupPageIndicator runs.
     */
    private ImageView[] pointViews;
    public Insight insight;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_insight_detail);
        ButterKnife.inject(this);

        // Defaults to 0 when the extra is missing. The id is given to ServerApi before the insight
        // is queried by its string form.
        long insightId = getIntent().getLongExtra("insight_id", 0);
        ServerApi.getInstance().setInsightId(insightId);
        insight = DBManager.getInstance().queryInsight(String.valueOf(insightId));
        setupViews();
    }

    private void setupViews() {
        mTvTopBarTitle.setText(getString(R.string.insight) + ": " + DateFormatter.formatShortDate(insight.getMonday()));
        mIvTopBarLeft.setImageResource(R.drawable.icon_back);
        mBottomLine.setVisibility(View.VISIBLE);

        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getFragmentManager());
        // Page order matters, because onActivityResult treats item 0 as the focus fragment.
        adapter.addFragment(RecommendedFocusFragmentFactory.create(), "");
        adapter.addFragment(RecommendedTrendFragmentFactory.create(), "");

        mViewPager.setAdapter(adapter);
        // The dots are built after the adapter is set, because their count comes from it. The
        // listener then handles later page changes.
        setupPageIndicator(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override public void onPageSelected(int position) {
                updatePageIndicator(position);
            }
            @Override public void onPageScrollStateChanged(int state) {}
        });
    }

    private void setupPageIndicator(SimpleFragmentAdapter adapter) {
        // Clearing first keeps a repeated call from doubling the dots.
        mLayoutPoint.removeAllViews();
        pointViews = new ImageView[adapter.getCount()];
        for (int i = 0; i < pointViews.length; i++) {
            ImageView imageView = new ImageView(this);
            int size = DensityUtils.dpToPx(this, 7);
            int margin = DensityUtils.dpToPx(this, 9);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Each dot is 7dp wide with 9dp on each side, so neighbouring dots sit 25dp apart,
            // centre to centre.
            params.setMargins(margin, 0, margin, 0);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.shape_point_gray);
            pointViews[i] = imageView;
            mLayoutPoint.addView(imageView);
        }

        updatePageIndicator(0);
    }

    private void updatePageIndicator(int position) {
        if (pointViews != null) {
            for (int i = 0; i < pointViews.length; i++) {
                // Every dot is reset to gray before the selected one turns orange. A position at
                // or past the dot count leaves all of them gray.
                pointViews[i].setImageResource(R.drawable.shape_point_gray);
            }
            if (pointViews.length > position) {
                pointViews[position].setImageResource(R.drawable.shape_point_orange);
            }
        }
    }

    @OnClick(R.id.iv_top_bar_left)
    public void closeHistoryInsightActivity() {
        goBack();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VideoPlayerActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            // Relies on the adapter returning the focus fragment that setupViews added first.
            HistoryInsightRecommendedFocusFragment fragment = (HistoryInsightRecommendedFocusFragment)((SimpleFragmentAdapter)mViewPager.getAdapter()).getItem(0);
            fragment.showPlayDrill();
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Sets the app state to 0 each time this screen returns to the foreground.
        AppStateManager.setState(0);
    }
}
