/*
 * Shows the result of a coaching test for one featured metric. The result is either a report
 * stored under a test id or a new report computed from swing data passed in the intent. onCreate
 * injects the views, then initData reads the intent extras and sets up the title bar, bat and
 * buttons. initListeners wires the restart, share and next-drill buttons, and loadReport gets
 * report data and hands it to showReport. showReport fills the value, unit and chart, saves and
 * uploads a new report, and asks for personal-best text. evalDetail and valueDesc are filled by
 * showReport and its callback and read by the share button.
 */
package com.ixbetia.eagle.ui.activity.coach;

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
import com.ixbetia.eagle.bean.EvalReportBean;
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
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.widget.ClickZoomView;
import com.ixbetia.eagle.ui.widget.ColumnFloatView;
import com.ixbetia.eagle.util.ShareTemplateManager;
import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.BatSummaryManager;
import unnamed.BaseballReportManager;
import unnamed.CloudSyncManager;
import unnamed.CoachManager;
import unnamed.ActivityLauncher;
import unnamed.BatSwingColors;
import unnamed.JsonUtils;
import unnamed.MetricSummaryProvider;
import unnamed.MixpanelTracker;
import unnamed.ReportMapper;
import unnamed.SportResources;
import unnamed.SwingReportUtils;
import unnamed.SwingTipLauncher;
import unnamed.ShareText;
import unnamed.TextFormat;
import unnamed.DateUtils;

public class TestReportActivity extends BaseActivity {
	@InjectView(R.id.tv_top_bar_title)
	TextView mTvTitle;
	@InjectView(R.id.tv_top_bar_right)
	TextView mTvRight;
	@InjectView(R.id.bottom_line)
	View bottomLine;
	@InjectView(R.id.tv_batname)
	TextView mTvBatName;
	@InjectView(R.id.iv_batImage)
	ImageView mIvBatImage;
	@InjectView(R.id.tv_avg_title)
	TextView mTvAvgTitle;
	@InjectView(R.id.tv_value)
	TextView mTvValue;
	@InjectView(R.id.tv_value_desc)
	TextView mTvValueDesc;
	@InjectView(R.id.charView_swing)
	ColumnFloatView charView_swing;

	@InjectView(R.id.layout_start_over)
	ClickZoomView mLayoutStartOver;
	@InjectView(R.id.layout_share)
	ClickZoomView mLayoutShare;
	@InjectView(R.id.layout_next_drill)
	ClickZoomView mLayoutNextDrill;
	@InjectView(R.id.layout_choose_bat)
	View mLayoutChooseBat;
	@InjectView(R.id.iv_changeicon)
	ImageView mIvChangeBatIcon;
	@InjectView(R.id.iv_top_bar_left)
	ImageView mIvBack;
	@InjectView(R.id.tv_next_or_complete)
	TextView mTvNextOrComplete;
	/**
	 * showReport writes the unit to this view only when it equals the percent string. Every other
	 * unit goes to mTvClubSpeedUnit.
	 */
	@InjectView(R.id.analyze_clubPlane_value_units)
	TextView mTvPrecentUnit;
	@InjectView(R.id.analyze_clubSpeed_units)
	TextView mTvClubSpeedUnit;

	/**
	 * The raw value string of the shown report, passed into the share text. It stays empty until
	 * showReport succeeds.
	 */
	private String valueData="";
	private String valueDesc="";
	/**
	 * Null until showReport extracts a detail for the featured metric. The share button does
	 * nothing while it is null.
	 */
	private EvalDetail evalDetail;
	private String featuredMetric;
	private long drillId;
	private long planId;
	private long planHistoryId;
	/**
	 * A level index turned into a color by BatSwingColors.colorForLevel. It is -1 when the extra
	 * is absent.
	 */
	private int backgroundColor;
	/**
	 * A non-zero value means a stored report is being viewed. Zero means a new test built from
	 * swing_data, which is then saved.
	 */
	private long testId;
	private Club club = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coachsensortest);
		// Injection must come before initData, which writes to the views. loadReport runs last so
		// that featuredMetric is already resolved.
		ButterKnife.inject(this);
		initData();
		initListeners();
		loadReport();
	}

	private void initData() {
		drillId = getIntent().getLongExtra("drill_id", 0);
		planId = getIntent().getLongExtra("plan_id", 0);
		planHistoryId  = getIntent().getLongExtra("planHistoryLocalId",0);
		featuredMetric = getIntent().getStringExtra("featured_metric");
		backgroundColor = getIntent().getIntExtra("background", -1);
		testId = getIntent().getLongExtra("test_id", 0);

		// If no drill is found, featuredMetric keeps the intent value, which may be null, and the
		// next-drill button keeps its layout visibility.
		Drill drill = CoachManager.getInstance().getDrillById(planId, drillId);
		if (null != drill) {
			// A metric passed in the intent takes precedence over the drill's own metric.
			if(TextUtils.isEmpty(featuredMetric)){
				featuredMetric = drill.getMetric();
			}

            // One history row for this drill with finished status is enough to show the next-drill
            // button.
            List<DrillHistory> drillHistories = DBManager.getInstance().getDrillHistories(planHistoryId);
            if(drillHistories != null){
                for (DrillHistory history : drillHistories){
                    if(history.getDrill_id() == drillId && history.getDrill_status() == CoachManager.STATUS_FINISHED){
                        mLayoutNextDrill.setVisibility(View.VISIBLE);
                    }
                }
            }
		}
		// The event is tracked once per creation, after the metric is resolved.
		MixpanelTracker.trackTrainingTestCompleted(featuredMetric);

		mTvTitle.setText(R.string.s_test_report);
		mTvRight.setVisibility(View.VISIBLE);
		// A stored report gets an X back icon. Only a new test gets the "Done" text on the right
		// button, although that button is made visible in both cases.
		if(testId!=0){
			mIvBack.setImageResource(R.drawable.common_topnav_x_white);
		}else{
            mTvRight.setText(TextFormat.toTitleCase(getString(R.string.s_done)));
		}

		bottomLine.setVisibility(View.VISIBLE);

		mTvAvgTitle.setText(MetricSummaryProvider.getMetricName(featuredMetric));
		// This first color comes from the intent level. showReport replaces it with the report's
		// own data color.
		mTvValue.setTextColor(BatSwingColors.colorForLevel(backgroundColor));
		charView_swing.setRectPaintColor(BatSwingColors
				.colorForLevel(backgroundColor));

        mLayoutChooseBat.setVisibility(View.GONE);
        // Flag 2 hides restart and next drill, overriding the visibility set by the history loop
        // above. INVISIBLE keeps their layout space. A missing flag defaults to 1.
        if(getIntent().getIntExtra("flag",1)==2){
            mLayoutStartOver.setVisibility(View.INVISIBLE);
            mLayoutNextDrill.setVisibility(View.INVISIBLE);
        }

		int makerId = getIntent().getIntExtra("maker_id",0);
		int modelId = getIntent().getIntExtra("model_id",0);
		int type1 = getIntent().getIntExtra("type1",0);
		int type2 = getIntent().getIntExtra("type2",0);

		// The bat is identified by four intent ids. If any summary matches, the club is built from
		// the first summary. Otherwise it is looked up in the database by maker, model and type1
		// only.
		List<BatSummary> batSummaries = BatSummaryManager.getInstance().
				getBatSummariesByType(makerId, modelId, type1, type2);
		if (null != batSummaries && batSummaries.size() > 0) {
			club = new Club();

			club.setType1(type1);
			club.setMaker_id(makerId);
			club.setModel_id(modelId);
			club.setType2(type2);
			// The length passes through its string form to become a double.
			club.setLength(Double.parseDouble(String.valueOf(batSummaries.get(0).getLength())));
			club.setModel_name(batSummaries.get(0).getModel_name());
			club.setThumbnail_url(batSummaries.get(0).getThumbnail_url());
			club.setModel_name(batSummaries.get(0).getModel_name());

		} else {
			club = DBManager.getInstance().getClubByMakerModelType(makerId, modelId, type1);
		}

		// The bat area is bound for display only: it is made non-clickable and the change icon is
		// hidden.
		SwingReportUtils.bindClubView(this, club, mLayoutChooseBat,false, true);
		mLayoutChooseBat.setClickable(false);
		mIvChangeBatIcon.setVisibility(View.GONE);
        // A null resume drill means the plan has no drill left to resume, so the button reads
        // "plan complete". The next-drill click uses the same test to choose where to go.
        if(CoachManager.getInstance().getResumeDrill(planHistoryId,planId)==null){
           mTvNextOrComplete.setText(R.string.s_plan_complete);
        }else{
           mTvNextOrComplete.setText(R.string.s_next_drill);
        }
	}


	private void initListeners() {
		mLayoutStartOver.setClickListener(new ClickZoomView.ClickListener() {

			@Override
			public void onClick() {
				// Opens the test again for the same plan, drill and history, then finishes so this
				// report is not left on the back stack.
				ActivityLauncher.openSwingEvalCountForPlan(TestReportActivity.this, 10, 2, planId, drillId, planHistoryId);
				finish();
			}
		});

		mLayoutShare.setClickListener(new ClickZoomView.ClickListener() {

			@Override
			public void onClick() {
                // evalDetail is only assigned once a report has been shown, so a share tap before
                // that does nothing. valueDesc stays empty until the personal-best result
                // arrives.
                if (evalDetail == null) {
                    return;
                }
                // The metric name, unit and personal-best text are uppercased, and a null unit
                // becomes an empty string. valueData feeds the share text.
                ShareTemplateManager.ShareItem shareItem = new ShareTemplateManager.ShareItem(
                        MetricSummaryProvider.getMetricName(featuredMetric).toUpperCase(),
                        evalDetail.getData(),
                        evalDetail.getUnit() == null ? "" : evalDetail.getUnit().toUpperCase(),
                        valueDesc.toUpperCase(),
                        evalDetail.getDataColor()
                );

                ShareTemplateManager.getInstance().shareTrainingTest(TestReportActivity.this, shareItem,
                        ShareText.getInstance().getShareText(2,featuredMetric,valueData),
                        CoachManager.getInstance().getImageDrawable(SportResources.getSharingDefaultImage()), false);
			}
		});

		mLayoutNextDrill.setClickListener(new ClickZoomView.ClickListener() {

			@Override
			public void onClick() {
				Intent intent = new Intent();
                // The plan history id is sent on both branches. The other extras depend on which
                // screen opens.
                intent.putExtra("planHistoryLocalId",planHistoryId);
                // Without a resume drill, the plan-complete screen opens with the plan title in
                // upper case, or an empty title if the plan lookup fails. This screen is not
                // finished here.
                if(CoachManager.getInstance().getResumeDrill(planHistoryId,planId)==null) {
                    intent.setClass(TestReportActivity.this, PlanCompleteActivity.class);
                    intent.putExtra("planId", planId);
                    intent.putExtra("drillId",drillId);
                    intent.putExtra(PlanCompleteActivity.COMPLETE_TITLE_KEY,getResources().getString(R.string.s_congratulations));
                    Plan plan = CoachManager.getInstance().getPlanById(planId);
					intent.putExtra(PlanCompleteActivity.COMPLETE_DESC_KEY, getResources().getString(R.string.s_you_have_completed_the_training, plan != null ? plan.getTitle().toUpperCase() : ""));
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);

                }else {
                    // Otherwise the next drill's detail screen opens. If getNextDrill returns
                    // null, the tap does nothing.
                    Drill drill = CoachManager.getInstance().getNextDrill(planId, drillId);
                    if (null != drill) {
                        intent.putExtra("planId", drill.getPlanId());
                        intent.putExtra("drillId", drill.getId());
                        intent.setClass(TestReportActivity.this, DrillDetailActivity.class);
                        // CLEAR_TOP brings back an existing DrillDetailActivity in the task and
                        // removes the activities above it, including this one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_into_left, R.anim.abc_fade_out);
                    }

                }

			}
		});
	}

	@OnClick(R.id.tv_avg_title)
	public void onAvgClubSpeedClick() {
		// Opens the tips screen keyed by the featured metric.
		SwingTipLauncher.startTipsActivityByKey(TestReportActivity.this, featuredMetric);
	}

	@OnClick(R.id.tv_top_bar_right)
	public void onRightClick() {
		// The right button closes with the same slide-out as the hardware back key.
		closeWithAnimation();
	}

	private void loadReport() {
		// A stored report is parsed from its saved data and shown with its own id, so showReport
		// does not save it again. If the row is missing, nothing is shown and evalDetail stays
		// null.
		if(testId!=0) {
            TestReport testReport = DBManager.getInstance().getTestReportById(testId);
            if (null != testReport) {
                showReport(ReportMapper.parseTestReport(testReport.getTest_report_data()), testId);
            }
        }else {
            // For a new test, the swing list comes from the intent. The report is requested only
            // when a user is signed in, and the callback passes 0L so the result gets saved.
            ArrayList swingInfos = (ArrayList) getIntent()
                    .getSerializableExtra("swing_data");
            User user = UserManager.getInstance().getCurrentUser();
            if (user != null) {
				BaseballReportManager.getInstance().requestEvalReport(user, swingInfos, new BaseballReportManager.EvalReportCallback() {

					@Override
					public void onEvalReport(EvalReportBean evalReport) {
						showReport(ReportMapper.buildTestReport(evalReport, planId, drillId),0L);
	                }
	            });
            }
        }
	}

	@OnClick(R.id.iv_top_bar_left)
	public void onBackClick() {
		// The top-bar back icon finishes with the default transition, unlike the hardware back key
		// and the right button.
		finish();
	}

	/**
	 * The testId parameter shadows the field: 0 makes this call save and upload the report.
	 */
	private void showReport(TestReportBean reportData, final long testId) {
		this.evalDetail = SwingReportUtils.createEvalDetail(reportData,
				featuredMetric);
		// If no detail exists for the metric, nothing is saved and no personal-best request is
		// made. The views keep what initData set.
		if (null == evalDetail) {
			return;
		}

        this.valueData = evalDetail.getData();
        mTvValue.setText(evalDetail.getData());
        int dataColor = evalDetail.getDataColor();
        mTvValue.setTextColor(dataColor);
        // The unit is matched against the percent string. getString never returns null, so a null
        // unit falls to the club-speed unit view.
        if(getString(R.string.str_unit_percent).equals(evalDetail.getUnit())) {
            mTvPrecentUnit.setText(evalDetail.getUnit());
        }else{
            mTvClubSpeedUnit.setText(evalDetail.getUnit());
        }

        charView_swing.setMaximumFractionDigits(evalDetail
                .getMaxFractionDigits());
        // Chart data is set only for a non-empty value, but the fraction digits, animation, color
        // and background are applied either way.
        if (!TextUtils.isEmpty(evalDetail.getData())) {
            charView_swing.setChartData(evalDetail.getSwingData(),
                    evalDetail.getChartUnit());
        }
        // Animation duration in milliseconds.
        charView_swing.animateChart(2000);

        charView_swing.setRectPaintColor(evalDetail.getDataColor());

        charView_swing.setLayoutBg(R.color.app_bg);

		// a freshly computed report (not loaded by id) is stored and uploaded
		if(testId==0) {
            TestReport testReport = new TestReport();
            testReport.setUser_id(UserManager.getInstance().getUserId());
            testReport.setTest_report_data(JsonUtils.toJson(reportData));
            testReport.setClient_created(reportData.getClient_created());
            testReport.setClient_hour(String.valueOf(DateUtils.toDateKey(reportData.getClient_created())));
            testReport.setVersion("1.0");
            testReport.setSwing_count(reportData.getSwing_count());
			testReport.setFeatured_metric(reportData.featured_metric);
			// The report carries the user id, the JSON of the data, the creation time and its date
			// key, version "1.0", the swing count and the metric. It is uploaded only when the
			// save returns a non-zero id.
			long id = DBManager.getInstance().saveTestReport(testReport);
            if (id != 0) {
                CloudSyncManager.getInstance().uploadTestReport(testReport);
            }
        }

		// report result
		BaseballReportManager.getInstance().evaluatePersonalBest(
				reportData, featuredMetric,
				new BaseballReportManager.ReportResultCallback() {

					@Override
					public void onResult(String result) {
						// The result can arrive after the user has left, so views of a finishing
						// screen are not touched.
						if (isFinishing()) {
							return;
						}
						mTvValueDesc.setVisibility(View.VISIBLE);
						mTvValueDesc.setText(result);
                        // A null result is still passed to setText, but valueDesc keeps its old
                        // value, initially "", so the share button can uppercase it.
                        if (result != null) {
                            valueDesc = result;
                        }
					}

				});
	}

	private void closeWithAnimation() {
		// overridePendingTransition is called right after finish so the exit uses slide_out_bottom
		// with no enter animation.
		finish();
		overridePendingTransition(0, R.anim.slide_out_bottom);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press is handled. Repeats from a held key go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			closeWithAnimation();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The report manager is a shared instance that outlives this screen, so its listener is
		// cleared when the screen is destroyed.
		BaseballReportManager.getInstance().clearListener();
	}
}
