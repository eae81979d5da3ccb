/*
 * Coach home screen that shows either the user's latest plan or a prompt to create one, depending
 * on whether the database holds a latest plan history. onCreateView shows the current-plan layout
 * first. onViewCreated lets the subclass set up its record view, then updatePlanInfo picks the
 * layout, fills in the completion count, hero image and title, and ends with scheduleLayoutAdjust.
 * refresh reruns updatePlanInfo while the activity is not finishing. The host must be a
 * MainActivity, and the one Handler field is shared between the layout polling and onDestroy,
 * which clears its pending messages.
 */
package com.ixbetia.eagle.ui.fragment.coach;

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
import com.ixbetia.eagle.ui.activity.main.MainActivity;

import java.util.Map;

import unnamed.ActivityLauncher;
import unnamed.CoachManager;
import unnamed.DimensionConverter;
import com.bumptech.glide.Glide;
import unnamed.LoggingFragment2;
import unnamed.TextFormat;

public abstract class CoachFragment extends LoggingFragment2 implements MainActivity.Refreshable {
  @InjectView(R.id.tv_add_plan) TextView mTvAddPlan;
  @InjectView(R.id.tv_viewPlans) TextView mViewAllPlans;
  @InjectView(R.id.tv_focus) TextView mTvfocus;
  @InjectView(R.id.layout_create_plan) LinearLayout mLayoutCreatePlan;
  @InjectView(R.id.layout_currentPlan) View mLayoutCurrentPlan;
  @InjectView(R.id.tv_completeTimes) TextView mTvCompleteTimes;
  @InjectView(R.id.tv_curPlanName) TextView mCurPlanName;
  @InjectView(R.id.iv_coash_bg) ImageView mIvCoashBg;
  @InjectView(R.id.iv_add_plan) ImageView mIvAddPlan;
  @InjectView(R.id.tv_add_plan_desc) TextView mTvAddPlanDesc;
  /**
   * Set in onAttach, where the cast throws ClassCastException if the host activity is another
   * type.
   */
  private MainActivity activity;
  /**
   * Starts true and is cleared once the image is resized, so the shrink runs at most once per
   * fragment instance even when scheduleLayoutAdjust runs again.
   */
  private boolean shouldAdjustHeader = true;
  private Handler handler;

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = (MainActivity) activity;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_coach, null);
    ButterKnife.inject(this, view);
    // Shown before any data is read; updatePlanInfo switches to the create-plan layout when no
    // plan history exists.
    showCurrentPlan();
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initRecordView();
    updatePlanInfo();
    // Hands this fragment, a MainActivity.Refreshable, to the host activity.
    activity.setCurrentFragment(this);
    mViewAllPlans.setText(TextFormat.toTitleCase(getString(R.string.s_view_all_plans)));
    mTvfocus.setText(TextFormat.toTitleCase(getString(R.string.s_recommend_my_focus)));
  }

  abstract void initRecordView();

  @OnClick(R.id.layout_create_plan) public void onCreatePlanClick() {
    onViewPlansClick();
  }

  @OnClick(R.id.tv_viewPlans) public void onViewPlansClick() {
    ActivityLauncher.openFocusList(activity);
  }

  @OnClick(R.id.tv_focus) public void onRecommendFocusClick() {
    ActivityLauncher.openSwingEvalCount(activity, 10, 1);
  }

  @OnClick(R.id.layout_currentPlan) public void onCurrentPlanClick() {
    ActivityLauncher.openCoachPlans(activity, 1, "");
  }

  /**
   * Clears queued polling messages so handleMessage does not run after the fragment is destroyed.
   */
  @Override public void onDestroy() {
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    super.onDestroy();
  }

  /**
   * Only acts in the create-plan state and returns before creating the handler when a plan history
   * exists. Otherwise it polls every 10 ms until the create-plan layout has a measured height. It
   * then compares the children's total height plus 40 dp against that height.
   */
  protected void scheduleLayoutAdjust() {
    PlanHistory planHistory = DBManager.getInstance().getLatestPlanHistory();
    if (planHistory != null) return;
    // polls until the create-plan layout is measured, then shrinks the image to fit
    handler = new Handler() {
      @Override public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Stops polling when the activity is finishing or the views have been reset.
        if (activity.isFinishing() || mLayoutCreatePlan == null) {
          handler.removeCallbacksAndMessages(null);
          return;
        }
        // A measured height of zero means layout has not run yet, so the else branch retries.
        if (mLayoutCreatePlan.getMeasuredHeight() > 0) {
          // Drops any other queued polls so this measurement branch runs once per schedule.
          handler.removeCallbacksAndMessages(null);
          int count = mLayoutCreatePlan.getChildCount();
          int childViewHeight = 0;
          for (int i = 0; i < count; i++) {
            View child = mLayoutCreatePlan.getChildAt(i);
            childViewHeight += child.getHeight();
          }
          childViewHeight += DimensionConverter.dpToPx(activity, 40.0f);
          // Example: children totalling 700 px plus 40 dp (120 px at 3x density) give 820 against
          // a 760 px layout. With the 25 dp offset (75 px), deleteHeight = 820 - 760 + 75 = 135,
          // so a 500 px first child becomes a 365 px square for mIvAddPlan.
          if (childViewHeight > mLayoutCreatePlan.getMeasuredHeight()) {
            if (shouldAdjustHeader) {
              shouldAdjustHeader = false;
              try {
                int imageViewHeight = mLayoutCreatePlan.getChildAt(0).getHeight();
                int offset = DimensionConverter.dpToPx(getActivity(), 25.0f);
                int deleteHeight = childViewHeight - mLayoutCreatePlan.getMeasuredHeight() + offset;
                imageViewHeight -= deleteHeight;
                // Falls back to a fixed 480 px square when the reduction would leave no positive
                // size.
                if (imageViewHeight <= 0) {
                  imageViewHeight = 480;
                }

                LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(imageViewHeight, imageViewHeight);
                mIvAddPlan.setLayoutParams(params);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          } else if (mIvCoashBg.getMeasuredHeight() > 900) {
            int height = Math.round(DimensionConverter.getInstance().getScreenWidth(getActivity()) *
                900.0f / 750.0f);
            mIvCoashBg.setLayoutParams(
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            mIvCoashBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
          }
        } else {
          // The layout is not measured yet, so it tries again after another 10 ms.
          handler.sendEmptyMessageDelayed(0, 10);
        }
      }
    };
    // The Handler uses the calling thread's looper, and the first poll fires 10 ms after
    // scheduling.
    handler.sendEmptyMessageDelayed(0, 10);
  }

  @Override public void refresh() {
    if (!activity.isFinishing()) {
      updatePlanInfo();
    }
  }

  /**
   * Reads the latest plan history and the per-plan completion counts. The completion text is
   * hidden when no count map exists or the plan's count is missing or zero. The background is
   * sized to screen width × 900 / 750 before Glide loads the plan's hero image, with a local
   * drawable as the placeholder. The method always ends by scheduling the layout check, which
   * returns at once when a plan exists.
   */
  private void updatePlanInfo() {
    PlanHistory planHistory = DBManager.getInstance().getLatestPlanHistory();
    if (planHistory != null) {
      showCurrentPlan();
      Map<Long, Integer> countMap = CoachManager.getInstance().countPlanHistories();
      if (countMap == null || countMap.size() == 0) {
        mTvCompleteTimes.setVisibility(View.INVISIBLE);
      } else {
        // The map is keyed by plan id, so a plan with no recorded completions gives null here.
        Integer completeTimes = countMap.get(planHistory.getPlan_id());
        if (completeTimes == null || completeTimes.intValue() <= 0) {
          mTvCompleteTimes.setVisibility(View.INVISIBLE);
        } else {
          mTvCompleteTimes.setVisibility(View.VISIBLE);
          mTvCompleteTimes.setText(
              getString(R.string.s_completed_times, completeTimes).toUpperCase());
        }
      }

      Plan plan = CoachManager.getInstance().getPlanById(planHistory.getPlan_id().longValue());
      if (plan != null) {
        int height = Math.round(DimensionConverter.getInstance().getScreenWidth(getActivity()) *
            900.0f / 750.0f);
        mIvCoashBg.setLayoutParams(
            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        Glide.with(activity)
            .load(CoachManager.getInstance().getImageUrl(plan.getHero_image()))
            .placeholder(CoachManager.getInstance().getImageDrawable(plan.getHero_image()))
            .centerCrop()
            .into(mIvCoashBg);
        mCurPlanName.setText(plan.getTitle());
      }
    } else {
      showCreatePlan();
    }

    scheduleLayoutAdjust();
  }

  /**
   * Switches to the create-plan state and sets the no-plan background image.
   */
  public void showCreatePlan() {
    mIvCoashBg.setImageResource(R.drawable.myzeppcoach_landingscreen_noplan_phone);
    mLayoutCurrentPlan.setVisibility(View.GONE);
    mLayoutCreatePlan.setVisibility(View.VISIBLE);
  }

  public void showCurrentPlan() {
    mLayoutCreatePlan.setVisibility(View.GONE);
    mLayoutCurrentPlan.setVisibility(View.VISIBLE);
  }
}
