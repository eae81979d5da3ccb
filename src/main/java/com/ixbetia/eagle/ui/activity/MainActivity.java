/*
 * Hosts the main screen: a bar of five tab views, each showing one fragment in a shared container,
 * plus a top bar whose icons, title and click targets change with the selected tab. onCreate
 * injects dependencies and views, selects the tab given by the "main_tab" extra, schedules data
 * analysis ten seconds later and requests the user's plan and profile. Tab fragments are created
 * lazily on first selection, cached by position and afterwards only hidden or shown, so currentTab
 * and tabFragments must stay in step. onResume sends a logged-out user to login, otherwise
 * refreshing the Refreshable fragment set through setCurrentFragment and restoring the sharing
 * marker.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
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
import com.ixbetia.eagle.gcm.PushNotifyManager;
import com.ixbetia.eagle.receiver.NetworkstatusBroadcastReceiver;
import com.ixbetia.eagle.ui.fragment.ConcreteCoachFragment;
import com.ixbetia.eagle.ui.fragment.TrainingFragment;
import com.ixbetia.eagle.ui.fragment.UserProfileFragment;
import com.ixbetia.eagle.ui.widget.TaskSensorModeStepDialog;
import com.ixbetia.eagle.util.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.ActivityModule;
import unnamed.AnalyticsTracker;
import unnamed.AppSettings;
import unnamed.CacheManager;
import unnamed.ConnectionManager;
import unnamed.DataPresenter;
import unnamed.DiComponent;
import unnamed.EventBus;
import unnamed.FetchClubsEvent;
import unnamed.HistoryFragment;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.PlanCallback;
import unnamed.PlanPresenter;
import unnamed.Refreshable;
import unnamed.ReportSyncManager;
import unnamed.ResourceManager;
import unnamed.ScreenTracker;
import unnamed.ServerApi;
import unnamed.ServiceLocator;
import unnamed.SharingPointEvent;
import unnamed.ShowTabBarEvent;
import unnamed.StatisticsFragment;
import unnamed.SwingDataManager;
import unnamed.TabPresenter;
import unnamed.ToastHelper;
import unnamed.TutorialHelper;
import unnamed.UserProfileEvent;

public class MainActivity extends BaseActivity implements TabPresenter {

    String tag5 = MainActivity.class.getSimpleName();
    /**
     * -1 means nothing is shown yet, so the first switchTab always proceeds and hides nothing.
     */
    private int currentTab = -1;
    private View[] tabViews;
    /**
     * Indexed by tab position 0 to 4 in the same order as tabViews; each class needs an accessible
     * no-argument constructor because switchTab creates it by reflection.
     */
    private final Class[] tabFragmentClasses = new Class[]{
            ConcreteCoachFragment.class, TrainingFragment.class, HistoryFragment.class,
            StatisticsFragment.class, UserProfileFragment.class};
    /**
     * Entries are never removed, so each tab's fragment is built once per activity instance.
     */
    private final Map<Integer, Fragment> tabFragments = new HashMap<>();
    /**
     * Set only through setCurrentFragment, not by switchTab; the handler and onResume refresh it
     * when it implements Refreshable.
     */
    Fragment currentFragment;

    /**
     * Positions that get extra work in switchTab: the one-time history tip for training, and a
     * reload for the statistics position.
     */
    private final int tabTraining = 1;
    private final int tabStatistics = 2;

    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvLeft;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.iv_top_bar_right)
    ImageView mIvRight;
    @InjectView(R.id.iv_top_bar_right_tv)
    TextView iv_top_bar_right_tv;
    @InjectView(R.id.view_divider_1)
    View view_divider_1;
    @InjectView(R.id.iv_sharing_point)
    ImageView iv_sharing_point;
    @Inject
    public PlanPresenter planPresenter;
    @Inject
    public DataPresenter dataPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserManager.getInstance().initUser(UserManager.getInstance().getCurrentUser());
        AnalyticsTracker.setProperty("last_use_date", System.currentTimeMillis());
        AnalyticsTracker.setPropertyOnce("first_app_use_date", System.currentTimeMillis());
        setContentView(R.layout.act_main);

        // Injection must come before refreshUserData, which calls planPresenter.
        DiComponent.builder().appComponent(((ZeppApplication) getApplication()).getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);

        // Views are bound before switchTab runs, because updateTopBar writes to these fields.
        ButterKnife.inject(this);
        getWindow().setBackgroundDrawable(null);

        // Without the extra, tab 0 opens.
        int defaultTab = getIntent().getIntExtra("main_tab", 0);

        initTabViews();
        bindTabClicks();
        switchTab(defaultTab);


        // Analysis starts ten seconds after creation unless onPause removes this message first.
        handler.sendEmptyMessageDelayed(MSG_START_DATA_ANALYSIS, 10 * 1000);

        refreshUserData();

        // A cancelled resolution returning with request code 9000 is recorded on this push manager
        // in onActivityResult.
        ServiceLocator.getPushManager().register(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregisterReceiver in onStop, so connectivity changes arrive only while the
        // activity is started.
        registerReceiver(networkReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
    private void refreshUserData(){
        planPresenter.loadPlan(UserManager.getInstance().getCurrentUser());
        ServerApi.getInstance().fetchUser(UserManager.getInstance().getCurrentUser(), null);
    }

    private void initTabViews() {
        // Order must match tabFragmentClasses: clicking view i selects fragment class i.
        tabViews = new View[]{findViewById(R.id.ll_coach_tab),
                findViewById(R.id.ll_training_tab), findViewById(R.id.ll_statistics_tab),
                findViewById(R.id.ll_my_zepp_tab), findViewById(R.id.ll_my_account_tab)};
        EventBus.getDefault().post(new ShowTabBarEvent(true));
    }

    private void bindTabClicks() {
        // Each listener captures its own final copy of i, so view i always switches to tab i.
        for (int i = 0; i < tabViews.length; i++) {
            final int position = i;
            tabViews[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switchTab(position);
                    if (position == 0) {
                    }
                }
            });
        }
    }

    private NetworkstatusBroadcastReceiver networkReceiver = new NetworkstatusBroadcastReceiver();

    private static final int MSG_START_DATA_ANALYSIS = 1;
    private static final int MSG_REFRESH_TRAINING = 2;
    /**
     * Created during field initialisation on the main thread, so this no-argument Handler delivers
     * its messages there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_START_DATA_ANALYSIS:
                    SwingDataManager.getInstance().startAnalysis();
                    break;
                case MSG_REFRESH_TRAINING:
                    // A null or non-Refreshable fragment fails the instanceof test and is skipped.
                    if (currentFragment instanceof Refreshable) {
                        ((Refreshable) currentFragment).refresh();
                    }
                    break;
            }
        }
    };

    /**
     * The event's outcome is only logged; neither branch acts on it.
     */
    public void onEventMainThread(UserProfileEvent event) {
        Logger.d(tag5, "[UserProfileEvent] event success ? %b", event.isSuccess);
        if (event.isSuccess) {
        }
    }

    public void onEventMainThread(FetchClubsEvent event) {
        Logger.i(tag5, "[FetchClubsEvent] event.isSuccess=" + event.isSuccess);
        if (event.isSuccess) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        ConnectionManager.getInstance().checkConnection();
        // A logged-out user is sent to login and this activity finishes; overridePendingTransition
        // right after applies the slide animation to that switch.
        if (!UserManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, SubLoginActivity.class));
            finish();
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
        } else {
            // The login flag only adds a log line.
            boolean b = getIntent().getBooleanExtra("KEY_FROM_LOGIN", false);
            if (b) {
                Logger.d(tag5, "[onResume] come from Login, and User is NOT null, start fetch profile");
            }
            // When no current plan history is stored locally, one is fetched; a non-null list
            // posts MSG_REFRESH_TRAINING so the refresh runs through the handler, while onEmpty
            // does nothing.
            if (DBManager.getInstance().getCurrentPlanHistory() == null) {
                ReportSyncManager.getInstance().fetchPlanHistories(1, new PlanCallback<List<PlanHistory>>() {
                    @Override
                    public void onPlanLoaded(List<PlanHistory> planHistories) {
                        Logger.d(tag5, "MainActivity onResume get current plan from server");
                        if (planHistories != null) {
                            handler.sendEmptyMessage(MSG_REFRESH_TRAINING);
                        }
                    }

                    @Override
                    public void onEmpty() {

                    }
                });
            }

            if (currentFragment instanceof Refreshable) {
                ((Refreshable) currentFragment).refresh();
            }
            // Re-applies the stored flag; setSharingPointVisible writes it back unchanged.
            setSharingPointVisible(AppSettings.getInstance().isSharingPointShown());

            ScreenTracker.track(this);
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the pending delayed start and runs the analysis now, so leaving within ten seconds
        // does not skip it; each pause calls startAnalysis even when the delayed message already
        // ran.
        handler.removeMessages(MSG_START_DATA_ANALYSIS);

        SwingDataManager.getInstance().startAnalysis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Matches the registration in onStart.
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onDestroy() {
        Logger.e(tag5, "MainActivity onDestoryyyy!!!!! ");
        super.onDestroy();
        // Removing every pending message keeps the handler from touching this activity after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        BthManager.getInstance().release();
        ResourceManager.getInstance().release();
        CacheManager.getInstance().clear();
    }

    private void switchTab(int position) {
        // Re-selecting the current tab does nothing, not even a refresh.
        if (currentTab != position) {
            // The tutorial check runs each time tab 0 becomes selected, including the first switch
            // from onCreate.
            if (position == 0) {

                TutorialHelper.init();
                TutorialHelper.showIfNeeded(this);
            }
            // The top bar changes before the fragment transaction, so it updates even if fragment
            // creation fails below.
            updateTopBar(position);

            try {
                Fragment fragment = tabFragments.get(position);

                FragmentTransaction transaction = getFragmentManager().beginTransaction();

                // On the first call currentTab is -1 and has no cached fragment, so nothing is
                // hidden.
                if (currentTab != -1) {
                    transaction.hide(tabFragments.get(currentTab));
                }

                // First visit builds the fragment with an empty arguments bundle, caches it and
                // adds it tagged with its simple class name; later visits show the cached one and
                // refresh it if Refreshable.
                if (fragment == null) {
                    fragment = (Fragment) tabFragmentClasses[position].newInstance();

                    fragment.setArguments(new Bundle());

                    tabFragments.put(position, fragment);

                    transaction.add(R.id.fragment_container, fragment, fragment.getClass()
                            .getSimpleName()).commit();
                } else {
                    transaction.show(fragment);
                    transaction.commit();

                    if (fragment instanceof Refreshable) {
                        ((Refreshable) fragment).refresh();
                    }
                }
                // Reached only without an exception; after a reflection failure currentTab keeps
                // its old value while the highlight loop below still moves to the new position.
                currentTab = position;

                // Example: first selecting position 1 shows the history tip anchored to the right
                // icon and sets the flag, so later selections skip it.
                if (currentTab == tabTraining) {
                    if (!AppSettings.getInstance().isHistoryTipShown()) {

                        new TaskSensorModeStepDialog(this, TaskSensorModeStepDialog.Type.HISTORY_TIP)
                                .showAt(mIvRight);
                        AppSettings.getInstance().setHistoryTipShown();

                    }
                } else if (currentTab == tabStatistics) {
                    // commit is asynchronous, so right after the first add isAdded can still be
                    // false and the reload is skipped; the instanceof check guards the cast.
                    Fragment statFragment = tabFragments.get(currentTab);
                    if (statFragment != null && statFragment.isAdded() && statFragment instanceof HistoryFragment) {
                        ((HistoryFragment) statFragment).reload();
                    }
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            // Exactly one tab view ends up selected.
            for (int i = 0; i < tabViews.length; i++) {
                if (i == position) {
                    tabViews[i].setSelected(true);
                } else {
                    tabViews[i].setSelected(false);
                }
            }
        }
    }


    /**
     * Shared defaults are set first and each position overrides them; a position outside 0 to 4
     * keeps the defaults with the previous title and icon.
     */
    private void updateTopBar(int tab) {
        mIvLeft.setVisibility(View.VISIBLE);
        mIvRight.setVisibility(View.VISIBLE);
        iv_top_bar_right_tv.setVisibility(View.INVISIBLE);
        view_divider_1.setVisibility(View.VISIBLE);
        if (tab == 0) {
            mIvLeft.setVisibility(View.INVISIBLE);
            mIvRight.setVisibility(View.VISIBLE);
            mIvRight.setImageResource(R.drawable.selector_top_bar_history);
            mTvTitle.setText(R.string.common_coach);
        } else if (tab == 1) {
            mIvLeft.setVisibility(View.INVISIBLE);
            mIvRight.setImageResource(R.drawable.selector_top_bar_history);
            mTvTitle.setText(R.string.coach_training);
        } else if (tab == 2) {
            mIvLeft.setVisibility(View.INVISIBLE);
            mIvRight.setVisibility(View.INVISIBLE);
            mTvTitle.setText(R.string.common_history);
            view_divider_1.setVisibility(View.GONE);
        } else if (tab == 3) {
            mIvLeft.setVisibility(View.INVISIBLE);
            mTvTitle.setText(R.string.common_account);
            // Position 3 keeps the right icon visible and chooses its active or normal history
            // image.
            setRightIconActive(AppSettings.getInstance().isHistoryActive());
        } else if (tab == 4) {
            mIvLeft.setImageResource(R.drawable.selector_top_bar_setting);
            mIvRight.setVisibility(View.INVISIBLE);
            iv_top_bar_right_tv.setVisibility(View.VISIBLE);
            mTvTitle.setText(R.string.my_account_setting);
            // This listener stays attached after leaving tab 4, but positions 0 to 3 make the left
            // icon invisible, so it only receives clicks here.
            mIvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Acts on currentTab: 0 opens coach history, 1 starts capture with 0 and the current user id,
     * 3 calls Navigator.startMyZepp; positions 2 to 4 all apply the fade transition.
     */
    @OnClick(R.id.iv_top_bar_right)
    public void onClickRight() {
        if (currentTab == 0) {
            startActivity(new Intent(this, CoachHistoryActivity.class));
            overridePendingTransition(R.anim.bottom_slide_in, R.anim.left_slide_out);
        } else if (currentTab == 1) {
            Navigator.startCapture(this, 0, UserManager.getInstance().getCurrentUserId());
        } else {
            if (currentTab == 2) {
            } else if (currentTab == 3) {
                Navigator.startMyZepp(this);
            } else if (currentTab == 4) {
            }
            overridePendingTransition(2131034146, R.anim.onlyfadeout);
        }
    }

    @OnClick(R.id.iv_top_bar_right_tv)
    public void goToAccount() {

        // Reached only through the right text view, which updateTopBar shows on tab 4 alone.
        startActivity(new Intent(this, MyAccountActivity.class));

    }


    /**
     * Back from any other tab returns to tab 0; only from tab 0 does it finish.
     */
    @Override
    public void onBackPressed() {

        if (currentTab != 0) {
            switchTab(0);
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle out) {
        // Intentionally saves no state.
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 12000 with OK shows a success toast and notifies the tutorial; code 9000 with
        // CANCELED marks the push manager, whose cast fails with ClassCastException if the locator
        // returns another type.
        if (requestCode == 12000 && resultCode == Activity.RESULT_OK) {
            ToastHelper.show(this, R.drawable.icon_toast_success, getString(R.string.profile_setting_succeeded));
            TutorialHelper.onProfileEdited();
        } else if (requestCode == 9000
                && resultCode == Activity.RESULT_CANCELED) {
            PushNotifyManager manager = (PushNotifyManager) ServiceLocator.getPushManager();
            manager.resolutionCanceled = true;
        }
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    /**
     * Chooses between the two history icons without changing visibility.
     */
    public void setRightIconActive(boolean isActive) {
        if (isActive) {
            mIvRight.setImageResource(R.drawable.ic_top_bar_history_active);
        } else {
            mIvRight.setImageResource(R.drawable.ic_top_bar_history_normal);
        }
    }

    /**
     * Visibility and the persisted flag change together, so onResume restores the last state.
     */
    public void setSharingPointVisible(boolean b) {
        if (b) {
            iv_sharing_point.setVisibility(View.VISIBLE);
            AppSettings.getInstance().setSharingPointShown(true);
        } else {
            iv_sharing_point.setVisibility(View.GONE);
            AppSettings.getInstance().setSharingPointShown(false);
        }
    }

    /**
     * Any SharingPointEvent shows the marker and persists it as shown.
     */
    public void onEventMainThread(SharingPointEvent event) {
        setSharingPointVisible(true);
    }
}
