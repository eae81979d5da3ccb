/*
 * Shows a single-metric report for a swing test, either reopened from a stored test by test_id or
 * built fresh from swing data passed in the intent. onCreate must inflate and inject views first,
 * then setupViews reads the intent extras, settles featuredMetric and the club, and configures
 * buttons, before loadReport runs, because showReport looks up the metric that setupViews may have
 * filled in from the drill. Both load paths end in showReport, which sets evalDetail, dataValue
 * and later valueDesc, the state the share button reads. Fresh reports are stored and uploaded;
 * reopened ones are not.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.coach.data.Drill;
import com.ixbetia.eagle.coach.data.Plan;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.BatSummary;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.DrillHistory;
import com.ixbetia.eagle.data.dao.TestReport;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.EvalDetail;
import com.ixbetia.eagle.data.entity.TestReportBean;
import com.ixbetia.eagle.bean.EvalReportBean;
import com.ixbetia.eagle.ui.widget.ClickZoomView;
import com.ixbetia.eagle.ui.widget.ColumnFloatView;
import com.ixbetia.eagle.util.ShareTemplateManager;
import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.BatChooserHelper;
import unnamed.BatSummaryManager;
import unnamed.ClickAction;
import unnamed.DateFormatter;
import unnamed.DefaultBatImage;
import unnamed.EvalItem;
import unnamed.EvalReportCallback;
import unnamed.MetricDetailNavigator;
import unnamed.MetricTextFormatter;
import unnamed.Navigator;
import unnamed.PlanManager;
import unnamed.ReportDataLoader;
import unnamed.ReportJsonSerializer;
import unnamed.ReportSyncManager;
import unnamed.ShareContentBuilder;
import unnamed.StringUtils;
import unnamed.SwingColorHelper;
import unnamed.TestReportConverter;
import unnamed.ValueDescCallback;

public class TestReportActivity extends BaseActivity {

    @InjectView(R.id.tv_swing_report_title)
    TextView mTvTitle;

    @InjectView(R.id.tv_right)
    TextView mTvRight;

    @InjectView(R.id.view_shadow)
    View bottomLine;

    @InjectView(R.id.tv_bat_name)
    TextView mTvBatName;

    @InjectView(R.id.igv_bat)
    ImageView mIvBatImage;

    @InjectView(R.id.tv_report_avg_title)
    TextView mTvAvgTitle;

    @InjectView(R.id.tv_avg_club_speed)
    TextView mTvValue;

    @InjectView(R.id.tv_average_club_desc)
    TextView mTvValueDesc;

    @InjectView(R.id.column_chart_swing)
    ColumnFloatView charView_swing;

    @InjectView(R.id.view_button_start_over)
    ClickZoomView mLayoutStartOver;

    @InjectView(R.id.view_button_share)
    ClickZoomView mLayoutShare;

    @InjectView(R.id.view_button_next_drill)
    ClickZoomView mLayoutNextDrill;

    @InjectView(R.id.shot_holder_grow_view)
    View mLayoutChooseBat;

    @InjectView(R.id.iv_change_bat_icon)
    ImageView mIvChangeBatIcon;

    @InjectView(R.id.igv_common_back)
    ImageView mIvBack;

    @InjectView(R.id.tv_button_next_drill)
    TextView mTvNextOrComplete;

    @InjectView(R.id.tv_swing_unit)
    TextView mTvPrecentUnit;

    @InjectView(R.id.tv_club_head_speed_unit)
    TextView mTvClubSpeedUnit;

    /**
     * Ids passed in by the caller; each defaults to 0 when the extra is absent.
     */
    long drillId;
    long planId;
    long planHistoryLocalId;
    String featuredMetric;

    /**
     * Start empty rather than null so the share handler can upper-case valueDesc and pass
     * dataValue before any description arrives.
     */
    String dataValue = "";
    String valueDesc = "";
    private int background;

    private long testId;

    /**
     * The order matters: views are null until injection, and setupViews must run before loadReport
     * so featuredMetric is final when showReport uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_report);

        ButterKnife.inject(this);

        setupViews();

        bindActions();

        loadReport();
    }

    private void setupViews() {
        // A test_id other than 0 means an already saved report is being reopened; 0 means a new
        // report built from swing_data.
        drillId = getIntent().getLongExtra("drill_id", 0);
        planId = getIntent().getLongExtra("plan_id", 0);
        planHistoryLocalId = getIntent().getLongExtra("planHistoryLocalId", 0);
        featuredMetric = getIntent().getStringExtra("featured_metric");
        background = getIntent().getIntExtra("background", -1);
        testId = getIntent().getLongExtra("test_id", 0);

        // An explicit featured_metric extra wins; the drill's metric is used only when the extra
        // is empty and the drill exists.
        Drill drill = PlanManager.getInstance().getDrill(planId, drillId);
        if (drill != null) {
            if (TextUtils.isEmpty(featuredMetric)) {
                featuredMetric = drill.getMetric();
            }
            List<DrillHistory> histories = DBManager.getInstance().getDrillHistories(planHistoryLocalId);
            if (histories != null) {
                // The next-drill button is shown if any history entry for this drill in the plan
                // run has the completed status; the loop keeps going after a match, which has no
                // further effect.
                for (DrillHistory drillHistory : histories) {
                    if (drillHistory.getDrill_id().longValue() == drillId && drillHistory.getDrill_status() == PlanManager.DRILL_STATUS_COMPLETED) {
                        mLayoutNextDrill.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        AnalyticsTracker.trackFeaturedMetric(featuredMetric);

        mTvTitle.setText(R.string.swing_report);

        // A reopened test shows a close icon and leaves the right text unset; a fresh report
        // offers the feedback text, whose tap exits via onRightClick.
        if (testId != 0) {
            mIvBack.setImageResource(R.drawable.ic_close);
        } else {
            mTvRight.setText(StringUtils.format(getString(R.string.feedback)));
        }

        bottomLine.setVisibility(View.VISIBLE);

        mTvAvgTitle.setText(MetricTextFormatter.getTitle(featuredMetric));

        // Initial colour from the background extra (default -1); showReport replaces it with the
        // detail's own colour once a report is shown.
        mTvValue.setTextColor(SwingColorHelper.getColor(background));

        charView_swing.setRectPaintColor(SwingColorHelper.getColor(background));

        mLayoutChooseBat.setVisibility(View.GONE);

        // flag 2 hides both buttons but keeps their space; it runs after the history loop, so it
        // overrides a next-drill button made visible there. Any other value, including the default
        // 1, leaves them as set.
        int flag = getIntent().getIntExtra("flag", 1);
        if (flag == 2) {
            mLayoutStartOver.setVisibility(View.INVISIBLE);
            mLayoutNextDrill.setVisibility(View.INVISIBLE);
        }

        int maker_id = getIntent().getIntExtra("maker_id", 0);
        int model_id = getIntent().getIntExtra("model_id", 0);
        int type1 = getIntent().getIntExtra("type1", 0);
        int type2 = getIntent().getIntExtra("type2", 0);

        List<BatSummary> batSummaries = BatSummaryManager.getInstance().getBatSummaries(maker_id, model_id, type1, type2);
        // With matching bat summaries the club is built from the first one; otherwise it is read
        // from the database by maker, model and type1 only, ignoring type2.
        if (batSummaries != null && batSummaries.size() > 0) {
            club = new Club();
            club.setType1(type1);
            club.setMaker_id(maker_id);
            club.setModel_id(model_id);
            club.setType2(type2);
            club.setLength(Double.parseDouble(String.valueOf(batSummaries.get(0).getLength())));
            club.setModel_name(batSummaries.get(0).getModel_name());
            club.setThumbnail_url(batSummaries.get(0).getThumbnail_url());
            club.setModel_name(batSummaries.get(0).getModel_name());
        } else {
            club = DBManager.getInstance().getClub(maker_id, model_id, type1);
        }

        BatChooserHelper.bindBatView(this, club, mLayoutChooseBat, false, true);
        mLayoutChooseBat.setClickable(false);

        mIvChangeBatIcon.setVisibility(View.GONE);

        // With no pending drill left in this plan run the button reads complete; the same check in
        // its click handler decides where it leads.
        if (PlanManager.getInstance().getPendingDrill(planHistoryLocalId, planId) == null) {
            mTvNextOrComplete.setText(R.string.complete);
        } else {
            mTvNextOrComplete.setText(R.string.next_drill);
        }
    }

    private void bindActions() {
        // Restarts the drill with the same plan, drill and run ids and closes this report so it is
        // not left under the new drill.
        mLayoutStartOver.setClickListener(new ClickAction() {
            @Override
            public void onClick() {
                Navigator.startDrill(TestReportActivity.this, 10, 2, planId, drillId, planHistoryLocalId);

                finish();
            }
        });

        mLayoutShare.setClickListener(new ClickAction() {
            @Override
            public void onClick() {
                // evalDetail is set only in showReport. Sharing before a report is shown, or when
                // no detail matched the metric, does nothing.
                if (evalDetail == null) {
                    return;
                }
                // The unit falls back to an empty string when the detail has none, since it is
                // upper-cased here.
                EvalItem item = new EvalItem(MetricTextFormatter.getTitle(featuredMetric).
                        toUpperCase(), evalDetail.getData(), evalDetail.getUnit() == null ? "" : evalDetail.getUnit().toUpperCase(), valueDesc.toUpperCase(), evalDetail.getDataColor());
                ShareTemplateManager.getInstance().share(TestReportActivity.this, item, ShareContentBuilder.getInstance().build(2, featuredMetric, dataValue),
                        PlanManager.getInstance().getShareImage(DefaultBatImage.get()), false);
            }
        });

        mLayoutNextDrill.setClickListener(new ClickAction() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                intent.putExtra("planHistoryLocalId", planHistoryLocalId);

                // No pending drill means the plan run is finished, so the plan-complete screen is
                // opened with the plan title, or an empty title if the plan is not found.
                if (PlanManager.getInstance().getPendingDrill(planHistoryLocalId, planId) == null) {
                    intent.setClass(TestReportActivity.this, PlanCompleteActivity.class);
                    intent.putExtra("planId", planId);
                    intent.putExtra("drillId", drillId);
                    intent.putExtra(PlanCompleteActivity.EXTRA_TITLE, getResources().getString(R.string.well_done));
                    Plan plan = PlanManager.getInstance().getPlan(planId);
                    intent.putExtra(PlanCompleteActivity.EXTRA_CONTENT, getResources().getString(R.string.you_have_complete_metric_plan, plan != null ? plan.getTitle().toUpperCase() : ""));
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_alpha_out);
                } else {
                    Drill drill = PlanManager.getInstance().getNextDrill(planId, drillId);
                    // If there is no next drill the tap does nothing; otherwise CLEAR_TOP brings
                    // the drill detail screen back above its existing instance in the stack.
                    if (drill != null) {
                        intent.putExtra("planId", drill.getPlanId());
                        intent.putExtra("drillId", drill.getId());
                        intent.setClass(TestReportActivity.this, DrillDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_out_to_left);
                    }
                }
            }
        });
    }


    @OnClick(R.id.tv_report_avg_title)
    public void onAvgClubSpeedClick() {
        MetricDetailNavigator.open(this, featuredMetric);
    }

    /**
     * Exits with the fade-out animation, the same path as the back key.
     */
    @OnClick(R.id.tv_right)
    public void onRightClick() {
        exitWithAnimation();
    }

    private void loadReport() {
        // A stored report is parsed from its JSON and shown with its test id, so showReport does
        // not store it again; if no row is found nothing is shown.
        if (testId != 0) {
            TestReport report = DBManager.getInstance().getTestReport(testId);
            if (report != null) {
                TestReportBean bean = TestReportConverter.fromJson(report.getTest_report_data());
                showReport(bean, testId);
            }
        } else {
            // Without a current user no report is loaded and the screen keeps its placeholder
            // values.
            ArrayList swingData = (ArrayList) getIntent().getSerializableExtra("swing_data");
            User user = UserManager.getInstance().getCurrentUser();
            if (user != null) {
                ReportDataLoader.getInstance().loadEvalReport(user, swingData, new EvalReportCallback() {
                    @Override
                    public void onReportLoaded(EvalReportBean evalReport) {
                        TestReportBean bean = TestReportConverter.fromEvalReport(evalReport, planId, drillId);
                        // Passing 0 marks this as a new report, which makes showReport save and
                        // upload it.
                        showReport(bean, 0);
                    }
                });
            }
        }
    }

    @OnClick(R.id.igv_common_back)
    public void onBackClick() {
        finish();
    }

    /**
     * Set by showReport and read by the share handler; stays null until a report with a detail for
     * featuredMetric is shown.
     */
    EvalDetail evalDetail;

    private Club club = null;

    final void showReport(TestReportBean bean, long requestTruth) {

        // When the bean has no detail for featuredMetric the rest is skipped, leaving the value,
        // chart and description empty and nothing stored.
        evalDetail = BatChooserHelper.getEvalDetail(bean, featuredMetric);
        if (evalDetail != null) {
            dataValue = evalDetail.getData();
            mTvValue.setText(evalDetail.getData());
            int tvColor = evalDetail.getDataColor();
            mTvValue.setTextColor(tvColor);

            // A unit equal to the swing_power string goes to the percent unit label; any other
            // unit goes to the club speed unit label.
            if (getString(R.string.swing_power).equals(evalDetail.getUnit())) {
                mTvPrecentUnit.setText(evalDetail.getUnit());
            } else {
                mTvClubSpeedUnit.setText(evalDetail.getUnit());
            }

            charView_swing.setMaximumFractionDigits(evalDetail.getMaxFractionDigits());
            // Chart data is set only when the value text is non-empty; the animation and colours
            // are applied either way.
            if (!TextUtils.isEmpty(evalDetail.getData()))
                charView_swing.setChartData(evalDetail.getSwingData(), evalDetail.getChartUnit());
            charView_swing.startAnimation(2000);
            charView_swing.setRectPaintColor(evalDetail.getDataColor());
            charView_swing.setLayoutBg(R.drawable.shape_line_chart_bg);

            // a fresh report (not opened from a saved test) is stored and synced
            if (requestTruth == 0) {
                TestReport report = new TestReport();
                report.setUser_id(UserManager.getInstance().getUserId());
                report.setTest_report_data(ReportJsonSerializer.toJson(bean));
                report.setClient_created(bean.getClient_created());
                report.setClient_hour(String.valueOf(DateFormatter.getHour(bean.getClient_created())));
                report.setVersion("1.0");
                report.setSwing_count(bean.getSwing_count());
                report.setFeatured_metric(bean.featured_metric);
                // A returned row id of 0 is treated as a failed insert, and then the report is not
                // uploaded.
                long rowId = DBManager.getInstance().insertTestReport(report);
                if (rowId != 0) {
                    ReportSyncManager.getInstance().upload(report);
                }
            }

            ReportDataLoader.getInstance().loadValueDesc(bean, featuredMetric, new ValueDescCallback() {
                @Override
                public void onDescLoaded(String valueDesc) {
                    // The description may arrive after the screen has started finishing, in which
                    // case it is dropped.
                    if (!isFinishing()) {
                        mTvValueDesc.setVisibility(View.VISIBLE);
                        mTvValueDesc.setText(valueDesc);
                        // The label is shown even for a null description, but the field keeps its
                        // previous value so the share handler never upper-cases null.
                        if (valueDesc != null) {
                            TestReportActivity.this.valueDesc = valueDesc;
                        }
                    }

                }
            });
        }
    }

    /**
     * Unlike onBackClick, which only finishes, this path replaces the closing animation with a
     * fade-out.
     */
    private void exitWithAnimation() {
        finish();
        overridePendingTransition(0, R.anim.activity_alpha_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the first back press takes the animated exit; repeats from a held key go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            exitWithAnimation();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared loader is told to cancel when this screen is destroyed; the isFinishing check
        // in onDescLoaded guards any description that still arrives.
        ReportDataLoader.getInstance().cancel();
    }

}
