/*
 * Shows the detail screen for one child entry of a swing. onCreate binds views, injects the
 * presenter, and reads the child index, swing data and swing-into flag from the intent.
 * refreshViews then asks the presenter for a DashboardChildModel and copies its strings, colour,
 * video thumbnails and speed data into the views. When the swing-into flag is set, the activity
 * registers with BthManager's listener registry for its lifetime and with the event bus while
 * started. New-swing events then replace swingData and redraw, and star events mark the user's
 * last stored swing as a favorite.
 */
package com.ixbetia.eagle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meg7.widget.CircleImageView;
import com.ixbetia.BthManager;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.ViewModel.DashboardChildModel;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.entity.SwingData;
import com.ixbetia.eagle.ui.widget.DashboardChildSpeedChartView;
import com.ixbetia.eagle.ui.widget.VerticalTextView;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.view.FontTextView;

import javax.inject.Inject;

import unnamed.DashboardChildModule;
import unnamed.DashboardChildPresenter;
import unnamed.DashboardChildView;
import unnamed.DashboardComponent;
import unnamed.FontManager;
import unnamed.ImageLoader;
import unnamed.MetricDetailNavigator;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.NewSwingEvent;
import unnamed.SwingSessionManager;
import unnamed.ServerApi;
import unnamed.SwingStarEvent;
import unnamed.ToastHelper;
import unnamed.EventBusManager;

public class DashboardChildActivity extends BaseActivity implements DashboardChildView {

    /**
     * These view fields are package-private so DashboardChildActivity$$ViewInjector can assign
     * them. They are null until ButterKnife.inject runs in onCreate, and null again after the
     * injector's reset.
     */
    @InjectView(R.id.iv_top_bar_left)
    ImageView iv_top_bar_left;

    @InjectView(R.id.tv_top_bar_title)
    TextView tv_top_bar_title;

    @InjectView(R.id.iv_top_bar_right)
    ImageView iv_top_bar_right;

    @InjectView(R.id.root_view)
    RelativeLayout root_view;

    @InjectView(R.id.top)
    RelativeLayout top;

    @InjectView(R.id.dashboard_Child_impact_value)
    FontTextView dashboardChildImpactValue;

    @InjectView(R.id.dashboard_Child_impact_unit)
    VerticalTextView dashboardChildImpactUnit;

    @InjectView(R.id.dashboard_child_goals_view)
    LinearLayout dashboard_child_goals_view;

    @InjectView(R.id.dashboard_Child_impact_goal)
    TextView dashboardChildImpactGoal;

    @InjectView(R.id.dashboard_Child_impact_goal_value)
    TextView dashboardChildImpactGoalValue;

    @InjectView(R.id.dashboard_Child_impact_view)
    RelativeLayout dashboardChildImpactView;

    @InjectView(R.id.dashboard_Child_chart_btn)
    RadioButton dashboardChildChartBtn;

    @InjectView(R.id.dashboard_Child_impact_btn)
    RadioButton dashboardChildImpactBtn;

    @InjectView(R.id.dashboard_Child_graphic)
    RadioGroup dashboardChildGraphic;

    @InjectView(R.id.left_video_thumb)
    CircleImageView leftVideoThumb;

    @InjectView(R.id.left_video_play)
    ImageView leftVideoPlay;

    @InjectView(R.id.left_video_text)
    TextView leftVideoText;

    @InjectView(R.id.left_video)
    LinearLayout leftVideo;

    @InjectView(R.id.right_video_thumb)
    CircleImageView rightVideoThumb;

    @InjectView(R.id.right_video_play)
    ImageView rightVideoPlay;

    @InjectView(R.id.right_video_text)
    TextView rightVideoText;

    @InjectView(R.id.right_video)
    LinearLayout rightVideo;

    @InjectView(R.id.dashboard_Child_video_instruction)
    LinearLayout videoInstruction;

    @InjectView(R.id.dashboard_Child_chart_view)
    DashboardChildSpeedChartView dashboard_child_chart_view;

    @InjectView(R.id.dashboad_child_value_top_view)
    LinearLayout dashboad_child_value_top_view;

    @InjectView(R.id.dashboard_child_left_top_value)
    TextView dashboard_child_left_top_value;

    @InjectView(R.id.dashboard_child_right_top_value)
    TextView dashboard_child_right_top_value;

    @InjectView(R.id.dashboad_child_value_bottom_view)
    LinearLayout dashboad_child_value_bottom_view;

    @InjectView(R.id.dashboard_child_left_bottom_value)
    TextView dashboard_child_left_bottom_value;

    @InjectView(R.id.dashboard_child_right_bottom_value)
    TextView dashboard_child_right_bottom_value;

    /**
     * Set by the component injection in onCreate and null before it, so nothing may use it
     * earlier.
     */
    @Inject
    public DashboardChildPresenter presenter;
    /**
     * Built in refreshViews. The video click handlers check it for null.
     */
    private DashboardChildModel childModel;
    private String simpleName = DashboardChildActivity.class.getSimpleName();
    /**
     * -1 means the intent carried no index, and onCreate then finishes the activity.
     */
    private int childIndex = -1;
    private SwingData swingData;
    /**
     * Gates both the BthManager registration and the event-bus subscription. It is read at each
     * lifecycle step, so each register has a matching unregister.
     */
    private boolean swingInto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because the injector searches this
        // activity's views and throws on any missing one.
        setContentView(2130968626);

        ButterKnife.inject(this);

        // Builds the component from the application's app component and a module given this
        // activity, then injects presenter, which refreshViews below depends on.
        DashboardComponent.builder().appComponent(((ZeppApplication) getApplication()).getAppComponent()).dashboardChildModule(new DashboardChildModule(this)).build().inject(this);

        // Missing extras fall back to -1, null and false. The check below treats the first two as
        // invalid.
        childIndex = getIntent().getIntExtra("child_index", -1);
        swingData = (SwingData) getIntent().getSerializableExtra("swing_data_string");
        swingInto = getIntent().getBooleanExtra("is_swing_into", false);
        if (childIndex == -1 || swingData == null) {
            Logger.log(simpleName, "intent arg error,finish activity");
            finish();
        }

        if (swingInto) {
            // Registered under the class's simple name. onDestroy unregisters the same key under
            // the same condition.
            BthManager.getInstance().getListenerRegistry().register(DashboardChildActivity.class.getSimpleName());
        }

        refreshViews();
    }

    @Override
    protected void onStart() {
        // presenter start/stop and the event-bus registration are paired across onStart and
        // onStop, so events arrive only while the screen is started.
        presenter.start();
        if (swingInto) {
            EventBusManager.getInstance().register(this);
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        presenter.stop();
        if (swingInto) {
            EventBusManager.getInstance().unregister(this);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Same condition and key as in onCreate, so the registry entry lasts as long as the
        // activity.
        if (swingInto) {
            BthManager.getInstance().getListenerRegistry().unregister(DashboardChildActivity.class.getSimpleName());
        }
    }

    public void refreshViews() {
        top.setBackgroundColor(getResources().getColor(2131558617));
        iv_top_bar_left.setImageResource(2130837880);
        iv_top_bar_right.setImageResource(2130837799);

        // Rebuilt on every call from the current swingData, so after a new-swing event all shown
        // values change together.
        childModel = presenter.createChildModel(swingData, childIndex);
        tv_top_bar_title.setText(childModel.child_type_title_string);
        tv_top_bar_title.setTextColor(getResources().getColor(
                2131558421));
        dashboardChildImpactUnit.setText(childModel.value_units);

        root_view.setBackgroundColor(childModel.back_color);

        dashboardChildImpactValue.setText(childModel.value);
        dashboardChildImpactUnit.setText(childModel.value_units);

        // A value row shows only when both its left and right strings are non-empty. If either
        // side is empty, GONE hides the whole row and frees its space.
        if (!TextUtils.isEmpty(childModel.child_left_top_string) && !TextUtils.isEmpty(childModel.child_right_top_string)) {
            dashboad_child_value_top_view.setVisibility(View.VISIBLE);
            dashboard_child_left_top_value.setText(childModel.child_left_top_string);
            dashboard_child_right_top_value.setText(childModel.child_right_top_string);
        } else {
            dashboad_child_value_top_view.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(childModel.child_left_bottom_string) && !TextUtils.isEmpty(childModel.child_right_bottom_string)) {
            dashboad_child_value_bottom_view.setVisibility(View.VISIBLE);
            dashboard_child_left_bottom_value.setText(childModel.child_left_bottom_string);
            dashboard_child_right_bottom_value.setText(childModel.child_right_bottom_string);
        } else {
            dashboad_child_value_bottom_view.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE, so the goals area keeps its space when there is no goal
        // value.
        if (TextUtils.isEmpty(childModel.goals_value)) {
            dashboard_child_goals_view.setVisibility(View.INVISIBLE);
        } else {
            dashboard_child_goals_view.setVisibility(View.VISIBLE);
            dashboardChildImpactGoalValue.setText(childModel.goals_value);
        }

        // Thumbnails load only when the model has video data. Otherwise the image views keep
        // whatever they showed before.
        if (childModel.videoObj != null) {
            ImageLoader.with(this).load(childModel.videoObj.left_video_thumb_uri).into(leftVideoThumb);
            ImageLoader.with(this).load(childModel.videoObj.right_video_thumb_uri).into(rightVideoThumb);
        }

        // Must come after createChildModel, because it reads childModel.speedObj.
        showSpeedChart();
    }

    @Override
    public void showGraphicSwitch() {
        dashboardChildGraphic.setVisibility(View.VISIBLE);
        // When the chart button is checked, the chart shows, the impact view hides, and the chart
        // button gets typeface 4 while the other gets 6. Any other checked id does the reverse.
        dashboardChildGraphic.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.dashboard_Child_chart_btn) {
                    dashboard_child_chart_view.setVisibility(View.VISIBLE);
                    dashboardChildImpactView.setVisibility(View.GONE);
                    dashboardChildChartBtn.setTypeface(FontManager.getInstance().getTypeface(DashboardChildActivity.this, 4));
                    dashboardChildImpactBtn.setTypeface(FontManager.getInstance().getTypeface(DashboardChildActivity.this, 6));
                } else {
                    dashboard_child_chart_view.setVisibility(View.GONE);
                    dashboardChildImpactView.setVisibility(View.VISIBLE);
                    dashboardChildImpactBtn.setTypeface(FontManager.getInstance().getTypeface(DashboardChildActivity.this, 4));
                    dashboardChildChartBtn.setTypeface(FontManager.getInstance().getTypeface(DashboardChildActivity.this, 6));
                }
            }
        });
    }

    @Override
    public void showSpeedChart() {
        dashboard_child_chart_view.setSpeedData(childModel.speedObj, DashboardChildSpeedChartView.DEFAULT_MODE);
    }

    @Override
    public void hideGraphicSwitch() {
        // INVISIBLE keeps the switch's space, so nearby views do not shift.
        dashboardChildGraphic.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.left_video_play)
    public void left_video_click() {
        // Does nothing until refreshViews has built a model that carries video data.
        if (childModel != null && childModel.videoObj != null) {
            Navigator.openVideo(DashboardChildActivity.this, childModel.videoObj.left_video_url, childModel.videoObj.left_video_hash, childModel.child_type_title_string);
        }
    }

    @OnClick(R.id.right_video_play)
    public void right_video_click() {
        if (childModel != null && childModel.videoObj != null) {
            Navigator.openVideo(DashboardChildActivity.this, childModel.videoObj.right_video_url, childModel.videoObj.right_video_hash, childModel.child_type_title_string);
        }
    }

    @OnClick(R.id.iv_top_bar_left)
    public void back() {
        goBack();
    }

    @OnClick(R.id.iv_top_bar_right)
    public void goToChildInfo() {
        // Passes the same child index this screen was opened with.
        MetricDetailNavigator.open(this, childIndex);
    }

    @Override
    public void onBackPressed() {
        // System back and the top-bar button both end in goBack, so both use the same exit
        // transition.
        goBack();
    }

    @Override
    public void goBack() {
        finish();
        // Called right after finish, so these two animations apply to closing this activity.
        overridePendingTransition(2131034128, 2131034149);
    }

    /**
     * Handles NewSwingEvent while registered, which happens only when swingInto is true. If the
     * current user's connected value is 2, it logs and shows a toast. Otherwise it loads the swing
     * with event.swingId for the current user and, when one is found, wraps it in a new SwingData
     * and redraws. A missing swing leaves the screen unchanged.
     */
    public void onEventMainThread(NewSwingEvent event) {
        if (UserManager.getInstance().getCurrentUser().getConnected() == 2) {
            Logger.log(simpleName, "inactive swing");
            ToastHelper.show(DashboardChildActivity.this, 2130838475, getString(2131231242));
        } else {
            Swing swing = DBManager.getInstance().querySwing(UserManager.getInstance().getCurrentUser().getId(), event.swingId);
            if (swing != null) {
                swingData = new SwingData(false, swing);
                refreshViews();
            }
        }
    }

    /**
     * Handles SwingStarEvent under the same registration. It returns early if swingData has no
     * swing, if that user has no last swing, or if the local id mapped for event.swingId is absent
     * or differs from the last swing's id.
     */
    public void onEventMainThread(SwingStarEvent event) {
        if (UserManager.getInstance().getCurrentUser().getConnected() == 2) {
            Logger.log(simpleName, " SwingStarEvent inactive sub user");
        } else {
            if (swingData.swing == null) return;

            Swing swing = DBManager.getInstance().queryLastSwing(swingData.swing.getUser_id());

            if (swing == null) return;

            if (SwingSessionManager.getInstance().getSwingLocalId(event.swingId) == null) return;
            if (SwingSessionManager.getInstance().getSwingLocalId(event.swingId) != swing.get_id()) return;

            // Writes and syncs only when the swing is not already a favorite, so repeated events
            // add no extra database or server calls. The log line runs either way.
            if (swing.getIs_favorite() != 1) {
                swing.setIs_favorite(1);
                DBManager.getInstance().updateSwing(swing);
                ServerApi.getInstance().syncSwing(swing);
            }

            Logger.log(simpleName, "update swing l id %d favorite to %d", swing.getL_id(), swing.getIs_favorite());
        }
    }
}
