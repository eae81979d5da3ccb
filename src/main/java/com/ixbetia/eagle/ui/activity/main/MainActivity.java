/*
 * Hosts a five-tab main screen: bottom tab views switch between fragments that are built on first
 * visit, then hidden and shown inside one container, while a shared top bar changes title, icons
 * and click behaviour per tab. onCreate builds the Dagger graph and binds views before picking the
 * first tab. onResume sends logged-out users to login and otherwise refreshes the visible content.
 * A main-thread Handler delays stopping the sensor scan and carries refreshes requested from
 * callbacks. onStart and onStop pair the network receiver, and onDestroy clears pending messages
 * and releases shared singletons.
 */
package com.ixbetia.eagle.ui.activity.main;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.BthManager;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.PlanHistory;
import com.ixbetia.eagle.receiver.NetworkstatusBroadcastReceiver;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.coach.CoachHistoryActivity;
import com.ixbetia.eagle.ui.activity.login.SubLoginActivity;
import com.ixbetia.eagle.ui.activity.profile.MyAccountActivity;
import com.ixbetia.eagle.ui.activity.profile.SettingActivity;
import com.ixbetia.eagle.ui.fragment.coach.ConcreteCoachFragment;
import com.ixbetia.eagle.ui.fragment.profile.UserProfileFragment;
import com.ixbetia.eagle.ui.fragment.training.TrainingFragment;
import com.ixbetia.eagle.ui.widget.GDPRDialog;
import com.ixbetia.eagle.ui.widget.TaskSensorModeStepDialog;
import com.ixbetia.eagle.util.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.SensorConnectManager;
import unnamed.BleUtils;
import unnamed.PlanHistoryCallback;
import unnamed.PurchaseFlow;
import unnamed.ClubsInteractor;
import unnamed.UserProfileViewModelContract;
import unnamed.FlagEvent;
import unnamed.EnableState;
import unnamed.DaggerMainActivityComponent;
import unnamed.MainModule;
import unnamed.CloudService;
import unnamed.CloudSyncManager;
import unnamed.PrimarySportTabFragment;
import unnamed.ShareFeedFragment;
import unnamed.SwingMenu;
import unnamed.MixpanelTracker;
import unnamed.ActivityLauncher;
import unnamed.AppPreferences;
import unnamed.RatingPrompt;
import unnamed.SwingTypes;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import de.greenrobot.event.EventBus;
import unnamed.SensorDialogHelper;
import unnamed.ProfileRequestEvent;
import unnamed.SharingPointEvent;
import unnamed.MainView;

public class MainActivity extends BaseActivity implements MainView {

    private String tag = MainActivity.class.getSimpleName();

    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvLeft;

    @InjectView(R.id.iv_top_bar_right)
    ImageView mIvRight;

    @InjectView(R.id.iv_sharing_point)
    ImageView iv_sharing_point;

    @InjectView(R.id.iv_top_bar_right_tv)
    TextView iv_top_bar_right_tv;

    @InjectView(R.id.tv_top_bar_title)
    TextView mTvTitle;

    @InjectView(R.id.view_divider_1)
    View view_divider_1;

    /**
     * Five bottom tab views, indexed the same as tabFragmentClasses, so valid tab indices are 0 to
     * 4.
     */
    private View[] bottomTabs;

    /**
     * -1 means no tab shown yet; switchTab uses it to skip hiding a previous fragment on the first
     * switch.
     */
    private int currentTabIndex = -1;

    private final Class[] tabFragmentClasses = {ConcreteCoachFragment.class, TrainingFragment.class, PrimarySportTabFragment.class, ShareFeedFragment.class, UserProfileFragment.class};

    /**
     * Fragments created so far, keyed by tab index; a missing key means that tab has never been
     * opened.
     */
    private final Map<Integer, Fragment> tabFragments = new HashMap<>();

    /**
     * Set only through setCurrentFragment, not by switchTab, so it can differ from the fragment of
     * the selected tab.
     */
    private Fragment currentFragment;

    private NetworkstatusBroadcastReceiver networkReceiver = new NetworkstatusBroadcastReceiver();

    private final int stopScanWhat = 1;
    private final int refreshWhat = 2;
    /**
     * Created on the main thread at field setup, so its messages run there; this lets background
     * callbacks trigger UI refreshes by posting refreshWhat.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case stopScanWhat:
                    // Posted ten seconds after onCreate and withdrawn in onPause, so leaving the
                    // screen earlier means this handler never stops the scan.
                    Logger2.info(tag, "BaseBleLog main activity stopScan");
                    SensorConnectManager.getInstance().stopScan();
                    break;
                case refreshWhat:
                    if (currentFragment instanceof Refreshable) {
                        ((Refreshable) currentFragment).refresh();
                    }
                default:
                    break;
            }
        }
    };

    @Inject
    public ClubsInteractor userService;
    @Inject
    public UserProfileViewModelContract dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserManager.getInstance().setUser(UserManager.getInstance().getUser());
        MixpanelTracker.setUserProfile("last_use_date", System.currentTimeMillis());
        MixpanelTracker.setUserProfileOnce("first_app_use_date", System.currentTimeMillis());
        setContentView(R.layout.activity_main);
        // Injection must happen before fetchUserData, which calls the injected userService.
        DaggerMainActivityComponent.builder()
                .setZeppComponent(((ZeppApplication) getApplication()).getBthHelper())
                .setMainModule(new MainModule(this))
                .build()
                .inject(this);
        // Views are bound after setContentView and before switchTab, because updateTopBar writes
        // to these fields.
        ButterKnife.inject(this);
        getWindow().setBackgroundDrawable(null);
        int tabIndex = getIntent().getIntExtra("main_tab", 0);
        initBottomTabs();
        setTabClickListeners();
        // A ready device overrides the requested tab, e.g. main_tab = 3 with a ready device still
        // opens tab 1.
        int fragIndex = BleUtils.isDeviceReady() ? 1 : tabIndex;
        switchTab(fragIndex);


        handler.sendEmptyMessageDelayed(stopScanWhat, 10000);
        fetchUserData();

        SwingTypes.getInstance().registerIfNeeded(this);

        if (!AppPreferences.getInstance().isAcceptGdpr()) {
            GDPRDialog gdprDialog = new GDPRDialog(this);
            gdprDialog.show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so connectivity broadcasts are received only
        // while the activity is visible.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void fetchUserData() {
        // Hands the current user to the injected service and requests a bats summary with no
        // callback.
        userService.onUser(UserManager.getInstance().getUser());
        CloudService.getInstance().fetchBatsSummary(UserManager.getInstance().getUser(), null);
    }

    private void initBottomTabs() {

        bottomTabs = new View[]{findViewById(R.id.rl_bottom_1), findViewById(R.id.rl_bottom_2),
                findViewById(R.id.rl_bottom_3), findViewById(R.id.rl_bottom_4),
                findViewById(R.id.rl_bottom_5)};

        // Broadcasts an enabled state to EventBus subscribers once the tab views exist.
        EventBus.getDefault().post(new EnableState(true));

    }

    private void setTabClickListeners() {
        // Each listener captures its own index through a final copy of the loop variable.
        for (int i = 0; i < bottomTabs.length; i++) {
            final int tabIndex = i;
            bottomTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchTab(tabIndex);
                    if (tabIndex == 0) {

                    }
                }
            });
        }
    }

    /**
     * Delivered by EventBus on the main thread; it only logs the result.
     */
    public void onEventMainThread(ProfileRequestEvent event) {
        Logger2.info(tag, "[ProfileRequestEvent] event success ? %b", event.success);
        if (event.success) {
        }
    }

    /**
     * Only logs the flag carried by the event.
     */
    public void onEventMainThread(FlagEvent event) {
        Logger2.debug(tag, "[FetchClubsEvent] event.isSuccess=" + event.flag);

        if (event.flag) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SensorConnectManager.getInstance().beginCheck();
        // A logged-out user is sent to login and this activity finishes, with a fade transition.
        if (!UserManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, SubLoginActivity.class));
            finish();
            overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        } else {
            boolean fromLogin = getIntent().getBooleanExtra("KEY_FROM_LOGIN", false);
            if (fromLogin) {
                Logger2.info(tag, "[onResume] come from Login, and User is NOT null, start fetch profile");
            }

            // Only when no plan history is stored locally does it request one from the cloud;
            // success with a non-null list triggers a refresh through the handler.
            if (DBManager.getInstance().getLatestPlanHistory() == null) {
                CloudSyncManager.getInstance().syncPlanHistories(1, new PlanHistoryCallback<List<PlanHistory>>() {
                    @Override
                    public void onSuccess(List<PlanHistory> planHistories) {
                        Logger2.info(tag, "MainActivity onResume get current plan from server");
                        if (planHistories != null) {
                            handler.sendEmptyMessage(refreshWhat);
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }

            if (currentFragment instanceof Refreshable) {
                ((Refreshable) currentFragment).refresh();
            }

            // Restores the sharing dot from the stored flag, so the dot survives restarts until
            // something clears it.
            setSharingPointVisible(AppPreferences.getInstance().isZeppNowPointTag());
            SwingMenu.check(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeMessages(stopScanWhat);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onDestroy() {
        Logger2.error(tag, "MainActivity onDestoryyyy!!!!! ");
        super.onDestroy();
        // A null token removes every pending message, including a delayed stop-scan or refresh.
        handler.removeCallbacksAndMessages(null);
        BthManager.getInstance().resetAll();
        SensorDialogHelper.getInstance().release();
        PurchaseFlow.getInstance().dispose();
    }

    /**
     * Selects a tab: the first visit creates its fragment reflectively and adds it to the
     * container, later visits show it and refresh it if Refreshable. Index must be 0 to 4.
     * Choosing the current tab returns at once, so tapping it again neither refreshes nor updates
     * the top bar.
     */
    private void switchTab(int index) {
        if (currentTabIndex == index)
            return;

        // Each switch to tab 0 counts as an action for the rating prompt and may show its dialog.
        if (index == 0) {
            RatingPrompt.recordAction();
            RatingPrompt.showRatingDialogIfNeeded(this);
        }
        updateTopBar(index);

        try {
            Fragment tabFragment = tabFragments.get(index);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            if (currentTabIndex != -1) {
                Fragment currentTabFrag = tabFragments.get(currentTabIndex);
                transaction.hide(currentTabFrag);
            }

            if (tabFragment == null) {
                // Requires a public no-argument constructor; failure lands in the catch blocks
                // below, leaving currentTabIndex unchanged.
                tabFragment = (Fragment) tabFragmentClasses[index].newInstance();
                tabFragment.setArguments(new Bundle());
                tabFragments.put(index, tabFragment);
                // The fragment is tagged with its class simple name in the container.
                transaction.add(R.id.container, tabFragment, tabFragment.getClass().getSimpleName()).commit();
            } else {
                transaction.show(tabFragment);
                transaction.commit();

                if (tabFragment instanceof Refreshable) {
                    ((Refreshable) tabFragment).refresh();
                }
            }

            // Updated only after a transaction was committed, so a failed instantiation keeps the
            // previous index.
            currentTabIndex = index;

            if (currentTabIndex == 1) {
                boolean historyTipShown = AppPreferences.getInstance().isHistoryTooltipShown();
                // The history tooltip shows at most once, pointing at the right icon, and is
                // marked shown right away rather than on dismiss.
                if (!historyTipShown) {
                    final TaskSensorModeStepDialog stepDialog = new TaskSensorModeStepDialog(this, TaskSensorModeStepDialog.Type.HISTORY_TIP);
                    stepDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            stepDialog.stopAnimations();
                        }
                    });
                    stepDialog.showHighlight(mIvRight);
                    AppPreferences.getInstance().markHistoryTooltipShown();
                }
            } else if (currentTabIndex == 2) {
                Fragment contentFragment = tabFragments.get(currentTabIndex);
                // On the visit that creates the fragment, the commit is asynchronous, so isAdded
                // may still be false and this refresh is skipped.
                if (contentFragment != null && contentFragment.isAdded()) {
                    if (contentFragment instanceof PrimarySportTabFragment) {
                        ((PrimarySportTabFragment) contentFragment).refresh();
                    }
                }
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Runs even after a caught failure, so the highlighted tab always follows the requested
        // index.
        for (int i = 0; i < bottomTabs.length; i++) {
            if (i == index) {
                bottomTabs[i].setSelected(true);
            } else {
                bottomTabs[i].setSelected(false);
            }
        }
    }

    /**
     * Resets all top-bar parts to their defaults first, then applies the tab's changes; without
     * the reset, icons hidden by one tab would stay hidden on the next.
     */
    private void updateTopBar(int index) {
        mIvLeft.setVisibility(View.VISIBLE);
        mIvRight.setVisibility(View.VISIBLE);
        iv_top_bar_right_tv.setVisibility(View.INVISIBLE);
        view_divider_1.setVisibility(View.VISIBLE);

        if (index == 0) {
            mIvLeft.setVisibility(View.INVISIBLE);
            mIvRight.setImageResource(R.drawable.common_topnav_history);
            mTvTitle.setText(R.string.s_my_zepp_coach);

        } else if (index == 1) {
            mIvLeft.setVisibility(View.INVISIBLE);
            mIvRight.setImageResource(R.drawable.common_topnav_history);
            mTvTitle.setText(R.string.str_common_training);

        } else if (index == 2) {
            mIvLeft.setVisibility(View.INVISIBLE);
            mIvRight.setVisibility(View.INVISIBLE);
            mTvTitle.setText(R.string.str_common_content);
            view_divider_1.setVisibility(View.GONE);

        } else if (index == 3) {
            mIvLeft.setVisibility(View.INVISIBLE);
            mTvTitle.setText(R.string.s_feed);

            boolean hasNewMessage = AppPreferences.getInstance().hasNewMessage();
            // Tab 3 shows a notification icon on the right, with a marker when a new message is
            // stored.
            setNotificationIcon(hasNewMessage);

        } else if (index == 4) {
            // The settings listener is attached only here and stays afterwards, but tabs 0 to 3
            // hide the left icon.
            mIvLeft.setImageResource(R.drawable.common_topnav_setting);
            mIvRight.setVisibility(View.INVISIBLE);
            iv_top_bar_right_tv.setVisibility(View.VISIBLE);
            mTvTitle.setText(R.string.str_common_header_profile);

            mIvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                    startActivity(intent);
                }
            });
        }

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12000 with RESULT_OK shows a confirmation toast and closes the rating dialog.
        if (requestCode == 12000 && resultCode == Activity.RESULT_OK) {
            MessageDialogs.showToast(this, R.drawable.toast_confirm, getString(R.string.str_common_got_it));
            RatingPrompt.dismissRatingDialog();
        } else if (requestCode == 9000) {
            // For request 9000 (the Play services dialog), a cancellation marks the push registration handled.
            if (resultCode == Activity.RESULT_CANCELED) {
                SwingTypes.getInstance().registered = true;
            }
        }
    }

    @OnClick(R.id.iv_top_bar_right)
    public void onClickRight() {
        // The right icon's action depends on the tab: tab 0 opens coach history, tab 1 opens
        // history for the current user, tab 3 opens sharing messages.
        if (currentTabIndex == 0) {
            startActivity(new Intent(this, CoachHistoryActivity.class));
            overridePendingTransition(R.anim.activity_slide_in_bottom, R.anim.alpha_out);
        } else if (currentTabIndex == 1) {
            ActivityLauncher.openHistory(this, 0, UserManager.getInstance().getUser());
        } else {
            if (currentTabIndex == 2) {

            } else if (currentTabIndex == 3) {
                ActivityLauncher.openSharingMessage(this);
            } else if (currentTabIndex == 4) {

            }

            // The slide transition applies to every tab other than 0 and 1, including those that
            // start nothing.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @OnClick(R.id.iv_top_bar_right_tv)
    public void goToAccount() {
        startActivity(new Intent(this, MyAccountActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back from any other tab returns to tab 0; only from tab 0 does it finish the activity.
        if (currentTabIndex != 0) {
            switchTab(0);
        } else {
            finish();
        }
    }


    public interface Refreshable {
        void refresh();
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    /**
     * Replaces the right icon image; tab 3 calls it to show whether a new message exists.
     */
    public void setNotificationIcon(boolean hasNew) {
        if (hasNew) {
            mIvRight.setImageResource(R.drawable.common_topnav_notification_new);
        } else {
            mIvRight.setImageResource(R.drawable.common_topnav_notification);
        }
    }

    /**
     * Sets the dot's visibility and stores the same flag, which onResume reads back.
     */
    public void setSharingPointVisible(boolean tag) {
        if (tag) {
            iv_sharing_point.setVisibility(View.VISIBLE);
            AppPreferences.getInstance().setZeppNowPointTag(true);
        } else {
            iv_sharing_point.setVisibility(View.GONE);
            AppPreferences.getInstance().setZeppNowPointTag(false);
        }
    }

    /**
     * Any sharing point event turns the dot on and stores that state.
     */
    public void onEventMainThread(SharingPointEvent event) {
        setSharingPointVisible(true);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

}
