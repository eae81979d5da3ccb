/*
 * Shows a user's history in three tabs inside a view pager: a swings container, then insights,
 * then evals. onCreate takes the user from the intent, binds views, fills the header and builds
 * the pager. Selecting a page refreshes that page's fragment, and the sort menu is shown only on
 * the swings tab. The sort dialog writes the shared static AnalyticsConfig.sortType and reloads
 * the swings tab. Activity results and the base class's abstract hooks push the user into
 * fragments through updateFragmentAt and refreshFragmentAt, which rely on the page order and on
 * currentPage.
 */
package com.ixbetia.eagle.ui.activity.history;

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
import com.ixbetia.eagle.ui.fragment.history.HistoryBaseFragment;
import com.ixbetia.eagle.util.HistorySortType;
import com.ixbetia.eagle.util.HistoryType;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsConfig;
import unnamed.FontCache;
import unnamed.TabPagerAdapter;
import unnamed.HistorySwingsContainerFragment;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.OptionsDialog;
import unnamed.RatingPrompt;
import unnamed.TopMenuItem;

public class HistoryActivity extends HistoryBaseActivity {

    @InjectView(R.id.sliding_tab_with_indicator)
    public SlidingTabWithIndicatorLayout mSlidingTabWithIndicator;

    @InjectView(R.id.viewpager)
    ViewPager mViewpager;

    private TabPagerAdapter pagerAdapter;

    /**
     * Last app bar offset reported by the tab strip's listener; this class only writes it.
     */
    public int verticalOffset = 0;

    public int selectedTab = 0;

    /**
     * Last page index seen by onPageSelected. It stays 0, the swings tab, until a page is
     * selected, so early refreshes target swings.
     */
    private int currentPage = 0;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // The user may be null if the extra is absent; showUser then leaves the header alone, but
        // the fragments still receive null. Views must be injected before showUser and
        // setupViewPager touch them.
        user = (User) getIntent().getSerializableExtra("history_user");
        ButterKnife.inject(this);

        showUser(user);
        setupViewPager();
    }

    private void setupViewPager() {
        mSlidingTabWithIndicator.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                Logger2.info(TAG, "verticalOffset " + i);
                verticalOffset = i;
            }
        });
        // With exactly three pages, a limit of 3 keeps every page alive once it is built.
        mViewpager.setOffscreenPageLimit(3);

        pagerAdapter = new TabPagerAdapter(getFragmentManager());

        // Insertion order fixes the indexes used elsewhere: 0 is the swings container (sort menu,
        // getItem(0) cast), 1 is insights and 2 is evals (rating prompt).
        pagerAdapter.addFragment(HistorySwingsContainerFragment.newInstance(user), getString(R.string.str_common_swings));
        pagerAdapter.addFragment(HistoryBaseFragment.createFragment(HistoryType.INSIGHTS, user), getString(R.string.str_common_insights));
        pagerAdapter.addFragment(HistoryBaseFragment.createFragment(HistoryType.EVALS, user), getString(R.string.str_common_eval));


        mViewpager.setAdapter(pagerAdapter);

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override public void onPageSelected(int position) {

                currentPage = position;
                refreshFragmentAt(position);
                // Landing on the evals tab may trigger the rating prompt.
                if (position == 2) {
                    RatingPrompt.showRatingDialogIfNeeded(HistoryActivity.this);
                }

                // The sort menu only applies to the swings tab
                if (position != 0) {
                    ll_right_container.setVisibility(View.GONE);
                } else
                    ll_right_container.setVisibility(View.VISIBLE);
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });

        mSlidingTabWithIndicator.setViewPagerWithIndicator(mViewpager);
        mSlidingTabWithIndicator.setTypeFace(FontCache.getInstance().getTypeface(this, 3));

        // initialType is a static in the base class, so this value also governs changeUser's check
        // and outlives this instance. It defaults to 0, the swings tab.
        initialType = getIntent().getIntExtra("type", 0);

        if (initialType > 0) {
            pagerAdapter.notifyDataSetChanged();
            // The switch is posted to the main looper, so it runs after onCreate returns. For
            // example, type 2 opens the evals tab, and onPageSelected then records currentPage =
            // 2.
            new Handler().post(new Runnable() {
                @Override public void run() {
                    mViewpager.setCurrentItem(initialType);
                }
            });
        }
    }

    /**
     * Always reloads, whether or not the fragment is attached. Anything that is not a
     * HistoryBaseFragment is treated as the swings container, which matches the three pages added
     * in setupViewPager.
     */
    private void updateFragmentAt(int position, User newUser) {
        Fragment fragment = pagerAdapter.getItem(position);
        if (fragment instanceof HistoryBaseFragment) {
            HistoryBaseFragment historyBaseFragment = (HistoryBaseFragment) fragment;
            historyBaseFragment.setUser(newUser);
            historyBaseFragment.refreshData();
        } else {
            HistorySwingsContainerFragment container = (HistorySwingsContainerFragment) fragment;
            container.updateChildUser(newUser);
            container.refreshChild();
        }
    }

    /**
     * Attached fragments reload now: the container restarts its child, and the other pages load
     * only on their first visit. Fragments that are not yet added only receive the user plus a
     * reload flag for later.
     */
    private void refreshFragmentAt(int position) {
        Fragment fragment = pagerAdapter.getItem(position);
        if (fragment.isAdded()) {
            if (fragment instanceof HistorySwingsContainerFragment) {
                ((HistorySwingsContainerFragment) fragment).updateChildUser(user);
                ((HistorySwingsContainerFragment) fragment).restartChild();
            } else {
                ((HistoryBaseFragment) fragment).setUser(user);
                ((HistoryBaseFragment) fragment).loadIfFirstTime();
            }
        } else {
            // Not attached yet: only remember that the data must be reloaded
            if (fragment instanceof HistorySwingsContainerFragment) {
                ((HistorySwingsContainerFragment) fragment).updateChildUser(user);
                ((HistorySwingsContainerFragment) fragment).markChildForReload();
            } else {
                ((HistoryBaseFragment) fragment).setUser(user);
                ((HistoryBaseFragment) fragment).needsReload = true;
            }
        }
    }

    /**
     * The four items must stay in this order (list, calendar, favorite, bats), because the
     * listener maps the chosen index back to a sort type by position. The active sort is
     * pre-selected.
     */
    @OnClick(R.id.ll_right_container)
    public void changeDataSort() {

        List<TopMenuItem> list = new ArrayList<>();

        TopMenuItem mi1 = new TopMenuItem(R.string.str_common_view_list, R.drawable.training_history_viewby_list_black,
                                                 R.drawable.common_white_transp_bg_selector_1
        );
        if (AnalyticsConfig.sortType == HistorySortType.BY_DAY)
            mi1.setSelected(true);
        list.add(mi1);

        TopMenuItem mi2 = new TopMenuItem(R.string.str_common_view_calendar, R.drawable.training_history_viewby_calendar_black,
                                                 R.drawable.common_white_transp_bg_selector_2
        );
        if (AnalyticsConfig.sortType == HistorySortType.BY_CALENDAR)
            mi2.setSelected(true);
        list.add(mi2);

        TopMenuItem mi3 = new TopMenuItem(R.string.str_common_favorite_swings, R.drawable.training_history_viewby_fav_black,
                                                 R.drawable.common_white_transp_bg_selector_3
        );
        if (AnalyticsConfig.sortType == HistorySortType.BY_FAVORITE)
            mi3.setSelected(true);
        list.add(mi3);

        TopMenuItem mi4 = new TopMenuItem(R.string.str_common_view_bats, R.drawable.training_history_viewby_bats_black,
                                                 R.drawable.common_white_transp_bg_selector_4
        );
        if (AnalyticsConfig.sortType == HistorySortType.BY_BATS)
            mi4.setSelected(true);
        list.add(mi4);

        OptionsDialog dialog = new OptionsDialog.Builder(this)
                                       .setItems(list)
                                       .setOnItemSelectedListener(new OptionsDialog.OnItemSelectedListener() {
                                           @Override
                                           public void onItemSelected(int pos) {

                                               // The sort always applies to the swings container at
                                               // index 0, which is the only tab where this dialog
                                               // can be opened.
                                               HistorySwingsContainerFragment fragment = (HistorySwingsContainerFragment) pagerAdapter.getItem(0);

                                               // Picking the sort that is already active does nothing
                                               if (pos == 0) {
                                                   // Example: with BY_DAY active, picking index 2 sets
                                                   // BY_FAVORITE, swaps the header icon and reloads
                                                   // swings; picking index 0 returns with no reload.
                                                   // Any index above 2 maps to BY_BATS.
                                                   if (AnalyticsConfig.sortType == HistorySortType.BY_DAY)
                                                       return;
                                                   AnalyticsConfig.sortType = HistorySortType.BY_DAY;
                                               } else if (pos == 1) {
                                                   if (AnalyticsConfig.sortType == HistorySortType.BY_CALENDAR)
                                                       return;
                                                   AnalyticsConfig.sortType = HistorySortType.BY_CALENDAR;
                                               } else if (pos == 2) {
                                                   if (AnalyticsConfig.sortType == HistorySortType.BY_FAVORITE)
                                                       return;
                                                   AnalyticsConfig.sortType = HistorySortType.BY_FAVORITE;
                                               } else {
                                                   if (AnalyticsConfig.sortType == HistorySortType.BY_BATS)
                                                       return;
                                                   AnalyticsConfig.sortType = HistorySortType.BY_BATS;
                                               }
                                               updateSortIcon();
                                               fragment.loadHistory(HistoryType.SWINGS, user);
                                           }
                                       }).build();

        // The down arrow is hidden while the dialog is open and restored on dismiss, whichever way
        // the dialog closes.
        dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_arraw_down.setVisibility(View.VISIBLE);
            }
        });

        // The dialog is anchored to the sort icon in the header.
        dialog.show(iv_right_menu);
        iv_arraw_down.setVisibility(View.INVISIBLE);
    }

    /**
     * super runs first, so a user change reported in data reloads the header and all fragments
     * before the codes below are checked. The rating prompt is offered on every result, and code
     * 12000 then dismisses it.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.debug(TAG, "onActivityResult," + "rquest_code = " + requestCode + " =resultCode= " + resultCode);

        RatingPrompt.showRatingDialogIfNeeded(this);

        if (requestCode == 12000 && resultCode == RESULT_OK) {
            MessageDialogs.showToast(this, R.drawable.toast_confirm, getString(R.string.str_common_got_it));
            RatingPrompt.dismissRatingDialog();
        } else if (requestCode == 10 && resultCode == RESULT_OK) {

            // Code 10: the caller can ask to close this screen with finish_eval_list; otherwise
            // every page is refreshed.
            if (data != null && data.getBooleanExtra("finish_eval_list", false)) {
                finish();
            } else {
                refreshAllFragments(user);
            }

        } else if (requestCode == 1004 && resultCode == 101) {
            // Code 1004 with result 101: the BY_DAY sort only takes the swings container out of
            // edit mode, while other sorts reload the last selected page.
            if (AnalyticsConfig.sortType == HistorySortType.BY_DAY)
                refreshCurrentFragment(user);
            else
                refreshFragmentAt(currentPage);
        }
    }

    /**
     * Acts only when the visible page is the swings container; insights and evals are left
     * untouched.
     */
    @Override protected void refreshCurrentFragment(User newUser) {
        Fragment fragment = pagerAdapter.getItem(mViewpager.getCurrentItem());
        if (fragment instanceof HistorySwingsContainerFragment) {
            ((HistorySwingsContainerFragment) fragment).updateChildUser(newUser);
            ((HistorySwingsContainerFragment) fragment).exitChildEditMode();
        }
    }

    @Override public void goBack() {
        // Replaces the base back behaviour with a slide-out-to-bottom finish; closeHistory and the
        // base result handling both end up here.
        finishSlideOutBottom();
    }

    /**
     * Each page is updated with the activity's user field and reloaded. The current page then gets
     * one more refreshFragmentAt, so it reloads if attached or is flagged otherwise.
     */
    @Override protected void refreshAllFragments(User newUser) {
        int total = pagerAdapter.getCount();
        for (int i = 0; i < total; i++) {
            updateFragmentAt(i, user);
        }
        refreshFragmentAt(currentPage);
    }
}
