/*
 * Completion screen shown after a plan finishes, set up entirely from intent extras. planId
 * selects the plan; a percent from 0 to 10000 is passed as a 0–1 fraction to the grey image view;
 * the title and description texts are shown verbatim. The redo, share and next-plan buttons each
 * get a ClickAction, and redo and next both finish first and act further only when a planId was
 * supplied. Back, from the view or the hardware key, finishes with an exit animation.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.coach.data.Plan;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.ui.widget.ClickZoomView;
import com.ixbetia.eagle.ui.widget.ConvertGreyImageView;

import unnamed.AnalyticsTracker;
import unnamed.EventDispatcher;
import unnamed.FocusImageUtil;
import unnamed.Navigator;
import unnamed.PlanEvent;
import unnamed.PlanManager;

public class PlanCompleteActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Extra keys read in onCreate; planId and share_message are read with literal keys instead.
     */
    public static String EXTRA_SHOW_REDO_AND_NEXT = "isShowRedoAndNext";
    public static String EXTRA_DRAW_PERCENT = "drawPercent";
    public static String EXTRA_COMPLETE_TITLE = "completeTitle";
    public static String EXTRA_COMPLETE_DESC = "completeDesc";

    @InjectView(R.id.cbv_redo)
    ClickZoomView mZoomViewRedo;
    @InjectView(R.id.cbv_share)
    ClickZoomView mZoomViewShare;
    @InjectView(R.id.cbv_next_plan)
    ClickZoomView mZoomViewNextPlan;
    @InjectView(R.id.civ_plan_complete)
    ConvertGreyImageView mIvComplete;
    @InjectView(R.id.tv_title_complete)
    TextView mTvTitleComplete;
    @InjectView(R.id.tv_desc_complete)
    TextView mTvDescComplete;

    /**
     * Long.MIN_VALUE marks that no plan id was supplied; deleteAndFinish and openCoachPlans skip
     * their plan work while it holds.
     */
    private long planId = Long.MIN_VALUE;
    /**
     * Package-visible, like shareMessage, so the share action PlanCompleteActivity$2 can read it;
     * null when no plan matches planId.
     */
    Plan plan;

    /**
     * onCreate overwrites this with the extra, which is null when the extra is absent; the share
     * action fills it in when it is empty.
     */
    String shareMessage="";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2130968659);
        ButterKnife.inject(this);

        // Defaults to showing every button when there is no intent or no flag extra.
        boolean isShowRedoAndNext = true;
        if (getIntent() != null)
        {
            Intent intent = getIntent();
            planId = intent.getLongExtra("planId", Long.MIN_VALUE);
            isShowRedoAndNext = intent.getBooleanExtra(EXTRA_SHOW_REDO_AND_NEXT, true);

            // Defaults to 10000, which is full; for example, 2500 gives 2500 / 10000f = 0.25.
            int percent = intent.getIntExtra(EXTRA_DRAW_PERCENT, 10000);

            shareMessage=getIntent().getStringExtra("share_message");

            plan = PlanManager.getInstance().getPlan(planId);
            if (plan != null)
            {
                mIvComplete.setGreyImage(
                        FocusImageUtil.getFocusImage(plan.getFocus()), percent / 10000f);
                AnalyticsTracker.logPlanComplete(plan.getTitle());
            }

            String title = intent.getStringExtra(EXTRA_COMPLETE_TITLE);
            String desc = intent.getStringExtra(EXTRA_COMPLETE_DESC);

            // Missing title or description extras set null text, which a TextView shows as empty.
            mTvTitleComplete.setText(title);
            mTvDescComplete.setText(desc);
        }

        // GONE also removes the hidden buttons from the layout space; the share button always
        // stays visible.
        if (!isShowRedoAndNext)
        {
            mZoomViewRedo.setVisibility(View.GONE);
            mZoomViewNextPlan.setVisibility(View.GONE);
        }

        mZoomViewRedo.setClickListener(new PlanCompleteActivity$1(this));

        mZoomViewShare.setClickListener(new PlanCompleteActivity$2(this));

        mZoomViewNextPlan.setClickListener(new PlanCompleteActivity$3(this));
    }

    /**
     * finish only schedules closing, so the event post, the plan delete and the navigation below
     * still run in this same call.
     */
    public void deleteAndFinish()
    {
        finish();

        if (planId != Long.MIN_VALUE)
        {
            // 通知更新计划列表
            EventDispatcher.getInstance().post(new PlanEvent(2));
            // 删掉点当前计划
            DBManager.getInstance().deletePlan(planId);

            Navigator.open(this, 1, "");
        }
    }

    /**
     * Same finish-first pattern; the focus id of the plan is sent as a string under focus_key,
     * with type 2.
     */
    public void openCoachPlans()
    {
        finish();

        if (planId != Long.MIN_VALUE)
        {
            long categoryId = PlanManager.getInstance().getFocus(planId).getId();

            Intent intent = new Intent(this, CoachPlansActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("focus_key", String.valueOf(categoryId));
            startActivity(intent);
        }
    }

    /**
     * Left empty; the buttons are wired through ClickAction listeners and the back view through
     * back.
     */
    @Override
    public void onClick(View v)
    {
    }

    @OnClick(R.id.rv_back)
    public void back()
    {
        exitWithAnimation();
    }

    private void exitWithAnimation()
    {
        finish();
        // 0 means no enter animation for the screen being revealed, while this screen leaves with
        // the given exit animation.
        overridePendingTransition(0, 2131034148);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first key-down of a held back key exits, and returning true stops the default
        // back handling; auto-repeats and other keys fall through to the parent.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            exitWithAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
