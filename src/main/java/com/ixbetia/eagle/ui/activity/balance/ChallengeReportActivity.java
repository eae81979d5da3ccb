/*
 * Shows the result of a finished challenge. onCreate reads a report id and the challenge from the
 * intent, then loads the ChallengeReport from DBManager. It counts and tracks the completion, and
 * calls populateReport, which fills the title, the description and two value/label pairs according
 * to the report's logic id. From here the user can go back to the prepare screen, share a card
 * built from the displayed values, or redo the challenge. A stored preference decides whether the
 * leaderboard or an introduction opens.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.ChallengeReport;
import com.ixbetia.eagle.data.entity.BalanceHitClubBean;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.util.BalanceType;
import com.ixbetia.eagle.util.ShareTemplateManager;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.PathConstants;
import unnamed.MixpanelTracker;
import unnamed.ActivityLauncher;
import unnamed.AppPreferences;
import unnamed.DateUtils;

public class ChallengeReportActivity extends BaseActivity
{
    @InjectView(R.id.cancel) ImageView cancel;
    @InjectView(R.id.top_title) FontTextView topTitle;
    @InjectView(R.id.top_desc) FontTextView topDesc;
    @InjectView(R.id.report_value) FontTextView reportValue;
    @InjectView(R.id.report_value_text) FontTextView reportValueText;
    @InjectView(R.id.report_life_time_value) FontTextView reportLifeTimeValue;
    @InjectView(R.id.report_life_time_text) FontTextView reportLifeTimeText;
    /**
     * Row id of the report in DBManager; -1 when the extra is missing.
     */
    private long reportId;
    private ChallengeReport report;
    private BalanceHitClubBean.ChallengesEntity challenge;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_challenge_report);
        ButterKnife.inject(this);
        // The default -1L makes a missing extra fail the < 0 test below, which closes the screen
        // before any database lookup.
        this.reportId = this.getIntent().getLongExtra("challenge_report_id", -1L);
        this.challenge = ((BalanceHitClubBean.ChallengesEntity) this.getIntent().getSerializableExtra("challenge"));
        if (this.reportId < 0L)
        {
            this.finish();
            return;
        }

        this.report = DBManager.getInstance().getChallengeReportById(this.reportId);
        // Adds 1 to the profile counter every time this screen is created with a valid id.
        MixpanelTracker.incrementUserProfile("number_of_hit_club_challenges", 1.0D);
        this.populateReport();
        // This tracking call runs after populateReport because it sends the text that
        // populateReport put into reportValue.
        MixpanelTracker.trackHitClubChallengeCompleted(this.challenge.challenge_title_in_app, this.reportValue.getText().toString());
    }

    /**
     * Picks the display in three groups of logic ids. An id in none of the groups falls through
     * the switch and leaves the views as the layout defines them.
     */
    public void populateReport()
    {
        switch (this.report.getChallenge_logic_id())
        {
            case 1:
            case 2:
            case 3:
            case 4:
            case 8:
            case 9:
            case 10:
            case 11:
                // Exact float comparison: the title reads new personal best only when the value
                // from getLimitValue for this challenge id equals the score; otherwise it reads
                // congratulations.
                if (PathConstants.getLimitValue(this.report.getChallenge_id().intValue()) == this.report.getScore_value().floatValue())
                    this.topTitle.setText(R.string.str_new_personal_best);
                else
                    this.topTitle.setText(R.string.s_congratulations);

                this.topDesc.setText(String.format(this.getString(R.string.var_complete_des), new Object[]{this.report.getChallenge_name()}));
                // For isType11 ids both numbers are shown as their magnitude divided by 1000 with
                // three decimals; for example, a score of -1234 becomes "1.234".
                if (PathConstants.isType11(this.report.getChallenge_logic_id()))
                {
                    this.reportValue.setText(String.format("%.3f", new Object[]{Float.valueOf(Math.abs(this.report.getScore_value().floatValue()) / 1000.0F)}));
                    this.reportLifeTimeValue.setText(String.format("%.3f", new Object[]{Float.valueOf(Math.abs(PathConstants.getLimitValue(this.report.getChallenge_id().intValue())) / 1000.0F)}));
                }
                else
                {
                    // Here the score is rounded, so 87.6 shows "88". The limit is truncated by the
                    // int cast, so 87.6 there shows "87".
                    this.reportValue.setText(String.valueOf(Math.round(this.report.getScore_value().floatValue())));
                    this.reportLifeTimeValue.setText(String.valueOf((int) PathConstants.getLimitValue(this.report.getChallenge_id().intValue())));
                }

                this.reportValueText.setText(R.string.s_total_score);
                this.reportLifeTimeText.setText(R.string.str_personal_best);
                break;
            case 5:
            case 6:
                // The score is rounded before it is compared with getLimitCount, so a score of
                // 41.6 matches a count of 42.
                if (PathConstants.getLimitCount(this.report.getChallenge_id().intValue()) == Math.round(this.report.getScore_value().floatValue()))
                    this.topTitle.setText(R.string.str_new_personal_best);
                else
                    this.topTitle.setText(R.string.s_congratulations);

                this.topDesc.setText(String.format(this.getString(R.string.var_complete_des_2), new Object[]{this.report.getChallenge_name()}));
                // Both values go through formatDuration after rounding, and are labelled as time
                // used and personal best.
                this.reportValue.setText(PathConstants.formatDuration(Math.round(this.report.getScore_value().floatValue())));
                this.reportValueText.setText(R.string.str_time_used);
                this.reportLifeTimeValue.setText(PathConstants.formatDuration(PathConstants.getLimitCount(this.report.getChallenge_id().intValue())));
                this.reportLifeTimeText.setText(R.string.str_personal_best);
                break;
            case 7:
            case 12:
                // Any positive score counts as a win. Zero or a negative score turns the title red
                // and shows the lose text.
                if (this.report.getScore_value() > 0.0F)
                {
                    this.topTitle.setText(R.string.s_congratulations);
                    this.topDesc.setText(String.format(this.getString(R.string.var_complete_des_3), new Object[]{this.report.getChallenge_name()}));
                }
                else
                {
                    this.topTitle.setTextColor(this.getResources().getColor(R.color.zepp_red));
                    this.topTitle.setText(R.string.str_lose);
                    this.topDesc.setText(String.format(this.getString(R.string.str_lose_des), new Object[]{this.report.getChallenge_name()}));
                }

                // Both numbers in this group come from PathConstants for the challenge id, not
                // from this report's score.
                this.reportValue.setText(String.valueOf(PathConstants.getMergedCount(this.report.getChallenge_id().intValue())));
                this.reportValueText.setText(R.string.str_total_wins);
                this.reportLifeTimeValue.setText(String.valueOf(PathConstants.getMergedTotal(this.report.getChallenge_id().intValue())));
                this.reportLifeTimeText.setText(R.string.str_challenge_time);
        }

    }

    /**
     * Bound to the cancel image. It opens the prepare screen for the same challenge instead of
     * returning to the previous activity, then closes this screen with a fade-in and a slide down.
     */
    @OnClick(2131689736)
    public void clickLeft()
    {
        ActivityLauncher.openBalancePrepareChallenge(this, this.challenge);
        this.finish();
        this.overridePendingTransition(R.anim.alpha_in, R.anim.slide_out_bottom);
    }

    /**
     * One handler for the share, redo and leaderboard views; it switches on the clicked view's id.
     */
    @OnClick({2131689739, 2131689853, 2131689854})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.share_view:
                ShareTemplateManager.ShareItem shareItem = new ShareTemplateManager.ShareItem();
                // Value and title are read from the views that populateReport filled, so the
                // shared card shows the same numbers as the screen; the unit is left empty.
                shareItem.value = this.reportValue.getText().toString();
                shareItem.unit = "";
                shareItem.title = this.reportValueText.getText().toString();
                shareItem.color = this.getResources().getColor(R.color.green_blue);
                // The subtitle is the challenge's in-app title, a newline, and the current date as
                // formatted by DateUtils.
                String subtitle = this.challenge.challenge_title_in_app + "\n" + DateUtils.formatMonthDayYearLong(System.currentTimeMillis());
                Drawable background = this.getResources().getDrawable(R.drawable.baseball_share_generic_hc);
                String shareText;
                // The share text is chosen by category checks on the challenge id, repeating the
                // personal-best tests of populateReport. Only the personal-best cases set
                // bottomTitle, in upper case.
                if (PathConstants.isOrdinaryType(this.report.getChallenge_id()))
                {
                    if (PathConstants.getLimitValue(this.report.getChallenge_id().intValue()) == this.report.getScore_value().floatValue())
                    {
                        shareText = String.format(this.getString(R.string.var_share_best_copy), new Object[]{shareItem.value, this.challenge.challenge_title_in_app});
                        shareItem.bottomTitle = this.getString(R.string.str_new_personal_best).toUpperCase();
                    }
                    else
                        shareText = String.format(this.getString(R.string.var_share_score_copy), new Object[]{shareItem.value, this.challenge.challenge_title_in_app});
                }
                else if (PathConstants.isPrimaryGroup(this.report.getChallenge_id()))
                {
                    if (PathConstants.getLimitCount(this.report.getChallenge_id().intValue()) == Math.round(this.report.getScore_value().floatValue()))
                    {
                        shareText = String.format(this.getString(R.string.var_share_best_copy), new Object[]{shareItem.value, this.challenge.challenge_title_in_app});
                        shareItem.bottomTitle = this.getString(R.string.str_new_personal_best).toUpperCase();
                    }
                    else
                        shareText = String.format(this.getString(R.string.str_i_use_challenge), new Object[]{shareItem.value, this.challenge.challenge_title_in_app});
                }
                else if (PathConstants.isSecondaryGroup(this.report.getChallenge_id().intValue()))
                    shareText = String.format(this.getString(R.string.str_i_won_rate), new Object[]{shareItem.value, this.challenge.challenge_title_in_app});
                else
                    shareText = String.format(this.getString(R.string.var_share_score_copy), new Object[]{shareItem.value, this.challenge.challenge_title_in_app});

                ShareTemplateManager.getInstance().shareHitClubChallenge(this, shareItem, subtitle, background, shareText);
                break;
            case R.id.redo_view:
                // Redo opens the play screen with the same challenge and finishes this one, so
                // this report is no longer on the back stack.
                ActivityLauncher.openChallengePlay(this, this.challenge);
                this.finish();
                break;
            case R.id.leader_board_view:
                // When the stored preference equals BALANCE_CONDITION's int value, the
                // introduction opens with argument 2; any other value opens the leaderboard
                // summary.
                if (AppPreferences.getInstance().getFirstBalanceHitClub() == BalanceType.BALANCE_CONDITION.toInt())
                    ActivityLauncher.openBalanceIntroduction((Context) this, 2);
                else
                    ActivityLauncher.openLeaderBoardSummary(this);
        }

    }
}
