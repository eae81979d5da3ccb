/*
 * Result screen shown after a training plan, with buttons to redo the plan, share it or move to
 * the next plan. It shows a badge for the plan's focus, drawn partly grey by a progress value,
 * plus a title and description taken from the intent. onCreate loads the plan by id through
 * CoachManager. Redo and next act only when an id was passed, and share acts only when a plan was
 * found. Leaving by the back icon or the hardware back key finishes with a slide-out animation.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.coach.data.Plan;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.widget.ClickZoomView;
import com.ixbetia.eagle.ui.widget.ConvertGreyImageView;
import com.ixbetia.eagle.util.ShareTemplateManager;

import unnamed.ActivityLauncher;
import unnamed.CoachManager;
import unnamed.CountEvent;
import de.greenrobot.event.EventBus;
import unnamed.FocusIconMap;
import unnamed.MixpanelTracker;
import unnamed.ShareText;

public class PlanCompleteActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Public extra keys for callers; planId and share_message are read under literal strings
     * instead.
     */
    public static String SHOW_REDO_AND_NEXT_KEY = "isShowRedoAndNext";
    public static String DRAW_PERCENT_KEY = "drawPercent";
    public static String COMPLETE_TITLE_KEY = "completeTitle";
    public static String COMPLETE_DESC_KEY = "completeDesc";

    @InjectView(R.id.click_zoom_redo_plan)
    ClickZoomView mZoomViewRedo;

    @InjectView(R.id.click_zoom_share)
    ClickZoomView mZoomViewShare;

    @InjectView(R.id.click_zoom_next_plan)
    ClickZoomView mZoomViewNextPlan;

    @InjectView(R.id.iv_plane_complete)
    ConvertGreyImageView mIvComplete;

    @InjectView(R.id.tv_title_complete)
    TextView mTvTitleComplete;

    @InjectView(R.id.tv_desc_complete)
    TextView mTvDescComplete;

    /**
     * Long.MIN_VALUE marks that no plan id was passed; redoPlan and goToNextPlan check for it.
     */
    private long planId = Long.MIN_VALUE;
    private Plan plan;
    private String shareMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_complete);
        ButterKnife.inject(this);

        // Stays true when there is no intent or no extra, so redo and next are shown by default.
        boolean isShowRedoAndNext = true;
        if (getIntent() != null) {
            Intent intent = getIntent();
            planId = intent.getLongExtra("planId", Long.MIN_VALUE);
            isShowRedoAndNext = intent.getBooleanExtra(SHOW_REDO_AND_NEXT_KEY, true);
            // percent in hundredths of a percent, 10000 means fully drawn
            int drawPercent = intent.getIntExtra(DRAW_PERCENT_KEY, 10000);
            shareMessage = getIntent().getStringExtra("share_message");
            // plan is null for an unknown id, in which case the badge setup and the tracking are
            // both skipped.
            plan = CoachManager.getInstance().getPlanById(planId);
            if (plan != null) {
                int imageResId = FocusIconMap.getBadgeIcon(plan.getFocus());
                // Converts the progress value to a fraction: 10000 gives 1.0 and 2500 gives 0.25.
                // The float literal avoids integer division, which would give 0 for any value
                // under 10000.
                mIvComplete.setGreyImageResource(imageResId, drawPercent / 10000.0F);
                MixpanelTracker.trackTrainingPlanCompleted(plan.getTitle());
            }

            String title = intent.getStringExtra(COMPLETE_TITLE_KEY);
            String detail = intent.getStringExtra(COMPLETE_DESC_KEY);
            mTvTitleComplete.setText(title);
            mTvDescComplete.setText(detail);
        }

        // Redo and next are hidden together; share always stays visible.
        if (!isShowRedoAndNext) {
            mZoomViewRedo.setVisibility(View.GONE);
            mZoomViewNextPlan.setVisibility(View.GONE);
        }

        mZoomViewRedo.setClickListener(new ClickZoomView.ClickListener() {
            @Override
            public void onClick() {
                redoPlan();
            }
        });

        mZoomViewShare.setClickListener(new ClickZoomView.ClickListener() {
            @Override
            public void onClick() {
                if (plan != null) {
                    ShareTemplateManager.ShareTitles titles = new ShareTemplateManager.ShareTitles();
                    titles.title1 = plan.getTitle().toUpperCase();
                    titles.title2 = getString(R.string.s_training_plan_with);
                    titles.title3 = plan.getSubtitle().toUpperCase();
                    // The fallback text is fetched only when needed and stored in the field, so
                    // later taps reuse it.
                    if (TextUtils.isEmpty(shareMessage)) {
                        shareMessage = ShareText.getInstance().getShareText(1, plan.getTitle());
                    }
                    ShareTemplateManager.getInstance().shareTrainingPlan(PlanCompleteActivity.this, titles, shareMessage,
                            CoachManager.getInstance().getImageDrawable(plan.getShare_this_plan_image()));
                }
            }
        });

        mZoomViewNextPlan.setClickListener(new ClickZoomView.ClickListener() {
            @Override
            public void onClick() {
                goToNextPlan();
            }
        });
    }

    public void redoPlan() {
        // Calling finish first still lets the rest run, because it only schedules the activity to
        // close.
        finish();
        if (planId != Long.MIN_VALUE) {
            // Posts CountEvent(2), restarts the plan in the database, then opens the plans screen
            // with 1 and an empty string.
            EventBus.getDefault().post(new CountEvent(2));
            DBManager.getInstance().startPlan(planId);
            ActivityLauncher.openCoachPlans(this, 1, "");
        }
    }

    public void goToNextPlan() {
        finish();
        if (planId != Long.MIN_VALUE) {
            // Passes the next plan's id to CoachPlansActivity as a string under focus_key, with
            // type 2.
            long nextPlanId = CoachManager.getInstance().getNextPlan(planId).getId();
            Intent intent = new Intent(this, CoachPlansActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("focus_key", String.valueOf(nextPlanId));
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.iv_plan_complete_back)
    public void back() {
        exitWithAnimation();
    }

    private void exitWithAnimation() {
        finish();
        // Set after finish so the exit uses the slide-out animation.
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means that holding the key triggers the exit only once. Returning
        // true skips the default back handling, so the custom animation is used.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitWithAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
