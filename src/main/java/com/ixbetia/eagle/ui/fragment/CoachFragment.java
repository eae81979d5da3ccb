/*
 * Shows the coach home screen, switching between a current-plan panel and a create-plan panel
 * depending on whether DBManager reports a current plan history. onAttach keeps the MainActivity,
 * onCreateView inflates and binds the views, then onViewCreated runs the subclass's initViews
 * before refreshCurrentPlan fills the completion count, hero image and title. refreshCurrentPlan
 * ends by calling scheduleLayoutCheck, which polls every 10 ms through a Handler until the
 * create-plan panel has been measured and then shrinks the add-plan image or resizes the
 * background. refresh repeats the fill, and onDestroy drops pending messages and unbinds the
 * views.
 */
package com.ixbetia.eagle.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.coach.data.Plan;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.PlanHistory;
import com.ixbetia.eagle.ui.activity.MainActivity;

import java.util.Map;

import unnamed.BaseFragment;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.Navigator;
import unnamed.PlanManager;
import unnamed.Refreshable;
import unnamed.StringUtils;

/**
 * Subclasses supply initViews, which runs before the first data refresh.
 */
public abstract class CoachFragment extends BaseFragment implements Refreshable {
    /**
     * Set in onAttach; the cast there throws if the host activity is not a MainActivity.
     */
    MainActivity mainActivity;
    @InjectView(R.id.tv_view_all_plans)
    TextView mViewAllPlans;
    @InjectView(R.id.tv_recommend_focus)
    TextView mTvfocus;

    @InjectView(R.id.ll_create_plan)
    LinearLayout mLayoutCreatePlan;
    @InjectView(R.id.cl_current_plan)
    View mLayoutCurrentPlan;
    @InjectView(R.id.tv_curplan_completed)
    TextView mTvCompleteTimes;
    @InjectView(R.id.tv_curplan_info)
    TextView mCurPlanName;
    @InjectView(R.id.iv_coach_bg)
    ImageView mIvCoashBg;
    @InjectView(R.id.iv_add_plan)
    ImageView mIvAddPlan;
    @InjectView(R.id.tv_desc_plan)
    TextView mTvAddPlanDesc;
    @InjectView(R.id.tv_create_plan)
    TextView mTvAddPlan;

    /**
     * Starts true and is cleared the first time the add-plan image is shrunk, so the shrink
     * happens at most once per fragment instance.
     */
    boolean layoutAdjusted = true;

    /**
     * Holds the handler from the latest scheduleLayoutCheck call, so that onDestroy can remove its
     * pending messages.
     */
    Handler handler;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragmnet_coach_claner_home, null);
        ButterKnife.inject(this, view);
        // Shows the current-plan panel before any data is read; refreshCurrentPlan in
        // onViewCreated switches to the create-plan panel if no plan exists.
        showCurrentPlan();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs first so the subclass's setup is in place before refreshCurrentPlan
        // writes data into the views.
        initViews();
        refreshCurrentPlan();
        mainActivity.setCurrentFragment(this);

        mViewAllPlans.setText(StringUtils.formatText(getString(R.string.view_all_plans)));
        mTvfocus.setText(StringUtils.formatText(getString(R.string.recommend_focus)));


    }

    /**
     * check if the layout needs to be adjusted after
     * layout is done
     */
    protected void scheduleLayoutCheck() {
        // With a current plan the create-plan panel is hidden, so no measuring is needed.
        if (DBManager.getInstance().getCurrentPlanHistory() != null) {
            return;
        }

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Stops polling once the activity is finishing or ButterKnife.reset has nulled the
                // views in onDestroy.
                if (mainActivity.isFinishing() || mLayoutCreatePlan == null) {
                    handler.removeCallbacksAndMessages(null);
                    return;
                }

                // A measured height above zero means a layout pass has finished; until then the
                // else branch re-posts the check after 10 ms.
                if (mLayoutCreatePlan.getMeasuredHeight() > 0) {
                    handler.removeCallbacksAndMessages(null);

                    int childCount = mLayoutCreatePlan.getChildCount();

                    // Adds up the children's heights plus a 40dp margin. For example, children of
                    // 300, 200 and 100 px at density 2 give 600 + 80 = 680, which overflows a 600
                    // px panel by 80.
                    int totalHeight = 0;
                    for (int i = 0; i < childCount; i++) {
                        View childView = mLayoutCreatePlan.getChildAt(i);
                        totalHeight += childView.getHeight();
                    }

                    totalHeight += DensityUtils.dp2px(mainActivity, 40.0f);
                    if (totalHeight > mLayoutCreatePlan.getMeasuredHeight()) {
                        if (layoutAdjusted) {
                            layoutAdjusted = false;

                            try {
                                int diff = totalHeight - mLayoutCreatePlan.getMeasuredHeight();

                                // The new side equals the first child's height minus the overflow
                                // and a 25dp gap. Continuing the example, 300 - (80 + 50) = 170
                                // px. A result of zero or less falls back to 480 px.
                                int newLeng = mLayoutCreatePlan.getChildAt(0).getHeight() - (diff + DensityUtils.dp2px(getActivity(), 25.0f));
                                if (newLeng <= 0) {
                                    newLeng = 480;
                                }

                                // Width and height are both newLeng, so the add-plan image becomes
                                // a square.
                                LinearLayout.LayoutParams layoutPararms = new LinearLayout.LayoutParams(
                                        newLeng,
                                        newLeng);

                                mIvAddPlan.setLayoutParams(layoutPararms);
                            } catch (Exception e) {
                                // Any exception during the resize is printed and the image keeps
                                // its old size.
                                e.printStackTrace();
                            }
                        }


                    } else {
                        // When the content fits and the background is taller than 900 px, it is
                        // set to screen width × 900/750 and center-cropped. For example, a 1080 px
                        // wide screen gives 1296 px.
                        if (mIvCoashBg.getMeasuredHeight() > 900) {
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    Math.round(DensityUtils.getInstance().getScreenWidth(getActivity()) * 900.0f / 750.0f));
                            mIvCoashBg.setLayoutParams(layoutParams);
                            mIvCoashBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }

                    }


                } else {
                    handler.sendEmptyMessageDelayed(0, 10);
                }
            }
        };
        // Starts polling; each message either finishes the check or posts the next one.
        handler.sendEmptyMessageDelayed(0, 10);

    }

    /**
     * This abstract method should be implemented by subclasses to
     * initialize views
     */
    abstract void initViews();

    @Override
    public void refresh() {
        // Does nothing once the activity is finishing.
        if (mainActivity.isFinishing()) return;
        refreshCurrentPlan();
    }

    private void refreshCurrentPlan() {
        PlanHistory lastPlan = DBManager.getInstance().getCurrentPlanHistory();
        if (lastPlan != null) {
            showCurrentPlan();
            Map<Long, Integer> completeTimes = PlanManager.getInstance().getPlanCompleteTimes();
            // The count is hidden when the map is null or empty, or when it has no positive entry
            // for this plan id. INVISIBLE keeps the view's space in the layout.
            if (completeTimes == null || completeTimes.size() == 0) {
                mTvCompleteTimes.setVisibility(View.INVISIBLE);
            } else {
                Integer times = completeTimes.get(lastPlan.getPlan_id());
                if (times != null && times > 0) {
                    mTvCompleteTimes.setVisibility(View.VISIBLE);
                    // Formats the count into the complete_times string and upper-cases the result.
                    mTvCompleteTimes.setText(getString(R.string.complete_times, times)
                            .toUpperCase());
                } else {
                    mTvCompleteTimes.setVisibility(View.INVISIBLE);
                }
            }

            // If the plan id has no Plan, the previous background and title are left as they were.
            Plan plan = PlanManager.getInstance().getPlan(lastPlan.getPlan_id());
            if (plan != null) {
                // Same 900/750 height ratio as in scheduleLayoutCheck, applied before the image
                // loads.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Math.round(DensityUtils.getInstance().getScreenWidth(getActivity()) * 900.0f / 750.0f));
                mIvCoashBg.setLayoutParams(layoutParams);
                // The placeholder comes from the same hero image key as the URL.
                ImageLoader.with(mainActivity).load(
                        PlanManager.getInstance().getHeroImageUrl(plan.getHero_image()))
                        .placeholder(PlanManager.getInstance().getHeroImagePlaceholder(plan.getHero_image()))
                        .centerCrop()
                        .into(mIvCoashBg);
                mCurPlanName.setText(plan.getTitle());
            }

        } else {
            showCreatePlan();
        }
        // Runs on both branches, but scheduleLayoutCheck returns at once when a plan exists.
        scheduleLayoutCheck();
    }

    public void showCreatePlan() {
        // The default background replaces any hero image loaded earlier.
        mIvCoashBg.setImageResource(R.drawable.coach_default_bg);
        mLayoutCurrentPlan.setVisibility(View.GONE);
        mLayoutCreatePlan.setVisibility(View.VISIBLE);
    }

    public void showCurrentPlan() {
        mLayoutCreatePlan.setVisibility(View.GONE);
        mLayoutCurrentPlan.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ll_create_plan)
    public void onCreatePlanClick() {
        // Creating a plan opens the same all-plans screen as the view-all link.
        onViewPlansClick();
    }

    @OnClick(R.id.tv_view_all_plans)
    public void onViewPlansClick() {
        Navigator.openAllPlans(mainActivity);
    }

    @OnClick(R.id.tv_recommend_focus)
    public void onRecommendFocusClick() {
        Navigator.openRecommendPlans(mainActivity, 10, 1);

    }

    @OnClick(R.id.cl_current_plan)
    public void onCurrentPlanClick() {
        Navigator.openPlanDetail(mainActivity, 1, "");
    }

    @Override
    public void onDestroy() {
        // handler stays null if scheduleLayoutCheck always returned early.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // After reset, a message still queued would find mLayoutCreatePlan null and stop.
        ButterKnife.reset(this);
        super.onDestroy();
    }
}
