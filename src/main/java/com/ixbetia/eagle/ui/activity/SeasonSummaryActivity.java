/*
 * Shows the most recent baseball season's totals (at bats, batting average, runs batted in, home
 * runs), its game dates and a training plan, or a create-season prompt when there are no seasons.
 * `onCreate` binds the views, `initViews` fills placeholders, then `loadData` runs `loadSeasons`,
 * which caches `seasons` from `PlanManager` and passes them to `showSeasons`. Index 0 of the list
 * is treated as the current season and index 1, if present, as the one it is compared with. The
 * screen refreshes after successful create-season (1605) or record-game (1606) results, and on
 * `SeasonUpdateEvent` posts while the activity is started.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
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
import com.ixbetia.eagle.ui.widget.WithoutSensorNumView;

import java.util.Calendar;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.PlanManager;
import unnamed.ReportDataLoader;
import unnamed.ReportSyncManager;
import unnamed.SeasonEditDialog;
import unnamed.SeasonUpdateEvent;
import unnamed.SwingTypeFormatter;
import unnamed.StringUtils;
import unnamed.DateFormatter;
import unnamed.EventHub;

public class SeasonSummaryActivity extends BaseActivity {
    private final int startYear = 2000;

    @InjectView(R.id.tv_title_edit)
    TextView mTvTitleEdit;
    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvBack;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.top_line)
    View mTopLine;
    @InjectView(R.id.last_game_text)
    TextView mLastGameTv;
    @InjectView(R.id.next_game_text)
    TextView mNextGameTv;
    @InjectView(R.id.current_game_text)
    TextView mCurrentGameTv;
    @InjectView(R.id.at_bats)
    WithoutSensorNumView mAtBat;
    @InjectView(R.id.bat_avg)
    WithoutSensorNumView mBatAvg;
    @InjectView(R.id.run_bat)
    WithoutSensorNumView mRunBat;
    @InjectView(R.id.home_run)
    WithoutSensorNumView mHomeRun;
    @InjectView(R.id.tv_next_plan)
    TextView mTvNextPlan;
    @InjectView(R.id.layout_drill_count)
    View mLayoutDrillCount;
    @InjectView(R.id.tv_plan_name)
    TextView mTvPlanName;
    @InjectView(R.id.layout_recommend)
    View mLayoutRecommend;
    @InjectView(R.id.tv_recommend)
    TextView mTvRecommend;
    @InjectView(R.id.tv_plan_auther)
    TextView mTvAuther;
    @InjectView(R.id.tv_plan_desc)
    TextView mTvPlanDesc;
    @InjectView(R.id.tv_set_plan)
    TextView mTvSetPlan;
    @InjectView(R.id.layout_create_season)
    View mLayoutCreateSeason;
    @InjectView(R.id.golfplan_imageview)
    ImageView mIvPlanImage;
    @InjectView(R.id.golf_plan_video_play)
    ImageView mIvPlayVideo;
    @InjectView(R.id.layout_summary)
    LinearLayout mLayoutSummary;

    /**
     * Cached by `loadSeasons`. `edit` and `recordGame` read index 0 and do nothing while this is
     * null or empty.
     */
    private List<Season> seasons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baseball_season);
        // Injection must follow `setContentView` because the views are looked up in the content
        // just set.
        ButterKnife.inject(this);

        initViews();

        loadData();
    }

    /**
     * Sets the starting state before any data arrives. The edit button stays hidden until
     * `showSeasons` finds at least one season.
     */
    private void initViews() {
        mIvBack.setImageResource(R.drawable.button_back_reverse);
        mTopLine.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.summary_back);
        mTvTitleEdit.setVisibility(View.GONE);
        mTvTitleEdit.setText(getResources().getString(R.string.edit_season));
        mIvPlayVideo.setVisibility(View.GONE);

        mTvNextPlan.setText(R.string.next_training_plan);
        mLayoutDrillCount.setVisibility(View.GONE);
        mTvSetPlan.setText(R.string.choose_a_plan);

        // Every tile starts with the `no_value` text and a hidden percent sign, so the screen
        // stays valid when no season exists.
        setupStatView(mAtBat, View.VISIBLE);
        setupStatView(mBatAvg, View.VISIBLE);
        setupStatView(mRunBat, View.VISIBLE);
        setupStatView(mHomeRun, View.VISIBLE);

        mAtBat.setTitle(R.string.baseball_summary_at_bats);
        mBatAvg.setTitle(R.string.baseball_summary_bat_avg);
        mRunBat.setTitle(R.string.baseball_summary_run_bat);
        mHomeRun.setTitle(R.string.baseball_summary_home_run);
    }

    /**
     * Full reload: the cached seasons are shown first, then `ReportSyncManager` is asked to sync.
     * `onEventMainThread` uses this path only when `fullReload` is set.
     */
    private void loadData() {
        loadSeasons();

        ReportSyncManager.getInstance().sync();
    }

    private void loadSeasons() {
        seasons = PlanManager.getInstance().getSeasons();

        showSeasons(seasons);
    }

    private void setupStatView(WithoutSensorNumView numView, int descVisible) {
        numView.setNumValue(getString(R.string.no_value));
        numView.setPercentVisible(View.GONE);
        numView.setDescVisible(descVisible);
    }

    /**
     * With no seasons it only reveals the create prompt and leaves the tiles as they are.
     * Otherwise it fills the tiles from index 0, comparison text from index 1, and the plan card
     * from a recommendation or from the latest plan history.
     */
    public void showSeasons(List<Season> seasons) {
        if (seasons == null || seasons.size() <= 0) {
            mLayoutCreateSeason.setVisibility(View.VISIBLE);

        } else {
            // The visibility checks make repeat calls after a reload idempotent: edit is shown and
            // the create prompt hidden once a season exists.
            if (mTvTitleEdit.getVisibility() == View.GONE) {
                mTvTitleEdit.setVisibility(View.VISIBLE);
            }
            if (mLayoutCreateSeason.getVisibility() == View.VISIBLE) {
                mLayoutCreateSeason.setVisibility(View.GONE);
            }

            final Season season = seasons.get(0);

            mCurrentGameTv.setText(getString(R.string.current_game_title, season.getSeason()));


            // Both date lines are hidden first and shown again only when their date is non-empty,
            // so a reload that clears a date also removes its line.
            mLastGameTv.setVisibility(View.GONE);
            mNextGameTv.setVisibility(View.GONE);
            String lastGameDate = season.getLast_game_date();
            if (!TextUtils.isEmpty(lastGameDate)) {
                mLastGameTv.setVisibility(View.VISIBLE);
                String date = DateFormatter.formatDate(lastGameDate);
                mLastGameTv.setText(StringUtils.withColon(getString(R.string.past_game_title)) + " " + date);
            }
            String nextGameDate = season.getNext_game_date();
            if (!TextUtils.isEmpty(nextGameDate)) {
                mNextGameTv.setVisibility(View.VISIBLE);
                String date = DateFormatter.formatDate(nextGameDate);
                mNextGameTv.setText(StringUtils.withColon(getString(R.string.next_game_title)) + " " + date);
            }

            mAtBat.setNumValue(season.getAt_bats() + "");
            // The `* 1f` forces float division, and zero at-bats give 0 instead of dividing by
            // zero. For example, 3 hits in 10 at bats gives 0.3, where integer division would give
            // 0.
            float avg = season.getAt_bats() == 0 ? 0f : season.getHits() * 1f / season.getAt_bats();
            mBatAvg.setNumValue(SwingTypeFormatter.formatAverage(avg));
            mRunBat.setNumValue(season.getRuns_batted_in() + "");
            mHomeRun.setNumValue(season.getHome_runs() + "");

            // Comparison text is written only when an earlier season exists. With one season the
            // descriptions keep whatever text they already had.
            if (seasons.size() > 1) {
                mAtBat.setDescVisible(View.VISIBLE);
                mBatAvg.setDescVisible(View.VISIBLE);
                mRunBat.setDescVisible(View.VISIBLE);
                mHomeRun.setDescVisible(View.VISIBLE);
                Season lastSeason = seasons.get(1);
                mAtBat.setDescStr(getString(R.string.baseball_summary_last_season, lastSeason.getAt_bats()));
                float last_avg = lastSeason.getAt_bats() == 0 ? 0f : lastSeason.getHits() * 1f / lastSeason.getAt_bats();
                mBatAvg.setDescStr(getString(R.string.baseball_summary_last_season, SwingTypeFormatter.formatAverage(last_avg)));
                mRunBat.setDescStr(getString(R.string.baseball_summary_last_season, lastSeason.getRuns_batted_in()));
                mHomeRun.setDescStr(getString(R.string.baseball_summary_last_season, lastSeason.getHome_runs()));
            }

            // `second` is the recommendation text and `first` the suggested plan. When the text is
            // empty the recommend layout is left unchanged, not hidden.
            Pair<Plan, String> recommendation = ReportDataLoader.getInstance().getRecommendation(seasons);
            if (!TextUtils.isEmpty(recommendation.second)) {
                mLayoutRecommend.setVisibility(View.VISIBLE);
                mTvRecommend.setText(recommendation.second);
            }

            Plan plan = recommendation.first;

            // With no recommended plan, the plan from the latest plan history entry is looked up
            // by id. That lookup may still return null, and then the plan card is not filled.
            if (plan == null) {
                PlanHistory planHistory = DBManager.getInstance().getLatestPlanHistory();
                long planId = planHistory.getPlan_id();
                plan = PlanManager.getInstance().getPlanById(planId);
            }

            if (plan != null) {

                mTvPlanName.setText(plan.getTitle());
                mTvAuther.setText(plan.getSubtitle() + " / " + plan.getCourt());
                mTvPlanDesc.setText(plan.getDescription());

                // The signature from `PlanManager` goes with the thumb URL into the image load.
                // The baseball placeholder stays visible until the image arrives.
                ImageLoader.with(this)
                        .load(PlanManager.getInstance().getThumbUrl(plan.getPro_intro_thumb()))
                        .signature(PlanManager.getInstance().getThumbSignature(plan.getPro_intro_thumb()))
                        .placeholder(R.drawable.img_baseball_bg_previewplan)
                        .into(mIvPlanImage);

                mTvSetPlan.setVisibility(View.VISIBLE);
                // `plan` may be reassigned above, so a final copy is needed for the anonymous
                // listener to capture.
                final Plan selectedPlan = plan;
                mTvSetPlan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SeasonSummaryActivity.this, CoachPlansActivity.class);
                        // The plans screen receives type 2 and the chosen plan's id as a string
                        // under `focus_key`.
                        intent.putExtra("type", 2);
                        intent.putExtra("focus_key", String.valueOf(selectedPlan.getId()));
                        startActivity(intent);
                    }
                });

            }
        }
    }

    @OnClick(R.id.iv_top_bar_left)
    public void back() {
        exitPage();
    }

    /**
     * After the superclass back handling, `exitPage` applies the same slide-out transition as the
     * top-bar back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitPage();
    }

    private void exitPage() {
        finish();
        // The enter animation is 0, so only this screen slides out to the right.
        overridePendingTransition(0, R.anim.slide_right_out);
    }

    /**
     * Opens the edit dialog only when a season exists. The dialog is given this activity in both
     * activity and second-argument positions.
     */
    @OnClick(R.id.tv_title_edit)
    public void edit() {
        if (seasons != null && seasons.size() > 0) {
            Season season = seasons.get(0);
            // The year is locked only when the current season's year equals next calendar year. In
            // calendar year Y, a season for Y+1 cannot have its year changed, while a season for Y
            // can.
            boolean yearEditable = season.getSeason() != (Calendar.getInstance().get(Calendar.YEAR) + 1);
            SeasonEditDialog dialog = new SeasonEditDialog(this, this, yearEditable);
            dialog.show();
        }
    }

    /**
     * Passes the current season's year to the record screen. Request code 1606 makes
     * `onActivityResult` reload the seasons when it returns OK.
     */
    @OnClick(R.id.record_a_game)
    public void recordGame() {
        if (seasons != null && seasons.size() > 0) {
            Intent intent = new Intent(this, RecordGameActivity.class);
            Season season = seasons.get(0);
            intent.putExtra("seasonYear", season.getSeason());
            startActivityForResult(intent, 1606);
        }
    }

    @OnClick(R.id.tv_create_season)
    public void createSeason() {
        Intent intent = new Intent(this, EditSeasonActivity.class);
        // A new season always allows the year to be chosen. Request code 1605 triggers a reload on
        // success.
        intent.putExtra("yearEditable", true);
        startActivityForResult(intent, 1605);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than `RESULT_OK`, such as a cancel, leaves the displayed season
        // unchanged. The reload here uses `loadSeasons` only, without starting a sync.
        if (resultCode == RESULT_OK) {
            // 1605: season created, 1606: game recorded
            if (requestCode == 1605
                    || requestCode == 1606) {
                loadSeasons();
            }
        }
    }

    /**
     * Ignores null events and events whose `shouldRefresh` is false. `fullReload` picks
     * `loadData`, which also syncs, over a plain `loadSeasons`.
     */
    public void onEventMainThread(SeasonUpdateEvent event) {
        if (event != null && event.shouldRefresh) {
            if (event.fullReload) {
                loadData();
            } else {
                loadSeasons();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with `onStop`, so season updates are handled only while the
        // activity is started.
        EventHub.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventHub.getDefault().unregister(this);
    }
}
