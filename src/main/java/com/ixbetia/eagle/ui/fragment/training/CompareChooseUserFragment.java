/*
 * Starts the compare flow by letting the user pick whose swings to compare against. Once the views
 * are bound, initViews sets the title and close icon and builds a view pager with one tab, a
 * sub-user list in compare mode that includes the current master user, and attaches the tab strip
 * to it. The close icon exits the whole activity.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.astuetz.SlidingTabWithIndicatorLayout;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.training.CompareChooseActivity;
import com.ixbetia.eagle.ui.fragment.profile.SubUserListFragment;
import com.ixbetia.eagle.util.UserManager;

import unnamed.FontCache;
import unnamed.LoggingFragment2;
import unnamed.TabPagerAdapter;

/**
 * CompareTo Choose User Fragment
 */
public class CompareChooseUserFragment extends LoggingFragment2 {

    @InjectView(R.id.tv_top_bar_title) TextView tv_top_bar_title;
    @InjectView(R.id.iv_top_bar_left) ImageView iv_top_bar_left;
    @InjectView(R.id.viewpager) ViewPager mViewpager;
    @InjectView(R.id.sliding_tab_with_indicator) SlidingTabWithIndicatorLayout sliding_tab_with_indicator;

    public CompareChooseUserFragment() {
    }

    public static CompareChooseUserFragment newInstance() {
        return new CompareChooseUserFragment();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compare_choose_user, null);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        tv_top_bar_title.setText(R.string.str_common_compare_to);
        // The close icon matches onBack, which exits the activity instead of popping a fragment.
        iv_top_bar_left.setImageResource(R.drawable.common_topnav_x_white);

        setupViewPager();
    }

    private void setupViewPager() {
        // The child fragment manager ties the tab pages to this fragment's lifecycle.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());

        // add sub user list fragment
        SubUserListFragment fragment1 = new SubUserListFragment();
        // SubUserListFragment reads these argument keys; the current user is taken from
        // UserManager at the moment the pager is built.
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("should_contain_master_user", true);
        bundle1.putSerializable("USER", UserManager.getInstance().getCurrentUser());
        bundle1.putBoolean("request_is_compare_mode", true);
        fragment1.setArguments(bundle1);
        adapter.addFragment(fragment1, getString(R.string.str_common_users));

        mViewpager.setAdapter(adapter);
        // The page change listener does nothing in any of its callbacks.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {

            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });

        // The tab strip is attached after the adapter is set, so the pager already holds its
        // single Users page.
        sliding_tab_with_indicator.setViewPagerWithIndicator(mViewpager);
        sliding_tab_with_indicator.setTypeFace(FontCache.getInstance().getTypeface(getActivity(), 3));
    }

    /**
     * exitActivity leaves the whole compare flow rather than popping back one fragment.
     */
    @OnClick(R.id.iv_top_bar_left) public void onBack() {
        CompareChooseActivity activity = (CompareChooseActivity) getActivity();
        activity.exitActivity();
    }
}
