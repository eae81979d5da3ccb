/*
 * Shows a user's history as three tabs (swings, insights and evals) in a view pager with a sliding
 * tab strip, for the user passed in the launching intent. Selecting a page records it in
 * currentPage and reloads that page's fragment, or marks the fragment for a later reload if it is
 * not yet added; the sort control is shown only on the first page. The sort popup writes the
 * shared AppConfig.sortType and reloads the swings fragment. Results from other screens either
 * refresh the visible swings fragment, reload the current page, or push the user to every
 * fragment.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.astuetz.SlidingTabWithIndicatorLayout;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.fragment.HistoryBaseFragment;
import com.ixbetia.eagle.util.HistorySortType;
import com.ixbetia.eagle.util.HistoryType;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.FontManager;
import unnamed.LoadingHelper;
import unnamed.Logger;
import unnamed.OnSortSelectedListener;
import unnamed.SortMenuItem;
import unnamed.SortPopup;
import unnamed.SortPopupBuilder;
import unnamed.SwingsFragment;
import unnamed.TabPagerAdapter;
import unnamed.ToastHelper;

public class HistoryActivity extends HistoryBaseActivity {

    @InjectView(R.id.vp_viewpage)
    ViewPager mViewpager;

    @InjectView(R.id.ll_tab_layout)
    public SlidingTabWithIndicatorLayout mSlidingTabWithIndicator;

    /**
     * Holds the last offset passed to the listener registered in setupViews; it stays 0 until that
     * listener first fires.
     */
    public int verticalOffset = 0;

    public int pageIndex = 0;

    TabPagerAdapter pagerAdapter;
    /**
     * Index of the selected page, written by onPageSelected; onActivityResult and onUserChanged
     * use it to reload the visible fragment.
     */
    int currentPage = 0;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        // May be null; bindUser then returns without touching the header views.
        user = (User) getIntent().getSerializableExtra("history_user");

        // Must come before bindUser and setupViews, because both use the injected views.
        ButterKnife.inject(this);

        bindUser(user);

        setupViews();
    }

    private void setupViews() {

        mSlidingTabWithIndicator.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Logger.debug(tag, "verticalOffset " + verticalOffset);
                HistoryActivity.this.verticalOffset = verticalOffset;
            }
        });

        // With three pages, a limit of 3 keeps every page's fragment alive whichever page is
        // selected.
        mViewpager.setOffscreenPageLimit(3);
        pagerAdapter = new TabPagerAdapter(getFragmentManager());
        // Adding order fixes the page indexes used elsewhere: 0 is the swings page, which the sort
        // listener casts to SwingsFragment; 1 is insights; 2 is evals.
        pagerAdapter.addFragment(SwingsFragment.newInstance(user), getString(R.string.swings));
        pagerAdapter.addFragment(HistoryBaseFragment.newInstance(HistoryType.INSIGHTS, user),
                getString(R.string.insights));

        pagerAdapter.addFragment(HistoryBaseFragment.newInstance(HistoryType.EVALS, user),
                getString(R.string.evals));

        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                currentPage = position;

                reloadFragment(position);

                if (position == 2) {
                    LoadingHelper.dismiss(HistoryActivity.this);
                }

                // Only page 0 shows the sort control, matching the sort listener, which reloads
                // only the swings fragment.
                if (position != 0) {
                    ll_right_container.setVisibility(View.GONE);
                } else {
                    ll_right_container.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mSlidingTabWithIndicator.setViewPagerWithIndicator(mViewpager);
        mSlidingTabWithIndicator.setTypeFace(FontManager.getInstance().getTypeface(this, 3));
        // The optional "type" extra picks the first tab and defaults to 0. For a value above 0,
        // the switch is posted so that it runs after setup finishes; for example, type 2 opens
        // evals, and that fires onPageSelected(2).
        startPage = getIntent().getIntExtra("type", 0);
        if (startPage > 0) {
            pagerAdapter.notifyDataSetChanged();
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mViewpager.setCurrentItem(HistoryBaseActivity.startPage);
                }
            });
        }
    }

    /**
     * Passes the user to the fragment at index and refreshes it. Any fragment that is not a
     * HistoryBaseFragment is cast to SwingsFragment, so the adapter must hold only these two
     * types.
     */
    private void updateFragment(int index, User user) {
        Fragment fragment = pagerAdapter.getItem(index);
        if (fragment instanceof HistoryBaseFragment) {
            HistoryBaseFragment baseFragment = (HistoryBaseFragment) fragment;
            baseFragment.setUser(user);
            baseFragment.refresh();
        } else {
            SwingsFragment swingsFragment = (SwingsFragment) fragment;
            swingsFragment.setUser(user);
            swingsFragment.refresh();
        }
    }

    /**
     * An added fragment gets the user and reloads at once. A fragment that is not added only
     * stores the user and is flagged, through markForReload or reloadPending, for a later reload.
     */
    private void reloadFragment(int index) {
        Fragment fragment = pagerAdapter.getItem(index);

        if (fragment.isAdded()) {

            if (fragment instanceof SwingsFragment) {
                SwingsFragment swingsFragment = (SwingsFragment) fragment;
                swingsFragment.setUser(user);
                swingsFragment.reload();
            } else {
                HistoryBaseFragment baseFragment = (HistoryBaseFragment) fragment;
                baseFragment.setUser(user);
                baseFragment.reloadData();
            }
        } else {

            if (fragment instanceof SwingsFragment) {
                SwingsFragment swingsFragment = (SwingsFragment) fragment;
                swingsFragment.setUser(user);
                swingsFragment.markForReload();
            } else {
                HistoryBaseFragment baseFragment = (HistoryBaseFragment) fragment;
                baseFragment.setUser(user);
                baseFragment.reloadPending = true;
            }
        }
    }

    /**
     * Builds four items in the order day, calendar, favorite, bats and checks the one matching
     * AppConfig.sortType. The listener below maps positions 0 to 3 back to the same types, so the
     * two orders must stay aligned.
     */
    @OnClick(R.id.ll_right_container)
    public void changeDataSort() {
        List<SortMenuItem> sortMenuItemList = new ArrayList<SortMenuItem>();

        SortMenuItem sortMenuItem = new SortMenuItem(R.string.swing_sort_by_day, R.drawable.ic_sort_by_time_selected,
                R.drawable.ic_sort_by_time_unselected);
        if (AppConfig.sortType == HistorySortType.BY_DAY) {
            sortMenuItem.setChecked(true);
        }
        sortMenuItemList.add(sortMenuItem);

        sortMenuItem = new SortMenuItem(R.string.swing_sort_by_calendar, R.drawable.ic_sort_by_calendar_selected,
                R.drawable.ic_sort_by_calendar_unselected);
        if (AppConfig.sortType == HistorySortType.BY_CALENDAR) {
            sortMenuItem.setChecked(true);
        }
        sortMenuItemList.add(sortMenuItem);

        sortMenuItem = new SortMenuItem(R.string.swing_sort_by_favorite, R.drawable.ic_sort_by_favorite_selected,
                R.drawable.ic_sort_by_favorite_unselected);
        if (AppConfig.sortType == HistorySortType.BY_FAVORITE) {
            sortMenuItem.setChecked(true);
        }
        sortMenuItemList.add(sortMenuItem);

        sortMenuItem = new SortMenuItem(R.string.swing_sort_by_bat, R.drawable.ic_sort_by_bats_selected,
                R.drawable.ic_sort_by_bats_unselected);
        if (AppConfig.sortType == HistorySortType.BY_BATS) {
            sortMenuItem.setChecked(true);
        }
        sortMenuItemList.add(sortMenuItem);

        SortPopup sortPopup =
                new SortPopupBuilder(this).setItems(sortMenuItemList).setOnItemClickListener(new OnSortSelectedListener() {
                    // Picking the type that is already active returns without a reload, and any
                    // position past 2 means BY_BATS. For example, with BY_DAY active, tapping
                    // position 3 sets BY_BATS, switches the toolbar icon to the bat icon and
                    // reloads the swings list.
                    @Override public void onItemClick(int position) {

                        SwingsFragment swingsFragment = (SwingsFragment) pagerAdapter.getItem(0);
                        if (position == 0) {
                            if (AppConfig.sortType == HistorySortType.BY_DAY) {
                                return;
                            } else {
                                AppConfig.sortType = HistorySortType.BY_DAY;
                            }
                        } else if (position == 1) {
                            if (AppConfig.sortType == HistorySortType.BY_CALENDAR) {
                                return;
                            } else {
                                AppConfig.sortType = HistorySortType.BY_CALENDAR;
                            }
                        } else if (position == 2) {
                            if (AppConfig.sortType == HistorySortType.BY_FAVORITE) {
                                return;
                            } else {
                                AppConfig.sortType = HistorySortType.BY_FAVORITE;
                            }
                        } else {
                            if (AppConfig.sortType == HistorySortType.BY_BATS) {
                                return;
                            } else {
                                AppConfig.sortType = HistorySortType.BY_BATS;
                            }
                        }

                        updateSortIcon();
                        swingsFragment.load(HistoryType.SWINGS, user);
                    }
                }).build();
        // The down arrow is hidden while the popup is open and reappears when the popup closes.
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {

                iv_arraw_down.setVisibility(View.VISIBLE);
            }
        });
        sortPopup.show(iv_right_menu);
        iv_arraw_down.setVisibility(View.INVISIBLE);
    }

    /**
     * The base handler runs first and may replace user and call onUserChanged or refreshData. Then
     * code 12000 with RESULT_OK shows a success toast. Code 10 with RESULT_OK finishes if
     * "finish_eval_list" is set and otherwise pushes the user to every page. Code 1004 with result
     * 101 reloads.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoadingHelper.dismiss(this);

        if (requestCode == 12000 && resultCode == RESULT_OK) {
            ToastHelper.show(this, R.drawable.ic_success, getString(R.string.analyze_successful_title));
            LoadingHelper.dismiss();
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            if (data != null && data.getBooleanExtra("finish_eval_list", false)) {
                finish();
            } else {
                onUserChanged(user);
            }
        } else if (requestCode == 1004 && resultCode == 101) {
            // Under day sorting, refreshData reloads only when the visible page is the swings
            // page; any other sort type reloads whichever page is current.
            if (AppConfig.sortType == HistorySortType.BY_DAY) {
                refreshData(user);
            } else {
                reloadFragment(currentPage);
            }
        }
    }

    /**
     * Acts only when the visible page is the swings fragment; on the insights or evals page it
     * does nothing.
     */
    @Override protected void refreshData(User user) {
        Fragment f = pagerAdapter.getItem(mViewpager.getCurrentItem());
        if (f instanceof SwingsFragment) {
            SwingsFragment fragment = (SwingsFragment) f;
            fragment.setUser(user);
            fragment.reloadData();
        }
    }

    @Override public void goBack() {
        super.finishWithTransition();
    }

    /**
     * Uses the user field, not its parameter; every shown caller passes that field anyway. The
     * current page is refreshed in the loop and then reloaded once more.
     */
    @Override protected void onUserChanged(User user) {

        int pageCount = pagerAdapter.getCount();
        for (int i = 0; i < pageCount; i++) {
            updateFragment(i, this.user);
        }

        reloadFragment(currentPage);
    }
}
