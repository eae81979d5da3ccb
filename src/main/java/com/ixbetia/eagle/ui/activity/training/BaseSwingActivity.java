/*
 * Runs the swing review screen for the current user. It loads today's swings from the local
 * database into a list of SwingData entries, with one extra entry at the end that holds no swing.
 * That list is shared with a metrics fragment and a 3D fragment shown as tabs, plus a review video
 * tab. The fragments report page changes through onPageSelected, which moves currentSwing and
 * currentSwingIndex, and the header (bat name, bat image, favorite star, "#n" label) is redrawn
 * from that state. Event handlers, activity results and sync callbacks reload the data through
 * querySwingData and then fillSwingDatas, in that order, before refreshing whichever fragment is
 * visible.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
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
import com.ixbetia.eagle.net.response.FetchModelListResponse;
import com.ixbetia.eagle.ui.activity.login.SubLoginActivity;
import com.ixbetia.eagle.ui.activity.profile.SensorBaseActivity;
import com.ixbetia.eagle.ui.fragment.training.BaseOpenglFragment;
import com.ixbetia.eagle.ui.fragment.training.OpenglFragment;
import com.ixbetia.eagle.ui.fragment.training.ReviewVideoFragment;
import com.ixbetia.eagle.ui.widget.CustomGLView;
import com.ixbetia.eagle.ui.widget.TaskSensorModeStepDialog;
import com.ixbetia.eagle.util.ShareTemplateManager;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.view.FontTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.bumptech.glide.Glide;
import unnamed.LongHolder;
import unnamed.AnalyticsConfig;
import unnamed.OfflineSwingProcessor;
import unnamed.PathConstants;
import unnamed.BatSummaryManager;
import unnamed.BitmapEvent;
import unnamed.NewSwingEvent;
import unnamed.OfflineSyncCompleteEvent;
import unnamed.ActivityModule;
import unnamed.BaseSwingComponentImpl;
import unnamed.CloudService;
import unnamed.HistoryDayReportAdapter;
import unnamed.ViewVisibilityAnimator;
import unnamed.ViewSlideAnimator;
import unnamed.LoggingFragment2;
import unnamed.DashboardFragment;
import unnamed.ModelImageLoader;
import unnamed.BaseSwingView;
import unnamed.SwingMenu;
import unnamed.VideoWatermarker;
import unnamed.UiTextUtil;
import unnamed.BaseballStorage;
import unnamed.FileHelper;
import unnamed.ActivityLauncher;
import unnamed.AppPreferences;
import unnamed.SensorDialogHelper;
import unnamed.SportResources;
import unnamed.SwingShare;
import unnamed.VideoClipUtil;
import unnamed.ConfirmDialog;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.LoadingDialog;

/**
 * Acts as the page-change listener handed to the dashboard and 3D fragments, as the BaseSwingView,
 * and as the listener passed to SwingMenu. All three roles read and write the same swing selection
 * fields below.
 */
public class BaseSwingActivity extends SensorBaseActivity implements ViewPager.OnPageChangeListener, BaseSwingView, SwingMenu.SwingMenuListener {
    @InjectView(R.id.iv_top_bar_right)
    ImageView mIvRight;
    @InjectView(R.id.iv_top_bar_sensor)
    ImageView mIvSensor;
    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvLeft;
    @InjectView(R.id.tv_top_bar_title)
    TextView mTvTitle;
    @InjectView(R.id.bottom_line)
    View mBottomLine;
    /**
     * The log tag takes SwingActivity's simple name, not this class's name.
     */
    private String logTag = SwingActivity.class.getSimpleName();
    @InjectView(R.id.tv_batname)
    FontTextView tv_batname;
    @InjectView(R.id.iv_batImage)
    ImageView iv_batImage;
    @InjectView(R.id.iv_changeicon)
    ImageView iv_changeicon;
    @InjectView(R.id.view_divider_1)
    View view_divider_1;
    @InjectView(R.id.iv_belowTitleView)
    ImageView iv_belowTitleView;
    @InjectView(R.id.iv_swing_menu)
    ImageView iv_swing_menu;
    @InjectView(R.id.iv_top_bar_right_2)
    ImageView iv_top_bar_right_2;
    @InjectView(R.id.root_view)
    RelativeLayout root_view;
    @InjectView(R.id.layout_club_switcher)
    LinearLayout layout_club_switcher;
    @InjectView(R.id.top_view)
    LinearLayout top_view;
    @InjectView(R.id.bottom_view)
    LinearLayout bottom_view;
    @InjectView(R.id.choose_bat_menus)
    RelativeLayout rl_choose_bat_menus;
    @InjectView(R.id.choose_bat_infos)
    RelativeLayout rl_choose_bat_infos;
    @InjectView(R.id.iv_favorite_swing)
    ImageView iv_favorite_swing;
    @InjectView(R.id.swing_index)
    FontTextView tv_swing_index;
    /**
     * Filled by the component built in onCreate, so it is only usable after that injection call.
     */
    @Inject public ModelImageLoader modelImagePresenter;

    /**
     * -1 means no tab has been shown yet. showTab and selectTab hide the previously selected
     * fragment only when this is not -1, and onStop saves it as the preferred tab.
     */
    private int selectedTab = -1;
    /**
     * Array positions must match the three tab index constants below and the order of tabViews.
     * Each class is created by reflection the first time its tab is opened.
     */
    private final Class[] tabFragmentClasses = {
            DashboardFragment.class,
            OpenglFragment.class,
            ReviewVideoFragment.class,
    };
    private final int tabDashboardIndex = 0;
    private final int tabOpenglIndex = 1;
    private final int tabReviewIndex = 2;

    /**
     * Caches each fragment by tab index. A tab's fragment is added to the container once and
     * afterwards only hidden or shown, so its state lives on between tab switches.
     */
    private final Map<Integer, LoggingFragment2> tabFragments = new HashMap<>();
    private DashboardFragment dashboardFragment;
    private OpenglFragment openglFragment;
    private ReviewVideoFragment reviewVideoFragment;
    /**
     * Stays true until refreshOnNewSwing first runs. While true, selectTab does not move an
     * existing fragment to the trailing no-swing page, and the 3D fragment hides its play controls
     * instead.
     */
    private boolean isFirstLoad = true;
    private User currentUser;
    private Club currentClub;
    private View[] tabViews;
    private Swing currentSwing;
    /**
     * Raw swings for today from the database; todaySwingDatas mirrors it with one extra trailing
     * entry.
     */
    private List<Swing> todaySwings;
    /**
     * After fillSwingDatas its size is always todaySwings.size() + 1, and the last entry has a
     * null swing.
     */
    private List<SwingData> todaySwingDatas;
    /**
     * Index into todaySwingDatas for the selected page. It starts at -1, is set to 0 by paths that
     * clear the selection, and is set to the trailing index after a user switch.
     */
    private int currentSwingIndex;
    /**
     * True only when a swing is selected and that swing reports a recorded video.
     */
    private boolean hasSwingVideo() {
        return currentSwing!=null && currentSwing.getHas_video();
    }

    /**
     * A null currentSwing means the trailing no-swing page, or no selection at all, is in effect.
     */
    private boolean hasNoSwing() {
        return currentSwing==null;
    }
    private LoadingDialog loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The layout must be set before ButterKnife binds views, and the dependency injection runs
        // before anything reads modelImagePresenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swing);

        BaseSwingComponentImpl.builder().zeppComponent(((ZeppApplication) getApplication()).getAppComponent())
                .baseSwingModule(new ActivityModule(this))
                .build().inject(this);

        // Binds the @InjectView fields. Every later step in onCreate writes to those views, so
        // this must come first.
        ButterKnife.inject(this);

        mBottomLine.setVisibility(View.VISIBLE);
        iv_belowTitleView.setVisibility(View.VISIBLE);
        // Passes the sensor icon to the base class, which keeps it updated with the sensor state.
        setStateIcon(mIvSensor);
        // tabViews must exist before initSwingView, because showTab and hideReviewTab index into
        // it.
        initTabViews();
        initSwingView();
        // Starts with the review tab hidden and the star and index label invisible, since no swing
        // is selected yet.
        resetSwingViews();
        currentClub = UserManager.getInstance().getCurrentClub();

        // currentSwing is null here, so this draws the header from the current club or from the
        // default image.
        dismissAllDialogs();
    }

    /**
     * Index 0 refreshes the dashboard, and any other index refreshes the 3D fragment. The page
     * passed is todaySwings.size(), which is the trailing no-swing entry: with 3 swings the list
     * has 4 entries and page 3 is the empty one. A fragment that has not been created yet is
     * skipped.
     */
    private void refreshTab(int index) {

        if (index == tabDashboardIndex) {
            if (dashboardFragment != null) {
                dashboardFragment.setSwingList(todaySwingDatas);
                dashboardFragment.refreshUI(todaySwings.size());
            }

        } else {
            if (openglFragment != null) {
                openglFragment.setSwingDataList(todaySwingDatas);
                openglFragment.refreshUi(todaySwings.size());
            }

        }
    }

    /**
     * Loads the user and today's swings, then opens the tab saved by onStop. A saved value of 1
     * opens the 3D tab, and any other value (0, 2 or -1) opens the metrics tab. The selection is
     * cleared so that no swing is active at start.
     */
    private void initSwingView() {
        currentUser = UserManager.getInstance().getCurrentUser();

        querySwingData();
        fillSwingDatas();

        currentClub = UserManager.getInstance().getCurrentClub();
        currentSwing = null;
        currentSwingIndex = -1;

        // The label feeds the log line and the sensor dialog. Both branches below overwrite it.
        String sensorMode = "3D Screen";

        if(AppPreferences.getInstance().getSwingFragment() == 1){
            showTab(tabOpenglIndex);
            sensorMode ="3D Screen";
        }else{
            showTab(tabDashboardIndex);
            sensorMode ="Metrics";
        }


        Logger2.info(logTag, "get and init swing fragment = %s", sensorMode);
        // currentUser must be non-null here; the same value was already read by querySwingData.
        Logger2.info(logTag, "mUser id = %d", currentUser.getId());

        setReviewTabVisible(false);

        final String label = sensorMode;
        // Shows the sensor pairing dialog 800 ms later, on a Handler tied to the main looper, so
        // it appears after the first tab has been laid out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SensorDialogHelper.getInstance().showConnectSensorDialog(BaseSwingActivity.this,
                        getString(R.string.s_pair_your_zepp_sensor_to_capture) ,false,label);
            }
        },800);

    }

    /**
     * Only toggles visibility of the third bottom tab; it does not change selectedTab.
     */
    private void setReviewTabVisible(final boolean flag) {
        if (flag) {
            showReviewTab();
        } else {
            hideReviewTab();
        }
    }

    private void querySwingData() {
        Logger2.info(logTag, "querySwingDatas");

        // Calendar.MONTH is zero-based, hence the +1, so January is passed as 1. Each
        // Calendar.getInstance() call reads the clock on its own.
        todaySwings = DBManager.getInstance().getSwingsOnDate(currentUser.getId(),
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH) + 1,
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Rebuilds todaySwingDatas from todaySwings and must run after querySwingData. The same list
     * object is cleared and refilled rather than replaced.
     */
    private void fillSwingDatas() {
        Logger2.info(logTag, "fillSwingDatas");

        if (todaySwingDatas == null) {
            todaySwingDatas = new ArrayList<>();
        }
        todaySwingDatas.clear();

        // Each swing becomes one entry in the same order. With 2 swings the entries are [swing0,
        // swing1, empty], and selectSwing treats the last index as "no swing".
        for (int i = 0; i < todaySwings.size(); i++) {
            Swing swing = todaySwings.get(i);
            SwingData swingData = new SwingData(false, swing);
            todaySwingDatas.add(swingData);
        }
        // Trailing entry without a swing
        todaySwingDatas.add(new SwingData(true, null));
    }


    /**
     * Used at startup to open the first tab. Unlike selectTab, it runs even if the index is
     * already selected, passes no swing id or swing index to the fragment, and never handles the
     * review tab.
     */
    private void showTab(final int index) {

        applyTabTheme(index);

        try {
            LoggingFragment2 tempFragment = tabFragments.get(index);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            // Hides the old fragment in the same transaction that adds the new one, so only one
            // tab's fragment is visible in the container.
            if (selectedTab != -1) {
                ft.hide(tabFragments.get(selectedTab));
            }

            if (tempFragment == null) {

                // Reflection needs a public no-argument constructor. If creation fails, the
                // exception is logged below and selectedTab keeps its old value.
                tempFragment = (LoggingFragment2) tabFragmentClasses[index].newInstance();
                Bundle bundle = new Bundle();
                bundle.putLong("request_user_id", currentUser.getId());
                bundle.putBoolean("is_swing_into", true);
                tempFragment.setArguments(bundle);
                tabFragments.put(index, tempFragment);
                // The fragment's tag is its simple class name, which is how getFragmentManager can
                // find it again.
                ft.add(R.id.container, tempFragment, tempFragment.getClass().getSimpleName()).commit();

                switch (index) {
                    // Keeps typed references and registers this activity as the page listener, so
                    // swipes inside the fragment reach onPageSelected.
                    case tabDashboardIndex:
                        this.dashboardFragment = (DashboardFragment) tempFragment;
                        this.dashboardFragment.setPageChangeListener(this);
                        break;
                    case tabOpenglIndex:
                        this.openglFragment = (OpenglFragment) tempFragment;
                        this.openglFragment.setPageChangeListener(this);
                        break;

                }

            }
            selectedTab = index;

        } catch (InstantiationException e) {
            e.printStackTrace();
            Logger2.error(logTag, e, "[setSelected] position =" + index);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Logger2.error(logTag, e, "[setSelected] position =" + index);
        }

        // Marks only the chosen bottom tab as selected, so its selector drawable shows the active
        // state.
        for (int i = 0; i < tabViews.length; i++) {
            if (i == index) {
                tabViews[i].setSelected(true);
            } else {
                tabViews[i].setSelected(false);
            }
        }

    }

    private void initTabViews() {

        // View order must match tab indexes 0, 1 and 2, because showTab, selectTab and the review
        // tab helpers index this array directly.
        tabViews = new View[]{
                findViewById(R.id.rl_bottom_1),
                findViewById(R.id.rl_bottom_2),
                findViewById(R.id.rl_bottom_3)

        };

        for (int i = 0; i < tabViews.length; i++) {
            final int tab = i;
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isNewUser is false, so tapping the tab that is already selected does
                    // nothing.
                    selectTab(tab, false);
                }
            });
        }

    }

    /**
     * Puts the header in its no-swing state: review tab gone, bat menu visible, star and "#n"
     * label invisible but still taking up space.
     */
    private void resetSwingViews() {
        hideReviewTab();
        rl_choose_bat_menus.setVisibility(View.VISIBLE);
        iv_favorite_swing.setVisibility(View.INVISIBLE);
        tv_swing_index.setVisibility(View.INVISIBLE);
    }

    /**
     * Redraws the bat header. With no swing selected, it shows the current club's name and
     * thumbnail, or a blank name and the sport's default club image when there is no club. With a
     * swing selected, it shows the model name built from the swing's two club types and looks up a
     * bat image.
     */
    public void dismissAllDialogs() {
        // Sets the dark arrow every time, whatever the tab theme last applied.
        iv_changeicon.setImageResource(R.drawable.training_selector_arrow_b);
        if (hasNoSwing()) {
            if (currentClub != null) {
                tv_batname.setText(DBManager.getInstance().getClubDisplayName(currentClub));
                Glide.with(this).load(Uri.parse(currentClub.getThumbnail_url())).into(iv_batImage);
            } else {
                tv_batname.setText("");
                iv_batImage.setImageResource(SportResources.getDefaultClubImage());
            }

        } else if (currentSwing != null) {

            Logger2.info(logTag, "fetchModelSingleClub start type =%d, %d, make = %d, %d",
                    currentSwing.getClub_type_1(),
                    currentSwing.getClub_type_2(),
                    currentSwing.getMaker_id(),
                    currentSwing.getModel_id());

            tv_batname.setText(DBManager.getInstance().getClubModelName(currentSwing.getClub_type_1(), currentSwing.getClub_type_2()));


            // The image source is tried in order: first the first bat summary matching maker,
            // model and both types, then a club from the database, and finally a network fetch.
            List<BatSummary> summaries = BatSummaryManager.getInstance().getBatSummariesByType(currentSwing.getMaker_id(),
                    currentSwing.getModel_id(),
                    currentSwing.getClub_type_1(),
                    currentSwing.getClub_type_2());

            Club club = null;
            // The summary's thumbnail is wrapped in a new Club so that both sources go through the
            // same Glide load below.
            if (summaries.size() > 0) {
                BatSummary summary = summaries.get(0);
                club = new Club();
                club.setThumbnail_url(summary.getThumbnail_url());

            } else {
                club = DBManager.getInstance().getClubByMakerModelTypes(currentSwing.getMaker_id(),
                        currentSwing.getModel_id(),
                        currentSwing.getClub_type_1(),
                        currentSwing.getClub_type_2());


            }

            if (iv_batImage!=null) {
                if (club != null) {
                    Glide.with(this).load(club.getThumbnail_url()).into(iv_batImage);
                } else {

                    // With no local image, the bat model is fetched on an IO thread and the result
                    // is handled on the main thread. On success the model image loader fills
                    // iv_batImage, and on error the default club image is used.
                    CloudService.getInstance().getRepository().getBatModel(currentSwing.getClub_type_1(),
                            Integer.valueOf(currentSwing.getClub_type_2()),
                            currentSwing.getMaker_id(), currentSwing.getModel_id())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<FetchModelListResponse>() {
                                @Override
                                public void onCompleted() {
                                    Logger2.info(logTag, "fetchModelSingleClub onCompleted");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logger2.info(logTag, "fetchModelSingleClub onError %s", e.getMessage());
                                    iv_batImage.setImageResource(SportResources.getDefaultClubImage());
                                }

                                @Override
                                public void onNext(FetchModelListResponse fetchModelListResponse) {
                                    Logger2.info(logTag, "fetchModelSingleClub onNext");
                                    modelImagePresenter.loadModelImage(BaseSwingActivity.this,iv_batImage,fetchModelListResponse);
                                }


                            });


                }
            }

        }


    }

    /**
     * GONE removes the tab from the bottom bar layout, so the other tabs take its space.
     */
    private void hideReviewTab() {
        tabViews[tabReviewIndex].setVisibility(View.GONE);
    }

    private void showReviewTab() {
        tabViews[tabReviewIndex].setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers this screen's name with the offline swing processor. onStop removes the same
        // name, so the two calls stay paired across the visible lifetime.
        OfflineSwingProcessor.getInstance().onAddress(BaseSwingActivity.class.getSimpleName());
        AnalyticsConfig.screenName = "3D Screen";
        AnalyticsConfig.sourceName = "Sensor";

        // A logged-out user is sent to the login screen and this activity finishes. The lines
        // below still run during this call.
        if (!UserManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, SubLoginActivity.class));
            finish();
            overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        }
        // Re-reads the user each time the screen resumes, so the title follows user changes made
        // elsewhere.
        currentUser = UserManager.getInstance().getCurrentUser();
        mTvTitle.setText(UiTextUtil.getDisplayName(currentUser));

    }

    @Override
    public void onStop() {
        super.onStop();
        OfflineSwingProcessor.getInstance().removeAddress(BaseSwingActivity.class.getSimpleName());
        // Saves the open tab, which initSwingView reads back on the next start.
        AppPreferences.getInstance().setSwingFragment(selectedTab);
        Logger2.info(logTag, "set swing fragment = %d",selectedTab);
        // Dismisses a loading dialog left open by sharing, so it does not outlive the visible
        // screen.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Called by the dashboard or 3D fragment when its page changes. It updates the selection
        // first, then redraws the header from it.
        Logger2.debug(logTag, "[onPageSelected] position = %d", position);
        selectSwing(position);

        dismissAllDialogs();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    /**
     * Switches tabs only when the index changes, unless isNewUser forces it, as after a user
     * switch on the same tab. New fragments get the current swing as arguments; existing ones are
     * shown and given the current list and page.
     */
    private void selectTab(final int index, final boolean isNewUser) {

        if (selectedTab != index || isNewUser) {

            applyTabTheme(index);

            // The divider under the header is hidden on the 3D tab and shown on the others.
            if (index == 1) {
                view_divider_1.setVisibility(View.GONE);
            } else {
                view_divider_1.setVisibility(View.VISIBLE);
            }

            try {
                LoggingFragment2 tempFragment = tabFragments.get(index);
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                if (selectedTab != -1) {
                    ft.hide(tabFragments.get(selectedTab));
                }


                if (tempFragment == null) {


                    tempFragment = (LoggingFragment2) tabFragmentClasses[index].newInstance();

                    Bundle bundle = new Bundle();
                    bundle.putLong("request_user_id", currentUser.getId());
                    // A new fragment opens at the current swing. The swing id and page index are
                    // added only when a swing is selected; the index key differs per tab.
                    if (currentSwing != null) {
                        bundle.putLong("request_swing_id", currentSwing.getL_id());
                    }
                    if (index == tabDashboardIndex) {
                        if (!hasNoSwing())
                            bundle.putInt("KEY_DASHBOARD_SWING_INDEX", currentSwingIndex);
                    } else if (index == tabOpenglIndex) {
                        if (!hasNoSwing())
                            bundle.putInt("KEY_OPENGL_SWING_INDEX", currentSwingIndex);
                    }

                    bundle.putBoolean("is_swing_into", true);

                    tempFragment.setArguments(bundle);

                    tabFragments.put(index, tempFragment);
                    ft.add(R.id.container, tempFragment, tempFragment.getClass().getSimpleName()).commit();

                    switch (index) {
                        case tabDashboardIndex:
                            dashboardFragment = (DashboardFragment) tempFragment;
                            dashboardFragment.setPageChangeListener(this);
                            break;
                        case tabOpenglIndex:
                            openglFragment = (OpenglFragment) tempFragment;
                            openglFragment.setPageChangeListener(this);
                            break;
                        case tabReviewIndex:
                            reviewVideoFragment = (ReviewVideoFragment) tempFragment;
                            break;
                        default:
                            break;
                    }

                } else {
                    // Reuses the cached fragment. It gets the same list object and is moved to the
                    // selected page below.
                    ft.show(tempFragment);
                    ft.commit();

                    Logger2.debug(logTag, "is swingnow? %b, todayswingdatas size= %d, current swing index = %d", hasNoSwing(), todaySwingDatas.size(), currentSwingIndex);


                    switch (index) {
                        case tabDashboardIndex:
                            dashboardFragment = (DashboardFragment) tempFragment;
                            dashboardFragment.setPageChangeListener(this);
                            dashboardFragment.setSwingList(todaySwingDatas);
                            // With no swing selected, the fragment moves to its last page, the
                            // empty trailing entry, but only after a swing has arrived at least
                            // once. On first load the dashboard is left as it is and the 3D
                            // fragment hides its play controls.
                            if (hasNoSwing()) {
                                if (!isFirstLoad) {
                                    dashboardFragment.refreshUI(dashboardFragment.getSwingList().size()-1);
                                }
                            } else {
                                dashboardFragment.refreshUI(currentSwingIndex);
                            }
                            break;
                        case tabOpenglIndex:
                            openglFragment = (OpenglFragment) tempFragment;
                            openglFragment.setPageChangeListener(this);
                            openglFragment.setSwingDataList(todaySwingDatas);
                            if (hasNoSwing()) {
                                if (!isFirstLoad) {
                                    openglFragment.refreshUi(openglFragment.getSwingDataList().size()-1);
                                } else {
                                    openglFragment.hidePlayControls();
                                }
                            } else {
                                openglFragment.refreshUi(currentSwingIndex);
                            }
                            break;
                        case tabReviewIndex:
                            reviewVideoFragment = (ReviewVideoFragment) tempFragment;
                            // Reads currentSwing without a null check, so a swing is expected to
                            // be selected whenever the cached review tab is reopened.
                            reviewVideoFragment.reloadSwing(currentSwing.getUser_id(), currentSwing.getL_id());
                            break;
                        default:
                            break;
                    }

                }
                // Reached only when no reflection exception was thrown, so a failed creation
                // leaves the previous tab recorded.
                selectedTab = index;

            } catch (InstantiationException e) {
                e.printStackTrace();
                Logger2.error(logTag, e, "[setSelected] position =" + index);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                Logger2.error(logTag, e, "[setSelected] position =" + index);
            }

            for (int i = 0; i < tabViews.length; i++) {
                if (i == index) {
                    tabViews[i].setSelected(true);
                } else {
                    tabViews[i].setSelected(false);
                }
            }
        }
    }

    /**
     * Tabs 0 and 2 use white icons and text on the common background, and tab 1 uses black on
     * white. Any other index leaves the header unchanged.
     */
    private void applyTabTheme(int index) {
        switch (index) {
            case 0:
                iv_changeicon.setImageResource(R.drawable.training_selector_arrow_w);
                tv_batname.setTextColor(Color.argb(255, 255, 255, 255));
                tv_swing_index.setTextColor(Color.argb(255, 255, 255, 255));
                iv_swing_menu.setImageResource(R.drawable.training_swingreviewoptions_white);
                layout_club_switcher.setBackgroundColor(getResources().getColor(R.color.common_bg));
                break;
            case 1:
                iv_changeicon.setImageResource(R.drawable.training_selector_arrow_b);
                tv_batname.setTextColor(Color.argb(255, 0, 0, 0));
                tv_swing_index.setTextColor(Color.argb(255, 0, 0, 0));
                iv_swing_menu.setImageResource(R.drawable.training_swingreviewoptions_black);
                layout_club_switcher.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case 2:
                iv_changeicon.setImageResource(R.drawable.training_selector_arrow_w);
                tv_batname.setTextColor(Color.argb(255, 255, 255, 255));
                tv_swing_index.setTextColor(Color.argb(255, 255, 255, 255));
                iv_swing_menu.setImageResource(R.drawable.training_swingreviewoptions_white);
                layout_club_switcher.setBackgroundColor(getResources().getColor(R.color.common_bg));
                break;
        }
    }

    @OnClick({R.id.iv_top_bar_right})
    public void onClickRight() {

        // Opens the user page for the current user, with 0 as the second argument.
        ActivityLauncher.openUserPage(this, 0, UserManager.getInstance().getCurrentUser());
    }

    @OnClick({R.id.iv_top_bar_right_2})
    public void onClickRight2() {
        // Opens video capture with request code 2000. When it returns with RESULT_OK,
        // onActivityResult reloads the user and the swings; on any other result it only refreshes
        // the title.
        Intent intent = new Intent(this, TakeVideoActivity.class);
        intent.putExtra("isNormalTakeVideo",true);
        startActivityForResult(intent, 2000);

        overridePendingTransition(R.anim.activity_slide_in_bottom, R.anim.alpha_out);
        overridePendingTransition(R.anim.activity_slide_in_bottom, R.anim.alpha_out);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // No state is saved.
    }


    /**
     * Indexes below size - 1 are real swings, and the last index is the empty trailing page. With
     * 3 swings the list size is 4: indexes 0 to 2 select a swing and show the review tab, while
     * index 3 clears the selection, sets the index to 0 and resets the header.
     */
    public void selectSwing(int index) {
        if (index < todaySwingDatas.size() - 1) {
            currentSwingIndex = index;

            currentSwing = todaySwingDatas.get(index).swing;
            updateSwingIndexText(index);
            updateFavoriteIcon();
            setReviewTabVisible(true);

            Logger2.debug(logTag, "[onFragmentPageSelect] position = %d, todaySwingDatas size=%d, has video=%b ", index, todaySwingDatas.size(), hasSwingVideo());

        } else {
            Logger2.debug(logTag, "[onFragmentPageSelect] position = %d, todaySwingDatas size=%d", index, todaySwingDatas.size());
            currentSwing = null;
            currentSwingIndex = 0;
            resetSwingViews();
        }
    }

    /**
     * is_favorite above 0 shows the filled star. With no swing selected, the icon is left as it
     * is.
     */
    private void updateFavoriteIcon() {
        if (currentSwing != null) {
            if (currentSwing.getIs_favorite() > 0) {
                iv_favorite_swing.setImageResource(R.drawable.training_topnav_favorite);
            } else {
                iv_favorite_swing.setImageResource(R.drawable.training_topnav_unfavorite);
            }
        }
    }

    /**
     * A current user whose connected value is 2 gets an inactive-player toast and no refresh.
     * Otherwise the list is reloaded and the newest swing is selected.
     */
    public void onEventMainThread(NewSwingEvent event) {
        if (UserManager.getInstance().getCurrentUser().getConnected()== 2){
            Logger2.info(logTag, "inactive swing");
            MessageDialogs.showToast(this, R.drawable.toast_warning, getString(R.string.s_this_player_is_inactive_please));
        }else {
            Logger2.info(logTag, "onEventMainThread NewSwingEvent event %d", event.startTime);
            refreshOnNewSwing();

            // The swing tutorial shows once. The preference is set before posting, and only when
            // the star is visible (a swing is selected) and the activity is not finishing. The 800
            // ms delay lets the refreshed header lay out first.
            if (!AppPreferences.getInstance().isSwingStepShown() && iv_favorite_swing.isShown() && !isFinishing()) {
                AppPreferences.getInstance().setSwingStepShown();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new TaskSensorModeStepDialog(BaseSwingActivity.this, TaskSensorModeStepDialog.Type.STEP_SWING)
                                .showHighlight(mIvRight, iv_favorite_swing);
                    }
                }, 800);
            }
        }
    }

    /**
     * Marks the latest stored swing as favorite when event.value maps, through the offline
     * processor's findByTime, to that swing's server id. Any missing swing, missing mapping or id
     * mismatch returns early. This path only ever sets the favorite flag to 1 and never clears it.
     */
    public void onEventMainThread(LongHolder event) {
        if (UserManager.getInstance().getCurrentUser().getConnected()== 2) {
            Logger2.info(logTag, " SwingStarEvent inactive sub user");
        } else {

            Swing swing = DBManager.getInstance().getLatestSwing(currentUser.getId());
            if (swing == null)
                return;
            Long clientId = event.value;
            Long serverId = OfflineSwingProcessor.getInstance().findByTime(clientId);
            if (serverId == null)
                return;
            if (serverId != swing.get_id())
                return;

            // If the swing is not the one on screen, it is found in today's list, saved to the
            // database and the cloud, and the method returns before updateFavoriteIcon. The star
            // describes the selected swing, so it must not change here.
            if (currentSwing==null || currentSwing.getL_id() != swing.getL_id()) {
                for (SwingData data : todaySwingDatas) {
                    if (data.swing != null && data.swing.getL_id() == swing.getL_id()) {
                        if (data.swing.getIs_favorite() != 1) {
                            data.swing.setIs_favorite(1);
                            DBManager.getInstance().updateSwing(data.swing);
                            CloudService.getInstance().updateSwingExtra(data.swing);
                        }
                        Logger2.info(logTag, "update swing l id %d favorite to %d", data.swing.getL_id(), data.swing.getIs_favorite());
                        return;
                    }
                }
                return;
            } else if (currentSwing.getL_id() == swing.getL_id()) {
                // Persists only when the flag actually changes, which avoids a repeat database
                // write and cloud update for a swing already marked.
                if (currentSwing.getIs_favorite() != 1) {
                    currentSwing.setIs_favorite(1);
                    DBManager.getInstance().updateSwing(currentSwing);
                    CloudService.getInstance().updateSwingExtra(currentSwing);
                }
                Logger2.info(logTag, "update current swing %d favorite to %d", currentSwing.getL_id(), currentSwing.getIs_favorite());
            }
            updateFavoriteIcon();
        }
    }

    /**
     * Reloads today's swings and selects the last real swing, the entry just before the trailing
     * one. With 5 swings the list has 6 entries, so index 4 is chosen. If there are no swings
     * today, only the data is reloaded and the selection stays as it was.
     */
    public void refreshOnNewSwing() {


        // From now on, selectTab moves a no-swing fragment to its trailing page instead of leaving
        // it unchanged.
        isFirstLoad = false;

        querySwingData();
        fillSwingDatas();

        if (todaySwings.size() > 0) {

            currentSwingIndex = todaySwingDatas.size() - 2;
            currentSwing = todaySwingDatas.get(currentSwingIndex).swing;

            Logger2.debug(logTag, "[refreshOnNewSwing] mCurrentSwingIndex = %d, todayswingDatas size = %d", currentSwingIndex, todaySwingDatas.size());

            // Only the visible fragment is refreshed here. The review tab switches to the
            // dashboard, and a selectedTab of -1 refreshes nothing.
            switch (selectedTab) {
                case tabDashboardIndex:
                    dashboardFragment.setSwingList(todaySwingDatas);
                    dashboardFragment.refreshUI(currentSwingIndex);
                    break;
                case tabOpenglIndex:
                    openglFragment.setSwingDataList(todaySwingDatas);
                    openglFragment.refreshUi(currentSwingIndex);
                    break;
                case tabReviewIndex:
                    selectTab(tabDashboardIndex, false);
                    break;
                default:
                    break;

            }

            updateSwingIndexText(currentSwingIndex);
            setReviewTabVisible(true);
            updateFavoriteIcon();
        }
    }

    /**
     * Makes the bat menu, star and label visible and shows a one-based label: index 0 shows "#1".
     * Locale.US keeps the digits ASCII whatever the device locale.
     */
    private void updateSwingIndexText(int index) {

        rl_choose_bat_menus.setVisibility(View.VISIBLE);
        iv_favorite_swing.setVisibility(View.VISIBLE);
        tv_swing_index.setVisibility(View.VISIBLE);
        tv_swing_index.setText(String.format(Locale.US, "#%d", index + 1));

    }


    @OnClick({R.id.iv_top_bar_left})
    public void onLeftIconClick() {
        // Delegates to the system back handling, so this icon behaves like the back key.
        onBackPressed();
    }

    @OnClick({R.id.choose_bat_infos})
    public void onChooseBatClick() {
        // Opens the club list. A RESULT_OK with request code 1 then clears the swing selection and
        // shows the newly chosen club.
        ActivityLauncher.openClubList(this);
    }

    /**
     * Both the index selector and the title open the same user switcher.
     */
    @OnClick({R.id.indexSelect})
    public void onChooseUser() {
        openUserPicker();
    }

    @OnClick({R.id.tv_top_bar_title})
    public void onClickUserName() {
        openUserPicker();
    }

    @OnClick({R.id.iv_favorite_swing})
    public void onClickStar() {
        // Toggles between 1 and 0; any value other than 1 becomes 1. currentSwing is read without
        // a null check. The change is written to the local database and then sent to the cloud.
        if (currentSwing.getIs_favorite() == 1) {

            currentSwing.setIs_favorite(0);

            iv_favorite_swing.setImageResource(R.drawable.training_topnav_unfavorite);
        } else {

            currentSwing.setIs_favorite(1);

            iv_favorite_swing.setImageResource(R.drawable.training_topnav_favorite);
        }

        DBManager.getInstance().updateSwing(currentSwing);
        CloudService.getInstance().updateSwingExtra(currentSwing);

    }

    @OnClick({R.id.iv_swing_menu})
    public void onClickMenu() {
        // Passes the current swing, this activity as listener and the open tab to the menu.
        SwingMenu.show(this, root_view, currentSwing, this,selectedTab);
    }

    private void openUserPicker() {
        // Opens the user switcher with the current user and true as the last flag.
        ActivityLauncher.openUserSwitcher(this, UserManager.getInstance().getCurrentUser(), true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.debug(logTag, "[onActivityResult] requestCode = %d, resultCode = %d, data=null? %b", requestCode, resultCode, data == null);


        // Codes 2002 (from onLock) and 2003 reload the swings only when the result code is exactly
        // 1.
        if (requestCode == 2002 || requestCode == 2003) {

            if (resultCode == 1) {
                refreshOnNewSwing();
            }

        } else {

            if (resultCode == Activity.RESULT_OK) {


                // Code 1 (club change): the visible fragment moves to its trailing no-swing page
                // and the selection is cleared. dismissAllDialogs then shows the new current club
                // in the header.
                if (requestCode == 1) {

                    currentClub = UserManager.getInstance().getCurrentClub();

                    switch (selectedTab) {
                        case tabDashboardIndex:
                            dashboardFragment.refreshUI(dashboardFragment.getSwingList().size()-1);
                            break;
                        case tabOpenglIndex:
                            openglFragment.refreshUi(openglFragment.getSwingDataList().size()-1);
                            break;
                        default:
                            break;
                    }

                    selectSwing(todaySwingDatas.size() - 1);
                    dismissAllDialogs();

                } else if (requestCode == 1000) {

                    // Code 1000 returns the chosen user in the "USER" extra. Nothing changes when
                    // the same user id is chosen again. A different user becomes current, and that
                    // user's default club is stored when one exists.
                    User requestUser = (User) data.getSerializableExtra("USER");
                    Logger2.info(logTag, "setSubUser mUser id = " + requestUser.getId() + " , iscommonUser " + requestUser.getId().equals(currentUser.getId()));
                    if (requestUser == null || currentUser == null || !requestUser.getId().equals(currentUser.getId())) {
                        UserManager.getInstance().setCurrentUser(requestUser);

                        currentUser = requestUser;
                        mTvTitle.setText(UiTextUtil.getDisplayName(currentUser));
                        currentClub = UserManager.getInstance().getDefaultClub(currentUser);

                        if (currentClub != null) {
                            Logger2.log("BatListActivity", "choose subuser default club Sid = " + currentClub.getS_id() + " , subuser Sid = " + currentUser.getS_id());
                            UserManager.getInstance().setCurrentClub(currentClub);
                        }
                        // The new user's swings replace the list, and the selection goes to the
                        // trailing empty entry.
                        querySwingData();
                        fillSwingDatas();

                        currentSwingIndex = todaySwingDatas.size() - 1;
                        currentSwing = null;

                        // isNewUser is true, so the fragment is refreshed even if the same tab is
                        // already open. refreshTab then moves it to the trailing page, which is
                        // todaySwings.size().
                        if (AppPreferences.getInstance().getSwingFragment() == 1) {
                            selectTab(1, true);
                            refreshTab(1);
                        } else {
                            selectTab(0, true);
                            refreshTab(0);
                        }

                        selectSwing(todaySwingDatas.size() - 1);
                        dismissAllDialogs();
                    }

                } else if (requestCode == 2000) {
                    // Code 2000 (video capture) with RESULT_OK refreshes the title and loads the
                    // new swing.
                    Logger2.info(logTag, "onActivityResult  REQUEST_SWING_TO_TAKE_VIDEO");
                    currentUser = UserManager.getInstance().getCurrentUser();
                    mTvTitle.setText(UiTextUtil.getDisplayName(currentUser));
                    refreshOnNewSwing();
                } else {

                    if (requestCode == 100) {
                        // Code 100 with RESULT_OK only shows the sensor mode tip next to the
                        // sensor icon.
                        SensorDialogHelper.getInstance().showSensorModeTip(mIvSensor);
                    }
                }

            } else {

                if (requestCode == 2000) {
                    currentUser = UserManager.getInstance().getCurrentUser();
                    mTvTitle.setText(UiTextUtil.getDisplayName(currentUser));
                } else if (requestCode == 1000) {
                    // Code 1000 without RESULT_OK reloads today's swings and keeps the current
                    // index where possible.
                    refreshBackFromHistory();
                }
            }
        }

    }

    @Override
    public void onDrawVideo() {
        dismissUnmatchedDialog();
    }

    /**
     * Shows the top and bottom bars and the review video draw toolbar.
     */
    public void dismissUnmatchedDialog() {

        // Does nothing until the review tab's fragment has been created. The bar animations run
        // for 200 ms, and the draw toolbar is then shown.
        if (reviewVideoFragment != null) {
            ViewSlideAnimator.getInstance().slideOutUp(top_view, 200);
            ViewVisibilityAnimator.getInstance().slideOutDown(bottom_view, 200);
            reviewVideoFragment.showDrawToolbar();
        }


    }

    /**
     * Shares the current swing; renders it in a GL view first when motion data exists.
     *
     * @param tabIndex
     */
    @Override
    public void onShare(final int tabIndex) {

        // Nothing happens unless storage permission is granted. Origins holds the swing's motion
        // data; when it is present on any tab, a GL screenshot path is taken. Otherwise
        // shareScreenshot is called with a null bitmap.
        ShareTemplateManager.getInstance().requestStoragePermission(this, new ShareTemplateManager.ShareResultCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess) {

                    Origins origins = DBManager.getInstance().getOriginsForSwing(currentSwing);
                    if (tabIndex == tabOpenglIndex) {

                        // On the 3D tab, the existing 3D view is moved to the end of the swing and
                        // screenshotted. The method returns without calling shareScreenshot, so
                        // sharing here is left to the screenshot's result.
                        if (origins != null) {
                            CustomGLView view = CustomGLView.get3DGLView();
                            view.seekToPercent(100);
                            view.takeScreenshot(currentSwing);
                            return;
                        }

                    } else if ((tabIndex == tabDashboardIndex || tabIndex == tabReviewIndex) && origins != null) {
                        // The loading dialog covers the off-screen render and is dismissed in
                        // onStop.
                        loadingDialog = new LoadingDialog(BaseSwingActivity.this);
                        loadingDialog.getMessageView().setVisibility(View.GONE);
                        loadingDialog.show();

                        // A second GL view renders the swing at its final frame inside an
                        // invisible container, so the screenshot is taken without changing the
                        // visible tab.
                        CustomGLView view = CustomGLView.createSecondaryGLView(BaseSwingActivity.this);

                        FrameLayout tempLayout = (FrameLayout) findViewById(R.id.temp_gl_container);
                        tempLayout.setVisibility(View.INVISIBLE);

                        view.setCompareData(BaseOpenglFragment.glSourceKey, false, currentSwing, null);
                        view.setPlaySwingMotionData(currentSwing);
                        view.seekToPercent(100);

                        // A View can have only one parent, so the view is removed from any earlier
                        // container before it is added to the temporary one.
                        tempLayout.removeAllViews();
                        if (view.getParent() != null) {
                            ((FrameLayout) view.getParent()).removeAllViews();
                        }
                        tempLayout.addView(view);

                        view.takeScreenshot(currentSwing);
                        return;
                    }

                    shareScreenshot(null);
                }
            }
        });
    }





    /**
     * Receives a screenshot bitmap and shares it. It first clears the dashboard GL view's player
     * listener. A null bitmap is only logged and still passed on.
     */
    public void onEventMainThread(BitmapEvent event) {
        Logger2.info(logTag, "screenshot onEventMainThread");
        CustomGLView dashboardGLView = CustomGLView.getDashboardGLView();
        if (dashboardGLView != null) {
            dashboardGLView.setPlayerListener(null);
        }

        Bitmap screenShot = event.bitmap;
        if( event.bitmap == null){
            Logger2.info(logTag, "screenShot bitmap is null");
        }
        shareScreenshot(event.bitmap);

    }



    /**
     * Shares the current swing. On the review tab with a recorded video, it shares a watermarked
     * copy of the video; with no video, or on the other tabs, it shares the given bitmap. On the
     * other tabs an existing video contributes only its thumbnail, with an empty video path.
     */
    private void shareScreenshot(Bitmap event) {

        // The video file path is built from the swing's user id and client id.
        File vidFile = VideoClipUtil.getVideoFile(String.valueOf(currentSwing.getUser_id()), String.valueOf(currentSwing.getL_id()));

        //add water mark if it is reviewfragment
        if(selectedTab == tabReviewIndex){
            if (vidFile.exists() && vidFile.isFile()) {
                // The watermark file name is built from the current user's id and the swing's
                // client id, so an existing file for this swing is reused instead of being made
                // again.
                String assetPath = PathConstants.watermarkPath;
                String waterMark = String.valueOf(UserManager.getInstance().getCurrentUser().getId());
                String clientId = String.valueOf(currentSwing.getL_id());
                File waterMarkFile = VideoClipUtil.getWaterMarkFile(waterMark, clientId);

                if (waterMarkFile.exists() && waterMarkFile.isFile()) {
                    // A new loading dialog is shown only when one already exists and is hidden.
                    // When loadingDialog is null, none is shown.
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog = new LoadingDialog(BaseSwingActivity.this);
                        loadingDialog.getMessageView().setVisibility(View.GONE);
                        loadingDialog.show();
                    }
                    Bitmap thumbBitmap = VideoClipUtil.getVideoThumbnail(String.valueOf(UserManager.getInstance().getCurrentUser().getId()), String.valueOf(currentSwing.getL_id()));
                    // Every share writes to the same fixed share.mp4 in the share directory,
                    // overwriting the previous one.
                    String sharePath = BaseballStorage.SHARE_DIR + "share.mp4";
                    FileHelper.copyFile(waterMarkFile.getPath(), sharePath);
                    SwingShare.shareSwing(this, currentSwing, thumbBitmap, sharePath);

                } else {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog = new LoadingDialog(BaseSwingActivity.this);
                        loadingDialog.getMessageView().setVisibility(View.GONE);
                        loadingDialog.show();
                    }
                    // The watermark is rendered asynchronously. On success the new file is copied
                    // to share.mp4 and shared; on failure only the thumbnail is shared, with an
                    // empty video path.
                    VideoWatermarker.getInstance().addWatermark(this, vidFile.getPath(),
                            VideoClipUtil.getWaterMarkFile(waterMark, clientId).getPath(),
                            assetPath, new VideoWatermarker.WatermarkListener() {
                                @Override
                                public void onResult(boolean success) {
                                    Logger2.info(logTag, "water_mark_result= " + success);
                                    if (success) {
                                        Bitmap thumbBitmap = VideoClipUtil.getVideoThumbnail(String.valueOf(UserManager.getInstance().getCurrentUser().getId()), String.valueOf(currentSwing.getL_id()));
                                        File waterMarkFile = VideoClipUtil.getWaterMarkFile(String.valueOf(UserManager.getInstance().getCurrentUser().getId()), String.valueOf(currentSwing.getL_id()));
                                        String sharePath = BaseballStorage.SHARE_DIR + "share.mp4";
                                        FileHelper.copyFile(waterMarkFile.getPath(), sharePath);
                                        SwingShare.shareSwing(BaseSwingActivity.this, currentSwing, thumbBitmap, sharePath);

                                    } else {
                                        Bitmap thumbBitmap = VideoClipUtil.getVideoThumbnail(String.valueOf(UserManager.getInstance().getCurrentUser().getId()), String.valueOf(currentSwing.getL_id()));
                                        SwingShare.shareSwing(BaseSwingActivity.this, currentSwing, thumbBitmap, "");

                                    }
                                }
                            });
                }

            } else {
                // send out screenshot
                Logger2.info(logTag, "screenshot start share");
                // No video on the review tab, so the screenshot bitmap, which may be null, is
                // shared instead.
                SwingShare.shareSwing(this, currentSwing, event, "");
            }
        }else {
            if (vidFile.exists() && vidFile.isFile()) {
                Bitmap thumbBitmap = VideoClipUtil.getVideoThumbnail(String.valueOf(UserManager.getInstance().getCurrentUser().getId()), String.valueOf(currentSwing.getL_id()));
                SwingShare.shareSwing(this, currentSwing, thumbBitmap, "");

            } else {
                // send out screenshot
                Logger2.info(logTag, "screenshot start share");
                SwingShare.shareSwing(this, currentSwing, event, "");
            }
        }
    }


    @Override
    public void onLock() {

        // Sends the current swing in the "object" extra with request code 2002. A result code of 1
        // then reloads the swings.
        Intent intent = new Intent(this, LockSubActivity.class);
        intent.putExtra("object", currentSwing);

        startActivityForResult(intent, 2002);
    }


    @Override
    public void onDelete(int selectedIndex) {

        // Deletes the current swing after confirmation. A swing with a server id above 0 is
        // deleted on the server first, and the local row is removed only on success. A swing
        // without a server id is deleted locally straight away.
        ConfirmDialog.show(this,getString(R.string.str_common_attention),
                getString(R.string.str_common_delhistory_des),
                getString(R.string.str_common_del_swing),
                getString(R.string.s_cancel).toUpperCase(),
                new ConfirmDialog.PermissionCallback() {
                    @Override
                    public void onConfirm() {
                        if (currentSwing.getS_id() > 0) {
                            showLoading();
                            setLoadingNotCancelable();
                            List<Long> deleteArray = new ArrayList<>();
                            deleteArray.add(currentSwing.getS_id());
                            // An action feed entry of type 14 is recorded before the network call
                            // and removed after success. If the delete fails, the entry stays.
                            DBManager.getInstance().insertActionFeed(currentSwing.getUser_id(), 14, currentSwing.getS_id());
                            CloudService.getInstance().deleteSwings(deleteArray, currentUser.getGenerated_id(), new HistoryDayReportAdapter.SwingDeleteCallback() {
                                @Override
                                public void onSuccess() {
                                    // The local delete uses the client creation time, which is
                                    // also how refreshAfterDelete finds the removed entry.
                                    DBManager.getInstance().deleteSwingByCreated(currentSwing.getUser_id(), currentSwing.getClient_created());
                                    DBManager.getInstance().deleteActionFeed(currentSwing.getUser_id(), 14, currentSwing.getS_id());
                                    // The UI work is posted with runOnUiThread, so it runs on the
                                    // main thread whichever thread delivers the callback.
                                    BaseSwingActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoading();
                                            refreshAfterDelete(currentSwing.getClient_created());
                                        }
                                    });
                                }

                                @Override
                                public void onFail() {
                                    Logger2.info(logTag, "clickDeleteSwing fail user id = %d, swing s id = %d",
                                            currentSwing.getUser_id(), currentSwing.getS_id());
                                    BaseSwingActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoading();
                                            MessageDialogs.showToastRes(BaseSwingActivity.this, R.drawable.common_exclamationmark,
                                                    R.string.str_error_network_conn);
                                        }
                                    });
                                }
                            });
                        } else {
                            DBManager.getInstance().deleteSwingByCreated(currentSwing.getUser_id(), currentSwing.getClient_created());
                            refreshAfterDelete(currentSwing.getClient_created());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    /**
     * Re-reads the swings, removes the deleted entry from the list, and selects the entry one
     * before the old index. With 4 swings left and an old index of 3, the list has 5 entries and
     * index 2 is selected.
     */
    private void refreshAfterDelete(long clientCreate) {
        querySwingData();

        int indexToDelete =-1;
        for(int i=0; i<todaySwingDatas.size(); i++){
            SwingData data = todaySwingDatas.get(i);
            if(data.swing!=null && data.swing.getClient_created()== clientCreate) {
                indexToDelete = i;
                break;
            }
        }

        // A match at index 0 is not removed here; the size check below then rebuilds the list
        // instead.
        if(indexToDelete>0){
            todaySwingDatas.remove(indexToDelete);
        }


        // Keeps the rule that the list holds one entry per swing plus the trailing one, rebuilding
        // from todaySwings whenever the counts differ.
        if(todaySwingDatas.size() != todaySwings.size()+1)
            fillSwingDatas();



        if (todaySwings.size() <= 0) {
            currentSwing = null;
            currentSwingIndex = 0;
            resetSwingViews();
        } else {
            // Steps back one and clamps the index to 0 through size - 1, so deleting the first
            // swing keeps index 0.
            currentSwingIndex = Math.max(0, currentSwingIndex-1);
            currentSwingIndex = Math.min(currentSwingIndex, todaySwingDatas.size()-1);
            currentSwing = todaySwingDatas.get(currentSwingIndex).swing;
            updateSwingIndexText(currentSwingIndex);

        }


        Logger2.debug(logTag, "[refreshOnNewSwing] mCurrentSwingIndex = %d, todayswingDatas size = %d", currentSwingIndex, todaySwingDatas.size());

        // The visible fragment gets the updated list and page, and the review tab falls back to
        // the dashboard.
        switch (selectedTab) {
            case tabDashboardIndex:
                dashboardFragment.setSwingList(todaySwingDatas);
                dashboardFragment.refreshUI(currentSwingIndex);
                break;
            case tabOpenglIndex:
                openglFragment.setSwingDataList(todaySwingDatas);
                openglFragment.refreshUi(currentSwingIndex);
                break;
            case tabReviewIndex:
                selectTab(tabDashboardIndex, false);
                break;
            default:
                break;

        }

        // With no swing left selected, the review tab is hidden.
        if (hasNoSwing()) {
            setReviewTabVisible(false);
        }


    }

    /**
     * With no swing selected, it only hides the review tab. Otherwise it reloads and keeps the
     * same index, clamped to the new list: index 4 with only 3 swings left becomes 3, the trailing
     * entry. Its null swing then resets the header.
     */
    private void refreshBackFromHistory() {
        if (hasNoSwing()) {
            setReviewTabVisible(false);
        } else {
            querySwingData();
            fillSwingDatas();
            if (todaySwings.size() <= 0) {
                currentSwing = null;
                currentSwingIndex = 0;
            } else {
                currentSwingIndex = Math.max(0, currentSwingIndex);
                currentSwingIndex = Math.min(currentSwingIndex, todaySwingDatas.size()-1);
                currentSwing = todaySwingDatas.get(currentSwingIndex).swing;
                updateSwingIndexText(currentSwingIndex);

            }

            if(hasNoSwing()){
                resetSwingViews();
                dismissAllDialogs();
            }

            Logger2.debug(logTag, "[refreshBackFromHistory] mCurrentSwingIndex = %d, todayswingDatas size = %d", currentSwingIndex, todaySwingDatas.size());

            switch (selectedTab) {
                case tabDashboardIndex:
                    dashboardFragment.setSwingList(todaySwingDatas);
                    dashboardFragment.refreshUI(currentSwingIndex);
                    break;
                case tabOpenglIndex:
                    openglFragment.setSwingDataList(todaySwingDatas);
                    openglFragment.refreshUi(currentSwingIndex);
                    break;
                case tabReviewIndex:
                    selectTab(tabDashboardIndex, false);
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * A finished offline sync reloads the list and selects the newest swing.
     */
    public void onEventMainThread(OfflineSyncCompleteEvent event) {
        refreshOnNewSwing();
    }

    @Override
    public boolean acceptSyncResult(int updateCount) {
        // Reloads and selects the newest swing, and returns true whatever updateCount is.
        refreshOnNewSwing();
        return true;
    }


}
