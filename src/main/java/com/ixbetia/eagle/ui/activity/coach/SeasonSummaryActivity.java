/*
 * Shows batting totals for the newest season in a coach's list and compares them with the season
 * before it, alongside a recommended training plan. Season totals come from CoachManager and are
 * kept in the seasons field. updateSeasons treats index 0 as the current season and index 1 as the
 * previous one. Record-game, create-season and the bottom edit dialog open other screens with
 * request codes 1605 or 1606. A RESULT_OK for either code reloads the list, and so do initial
 * SyncEvents.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.coach.data.Plan;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.PlanHistory;
import com.ixbetia.eagle.data.dao.Season;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.widget.WithoutSensorNumView;

import java.util.Calendar;
import java.util.List;

import unnamed.BaseballReportManager;
import unnamed.CloudSyncManager;
import unnamed.CoachManager;
import unnamed.ConfirmDialog2;
import unnamed.DateUtils;
import com.bumptech.glide.Glide;
import unnamed.NumberFormatter;
import unnamed.SyncEvent;
import unnamed.TextFormat;

public class SeasonSummaryActivity extends BaseActivity {
    @InjectView(R.id.bottom_line)
    View mTopLine;
    @InjectView(R.id.layout_season_summary) LinearLayout mLayoutSummary;
    @InjectView(R.id.layout_season_create) View mLayoutCreateSeason;
    @InjectView(R.id.iv_top_bar_left) ImageView mIvBack;
    @InjectView(R.id.tv_top_bar_right) TextView mTvTitleEdit;
    @InjectView(R.id.tv_top_bar_title) TextView mTvTitle;
    @InjectView(R.id.tv_last_game) TextView mLastGameTv;
    @InjectView(R.id.tv_next_game) TextView mNextGameTv;
    @InjectView(R.id.tv_current_game) TextView mCurrentGameTv;
    @InjectView(R.id.numview_season_at_bat) WithoutSensorNumView mAtBat;
    @InjectView(R.id.numview_season_batting_avg) WithoutSensorNumView mBatAvg;
    @InjectView(R.id.numview_season_run_bat) WithoutSensorNumView mRunBat;
    @InjectView(R.id.numview_season_home_runs) WithoutSensorNumView mHomeRun;
    @InjectView(R.id.tv_nextplan) TextView mTvNextPlan;
    @InjectView(R.id.layout_drillCount) View mLayoutDrillCount;
    @InjectView(R.id.tv_planName) TextView mTvPlanName;
    @InjectView(R.id.layout_recommend) View mLayoutRecommend;
    @InjectView(R.id.tv_recommend) TextView mTvRecommend;
    @InjectView(R.id.tv_auther) TextView mTvAuther ;
    @InjectView(R.id.tv_planDesc) TextView mTvPlanDesc ;
    @InjectView(R.id.tv_setPlan) TextView mTvSetPlan ;
    @InjectView(R.id.iv_planImage) ImageView mIvPlanImage;
    @InjectView(R.id.iv_playVideo) ImageView mIvPlayVideo;

    /**
     * Shared by updateSeasons' callers, edit, recordGame and SeasonEditDialog. Entry 0 is read as
     * the current season and entry 1 as the previous one, so the list's order decides which season
     * is shown.
     */
    private List<Season> seasons;
    /**
     * Lowest year offered when editing a last season while only one season exists.
     */
    private final int minYear = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_season_summary);
        // Injection must follow setContentView because views are found in the inflated layout. It
        // must also precede initViews, which dereferences the injected fields.
        ButterKnife.inject(this);
        initViews();
        // Data loads after the views are set up, so updateSeasons overwrites the placeholders set
        // in initViews.
        initData();
    }

    private void initViews() {
        mIvBack.setImageResource(R.drawable.common_topnav_x_white);
        mTopLine.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.s_season_summary);
        // The edit button starts hidden and updateSeasons shows it only once at least one season
        // exists.
        mTvTitleEdit.setVisibility(View.GONE);
        mTvTitleEdit.setText(getResources().getString(R.string.str_common_button_edit));
        mIvPlayVideo.setVisibility(View.GONE);

        mTvNextPlan.setText(R.string.s_recommended_plan);
        mLayoutDrillCount.setVisibility(View.GONE);
        mTvSetPlan.setText(R.string.s_view_this_plan);

        setupStatView(mAtBat, View.VISIBLE);
        setupStatView(mBatAvg, View.VISIBLE);
        setupStatView(mRunBat, View.VISIBLE);
        setupStatView(mHomeRun, View.VISIBLE);

        mAtBat.setTitle(R.string.s_at_bats);
        mBatAvg.setTitle(R.string.s_batting_average);
        mRunBat.setTitle(R.string.s_runs_batted_in);
        mHomeRun.setTitle(R.string.s_home_runs);
    }

    private void initData() {
        loadSeasons();
        // Cached totals are shown first and then a cloud sync is requested. A later initial
        // SyncEvent reaching onEventMainThread reloads the list.
        CloudSyncManager.getInstance().syncSeasons();
    }

    private void loadSeasons() {
        // The result is stored in the field, not just passed on, so edit, recordGame and the
        // dialog act on the same list that is displayed.
        seasons = CoachManager.getInstance().getSeasonTotals();
        updateSeasons(seasons);
    }

    /**
     * Resets a stat view to a double-hyphen value with no percent sign, so each statistic shows a
     * placeholder until real totals arrive.
     */
    private void setupStatView(WithoutSensorNumView statView, int descVisible) {
        statView.setNumValue(getString(R.string.double_hyphen));
        statView.setPercentVisible(View.GONE);
        statView.setDescVisible(descVisible);
    }

    /**
     * With a non-empty list, this fills the summary from entries 0 and 1 and the recommended plan.
     * With a null or empty list, it only shows the create-season layout.
     */
    public void updateSeasons(List<Season> seasons) {
        if (seasons != null && seasons.size() > 0) {
            if (mTvTitleEdit.getVisibility() == View.GONE) {
                mTvTitleEdit.setVisibility(View.VISIBLE);
            }
            if (mLayoutCreateSeason.getVisibility() == View.VISIBLE) {
                mLayoutCreateSeason.setVisibility(View.GONE);
            }

            Season currentSeason = seasons.get(0);
            mCurrentGameTv.setText(getString(R.string.s_season_year, currentSeason.getSeason()));
            // Both date lines are hidden first and shown again only for dates that are non-empty.
            mLastGameTv.setVisibility(View.GONE);
            mNextGameTv.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(currentSeason.getLast_game_date())) {
                mLastGameTv.setVisibility(View.VISIBLE);
                mLastGameTv.setText(TextFormat.toTitleCase(getString(R.string.s_last_game_date)) + " " + DateUtils.formatDashedDateForDisplay(currentSeason.getLast_game_date()));
            }
            if (!TextUtils.isEmpty(currentSeason.getNext_game_date())) {
                mNextGameTv.setVisibility(View.VISIBLE);
                mNextGameTv.setText(TextFormat.toTitleCase(getString(R.string.s_next_game_date)) + " " + DateUtils.formatDashedDateForDisplay(currentSeason.getNext_game_date()));
            }

            mAtBat.setNumValue(currentSeason.getAt_bats() + "");
            // Batting average is hits divided by at-bats, and zero at-bats gives 0 instead of
            // dividing by zero. For example, 27 hits in 90 at-bats gives 0.3, which is then
            // formatted to three decimals.
            float batAvg = currentSeason.getAt_bats() == 0 ? 0 : currentSeason.getHits() * 1f / currentSeason.getAt_bats();
            mBatAvg.setNumValue(NumberFormatter.formatThreeDecimals(batAvg));
            mRunBat.setNumValue(currentSeason.getRuns_batted_in() + "");
            mHomeRun.setNumValue(currentSeason.getHome_runs() + "");

            // The "previous season" descriptions appear only when a second season exists.
            // Otherwise they keep the visibility set earlier.
            if (seasons.size() > 1) {
                mAtBat.setDescVisible(View.VISIBLE);
                mBatAvg.setDescVisible(View.VISIBLE);
                mRunBat.setDescVisible(View.VISIBLE);
                mHomeRun.setDescVisible(View.VISIBLE);

                Season lastSeason = seasons.get(1);
                mAtBat.setDescStr(getString(R.string.s_previous_season_n, lastSeason.getAt_bats()));
                float lastBatAvg = lastSeason.getAt_bats() == 0 ? 0 : lastSeason.getHits() * 1f / lastSeason.getAt_bats();
                mBatAvg.setDescStr(getString(R.string.s_previous_season_n, NumberFormatter.formatThreeDecimals(Float.valueOf(lastBatAvg))));
                mRunBat.setDescStr(getString(R.string.s_previous_season_n, lastSeason.getRuns_batted_in()));
                mHomeRun.setDescStr(getString(R.string.s_previous_season_n, lastSeason.getHome_runs()));
            }

            // first is a plan to suggest, possibly null, and second is recommendation text. The
            // recommendation block is shown only when that text is non-empty.
            Pair<Plan, String> planPair = BaseballReportManager.getInstance().seasonPlanPair(seasons);

            if (!TextUtils.isEmpty(planPair.second)) {
                mLayoutRecommend.setVisibility(View.VISIBLE);
                mTvRecommend.setText(planPair.second);
            }

            Plan plan = planPair.first;
            // With no suggested plan, this falls back to the plan of the most recent plan history
            // entry. The plan can still be null, in which case the plan fields are left unchanged.
            if (plan == null) {
                PlanHistory planHistory = DBManager.getInstance().getLatestPlanHistory();
                plan = CoachManager.getInstance().getPlanById(planHistory.getPlan_id());
            }
            if (plan != null) {
                mTvPlanName.setText(plan.getTitle());
                // The subtitle and the court are joined with a separator chosen from the subtitle.
                mTvAuther.setText(plan.getSubtitle() + TextFormat.getSeparator(plan.getSubtitle()) + plan.getCourt());
                mTvPlanDesc.setText(plan.getDescription());
                // Glide shows the common background colour while loading and a local drawable for
                // the same thumbnail key if the URL load fails.
                Glide.with(this)
                        .load(CoachManager.getInstance().getImageUrl(plan.getPro_intro_thumb()))
                        .error(CoachManager.getInstance().getImageDrawable(plan.getPro_intro_thumb()))
                        .placeholder(R.color.common_bg)
                        .into(mIvPlanImage);
                mTvSetPlan.setVisibility(View.VISIBLE);
                // A final copy of the plan is needed so the anonymous listener below can capture
                // it.
                final Plan plan1 = plan;

                mTvSetPlan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SeasonSummaryActivity.this, CoachPlansActivity.class);
                        // Opens the plans screen with type 2 and the plan id as a string under
                        // focus_key.
                        intent.putExtra("type", 2);
                        intent.putExtra("focus_key", String.valueOf(plan1.getId()));
                        startActivity(intent);
                    }
                });

            }

        } else {
            mLayoutCreateSeason.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Both the top-bar close icon and the system back key end in exit.
     */
    @OnClick(R.id.iv_top_bar_left)
    public void back() {
        exit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // exit runs after the default back handling, so the close uses the slide-out-bottom
        // animation set there.
        exit();
    }

    private void exit() {
        finish();
        // No enter animation is used for the screen underneath, and this one slides out downward.
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @OnClick(R.id.tv_top_bar_right)
    public void edit() {
        if (seasons != null && seasons.size() > 0) {
            // Creating a season is allowed unless the current season is already next calendar
            // year. For example, in year Y a current season of Y+1 hides the create button in the
            // dialog.
            boolean canCreateNewOne = (seasons.get(0).getSeason()) != (Calendar.getInstance().get(Calendar.YEAR) + 1);
            SeasonEditDialog seasonEditDialog = new SeasonEditDialog(SeasonSummaryActivity.this, canCreateNewOne);
            seasonEditDialog.show();
        }
    }

    @OnClick(R.id.bt_record_game)
    public void recordGame() {
        if (seasons != null && seasons.size() > 0) {
            Intent intent = new Intent(SeasonSummaryActivity.this, RecordGameActivity.class);
            intent.putExtra("seasonYear", seasons.get(0).getSeason());
            // Request 1606 makes onActivityResult reload the seasons when the game screen returns
            // RESULT_OK.
            startActivityForResult(intent, 1606);
        }
    }

    @OnClick(R.id.iv_create_session)
    public void createSeason() {
        Intent intent = new Intent(SeasonSummaryActivity.this, EditSeasonActivity.class);
        intent.putExtra("yearEditable", true);
        // The year is left editable because no season is chosen yet. Request 1605 triggers a
        // reload on success.
        startActivityForResult(intent, 1605);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 1605: season edited or created, 1606: game recorded
            if (requestCode == 1605 || requestCode == 1606) {
                loadSeasons();
            }
        }
    }

    /**
     * Only SyncEvents flagged initial cause any action. With showPopup set, initData reloads and
     * also starts another season sync. Otherwise, the list is only reloaded from CoachManager.
     */
    public void onEventMainThread(SyncEvent env) {
        if (env != null && env.initial) {
            if (env.showPopup) {
                initData();
            } else {
                loadSeasons();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Bottom sheet for editing this season, editing last season, creating a new season or
     * cancelling. It reads the outer seasons field and starts activities through the outer
     * activity, so results come back to its onActivityResult.
     */
    class SeasonEditDialog extends Dialog implements View.OnClickListener {
        private Context context;
        private View createSeasonButton;
        private boolean canCreateSeason = false;

        public SeasonEditDialog(Context context, boolean canCreateSeason) {
            super(context, R.style.ShareDialog);
            this.context = context;
            this.canCreateSeason = canCreateSeason;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.layout_seasone_edit_dialog);
            findViewById(R.id.bt_edit_this_season).setOnClickListener(this);
            findViewById(R.id.bt_edit_last_season).setOnClickListener(this);
            findViewById(R.id.bt_cancle).setOnClickListener(this);
            createSeasonButton = findViewById(R.id.bt_create_season);
            createSeasonButton.setOnClickListener(this);
            // The create option exists in the layout but is shown only when edit allowed creating
            // a new season.
            if (!canCreateSeason) {
                createSeasonButton.setVisibility(View.GONE);
            } else {
                createSeasonButton.setVisibility(View.VISIBLE);
            }

            // Anchors the dialog to the bottom edge with a slide animation and makes it full width
            // with wrap-content height.
            Window window = this.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.PopWindowAnim);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // Applies the modified width and height to the dialog window.
            onWindowAttributesChanged(lp);

            this.setCancelable(true);
            this.setCanceledOnTouchOutside(true);
        }

        @Override
        public void onClick(View v) {
            // Builds one EditSeasonActivity intent whose extras depend on the button. season_type
            // is 1 for this season, 3 for last season and 2 for a new season.
            if (seasons != null && seasons.size() > 0) {
                final Intent intent = new Intent(context, EditSeasonActivity.class);
                if (v.getId() == R.id.bt_edit_this_season) {
                    intent.putExtra("yearEditable", false);
                    intent.putExtra("theYear", seasons.get(0).getSeason());
                    intent.putExtra("season_type", 1);
                } else if (v.getId() == R.id.bt_edit_last_season) {
                    // With a previous season, its year is fixed. Otherwise a year from minYear up
                    // to one below the current season can be picked. For example, a current season
                    // of Y allows minYear through Y-1.
                    if (seasons.size() > 1) {
                        intent.putExtra("yearEditable", false);
                        intent.putExtra("theYear", seasons.get(1).getSeason());
                    } else {
                        intent.putExtra("yearEditable", true);
                        intent.putExtra("theMinYear", minYear);
                        intent.putExtra("theMaxYear", seasons.get(0).getSeason() - 1);
                    }
                    intent.putExtra("season_type", 3);
                } else if (v.getId() == R.id.bt_create_season) {
                    // A new season's year must fall after the current season and no later than
                    // next calendar year. For example, a current season of Y in calendar year Y
                    // allows only Y+1.
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    intent.putExtra("yearEditable", true);
                    intent.putExtra("theMinYear", seasons.get(0).getSeason() + 1);
                    intent.putExtra("theMaxYear", currentYear + 1);
                    intent.putExtra("season_type", 2);
                }
                // Cancel starts nothing and only reaches the dismiss below.
                if (v.getId() != R.id.bt_cancle) {
                    if (v.getId() == R.id.bt_create_season) {
                        // Creating a season first asks for confirmation. The intent is final so
                        // the positive listener can start it later.
                        final ConfirmDialog2 confirmDialog = new ConfirmDialog2(SeasonSummaryActivity.this);
                        confirmDialog.setTitle(R.string.s_create_new_season);
                        confirmDialog.setPrimaryStyle();
                        confirmDialog.setMessage(R.string.s_your_current_season_data_will);
                        confirmDialog.setPositiveText(R.string.s_yes_create_new_season);
                        confirmDialog.setNegativeText(R.string.s_cancel);
                        confirmDialog.setPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // All edit and create paths use request 1605, so a successful
                                // return reloads the summary.
                                startActivityForResult(intent, 1605);
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.setNegativeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.show();
                    } else {
                        startActivityForResult(intent, 1605);
                    }
                }
                // This sheet closes right away for every button, while the confirmation dialog, if
                // shown, stays open on its own.
                dismiss();
            }
        }
    }

}
