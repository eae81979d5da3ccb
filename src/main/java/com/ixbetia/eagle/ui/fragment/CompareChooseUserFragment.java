/*
 * Hosts a picker for the other side of a comparison: a user tab and a pros tab in a view pager,
 * linked to a sliding tab strip. Setup runs from onViewCreated through setupTopBar, which sets the
 * title and close icon and then calls setupViewPager. The back icon closes the host activity,
 * which has to be a CompareChooseActivity.
 */
package com.ixbetia.eagle.ui.fragment;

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
import com.ixbetia.eagle.ui.activity.CompareChooseActivity;
import com.ixbetia.eagle.util.UserManager;

import unnamed.BaseFragment;
import unnamed.FontManager;
import unnamed.TabPagerAdapter;

public class CompareChooseUserFragment extends BaseFragment {
    @InjectView(R.id.iv_top_bar_left)
    ImageView iv_top_bar_left;

    @InjectView(R.id.viewpager)
    ViewPager mViewpager;

    @InjectView(R.id.sliding_tab_with_indicator)
    SlidingTabWithIndicatorLayout sliding_tab_with_indicator;

    @InjectView(R.id.tv_top_bar_title)
    TextView tv_top_bar_title;

    public static CompareChooseUserFragment newInstance() {
        CompareChooseUserFragment fragment = new CompareChooseUserFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the root layout params are not resolved against container;
        // inject then fills the four bound fields.
        View rootView = inflater.inflate(R.layout.fragment_compare_choose_user, null);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTopBar();
    }

    private void setupTopBar() {
        tv_top_bar_title.setText(R.string.select_user);
        iv_top_bar_left.setImageResource(R.drawable.navi_titlebar_close_selector);

        // Pager setup runs only through this call, so dropping it leaves both tabs empty.
        setupViewPager();
    }

    private void setupViewPager() {
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        final TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        // The user list is told to include the master user, gets the current user under "USER",
        // and has compare mode turned on.
        SubUserListFragment subUserListFragment = new SubUserListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("should_contain_master_user", true);
        bundle.putSerializable("USER", UserManager.getInstance().getCurrentUser());
        bundle.putBoolean("request_is_compare_mode", true);
        subUserListFragment.setArguments(bundle);


        // Tabs follow the order of addFragment: the user tab is at index 0 and the pros tab at
        // index 1.
        pagerAdapter.addFragment(subUserListFragment, getString(R.string.user));
        pagerAdapter.addFragment(CompareChooseProFragment.newInstance(), getString(R.string.compare_pros));

        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The strip is linked only after the pager has its adapter.
        sliding_tab_with_indicator.setViewPagerWithIndicator(mViewpager);
        sliding_tab_with_indicator.setTypeFace(FontManager.getInstance().getTypeface(getActivity(), 3));
    }

    @OnClick(R.id.iv_top_bar_left)
    public void onBack() {
        ((CompareChooseActivity) getActivity()).closeActivity();
    }
}
