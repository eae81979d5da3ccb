/*
 * Hosts a two-tab pager that holds a TrainingContentListFragment for content type 1 and a
 * TrainingPlanListFragment, with a tab strip bound to the pager. onCreateView only inflates the
 * layout. Binding and pager setup wait until onViewCreated, so every injected view exists before
 * setupViewPager uses it. The compare bar is hidden during setup, while its click handler opens
 * the compare screen through ActivityLauncher.
 */
package com.ixbetia.eagle.ui.fragment.content;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.astuetz.SlidingTabWithIndicatorLayout;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.main.MainActivity;
import com.ixbetia.eagle.ui.fragment.coach.TrainingPlanListFragment;

import unnamed.ActivityLauncher;
import unnamed.FontCache;
import unnamed.LoggingFragment2;
import unnamed.TabPagerAdapter;

public class TrainingCenterFragment extends LoggingFragment2 {

    @InjectView(R.id.viewpager)
    ViewPager mViewpager;
    @InjectView(R.id.sliding_tab_with_indicator)
    SlidingTabWithIndicatorLayout sliding_tab_with_indicator;
    @InjectView(R.id.ll_bottom_compare)
    LinearLayout ll_bottom_compare;
    /**
     * Captured in onAttach and used as the context for the tab typeface. setupViewPager falls back
     * to getActivity() if it is still null.
     */
    private MainActivity mainActivity;

    protected TabPagerAdapter pagerAdapter;
    /**
     * Kept so that the page-change listener can reset the root view's layout parameters.
     */
    View contentView;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the layout parameters of the XML root are not applied.
        // onPageSelected later gives the root MATCH_PARENT in both directions.
        contentView = inflater.inflate(R.layout.fragment_training_center, null);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs here rather than in onCreateView, so the view fields are filled just
        // before initViews reads them.
        ButterKnife.inject(this, view);

        initViews();
    }

    private void initViews() {
        setupViewPager();
    }

    private void setupViewPager() {

        if (mainActivity == null) {
            mainActivity = (MainActivity) getActivity();
        }

        ll_bottom_compare.setVisibility(View.GONE);
        // Uses this fragment's child fragment manager, so the child fragments belong to this
        // fragment rather than to MainActivity.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // Tab order follows the order of the addFragment calls: index 0 is the training content
        // list and index 1 is the plan list.
        pagerAdapter.addFragment(TrainingContentListFragment.newInstance(1), getString(R.string.str_common_training_center));
        pagerAdapter.addFragment(new TrainingPlanListFragment(), getString(R.string.s_my_zepp_coach));
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reset the root view to fill its parent whenever the page changes
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                contentView.setLayoutParams(params);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        sliding_tab_with_indicator.setViewPagerWithIndicator(mViewpager);
        // The typeface is looked up with mainActivity as its context, so the null fallback at the
        // top of this method has to run first.
        sliding_tab_with_indicator.setTypeFace(FontCache.getInstance().getTypeface(mainActivity, 3));
    }

    @OnClick(R.id.ll_bottom_compare)
    public void compareSwings(View view) {
        ActivityLauncher.openTrainProCompare(getActivity());
    }

    public void refresh() {

    }
}
