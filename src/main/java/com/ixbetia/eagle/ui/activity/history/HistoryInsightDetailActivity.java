/*
 * Shows one week's insight as a two-page pager with dot indicators. onCreate reports the visit to
 * the cloud service and loads the insight for the history user and that Monday from the database.
 * initViews then builds the title, pages and dots from it. createIndicators rebuilds the dots, and
 * updateIndicators keeps them in step with the selected page. A successful result from the video
 * player resets the drill on the first page.
 */
package com.ixbetia.eagle.ui.activity.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Insight;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.fragment.history.HistoryInsightRecommendedFocusFragment;
import com.ixbetia.videoplayer.VideoPlayerActivity;

import unnamed.CloudService;
import unnamed.TabPagerAdapter;
import unnamed.RecommendedFocusVideoFragment;
import unnamed.TopStatChartFragment;
import unnamed.RatingPrompt;
import unnamed.DateUtils;
import unnamed.DimensionConverter;

public class HistoryInsightDetailActivity extends BaseActivity {

    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvTopBarLeft;
    @InjectView(R.id.tv_top_bar_title)
    TextView mTvTopBarTitle;
    @InjectView(R.id.bottom_line)
    View mBottomLine;
    @InjectView(R.id.layout_point)
    LinearLayout mLayoutPoint;
    @InjectView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * One dot per pager page; null until createIndicators runs.
     */
    private ImageView[] indicators;
    public Insight insight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_insight_detail);
        ButterKnife.inject(this);
        // The extra holds the week's Monday, which is the key for both the cloud call and the
        // database lookup (with the user whose history opened the page); it defaults to 0 when absent.
        long insightMonday = getIntent().getLongExtra("insight_id", 0);

        CloudService.getInstance().fetchVisitedInsight(insightMonday);
        // The history_user extra and a matching insight row are both required here, because
        // initViews reads insight.getMonday() right away.
        insight = DBManager.getInstance().getInsightByMonday(((User) getIntent().getSerializableExtra("history_user")).getId(), String.valueOf(insightMonday));
        initViews();
    }

    private void initViews() {
        mTvTopBarTitle.setText(getString(R.string.str_common_zepp_insights) + ": " + DateUtils.formatWeekRange(insight.getMonday()));
        mIvTopBarLeft.setImageResource(R.drawable.common_topnav_back);
        mBottomLine.setVisibility(View.VISIBLE);

        // The order of the pages fixes their indices; index 0 is the page that onActivityResult
        // casts and resets.
        TabPagerAdapter adapter = new TabPagerAdapter(getFragmentManager());
        adapter.addFragment(RecommendedFocusVideoFragment.newInstance(), "");
        adapter.addFragment(TopStatChartFragment.newInstance(), "");
        mViewPager.setAdapter(adapter);
        createIndicators(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void createIndicators(TabPagerAdapter adapter) {
        // Clearing first stops repeated calls from stacking extra dots.
        mLayoutPoint.removeAllViews();
        indicators = new ImageView[adapter.getCount()];
        for (int i = 0; i < indicators.length; i++) {
            ImageView indicatorImg = new ImageView(this);
            // Each dot is 7dp square with 9dp on each side, so it takes 25dp of width; two pages
            // need 50dp.
            int size = DimensionConverter.dipToPx(this, 7.0F);
            int spaceSize = DimensionConverter.dipToPx(this, 9.0F);
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(size, size);
            para.setMargins(spaceSize, 0, spaceSize, 0);
            indicatorImg.setLayoutParams(para);
            indicatorImg.setImageResource(R.drawable.image_gallery_indicator_empty);
            indicators[i] = indicatorImg;
            mLayoutPoint.addView(indicatorImg);
        }
        // Marks the first page, which matches the pager's starting position.
        updateIndicators(0);
    }

    private void updateIndicators(int position) {
        // Handles a call made before the dots exist. A position past the last dot leaves every dot
        // empty.
        if (indicators != null) {
            for (int i = 0; i < indicators.length; i++) {
                indicators[i].setImageResource(R.drawable.image_gallery_indicator_empty);
            }
            if (indicators.length > position) {
                indicators[position].setImageResource(R.drawable.image_gallery_indicator_full);
            }
        }
    }

    @OnClick(R.id.iv_top_bar_left)
    public void closeHistoryInsightActivity() {
        goBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the video player's request code resets the drill. The first
        // page's fragment must be a HistoryInsightRecommendedFocusFragment, or the cast fails.
        if (requestCode == VideoPlayerActivity.retryDelayMs && resultCode == RESULT_OK) {
            ((HistoryInsightRecommendedFocusFragment) ((TabPagerAdapter) mViewPager.getAdapter()).getItem(0)).resetPlayDrill();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recorded on every resume, including a return from the video player.
        RatingPrompt.recordFeedbackType(0);
    }
}
