/*
 * Shows one recorded swing of a user and lets the viewer move through every swing from the same
 * day, in three tabs: a dashboard, a 3D view and a video view. onCreate injects dependencies and
 * views, reads the user and swing ids from the intent, loads that day's swings into the parallel
 * lists todaySwings and todaySwingDatas, and opens the tab named by the intent. Each tab's
 * fragment is created once, cached by position and hidden or shown in one container. swing and
 * swingIndex are the shared state: page changes, deletions and tab switches update them and push
 * them into the fragments and the header. Menu actions, the favorite toggle and back navigation
 * act on the current swing, and back returns a result code and delete count to the caller.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.BatSummary;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.Origins;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.SwingData;
import com.ixbetia.eagle.ui.fragment.BaseOpenglFragment;
import com.ixbetia.eagle.ui.fragment.OpenglFragment;
import com.ixbetia.eagle.ui.fragment.ReviewVideoFragment;
import com.ixbetia.eagle.ui.widget.CustomGLView;
import com.ixbetia.eagle.ui.widget.SubUserItemPhotoView;
import com.ixbetia.eagle.util.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ActivityComponentBuilder;
import unnamed.ActivityModule;
import unnamed.AppEventBus;
import unnamed.BatSummaryManager;
import unnamed.BottomViewAnimator;
import unnamed.DashboardFragment;
import unnamed.DateFormatter;
import unnamed.DialogHelper;
import unnamed.HeaderViewAnimator;
import unnamed.ImageLoader;
import unnamed.LoadingDialog2;
import unnamed.Logger;
import unnamed.ScreenshotEvent;
import unnamed.ServerApi;
import unnamed.ShareManager;
import unnamed.SwingMenuDialog;
import unnamed.SwingMenuListener;
import unnamed.SwingShareListener;
import unnamed.SwingTracker;
import unnamed.UserNameFormatter;
import unnamed.AppSettings;
import unnamed.VideoFileUtils;

public class ReviewSwingActivity extends BaseActivity implements SwingMenuListener, SwingShareListener {

    /**
     * Intent extra key for the tab to open first; when the extra is absent onCreate falls back to
     * 1, the 3D tab.
     */
    public static String tabIndexKey = "request_tab_index";
    @InjectView(R.id.top_bar_left_image)
    ImageView mIvLeft;
    @InjectView(R.id.top_bar_right_image)
    ImageView mIvRight;
    @InjectView(R.id.top_bar_root)
    RelativeLayout layout_top_header;
    @InjectView(R.id.top_bar_right_image2)
    ImageView iv_top_bar_right_2;
    @InjectView(R.id.top_bar_left_text)
    TextView tv_top_bar_title;
    @InjectView(R.id.below_top_bar_image_view)
    ImageView iv_belowTitleView;
    @InjectView(R.id.review_info_layout)
    LinearLayout layout_club_info_view;
    @InjectView(R.id.focus_view)
    RelativeLayout root_view;
    @InjectView(R.id.user_view)
    SubUserItemPhotoView review_swing_user_view;
    @InjectView(R.id.user_name)
    TextView review_swing_user_name;
    @InjectView(R.id.user_swing_info)
    TextView review_swing_info_view;
    @InjectView(R.id.review_swing_club_image)
    ImageView review_swing_batImage;
    @InjectView(R.id.bottom_button_view)
    LinearLayout bottom_view;
    @InjectView(R.id.divider_layout)
    LinearLayout top_view;
    @Inject
    public ShareManager shareManager;
    User user;
    Swing swing;
    String logTag = ReviewSwingActivity.class.getSimpleName();
    @InjectView(R.id.bottom_line)
    View mBottomLine;
    @InjectView(R.id.top_view_divider_l1)
    View view_divider_1;
    /**
     * -1 means no tab is shown yet, so the first transaction has no previous fragment to hide.
     */
    private int selectedTab = -1;
    /**
     * Indexed by tab position and created by reflection, so the order must match tabDashboard,
     * tabOpengl, tabVideo and the order of tabViews.
     */
    private final Class[] fragmentClasses = new Class[] {
            DashboardFragment.class, OpenglFragment.class, ReviewVideoFragment.class
    };
    /**
     * Holds at most one fragment per position, created on first use and kept, so later switches
     * hide and show it instead of rebuilding it.
     */
    private final Map<Integer, Fragment> fragmentCache = new HashMap<>();

    private final int tabDashboard = 0, tabOpengl = 1, tabVideo = 2;
    private List<Swing> todaySwings;
    /**
     * swingIndex is the position of swing in todaySwings; deleteCount and swingChangedCode are
     * returned to the caller, where the code stays 102 until a favorite toggle or a swing refresh
     * sets it to 101.
     */
    private int swingIndex, deleteCount = 0, swingChangedCode = 102;
    private ViewPager.OnPageChangeListener pageChangeListener, openglPageListener;
    private int initialTab = 1;
    /**
     * Kept in the same order as todaySwings, one SwingData per swing, so an index into one list is
     * valid for the other.
     */
    private List<SwingData> todaySwingDatas;
    private DashboardFragment dashboardFragment;
    private OpenglFragment openglFragment;
    private ReviewVideoFragment videoFragment;

    private LoadingDialog2 loadingDialog;

    private View[] tabViews;
    private Club club;

    private boolean isSwingMissing() {
        return swing == null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_review_swing_layout);
        ZeppApplication app = (ZeppApplication) getApplication();
        // Dependency injection fills shareManager and ButterKnife binds the views; both must run
        // before bindTabViews and initData, which use those views.
        ActivityComponentBuilder.builder().appComponent(app.getAppComponent())
                .module(new ActivityModule(this))
                .build().inject(this);
        ButterKnife.inject(this);
        // Read before initData because initData ends by opening this tab.
        initialTab = getIntent().getIntExtra(tabIndexKey, 1);
        bindTabViews();

        initData();
        // swingIndex is set by initData; if initData finished the activity early, swing is still
        // null and this call does nothing.
        updateSwingInfo(swingIndex);
    }

    private void initData() {
        mBottomLine.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.drawable.x_more);
        iv_belowTitleView.setVisibility(View.GONE);
        // -1 is returned when the intent carries no user id, which the lookup below then uses.
        long targetUserId = getIntent().getLongExtra("request_user_id", -1L);
        user = DBManager.getInstance().getUser(targetUserId);
        Logger.info(logTag, "initData user id = %d, user is null? %b", targetUserId, user == null);

        // Without a user nothing below can run, since it dereferences user; the return matters
        // because finish does not stop this method.
        if (user == null || user.getId() < 0) {
            finish();
            return;
        }

        review_swing_user_view.setUserInfo(user, user.getFirst_name(), user.getLast_name());
        review_swing_user_name.setText(UserNameFormatter.format(user));
        long requestID = getIntent().getLongExtra("request_swing_id", -1L);
        swing = DBManager.getInstance().getSwing(targetUserId, requestID);

        // The favorite button is shown only when the user's s_id is zero or more.
        if (user.getS_id() < 0) {
            iv_top_bar_right_2.setVisibility(View.GONE);
        } else {
            iv_top_bar_right_2.setVisibility(View.VISIBLE);
        }
        if (swing != null) {
            if (swing.getIs_favorite() != 1) {
                iv_top_bar_right_2.setImageResource(R.drawable.nav_icon_favorite_grey);
            } else {
                iv_top_bar_right_2.setImageResource(R.drawable.nav_icon_favorite_active);
            }
            // The swing's month is shifted down by one before the name lookup, so a month of 3 is
            // passed as 2.
            tv_top_bar_title.setText(DateFormatter.getMonthName(swing.getMonth() - 1) + " " + swing.getDay() + ", " + swing.getYear());
        }

        // The day's list and index must exist before initTab, which passes swingIndex to the
        // dashboard fragment.
        swingIndex = loadTodaySwings(swing);

        club = UserManager.getInstance().getCurrentClub();

        // Both listeners must be built before initTab, which attaches them to the new dashboard or
        // 3D fragment.
        pageChangeListener = new ReviewSwingActivityClosure(this);

        openglPageListener = new ReviewSwingActivityClosure2(this);

        initTab(initialTab);
    }

    /**
     * Fills todaySwings and todaySwingDatas with the swings of the user on the current swing's
     * date and returns the current swing's position in that list, found by indexOf; with no swing
     * both lists become empty and 0 is returned.
     */
    private int loadTodaySwings(Swing currentSwing) {
        int index = 0;
        if (currentSwing == null) {
            todaySwings = new ArrayList<>();
            todaySwingDatas = new ArrayList<>();
        } else {
            todaySwings = DBManager.getInstance().getSwingsForDate(user.getId(), currentSwing.getYear(),
                    currentSwing.getMonth(), currentSwing.getDay());
            index = todaySwings.indexOf(currentSwing);
            Logger.info(logTag, "querySwingDatas swing id = %d, swing is null? %b, ymd = %d%d%d, todayswings = %d, index = %d",
                    currentSwing.getL_id(), currentSwing == null, currentSwing.getYear(), currentSwing.getMonth(),
                    currentSwing.getDay(), todaySwings.size(), index);
            // When the swing is not found, the index falls back to the last swing: with 5 swings
            // the result is 4, and with an empty list it is -1.
            if (index < 0 || index > todaySwings.size()) {
                index = todaySwings.size() - 1;
            }
            // The existing list object is reused and refilled in place on later calls rather than
            // replaced.
            if (todaySwingDatas == null) {
                todaySwingDatas = new ArrayList<>();
            }
            todaySwingDatas.clear();
            for (int i = 0; i < todaySwings.size(); i++) {
                final Swing swing = todaySwings.get(i);
                SwingData data = new SwingData(false, swing);
                todaySwingDatas.add(data);
            }
        }
        return index;
    }

    /**
     * Opens a tab for the first time: it hides the current fragment and adds a new one, but has no
     * branch that shows an already cached fragment; selectTab handles that case.
     */
    private void initTab(int position) {
        if (selectedTab == position) {
            return;
        }

        applyTabTheme(position);

        try {
            Fragment fragment = fragmentCache.get(position);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

            // Hiding the previous tab and adding the new one go into the same transaction, so they
            // are committed together.
            if (selectedTab != -1) {
                fragmentTransaction.hide(fragmentCache.get(selectedTab));
            }

            if (fragment == null) {
                // Reflection needs a public no-argument constructor; if it fails, the exceptions
                // are logged below and selectedTab keeps its old value.
                fragment = (Fragment) fragmentClasses[position].newInstance();

                Bundle bundle = new Bundle();
                bundle.putLong("request_user_id", user.getId());
                // The swing id is only passed when a swing was found.
                if (!isSwingMissing()) {
                    bundle.putLong("request_swing_id", swing.getL_id());
                }

                // The dashboard always receives swingIndex, while the 3D fragment receives its
                // index keys only when a swing was found.
                if (position == tabDashboard) {
                    Logger.debug(logTag, "put Arguments swingIndex=%d, user id = %d, swing L id = %d", swingIndex, user.getId(), isSwingMissing() ? -1L : swing.getL_id());
                    bundle.putBoolean("KEY_DASHBOARD_FROM_REVIEW", true);
                    bundle.putInt("KEY_DASHBOARD_SWING_INDEX", swingIndex);
                } else if (position == tabOpengl) {
                    Logger.debug(logTag, "put Arguments is swing now?%b, mCurrentSwingIndex=%d", isSwingMissing(), swingIndex);
                    if (!isSwingMissing()) {
                        bundle.putBoolean("KEY_OPENGL_FROM_REVIEW", true);
                        bundle.putInt("KEY_OPENGL_SWING_INDEX", swingIndex);
                        Logger.debug(logTag, "put Arguments swingIndex=%d", swingIndex);
                    }
                }

                fragment.setArguments(bundle);
                fragmentCache.put(position, fragment);

                // The fragment is tagged with its simple class name inside R.id.container.
                fragmentTransaction.add(R.id.container, fragment, fragment.getClass().getSimpleName()).commit();

                // Typed references are kept so later page changes and refreshes can call into the
                // fragment; the dashboard and 3D fragments get the listeners built in initData.
                switch (position) {
                    case tabDashboard:
                        dashboardFragment = (DashboardFragment) fragment;
                        dashboardFragment.setPageChangeListener(pageChangeListener);
                        break;
                    case tabOpengl:
                        openglFragment = (OpenglFragment) fragment;
                        openglFragment.setPageChangeListener(openglPageListener);
                        break;
                    case tabVideo:
                        videoFragment = (ReviewVideoFragment) fragment;
                        break;
                }
            }

            selectedTab = position;
        } catch (InstantiationException e) {
            e.printStackTrace();
            Logger.error(logTag, e, "[setSelected] position =" + position);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Logger.error(logTag, e, "[setSelected] position =" + position);
        }

        // The tab highlight is updated even when fragment creation failed.
        for (int i = 0; i < tabViews.length; i++) {
            if (i == position) {
                tabViews[i].setSelected(true);
            } else {
                tabViews[i].setSelected(false);
            }
        }
    }

    /**
     * Tabs 0 and 2 use light text and tab 1 uses dark text on a bright info bar; tab 2 also makes
     * the header and info bar translucent black with an alpha of 125 out of 255, and any other
     * position leaves colors unchanged.
     */
    private void applyTabTheme(int position) {
        switch (position) {
            case 0: {
                review_swing_user_name.setTextColor(Color.argb(100, 255, 255, 255));
                review_swing_info_view.setTextColor(Color.argb(100, 255, 255, 255));

                layout_top_header.setBackgroundColor(getResources().getColor(R.color.primary_background_color));
                layout_club_info_view.setBackgroundColor(getResources().getColor(R.color.primary_background_color));
                break;
            }
            case 1: {
                review_swing_user_name.setTextColor(Color.argb(100, 30, 32, 34));
                review_swing_info_view.setTextColor(Color.argb(100, 30, 32, 34));

                layout_top_header.setBackgroundColor(getResources().getColor(R.color.primary_background_color));
                layout_club_info_view.setBackgroundColor(getResources().getColor(R.color.bright_background_color));
                break;
            }
            case 2: {
                review_swing_user_name.setTextColor(Color.argb(100, 255, 255, 255));
                review_swing_info_view.setTextColor(Color.argb(100, 255, 255, 255));
                layout_top_header.setBackgroundColor(Color.argb(125, 0, 0, 0));
                layout_club_info_view.setBackgroundColor(Color.argb(125, 0, 0, 0));
                break;
            }
        }
    }

    /**
     * The three tab views must follow the order of fragmentClasses; each gets a click listener
     * built with its own index i.
     */
    private void bindTabViews() {
        tabViews = new View[]{
                findViewById(R.id.tv_tab_dashboard),
                findViewById(R.id.tv_tab_opengl),
                findViewById(R.id.tv_tab_video),
        };

        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setOnClickListener(new ReviewSwingActivityClosure3(this, i));
        }
    }

    /**
     * Fills the info line as "#(index+1) | type name", so index 0 shows "#1", and loads the bat
     * thumbnail for the current swing.
     */
    public void updateSwingInfo(int index) {
        if (swing != null) {
            Logger.debug(logTag, "fetchModelSingleClub start type =%d, %d, make = %d, %d", swing.getClub_type_1(),
                    swing.getClub_type_2(), swing.getMaker_id(), swing.getModel_id());

            String typeName = DBManager.getInstance().getClubTypeName(swing.getClub_type_1(), swing.getClub_type_2());
            review_swing_info_view.setText("#" + (index + 1) + " | " + typeName);

            // use the first matching bat summary if there is one.
            List<BatSummary> batList = BatSummaryManager.getInstance().getBatSummaries(
                    swing.getMaker_id(), swing.getModel_id(), swing.getClub_type_1(), swing.getClub_type_2());

            // The thumbnail source is chosen in order: the first matching bat summary, then a
            // locally stored club, and only when neither exists a server request.
            Club batInfo;
            if (batList.size() > 0) {
                BatSummary summary = batList.get(0);
                batInfo = new Club();
                batInfo.setThumbnail_url(summary.getThumbnail_url());
            } else {
                batInfo = DBManager.getInstance().findClub(swing.getMaker_id(), swing.getModel_id(),
                        swing.getClub_type_1(), swing.getClub_type_2());
            }

            if (review_swing_batImage != null) {
                if (batInfo != null) {
                    // The image is loaded only when the bat image view is bound; a null view skips
                    // both the local and the server path.
                    ImageLoader.with(this).load(batInfo.getThumbnail_url()).into(review_swing_batImage);
                } else { // otherwise fetch the club from the server.
                    // The request runs on the io scheduler and its result is delivered on the main
                    // thread to a subscriber built around this activity.
                    ServerApi.getInstance().getApi().fetchModelSingleClub(swing.getClub_type_1(),
                            swing.getClub_type_2(), swing.getMaker_id(), swing.getModel_id())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ReviewSwingActivityClosure4(this));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A logged-out user is sent to the login screen and this activity finishes with a
        // slide-down animation; the return skips the tip check.
        if (!UserManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(ReviewSwingActivity.this, SubLoginActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.zepp_slide_in_from_bottom, R.anim.zepp_slide_out_to_bottom);

            return;
        }

        // The tip shows only once: it is marked as shown before being posted, only when the
        // favorite button is visible and the activity is not finishing, after an 800 ms delay.
        if (!AppSettings.getInstance().isTipShown() && iv_top_bar_right_2.isShown() && !isFinishing()) {
            AppSettings.getInstance().markTipShown();

            new Handler().postDelayed(new ReviewSwingActivityClosure5(this), 800);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop limit event delivery, such as
        // ScreenshotEvent, to the time the activity is started.
        AppEventBus.getInstance().register(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppEventBus.getInstance().unregister(this);
        // The loading dialog exists only after a share request with origins, so it is null-checked
        // before dismissing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Switches tabs after the first one: like initTab it creates a fragment on first use, but a
     * cached fragment is shown and reloaded with the current day's list and index, since deletions
     * or page changes may have happened while it was hidden.
     */
    final void selectTab(int position) {
        if (selectedTab == position) {
            return;
        }
        Logger.debug(logTag, "set selected tab=%d", position);
        applyTabTheme(position);
        // opengl hide divider_1 line
        if (position == 1) {
            view_divider_1.setVisibility(View.GONE);
        } else {
            view_divider_1.setVisibility(View.VISIBLE);
        }
        try {
            Fragment fragment = fragmentCache.get(position);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

            if (selectedTab != -1) {
                fragmentTransaction.hide(fragmentCache.get(selectedTab));
            }

            if (fragment == null) {
                fragment = (Fragment) fragmentClasses[position].newInstance();
                Bundle bundle = new Bundle();
                bundle.putLong("request_user_id", user.getId());
                bundle.putLong("request_swing_id", swing.getL_id());
                Logger.debug(logTag, "put Arguments user id=%d, swing id = %d", user.getId(), swing.getL_id());
                if (position == tabDashboard) {
                    Logger.debug(logTag, "put Arguments swingIndex=%d", swingIndex);
                    bundle.putBoolean("KEY_DASHBOARD_FROM_REVIEW", true);
                    bundle.putInt("KEY_DASHBOARD_SWING_INDEX", swingIndex);
                } else if (position == tabOpengl) {
                    Logger.debug(logTag, "put Arguments is swing now?%b, mCurrentSwingIndex=%d", isSwingMissing(), swingIndex);
                    if (!isSwingMissing()) {
                        bundle.putBoolean("KEY_OPENGL_FROM_REVIEW", true);
                        bundle.putInt("KEY_OPENGL_SWING_INDEX", swingIndex);
                        Logger.debug(logTag, "put Arguments swingIndex=%d", swingIndex);
                    }
                }
                fragment.setArguments(bundle);
                fragmentCache.put(position, fragment);

                fragmentTransaction.add(R.id.container, fragment, fragment.getClass().getSimpleName()).commit();

                switch (position) {
                    case tabDashboard:
                        dashboardFragment = (DashboardFragment) fragment;
                        dashboardFragment.setPageChangeListener(pageChangeListener);
                        break;
                    case tabOpengl:
                        openglFragment = (OpenglFragment) fragment;
                        openglFragment.setPageChangeListener(openglPageListener);
                        break;
                    case tabVideo:
                        videoFragment = (ReviewVideoFragment) fragment;
                        break;
                }
            } else {
                // The cached fragment is shown and the transaction committed before its data is
                // refreshed below.
                fragmentTransaction.show(fragment);
                fragmentTransaction.commit();

                Logger.info(logTag, "Fragment is not null; is swingnow? %b, todayswingdatas size= %d, mCurrentSwingIndex = %d",
                        isSwingMissing(), todaySwingDatas.size(), swingIndex);
                switch (position) {
                    case tabDashboard:
                        dashboardFragment = (DashboardFragment) fragment;
                        dashboardFragment.setPageChangeListener(pageChangeListener);
                        dashboardFragment.setSwingDataList(todaySwingDatas);
                        // Without a current swing the fragment shows its last swing, so a list of
                        // 4 shows index 3.
                        if (isSwingMissing()) {
                            dashboardFragment.showSwingAt(dashboardFragment.getSwingDataList().size() - 1);// show latest data
                        } else {
                            dashboardFragment.showSwingAt(swingIndex);
                        }
                        break;
                    case tabOpengl:
                        openglFragment = (OpenglFragment) fragment;
                        openglFragment.setPageChangeListener(openglPageListener);
                        openglFragment.setSwingDataList(todaySwingDatas);
                        if (isSwingMissing()) {
                            openglFragment.refreshUI(openglFragment.getSwingDataList().size() - 1);
                            Logger.debug(logTag, "Opengl fragment is not null; setData and refreshUI to swing now %d", swingIndex);
                        } else {
                            openglFragment.refreshUI(swingIndex);
                            Logger.debug(logTag, "Opengl fragment is not null; setData and refreshUI %d", swingIndex);
                        }
                        break;
                    case tabVideo:
                        videoFragment = (ReviewVideoFragment) fragment;
                        // The video fragment is pointed at the current swing's user id and local
                        // id.
                        if (swing != null) {
                            videoFragment.setRequestIds(swing.getUser_id(), swing.getL_id());
                        }
                        break;
                }
            }
            selectedTab = position;
        } catch (InstantiationException e) {
            e.printStackTrace();
            Logger.error(logTag, e, "[setSelected] position =" + position);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Logger.error(logTag, e, "[setSelected] position =" + position);
        }

        for (int i = 0; i < tabViews.length; i++) {
            if (i == position) {
                tabViews[i].setSelected(true);
            } else {
                tabViews[i].setSelected(false);
            }
        }
    }


    @OnClick(R.id.top_bar_right_image)
    public void onClickRight() {
        // Opens the swing menu over root_view for the current swing, with this activity as the
        // listener and the selected tab passed along.
        SwingMenuDialog.show(this, root_view, swing, this, selectedTab);
    }

    @OnClick(R.id.top_bar_right_image2)
    public void onClickRight2() {
        // Setting 101 tells the caller a swing changed; the favorite flag flips between 1 and 0,
        // the icon follows, and the change is saved locally before being synced to the server.
        swingChangedCode = 101;
        if (swing.getIs_favorite() == 1) {
            swing.setIs_favorite(0);

            iv_top_bar_right_2.setImageResource(R.drawable.nav_icon_favorite_grey);
        } else {
            swing.setIs_favorite(1);
            iv_top_bar_right_2.setImageResource(R.drawable.nav_icon_favorite_active);
        }
        DBManager.getInstance().updateSwing(swing);
        ServerApi.getInstance().syncFavorite(swing);
    }

    /**
     * Called with a page position from the day's list; a position inside the list becomes the
     * current swing, updates the tracker and the favorite icon, and the header is refreshed for
     * that position either way.
     */
    public void onSwingPageSelected(int position) {
        Logger.info(logTag, "[onPageSelected] position = %d, todaySwingDatas size=%d", position, todaySwingDatas.size());
        if (position <= todaySwingDatas.size() - 1) {
            swingIndex = position;
            swing = todaySwingDatas.get(position).swing;
            refreshSwingInfo(position);
            SwingTracker.setCurrentSwing(swing);
            updateFavoriteIcon();
        }
        updateSwingInfo(position);
    }

    private void updateFavoriteIcon() {
        if (swing != null) {
            // Any positive is_favorite value shows the active icon.
            if (swing.getIs_favorite() > 0) {
                iv_top_bar_right_2.setImageResource(R.drawable.nav_icon_favorite_active);
            } else {
                iv_top_bar_right_2.setImageResource(R.drawable.nav_icon_favorite_grey);
            }
        }
    }

    private void refreshSwingInfo(final int index) {
        updateSwingInfo(index);
    }

    @OnClick(R.id.top_bar_left_image)
    public void onLeftIconClick() {
        onBackPressed();
    }

    @Override
    public void onShowControls() {
        showControls();
    }

    /**
     * Share request from the menu: with origins, position 1 hands the swing to the 3D view at
     * frame rate 100, and positions 0 and 2 build a new view; in both cases the method returns
     * there. Without origins, or for any other position, the swing is shared at once with no
     * bitmap.
     */
    @Override
    public void onShareRequested(int position) {
        Origins origins = DBManager.getInstance().getOrigins(swing);
        if (position == 1) {
            if (origins != null) {
                CustomGLView v3D = CustomGLView.get3DGLView();
                v3D.setFrameRate(100);
                v3D.setSwing(swing);
                return;
            }
        } else if (position == 0 || position == 2) {
            if (origins != null) {
                loadingDialog = new LoadingDialog2(this);
                // The loading dialog is shown with its content hidden, so it blocks the screen
                // without showing a spinner or text.
                loadingDialog.getContentView().setVisibility(View.GONE);
                loadingDialog.show();
                CustomGLView customGLView = CustomGLView.createGLView(this);
                FrameLayout glContainer = (FrameLayout) findViewById(R.id.review_gl_view_container);
                // The container is made invisible, so the new view is laid out but not seen.
                glContainer.setVisibility(View.INVISIBLE);
                customGLView.load(BaseOpenglFragment.tag, false, swing, null);
                customGLView.setPlaySwingMotionData(swing);
                customGLView.setFrameRate(100);
                // A view can have only one parent, so the container is cleared and the view
                // removed from any earlier FrameLayout before addView.
                glContainer.removeAllViews();
                if (customGLView.getParent() != null) {
                    ((FrameLayout) customGLView.getParent()).removeAllViews();
                }
                glContainer.addView(customGLView);
                customGLView.setSwing(swing);
                return;
            }
        }

        shareSwing(null);
    }

    /**
     * Screenshot handler: the dashboard 3D view is detached by clearing its listener, hiding it
     * and emptying its parent, then the screenshot is shared even if its bitmap is null.
     */
    public void onEventMainThread(ScreenshotEvent screenshotEvent) {
        Logger.debug(logTag, "screenshot onEventMainThread");
        CustomGLView customGLView = CustomGLView.getDashboardGLView();
        if (customGLView != null) {
            customGLView.setPlayerListener(null);
            customGLView.setVisibility(View.GONE);
            if (customGLView.getParent() != null) {
                ((FrameLayout) customGLView.getParent()).removeAllViews();
            }
        }
        Bitmap bitmap = screenshotEvent.bitmap;
        if (screenshotEvent.bitmap == null) {
            Logger.debug(logTag, "screenShot bitmap is null");
        }
        shareSwing(screenshotEvent.bitmap);
    }

    private void shareSwing(Bitmap bitmap) {
        File swingFile = VideoFileUtils.getSwingFile(String.valueOf(swing.getUser_id()), String.valueOf(swing.getL_id()));
        // When a recorded swing file exists, the bitmap taken from it replaces the screenshot.
        // Note that this lookup is keyed by the swing's user id.
        if (swingFile.exists() && swingFile.isFile()) {
            bitmap = VideoFileUtils.getSwingBitmap(String.valueOf(swing.getUser_id()),
                    String.valueOf(swing.getL_id()));
        }
        Logger.debug(logTag, "screenshot start share");

        // The bitmap can be null when there was no screenshot and no swing file.
        shareManager.share(this, swing, bitmap);
    }

    @Override
    public void onLockRequested() {
        Intent intent = new Intent(this, LockSubActivity.class);
        // The current swing goes to the lock screen as the "object" extra.
        intent.putExtra("object", swing);
        startActivity(intent);
    }

    @Override
    public void onDeleteRequested(int position) {
        // Only asks for confirmation; the callback object receives the choice, and position is not
        // used here.
        DialogHelper.showConfirmDialog(this,
                getString(R.string.dialog_title_warning),
                getString(R.string.tip_confirm_delete_swing),
                getString(R.string.review_delete_swing),
                getString(R.string.swing_menu_cancel),
                new ReviewSwingActivityClosure6(this));
    }

    /**
     * Reloads the day's swings around the current swing and counts one deletion. If the day is now
     * empty, the result is set and the activity finishes; otherwise the index steps back one, so
     * index 2 becomes 1 and index 0 stays 0, and the open tab is refreshed.
     */
    final void refreshOnNewSwing() {
        deleteCount++;
        swingChangedCode = 101;
        // The index returned by the reload is not used; swingIndex is adjusted from its old value
        // below.
        loadTodaySwings(swing);
        if (todaySwings.size() <= 0) {
            Logger.debug(logTag, "setResult mSwingChangedCode = %d", swingChangedCode);
            Intent intent = getIntent();
            intent.putExtra("delete_count", deleteCount);
            setResult(swingChangedCode, intent);
            finish();
        } else {
            swingIndex = Math.max(0, swingIndex - 1);
            swing = todaySwingDatas.get(swingIndex).swing;
            Logger.info(logTag, "[refreshOnNewSwing] mCurrentSwingIndex = %d, todayswingDatas size = %d", swingIndex, todaySwingDatas.size());
            switch (selectedTab) {
                case tabDashboard:
                    dashboardFragment.setSwingDataList(todaySwingDatas);
                    dashboardFragment.showSwingAt(swingIndex);
                    break;
                case tabOpengl:
                    openglFragment.setSwingDataList(todaySwingDatas);
                    openglFragment.refreshUI(swingIndex);
                    break;
                // On the video tab, selectTab moves to the dashboard, which reloads the list and
                // index through its cached-fragment branch.
                case tabVideo:
                    selectTab(tabDashboard);
                    break;
            }

            refreshSwingInfo(swingIndex);
        }
    }

    /**
     * Shows the header and bottom bar with a 200 ms animation, together with the video draw
     * toolbar; nothing happens until the video fragment has been created.
     */
    public void showControls() {
        if (videoFragment != null) {
            HeaderViewAnimator.getInstance().show(top_view, 200);
            BottomViewAnimator.getInstance().show(bottom_view, 200);
            videoFragment.showDrawToolbar();
        }
    }

    /**
     * Hides the same views with the same 200 ms timing, also only once the video fragment exists.
     */
    public void hideControls() {
        if (videoFragment != null) {
            HeaderViewAnimator.getInstance().hide(top_view, 200);
            BottomViewAnimator.getInstance().hide(bottom_view, 200);
            videoFragment.hideDrawToolbar();
        }
    }

    @Override
    public void onBackPressed() {
        // The delete count and result code are written to the launching intent and set as the
        // result before goBack leaves the screen.
        Intent intent = getIntent();
        intent.putExtra("delete_count", deleteCount);
        setResult(swingChangedCode, intent);
        goBack();
    }
}
