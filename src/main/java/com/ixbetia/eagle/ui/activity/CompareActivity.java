/*
 * Compares two swings side by side, each belonging to a user, using three switchable tabs: a
 * dashboard, a 3D view and a video view. onCreate reads the user and swing ids from the intent and
 * registers for bottom tab changes. initViews then fills the header and both user panels and opens
 * the dashboard tab. switchTab recolors the header for the chosen tab, then hides the current
 * fragment and shows a cached fragment or creates a new one. New fragments get all four ids as
 * arguments. currentTab and fragmentMap are the state that switchTab and the tab listener share.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.fragment.CompareDashboardFragment;
import com.ixbetia.eagle.ui.fragment.CompareVideoFragment;
import com.ixbetia.eagle.ui.fragment.OpenglFragment;
import com.ixbetia.eagle.ui.widget.CustomeRadioGroup;
import com.ixbetia.eagle.ui.widget.SubUserItemPhotoView;
import com.ixbetia.eagle.util.UserManager;

import java.util.HashMap;
import java.util.Map;

import unnamed.Logger;
import unnamed.OnTabCheckedListener;
import unnamed.Refreshable;
import unnamed.StringUtils;
import unnamed.UserNameFormatter;

public class CompareActivity extends BaseActivity implements OnTabCheckedListener {

    @InjectView(R.id.head_top_view)
    View head_top_view;

    @InjectView(R.id.tv_top_bar_title)
    TextView tv_top_bar_title;

    @InjectView(R.id.iv_top_bar_left)
    ImageView iv_top_bar_left;

    @InjectView(R.id.iv_top_bar_right_tv)
    TextView iv_top_bar_right_tv;

    @InjectView(R.id.head_top_view_divide)
    View head_top_view_divide;

    @InjectView(R.id.compare_user_view)
    View compare_user_view;

    @InjectView(R.id.compare_left_user_view)
    SubUserItemPhotoView compare_left_user_view;

    @InjectView(R.id.compare_right_user_view)
    SubUserItemPhotoView compare_right_user_view;

    @InjectView(R.id.compare_left_user_name)
    TextView compare_left_user_name;

    @InjectView(R.id.compare_right_user_name)
    TextView compare_right_user_name;

    @InjectView(R.id.compare_container)
    FrameLayout compare_container;

    @InjectView(R.id.compare_bottom_radio_group)
    CustomeRadioGroup compare_bottom_radio_group;

    @InjectView(R.id.compare_bottom_dashboard)
    RadioButton compare_bottom_dashboard;

    @InjectView(R.id.compare_bottom_3d)
    RadioButton compare_bottom_3d;

    @InjectView(R.id.compare_bottom_video)
    RadioButton compare_bottom_video;

    @InjectView(R.id.compare_bottom_video_view)
    LinearLayout compare_bottom_video_view;

    private String tag4 = CompareActivity.class.getSimpleName();

    /**
     * Indexed by the TAB_ constants: 0 is the dashboard, 1 is the OpenGL view and 2 is the video
     * view. switchTab instantiates these classes by reflection.
     */
    private final Class[] fragmentClasses = {CompareDashboardFragment.class, OpenglFragment.class, CompareVideoFragment.class};
    /**
     * Caches each tab's fragment after it is first created, so returning to a tab shows the same
     * instance instead of building a new one.
     */
    private final Map<Integer, Fragment> fragmentMap = new HashMap<>();

    private final int TAB_DASHBOARD = 0;
    private final int TAB_3D = 1;
    private final int TAB_VIDEO = 2;

    // -1 until the first tab has been shown
    private int currentTab = -1;
    private long requestUserId;
    private long requestSwingId;
    private long requestCompareUserId;
    private long requestCompareSwingId;
    private Swing swing;
    private Swing compareSwing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare);
        ButterKnife.inject(this);

        Intent intent = getIntent();
        // Both user ids fall back to the current user, so a comparison of two of one user's own
        // swings needs only the swing ids.
        requestUserId = intent.getLongExtra("request_user_id", UserManager.getInstance().getCurrentUser().getId());
        requestCompareUserId = intent.getLongExtra("request_compare_user_id", UserManager.getInstance().getCurrentUser().getId());
        requestSwingId = intent.getLongExtra("request_swing_id", -1);
        requestCompareSwingId = intent.getLongExtra("request_compare_swing_id", -1);

        // finish() only schedules closing, so the rest of onCreate, including initViews, still
        // runs when a swing id is missing.
        if(requestSwingId <= 0 || requestCompareSwingId <= 0)
            finish();

        compare_bottom_radio_group.setOnCheckedChangeListener(this);
        initViews();
    }

    private void initViews() {
        tv_top_bar_title.setText(R.string.compare_title);
        iv_top_bar_right_tv.setVisibility(View.VISIBLE);
        iv_top_bar_right_tv.setText(StringUtils.format(getString(R.string.top_close)));

        // Both users must exist in the database, because their names are read from them directly.
        User leftUser = DBManager.getInstance().getUserById(requestUserId);
        User rightUser = DBManager.getInstance().getUserById(requestCompareUserId);

        compare_left_user_view.setUserInfo(leftUser, leftUser.getFirst_name(), leftUser.getLast_name());
        compare_left_user_name.setText(UserNameFormatter.formatName(leftUser));
        compare_right_user_view.setUserInfo(rightUser, rightUser.getFirst_name(), rightUser.getLast_name());
        compare_right_user_name.setText(UserNameFormatter.formatName(rightUser));

        // The first tab is shown before swing and compareSwing are loaded. The fragments receive
        // ids through arguments and do not read these fields.
        switchTab(TAB_DASHBOARD);

        swing = DBManager.getInstance().getSwing(requestUserId,requestSwingId);
        compareSwing = DBManager.getInstance().getSwing(requestCompareUserId,requestCompareSwingId);
    }

    /**
     * Recolors the header, the user panel, the divider and the names for each tab. For example,
     * 0x7F00BEFF is ARGB with alpha 0x7F, about half opacity. On the video tab, Color.argb(0x7D,
     * 0, 0, 0) lays translucent black over the header.
     */
    private void applyTabTheme(int mode) {
        switch (mode) {
            case TAB_DASHBOARD:
                head_top_view.setBackgroundColor(getResources().getColor(R.color.blue_44c4f8));
                compare_user_view.setBackgroundColor(getResources().getColor(R.color.blue_44c4f8));
                head_top_view_divide.setBackgroundColor(getResources().getColor(R.color.water_blue_c5ecfc));
                compare_left_user_name.setTextColor(0xFFFFFFFF);
                compare_right_user_name.setTextColor(0xFFFFFFFF);
                break;
            case TAB_3D:
                head_top_view.setBackgroundColor(getResources().getColor(R.color.blue_44c4f8));
                compare_user_view.setBackgroundColor(getResources().getColor(R.color.nevy_263345));
                head_top_view_divide.setBackgroundColor(getResources().getColor(R.color.water_blue_c5ecfc));
                compare_left_user_name.setTextColor(0x7F00BEFF);
                compare_right_user_name.setTextColor(0x7F3C3C3C);
                break;
            case TAB_VIDEO:
                head_top_view.setBackgroundColor(Color.argb(0x7D, 0x00, 0x00, 0x00));
                compare_user_view.setBackgroundColor(Color.argb(0x7D, 0x00, 0x00, 0x00));
                head_top_view_divide.setBackgroundColor(Color.argb(0x64, 0x00, 0x00, 0x00));
                compare_left_user_name.setTextColor(0xFFFFFFFF);
                compare_right_user_name.setTextColor(0xFFFFFFFF);
                break;
        }
    }

    public void switchTab(int mode) {
        // Reselecting the shown tab does nothing, so no redundant transaction or refresh happens.
        if (currentTab == mode) {
            return;
        }

        applyTabTheme(mode);

        try {
            Fragment to;

            to = fragmentMap.get(mode);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();

            // On the first call currentTab is -1 and there is no fragment to hide yet.
            if (currentTab != -1) {
                Fragment f = fragmentMap.get(currentTab);
                transaction.hide(f);
            }

            if (to == null) {
                // Needs a public no-argument constructor. If that fails, the catch blocks below
                // log the error and currentTab keeps its old value.
                to = (Fragment)fragmentClasses[mode].newInstance();
                Bundle bundle = new Bundle();
                bundle.putLong("request_user_id", requestUserId);
                bundle.putLong("request_swing_id", requestSwingId);
                bundle.putLong("request_compare_user_id", requestCompareUserId);
                bundle.putLong("request_compare_swing_id", requestCompareSwingId);
                // Only the 3D fragment gets the flag that marks it as opened from a comparison.
                if(mode == TAB_3D) {
                    bundle.putBoolean("KEY_OPENGL_FROM_COMPARE", true);
                }
                to.setArguments(bundle);

                fragmentMap.put(mode, to);
                // commitAllowingStateLoss avoids an exception when the tab changes after the
                // activity has saved its state, at the cost of losing this change if the state is
                // restored.
                transaction.add(R.id.compare_container, to, to.getClass().getSimpleName()).commitAllowingStateLoss();
            } else {
                transaction.show(to);
                transaction.commitAllowingStateLoss();
                // A re-shown fragment may hold stale data, so Refreshable fragments reload, and
                // the video fragment also refreshes its playback.
                if (to instanceof Refreshable) {
                    ((Refreshable) to).refresh();
                }
                if (to instanceof CompareVideoFragment) {
                    ((CompareVideoFragment)to).refreshPlayback();
                }
            }

            // The left button shows only on the video tab, and only when the video fragment
            // reports isCompareReady. Every other tab hides it. setBackButtonVisibility lets other
            // code change it later.
            if(mode == TAB_VIDEO) {
                if(to == null || !((CompareVideoFragment)to).isCompareReady()) {
                    iv_top_bar_left.setVisibility(View.INVISIBLE);
                }
                else iv_top_bar_left.setVisibility(View.VISIBLE);
            }
            else {
                iv_top_bar_left.setVisibility(View.INVISIBLE);
            }

            // Set only after a successful switch. The next call compares against it and hides the
            // fragment it names.
            currentTab = mode;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(CustomeRadioGroup group, int checkedId) {
        // Maps each radio button id to its tab constant. Any other id is ignored.
        switch (checkedId) {
            case R.id.compare_bottom_dashboard:
                Logger.debug(tag4, "select compare dashboard");
                switchTab(TAB_DASHBOARD);
                break;
            case R.id.compare_bottom_3d:
                Logger.debug(tag4, "select compare 3d");
                switchTab(TAB_3D);
                break;
            case R.id.compare_bottom_video:
                Logger.debug(tag4, "select compare video");
                switchTab(TAB_VIDEO);
                break;
        }
    }

    @OnClick(R.id.iv_top_bar_right_tv)
    public void onBack() {
        finishWithAnimation();
    }

    /**
     * Finishes with a slide-in and fade-out transition instead of the default one. The top bar
     * close text and the back key both end here.
     */
    private void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.slide_in_top, R.anim.alpha_out);
    }

    /**
     * Back closes the whole activity. Tab fragments are not on the back stack, so there is nothing
     * to pop.
     */
    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    /**
     * Public so the left button can be shown or hidden from outside switchTab.
     */
    public void setBackButtonVisibility(int visibility) {
        iv_top_bar_left.setVisibility(visibility);
    }
}
