/*
 * Shows a short upgrade guide using the same layout as the first-run guide. pageCount starts at 0
 * and becomes 1 only when the preference tested in onCreate is set. The adapter receives that
 * count, and every page it builds is GuideFragment index 5. Page changes update the dots and swap
 * the label between skip and done, and onCreate sets the first label directly. Tapping skip, or a
 * scroll-state change during a right-edge overscroll, runs completeGuide, which resets the legacy
 * preference flag, returns RESULT_OK and finishes.
 */
package com.ixbetia.eagle.ui.activity.launcher;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.fragment.launcher.GuideFragment;
import com.ixbetia.eagle.ui.widget.DotsView;
import com.ixbetia.z3a.common.view.FontTextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.Logger2;
import unnamed.TextFormat;

public class GuideUpgradeActivity extends Activity {

    @InjectView(R.id.vp_viewpager)
    ViewPager mViewPager;
    @InjectView(R.id.dotsview)
    DotsView mDotsView;

    @InjectView(R.id.tv_skip)
    FontTextView mTvSkip;
    private GuideUpgradePagerAdapter pagerAdapter;
    /**
     * Only onCreate changes this, and at most to 1.
     */
    private int pageCount = 0;

    EdgeEffectCompat leftEdge = null;
    EdgeEffectCompat rightEdge = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.inject(this);

        mDotsView.setDrawables(R.drawable.circle_common_green_bg, R.drawable.circle_white_40_percent_bg);
        // Runs before the increment below, so the dots are always told 0 pages.
        mDotsView.setNumberOfPage(pageCount);
        pagerAdapter = new GuideUpgradePagerAdapter(getFragmentManager());
        // The same preference gates getItem, so count and content agree. Without it the count
        // stays 0 and no page is built.
        if (AppPreferences.getInstance().isPrefSet("20170315")) {
            pageCount++;
        }
        pagerAdapter.setPageCount(pageCount);
        mViewPager.setAdapter(pagerAdapter);

        // Grab the pager's edge effects to detect overscroll past the last page
        try {
            Class<?> viewpager = mViewPager.getClass();
            Field leftEdgeClass = viewpager.getDeclaredField("mLeftEdge");
            Field rightEdgeClass = viewpager.getDeclaredField("mRightEdge");
            if (leftEdgeClass != null && rightEdgeClass != null) {
                leftEdgeClass.setAccessible(true);
                rightEdgeClass.setAccessible(true);
                // On a NoSuchFieldException or a cast failure these stay null, and overscroll
                // never completes the guide.
                leftEdge = (EdgeEffectCompat) leftEdgeClass.get(mViewPager);
                rightEdge = (EdgeEffectCompat) rightEdgeClass.get(mViewPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mDotsView.setCurrentPage(position);

                // With pageCount 1, position 0 is the last page, so the done label shows.
                if (position == pageCount - 1) {
                    showDoneState();
                } else {
                    showSkipState();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Logger2.log("GuideActivity", "state : " + state);
                // An active right edge glow means the user is dragging past the end. Any state
                // change then finishes the guide.
                if (rightEdge != null && !rightEdge.isFinished()) {
                    completeGuide();
                }
            }
        });

        // The listener is attached after setAdapter, so the first label is set here. A count of 1
        // gives done, and 0 gives skip.
        if (pageCount == 1) {
            showDoneState();
        } else {
            showSkipState();
        }
    }

    private void showDoneState() {
        mTvSkip.setTextColor(getResources().getColor(R.color.black));
        mTvSkip.setAlpha(1.0f);
        mTvSkip.setText(TextFormat.toTitleCase(getString(R.string.s_done)));
    }

    private void showSkipState() {
        mTvSkip.setTextColor(getResources().getColor(R.color.black));
        // Skip is drawn at 0.4 alpha and done at full opacity, so the two states look different.
        mTvSkip.setAlpha(0.4f);
        mTvSkip.setText(R.string.str_common_skip);
    }

    @OnClick(R.id.tv_skip)
    public void onSkipClick() {
        completeGuide();
    }

    /**
     * Public, so code holding this activity can end the guide with the same result as the skip
     * button.
     */
    public void completeGuide() {

        // Reset before setResult and finish, so the flag change happens even if the caller ignores
        // the result.
        AppPreferences.getInstance().resetLegacyFlag2017();
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Back uses the default handling, finishing without setResult, so the caller gets
     * RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class GuideUpgradePagerAdapter extends FragmentPagerAdapter {

        private int pageCount;
        private List<GuideFragment> fragments = new ArrayList<GuideFragment>();

        public GuideUpgradePagerAdapter(FragmentManager fm) {
            super(fm);
        }


        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        /**
         * Ignores position. While the preference is set, every page is GuideFragment 5. Otherwise
         * it returns null, though the count is then 0, so no page is requested.
         */
        @Override
        public Fragment getItem(int position) {
            if (AppPreferences.getInstance().isPrefSet("20170315")) {
                return GuideFragment.newInstance(5);
            }

            return null;
        }

        @Override
        public int getCount() {
            return this.pageCount;
        }
    }

}
