/*
 * Runs one balance-hit challenge. onCreate reads the challenge from the intent, sets up the top
 * bar and calls dismissAllDialogs. That method re-registers the presenter, redraws the screen, and
 * then either shows a three-step countdown or starts play at once. refresh redraws the club, time,
 * swing count and score from the presenter. onFinished stores a ChallengeReport, uploads it and
 * opens ChallengeReportActivity with its row id. The activity registers with OfflineSwingProcessor
 * in onCreate and removes itself, and unregisters the presenter, in onDestroy.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.ChallengeReport;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.entity.BalanceHitClubBean;
import com.ixbetia.eagle.ui.activity.profile.SensorBaseActivity;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.view.FontTextView;

import com.bumptech.glide.Glide;
import unnamed.OfflineSwingProcessor;
import unnamed.CloudService;
import unnamed.BalanceHitChallengePresenter;
import unnamed.BalanceHitChallengeView;
import unnamed.SportResources;
import unnamed.DateUtils;
import unnamed.CountDownHelper;
import unnamed.ConfirmDialog2;

/**
 * The presenter is created with this instance, and this instance is also the countdown's listener,
 * so both call back into the same screen.
 */
public class ChallengePlayActivity extends SensorBaseActivity implements BalanceHitChallengeView, CountDownHelper.Listener
{
    @InjectView(R.id.iv_top_bar_left) ImageView ivTopBarLeft;
    @InjectView(R.id.iv_top_bar_sensor) ImageView ivTopBarSensor;
    @InjectView(R.id.tv_top_bar_title) FontTextView tvTopBarTitle;
    @InjectView(R.id.iv_top_bar_right) ImageView ivTopBarRight;
    @InjectView(R.id.iv_batImage) ImageView ivBatImage;
    @InjectView(R.id.tv_batname) FontTextView tvBatname;
    @InjectView(R.id.iv_changeicon) ImageView iv_changeicon;
    @InjectView(R.id.time_view) TextView time_view;
    @InjectView(R.id.tv_layout_value) TextView tv_layout_value;
    @InjectView(R.id.tv_layout_unit) TextView tv_layout_unit;
    @InjectView(R.id.tv_bottomText) TextView tv_bottomText;
    @InjectView(R.id.swing_num) TextView swing_num;
    @InjectView(R.id.swing_limit) TextView swing_limit;
    @InjectView(R.id.score_value) TextView score_value;
    @InjectView(R.id.score_title) TextView score_title;
    @InjectView(R.id.count_down_view) RelativeLayout count_down_view;
    @InjectView(R.id.count_down_tv) TextView count_down_tv;
    /**
     * Set from UserManager on every redraw. When there is no current club it is null, and the
     * default club image is shown.
     */
    Club club;
    private BalanceHitChallengePresenter playManager;
    /**
     * Read from the "challenge" extra. When it is absent onCreate finishes, and every later method
     * dereferences it without a check.
     */
    private BalanceHitClubBean.ChallengesEntity challenge;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_play);
        ButterKnife.inject(this);
        // Registers under the class's simple name; onDestroy removes the same key, so the two
        // strings have to stay equal.
        OfflineSwingProcessor.getInstance().onAddress(ChallengePlayActivity.class.getSimpleName());
        // The presenter is created before the null check because onDestroy calls unregister on it
        // unconditionally. This applies even when the activity finishes right away.
        this.playManager = BalanceHitChallengePresenter.create(this);
        this.challenge = ((BalanceHitClubBean.ChallengesEntity) this.getIntent().getSerializableExtra("challenge"));
        // finish() returns normally, so only the else branch keeps the rest of the setup from
        // running without a challenge.
        if (this.challenge == null)
            this.finish();
        else
        {
            this.ivTopBarLeft.setImageResource(R.drawable.common_topnav_back);
            this.ivTopBarRight.setVisibility(View.VISIBLE);
            this.ivTopBarRight.setImageResource(R.drawable.hitclub_redo);
            this.tvTopBarTitle.setText(this.challenge.challenge_title_in_title_bar);
            this.ivTopBarSensor.setVisibility(View.VISIBLE);
            // setStateIcon is inherited from SensorBaseActivity and is given the sensor image made
            // visible just above.
            this.setStateIcon(this.ivTopBarSensor);
            this.dismissAllDialogs();
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    /**
     * Starts a round and is called again from the redo dialog. The unregister/register pair lets
     * this one method serve both the first run and every redo. The screen is redrawn before
     * deciding whether to count down.
     */
    public void dismissAllDialogs()
    {
        this.playManager.unregister();
        this.playManager.register();
        this.dismissUnmatchedDialog();
        // With a countdown, the challenge starts once the countdown has finished
        if (this.challenge.has_countdown)
            this.dismissWaitingDialog();
        else
        {
            // reset comes before start here and in dismissCalibrationDialog, so each round starts
            // from the presenter's reset state rather than the previous round's.
            this.playManager.reset(this.challenge);
            this.playManager.start(this.challenge);
        }

    }

    /**
     * Same reset-then-start sequence as the branch without a countdown. It also hides the
     * countdown overlay that dismissWaitingDialog made visible.
     */
    @Override
    public void dismissCalibrationDialog()
    {
        this.playManager.reset(this.challenge);
        this.count_down_view.setVisibility(View.GONE);
        this.playManager.start(this.challenge);
    }

    /**
     * Shows the overlay and runs a new CountDownHelper on count_down_tv with 3, with this activity
     * as its listener. A new helper is created on every call.
     */
    public void dismissWaitingDialog()
    {
        this.count_down_view.setVisibility(View.VISIBLE);
        CountDownHelper countDown = new CountDownHelper(this.count_down_tv, 3);
        countDown.setListener(this);
        countDown.start();
        countDown.reset();
    }

    /**
     * Fills every displayed value from the current club and from the presenter. refresh delegates
     * here, so the whole screen is rewritten on each refresh, not only the changed parts.
     */
    public void dismissUnmatchedDialog()
    {
        this.club = UserManager.getInstance().getCurrentClub();
        this.iv_changeicon.setVisibility(View.GONE);
        if (this.club != null)
        {
            this.tvBatname.setText(DBManager.getInstance().getClubDisplayName(this.club));
            // Glide loads the thumbnail asynchronously and ties the request to this activity's
            // lifecycle through with(this).
            Glide.with(this).load(Uri.parse(this.club.getThumbnail_url())).into(this.ivBatImage);
        }
        else
        {
            this.tvBatname.setText("");
            this.ivBatImage.setImageResource(SportResources.getDefaultClubImage());
        }

        // A time_limit of zero or less hides the timer with INVISIBLE, which keeps its space in
        // the layout. swing_limit below uses GONE, which removes its space.
        if (this.challenge.time_limit > 0)
        {
            this.time_view.setVisibility(View.VISIBLE);
            this.time_view.setText(this.playManager.getFormattedCountdown());
        }
        else
            this.time_view.setVisibility(View.INVISIBLE);

        this.tv_layout_value.setText(this.playManager.getLastSwingText());
        this.tv_layout_unit.setText(this.playManager.getUnit(this.challenge));
        this.tv_bottomText.setText(this.playManager.getTitle(this.challenge));
        this.swing_num.setText(String.valueOf(this.playManager.getSwingCount()));
        if (this.playManager.hasSwingsLimit(this.challenge))
        {
            this.swing_limit.setVisibility(View.VISIBLE);
            // A limit of 20 shows "/20" next to the swing count, so the line reads for example
            // "5/20".
            this.swing_limit.setText("/" + String.valueOf(this.playManager.getSwingsLimit(this.challenge)));
        }
        else
            this.swing_limit.setVisibility(View.GONE);

        this.score_value.setText(this.playManager.getDisplayValue());
        this.score_title.setText(this.playManager.getScoreLabel(this.challenge));
    }

    @Override
    public void refresh()
    {
        this.dismissUnmatchedDialog();
    }

    @Override
    public void onFinished()
    {
        // Builds the stored result: is_upload starts at 0, and the month code comes from
        // DateUtils.
        ChallengeReport report = new ChallengeReport();
        report.setChallenge_id(this.challenge.challenge_id);
        report.setChallenge_logic_id(this.challenge.challenge_logic_id);
        report.setChallenge_name(this.challenge.challenge_title_in_app);
        report.setScore_value(this.playManager.getProgress());
        report.setIs_upload(0);
        report.setMonth_int(DateUtils.getCurrentYearMonthCode());
        // The insert has to come before the upload, because the row id it returns is passed both
        // to the upload and to the report screen, which loads the report by that id.
        long reportId = DBManager.getInstance().insertChallengeReport(report);
        CloudService.getInstance().uploadChallenge(reportId, report.getMonth_int(), report.getScore_value().floatValue(), report.getChallenge_id().intValue());
        // The report screen receives the row id and the same challenge, and uses the challenge for
        // its tracking, sharing and redo.
        Intent intent = new Intent(this, ChallengeReportActivity.class);
        intent.putExtra("challenge_report_id", reportId);
        intent.putExtra("challenge", this.challenge);
        this.startActivity(intent);
        this.finish();
        // overridePendingTransition must directly follow startActivity or finish to apply to this
        // switch: the report slides in from the bottom while this screen fades out.
        this.overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
    }

    @Override
    public void onDestroy()
    {
        // Undoes what onCreate and dismissAllDialogs set up before the base class tears down.
        this.playManager.unregister();
        OfflineSwingProcessor.getInstance().removeAddress(ChallengePlayActivity.class.getSimpleName());
        super.onDestroy();
    }

    /**
     * Bound through the injector to the top-left image. It only asks; quitting happens in the
     * dialog's positive button.
     */
    @OnClick(2131689783)
    public void clickLeft()
    {
        this.showQuitDialog();
    }

    @OnClick(2131690832)
    public void clickRedo()
    {
        this.showRedoDialog();
    }

    @Override
    public void onBackPressed()
    {
        // Back does not close the screen directly; it shows the same quit confirmation as the
        // top-left image.
        this.showQuitDialog();
    }

    private void showQuitDialog()
    {
        final ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setTitle(R.string.str_common_attention);
        dialog.setPrimaryStyle();
        dialog.setMessage(R.string.str_popup_quit);
        dialog.setPositiveText(R.string.str_common_quit);
        dialog.setNegativeText(R.string.s_cancel);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the message text is 15 dp.
        dialog.getMessageView().setTextSize(1, 15.0F);
        dialog.setNegativeListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        dialog.setPositiveListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Only the positive button closes the activity. The dialog is dismissed first so
                // its window is not left attached to a finishing activity.
                dialog.dismiss();
                ChallengePlayActivity.this.finish();
            }
        });
        dialog.show();
    }

    private void showRedoDialog()
    {
        final ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setTitle(R.string.str_common_attention);
        dialog.setPrimaryStyle();
        // The message template gets the challenge's title-bar title as its only argument.
        dialog.setMessage((CharSequence) String.format(this.getString(R.string.str_popup_redo_des), new Object[]{this.challenge.challenge_title_in_title_bar}));
        dialog.setPositiveText(R.string.str_popup_redo);
        dialog.setNegativeText(R.string.s_cancel);
        dialog.getMessageView().setTextSize(1, 15.0F);
        dialog.setNegativeListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        dialog.setPositiveListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                // Confirming reruns dismissAllDialogs, which re-registers the presenter and
                // restarts play, with the countdown if the challenge has one.
                ChallengePlayActivity.this.dismissAllDialogs();
            }
        });
        dialog.show();
    }
}
