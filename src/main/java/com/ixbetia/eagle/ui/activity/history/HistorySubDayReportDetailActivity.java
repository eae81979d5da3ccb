/*
 * Builds the sub-day swing report screen. Each Swing in the inherited swings list becomes a
 * BaseballSwing, a BaseballReportGenerator summarizes them, and five averages are each shown in an
 * inflated four-column row beside the user's goal: bat speed, max hand speed, time to impact,
 * vertical angle and attack angle. Every row gets a click listener that rebuilds the per-swing
 * values for showReportShare, and every row also adds a share item. A line-drive percentage
 * section is appended only when it is non-zero. Its info icon opens showGeneralStatsInfo, which
 * blurs a screenshot into a static cache and launches a five-page explanation pager.
 */
package com.ixbetia.eagle.ui.activity.history;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.entity.GoalsData;
import com.ixbetia.eagle.ui.activity.base.CommonBlurViewPagerActivity;
import com.ixbetia.eagle.ui.widget.SwingEvalCountsView;
import com.ixbetia.platform.BaseballAvgReport;
import com.ixbetia.platform.BaseballReport;
import com.ixbetia.platform.BaseballReportGenerator;
import com.ixbetia.platform.BaseballSwing;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapCache;
import unnamed.NumberFormatter;
import unnamed.BatSwingColors;
import unnamed.UnitUtils;
import unnamed.ViewScreenshotter;
import unnamed.BitmapEncoder;
import unnamed.ResourceStrings;
import unnamed.DimensionConverter;

import static java.lang.Math.round;

/**
 * Overrides the share icon, the content builder and the stats-info screen, working on fields not
 * declared in this class: swings, user, mLlRoot, goalValue, shareInfo and resultCode.
 */
public class HistorySubDayReportDetailActivity extends
		HistoryDayReportDetailActivity {

	@Override
	protected Drawable getShareIcon() {
		return getResources().getDrawable(R.drawable.baseball_share_generic);
	}

	@Override
	public void initContent() {
		// Every row below checks userGoals for null and, when it is null, leaves that row's goal
		// view untouched.
		GoalsData userGoals = GoalsData.fromString(user.getGoals());
		ArrayList<BaseballSwing> swingList = new ArrayList<>();
		for (Swing swing : swings) {
			// Fields are passed in the order the BaseballSwing constructor takes them; the final
			// flag is true only for swings whose hit type is 3.
			BaseballSwing baseballSwing = new BaseballSwing(
					(float) swing.getPre_impact_bat_vel(), (float) swing.getMax_hand_vel(),
					swing.getTime_to_impact(), (float) swing.getImpact_vel(),
					(float) swing.getAttack_angle(), swing.getHit_type() == 3);
			swingList.add(baseballSwing);
		}

		BaseballReportGenerator reportGenerator = BaseballReportGenerator.createReportGenerator();
		// The report is generated against a baseline BaseballAvgReport whose five values are all
		// zero; only its averages and line-drive ratio are read below.
		BaseballReport report = reportGenerator.generateReport(swingList,
				new BaseballAvgReport(0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		BaseballAvgReport avgReport = report.getAvgReport();

		// Add bat speed impact layout
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, DimensionConverter.dpToPx(this, 100));
		// Inflating with a null parent drops the XML root's layout params, so the shared lp (full
		// width, 100dp converted to pixels) supplies them for all five rows.
		final View reportLayout1 = LayoutInflater.from(this).inflate(R.layout.four_column_layout, null);
		mLlRoot.addView(reportLayout1, lp);

		FontTextView leftTitle = (FontTextView) reportLayout1
				.findViewById(R.id.ftv_left_title);
		leftTitle.setText(ResourceStrings.toTitleCase(getString(R.string.s_bat_speed_impact)));

		FontTextView rightTitle = (FontTextView) reportLayout1
				.findViewById(R.id.ftv_avg_value);
		float batSpeedImpact = avgReport.getAvgPreImpactBatVel();
		int batSpeedScoreColor = BatSwingColors.colorForBatSpeed(batSpeedImpact, user);
		rightTitle.setTextColor(batSpeedScoreColor);
		// Converted to the display speed unit and rounded to a whole number, e.g. 67.6 becomes the
		// string "68".
		final String batSpeedImpactString =String.valueOf(round(UnitUtils
						.toDisplaySpeedFloat(batSpeedImpact)));
		rightTitle.setText(batSpeedImpactString);

		FontTextView ftvGoalValue = (FontTextView) reportLayout1.findViewById(R.id.ftv_goal_value);
		// goalValue is a shared field reused by all five rows, so when userGoals is null it keeps
		// whatever value it already held.
		if (userGoals != null) {
			goalValue = String.valueOf(round(UnitUtils.toDisplaySpeedFloat((float) userGoals.getBatSpeed())));
			ftvGoalValue.setText(goalValue);
		}
		// Snapshot into a final local because the anonymous listener needs an effectively final
		// value, and the goalValue field is overwritten by each later row before any click
		// happens.
		final String userGoalValue1 = goalValue;
		reportLayout1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The per-swing list is rebuilt from swings on every click, converted with the
				// same display-speed function used for the average.
				List<Float> tempList = new ArrayList<>();
				for (Swing swing : swings) {
					tempList.add(UnitUtils.toDisplaySpeedFloat((float) swing.getPre_impact_bat_vel()));
				}
				showReportShare(tempList, reportLayout1, getString(R.string.s_bat_speed_impact).toUpperCase(),
						batSpeedImpactString, UnitUtils.getSpeedUnitLabel(),
						String.format(getString(R.string.s_your_goal_is), userGoalValue1 + UnitUtils.getSpeedUnitLabel()),
						batSpeedScoreColor, 0, 0);
			}
		});

		// The first row assigns shareInfo directly, while the later rows append through
		// addShareItem. Parsing and rounding the already-rounded string gives back the same
		// digits, e.g. "68" -> 68.0 -> "68".
		shareInfo = createShareItem(getString(R.string.s_bat_speed_impact), String.valueOf(round(Float
						.valueOf(batSpeedImpactString))), UnitUtils.getSpeedUnitLabel(), batSpeedScoreColor);

		final View reportLayout2 = LayoutInflater.from(this).inflate(R.layout.four_column_layout, null);
		mLlRoot.addView(reportLayout2, lp);

		FontTextView leftTitle1 = (FontTextView) reportLayout2
				.findViewById(R.id.ftv_left_title);
		leftTitle1.setText(ResourceStrings.toTitleCase(getString(R.string.str_common_handspeedmax)));

		FontTextView rightTitle1 = (FontTextView) reportLayout2
				.findViewById(R.id.ftv_avg_value);
		float handSpeedImpact = avgReport.getAvgMaxHandVel();
		// Same conversion and rounding as the bat speed row, but the color below is chosen from
		// the unconverted average.
		final String handSpeedImpactString = String.valueOf(round(UnitUtils
				.toDisplaySpeedFloat(handSpeedImpact)));
		int handSpeedScoreColor = BatSwingColors.colorForHandSpeed(handSpeedImpact, user);
		rightTitle1.setTextColor(handSpeedScoreColor);
		rightTitle1.setText(handSpeedImpactString);

		FontTextView ftvGoalValue1 = (FontTextView) reportLayout2.findViewById(R.id.ftv_goal_value);
		if (userGoals != null) {
			goalValue = String.valueOf(round(UnitUtils.toDisplaySpeedFloat((float) userGoals.getMaxHandSpeed())));
			ftvGoalValue1.setText(goalValue);
		}
		final String userGoalValue3 = goalValue;
		reportLayout2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Float> tempList = new ArrayList<>();
				for (Swing swing : swings) {
					tempList.add(UnitUtils.toDisplaySpeedFloat((float) swing.getMax_hand_vel()));
				}
				showReportShare(tempList, reportLayout2, getString(R.string.str_common_handspeedmax).toUpperCase(),
						handSpeedImpactString, UnitUtils.getSpeedUnitLabel(),
						String.format(getString(R.string.s_your_goal_is), userGoalValue3 + UnitUtils.getSpeedUnitLabel()),
						handSpeedScoreColor, 0, 0);
			}
		});

		addShareItem(createShareItem(getString(R.string.str_common_handspeedmax), String.valueOf(round(Float
				.valueOf(handSpeedImpactString))), UnitUtils.getSpeedUnitLabel(),
				handSpeedScoreColor));

		final View reportLayout3 = LayoutInflater.from(this).inflate(R.layout.four_column_layout, null);
		mLlRoot.addView(reportLayout3, lp);

		FontTextView leftTitle2 = (FontTextView) reportLayout3
				.findViewById(R.id.ftv_left_title);
		leftTitle2.setText(ResourceStrings.toTitleCase(getString(R.string.str_common_timetoimpact)));

		FontTextView rightTitle2 = (FontTextView) reportLayout3
				.findViewById(R.id.ftv_avg_value);
		// The averaged value is scaled by 0.002 before it is formatted and colored, e.g. an
		// average of 80 becomes 0.16.
		float timeImpact = (float) (avgReport.getAvgTimeToImpact() * 0.002);
		final String timeToImpactString = NumberFormatter.formatTime(timeImpact);
		int timeToImpactColor = BatSwingColors.colorForTimeToImpact(timeImpact, user);
		rightTitle2.setTextColor(timeToImpactColor);
		rightTitle2.setText(timeToImpactString);

		FontTextView ftvGoalValue2 = (FontTextView) reportLayout3.findViewById(R.id.ftv_goal_value);
		if (userGoals != null) {
			// The goal is formatted as stored, with no 0.002 scaling.
			goalValue = NumberFormatter.formatTime(userGoals.getTimeToImpact());
			ftvGoalValue2.setText(goalValue);
		}
		final String userGoalValue5 = goalValue;
		reportLayout3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Float> tempList = new ArrayList<>();
				for (Swing swing : swings) {
					// The per-swing values use the same 0.002 factor as the average, so the list
					// and the headline number share one scale.
					tempList.add(swing.getTime_to_impact() * 0.002f);
				}
				showReportShare(tempList, reportLayout3, getString(R.string.str_common_timetoimpact).toUpperCase(),
						timeToImpactString, getString(R.string.str_common_sec),
						String.format(getString(R.string.s_your_goal_is), userGoalValue5 + getString(R.string.str_common_sec)),
						timeToImpactColor, 3, 0);
			}
		});

		addShareItem(createShareItem(getString(R.string.str_common_timetoimpact), timeToImpactString, getString(R.string.str_common_sec),
				timeToImpactColor));

		final View reportLayout4 = LayoutInflater.from(this).inflate(R.layout.four_column_layout, null);
		mLlRoot.addView(reportLayout4, lp);

		FontTextView leftTitle3 = (FontTextView) reportLayout4
				.findViewById(R.id.ftv_left_title);
		leftTitle3.setText(ResourceStrings.toTitleCase(getString(R.string.str_common_ver_angle)));

		FontTextView rightTitle3 = (FontTextView) reportLayout4
				.findViewById(R.id.ftv_avg_value);
		// The value shown in this vertical-angle row comes from getAvgImpactVel, rounded to a
		// whole number. The color is computed from that rounded value, e.g. 12.6 becomes "13" and
		// then 13.0 for colorForVerticalAngle.
		final String vImpactAngle = String.valueOf(Math.round(avgReport.getAvgImpactVel()));
		int vImpactAngleColor = BatSwingColors.colorForVerticalAngle(Float.valueOf(vImpactAngle), user);
		rightTitle3.setTextColor(vImpactAngleColor);
		String vImpactAngleText = vImpactAngle + getString(R.string.str_degree);
		rightTitle3.setText(vImpactAngleText);

		FontTextView ftvGoalValue3 = (FontTextView) reportLayout4.findViewById(R.id.ftv_goal_value);
		if (userGoals != null) {
			goalValue = String.valueOf(round(userGoals.getVerticalAngle()));
			ftvGoalValue3.setText(goalValue + getString(R.string.str_degree));
		}
		final String userGoalValue7 = goalValue;
		reportLayout4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Float> tempList = new ArrayList<>();
				for (Swing swing : swings) {
					// Each per-swing value is rounded before being stored as a float, matching the
					// whole-number average shown in the row.
					tempList.add((float) round(swing.getImpact_vel()));
				}
				showReportShare(tempList, reportLayout4, getString(R.string.str_common_ver_angle).toUpperCase(),
						vImpactAngle, getString(R.string.str_degree),
						String.format(getString(R.string.s_your_goal_is), userGoalValue7 + getString(R.string.str_degree)),
						vImpactAngleColor, 0, 0);
			}
		});

		// The text already ends with the degree string, so no separate unit is passed.
		addShareItem(createShareItem(getString(R.string.str_common_ver_angle), vImpactAngleText, null,
				vImpactAngleColor));

		final View reportLayout5 = LayoutInflater.from(this).inflate(R.layout.four_column_layout, null);
		mLlRoot.addView(reportLayout5, lp);
		FontTextView leftTitle4 = (FontTextView) reportLayout5
				.findViewById(R.id.ftv_left_title);
		leftTitle4.setText(ResourceStrings.toTitleCase(getString(R.string.str_common_attackangle)));

		FontTextView rightTitle4 = (FontTextView) reportLayout5
				.findViewById(R.id.ftv_avg_value);
		// Same pattern as the vertical-angle row: round first, then color from the rounded value,
		// e.g. -4.5 rounds to "-4".
		final String attackAngle = String.valueOf(Math.round(avgReport.getAvgAttackAngle()));
		int attackAngleColor = BatSwingColors.colorForAttackAngle(Float.valueOf(attackAngle), user);
		rightTitle4.setTextColor(attackAngleColor);
		String attackAngleText = attackAngle + getString(R.string.str_degree);
		rightTitle4.setText(attackAngleText);

		FontTextView ftvGoalValue4 = (FontTextView) reportLayout5.findViewById(R.id.ftv_goal_value);
		if (userGoals != null) {
			goalValue = String.valueOf(round(userGoals.getAttackAngle()));
			ftvGoalValue4.setText(goalValue + getString(R.string.str_degree));
		}
		final String userGoalValue9 = goalValue;
		reportLayout5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Float> tempList = new ArrayList<>();
				for (Swing swing : swings) {
					tempList.add((float) round(swing.getAttack_angle()));
				}
				showReportShare(tempList, reportLayout5, getString(R.string.str_common_attackangle).toUpperCase(),
						attackAngle, getString(R.string.str_degree),
						String.format(getString(R.string.s_your_goal_is), userGoalValue9 + getString(R.string.str_degree)),
						attackAngleColor, 0, 0);
			}
		});

		// The attack angle text also carries its degree string, so the unit is null here too.
		addShareItem(createShareItem(getString(R.string.str_common_attackangle), attackAngleText, null,
				attackAngleColor));

		// The cast truncates, e.g. a ratio of 0.456 gives 45, while any ratio below 0.01 gives 0
		// and suppresses the whole bottom section.
		resultCode = (int) (report.getLineDriveRatio() * 100);
		if(resultCode != 0) {
			// With attachToRoot true, inflate returns mLlRoot itself rather than the new layout,
			// so the findViewById calls below search the whole root.
			View bottomView = LayoutInflater.from(this).inflate(R.layout.history_day_report_bottom_layout, mLlRoot, true);
			bottomView.findViewById(R.id.iv_tags_info).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showGeneralStatsInfo();
				}
			});
			SwingEvalCountsView swingEvalCountsView = (SwingEvalCountsView) bottomView.findViewById(R.id.swing_eval_counts_view);
			// The line-drive percentage is shown against a maximum of 100.
			swingEvalCountsView.setValue(resultCode, 100);
			swingEvalCountsView.setSwingText(getString(R.string.str_common_linedrive).toUpperCase());
			swingEvalCountsView.setUnitString("%");
			// This share item uses white instead of a computed score color and is only added when
			// the bottom section is shown.
			addShareItem(createShareItem(getString(R.string.str_common_linedrive),String.valueOf(resultCode),"%",
			getResources().getColor(R.color.white)));
		}
	}

	@Override
	public void showGeneralStatsInfo() {
		// Captures the decor view, encodes the bitmap, blurs it and stores the result in the
		// static BitmapCache.cachedBitmap before the pager activity is started.
		BitmapCache.cachedBitmap = ViewScreenshotter.blur(this, BitmapEncoder.encode(ViewScreenshotter.takeScreenshot(getWindow().getDecorView())));
		Intent intent = new Intent(this, CommonBlurViewPagerActivity.class);
		// These five titles line up by index with the five Data entries added to datas below, so
		// both lists must keep the same order and length.
		String[] contentTitle = {ResourceStrings.toTitleCase(getString(R.string.s_bat_speed_impact)), getString(R.string.str_common_handspeedmax),
				getString(R.string.str_common_timetoimpact), getString(R.string.str_common_batverticalangle), getString(R.string.str_common_attackangle)};

		intent.putExtra("contenttitle", contentTitle);
		List<CommonBlurViewPagerActivity.Data> datas = new ArrayList<>();
		CommonBlurViewPagerActivity.Data data = new CommonBlurViewPagerActivity.Data();
		data.title = getString(R.string.str_common_defined);
		data.content = getString(R.string.str_common_impactbatspeed_defined);
		data.title1 = getString(R.string.str_common_standard);
		data.content1 = getString(R.string.str_common_impactbatspeed_standard);
		data.title2 = getString(R.string.str_common_quicktip);
		data.content2 = getString(R.string.str_common_impactbatspeed_quicktip);
		datas.add(data);

		CommonBlurViewPagerActivity.Data data2 = new CommonBlurViewPagerActivity.Data();
		data2.title = getString(R.string.str_common_defined);
		data2.content = getString(R.string.str_common_handspeedmax_defined);
		data2.title1 = getString(R.string.str_common_standard);
		data2.content1 = getString(R.string.str_common_handspeedmax_standard);
		data2.title2 = getString(R.string.str_common_quicktip);
		data2.content2 = getString(R.string.str_common_handspeedmax_quicktip);
		datas.add(data2);

		CommonBlurViewPagerActivity.Data data3 = new CommonBlurViewPagerActivity.Data();
		data3.title = getString(R.string.str_common_defined);
		data3.content = getString(R.string.str_common_timetoimpact_defined);
		data3.title1 = getString(R.string.str_common_standard);
		data3.content1 = getString(R.string.str_common_timetoimpact_standard);
		data3.title2 = getString(R.string.str_common_quicktip);
		data3.content2 = getString(R.string.str_common_timetoimpact_quicktip);
		datas.add(data3);

		CommonBlurViewPagerActivity.Data data4 = new CommonBlurViewPagerActivity.Data();
		data4.title = getString(R.string.str_common_defined);
		data4.content = getString(R.string.str_common_batverticalangle_defined);
		data4.title1 = getString(R.string.str_common_standard);
		data4.content1 = getString(R.string.str_common_batverticalangle_standard);
		data4.title2 = getString(R.string.str_common_quicktip);
		data4.content2 = getString(R.string.str_common_batverticalangle_quicktip);
		datas.add(data4);


		CommonBlurViewPagerActivity.Data data5 = new CommonBlurViewPagerActivity.Data();
		data5.title = getString(R.string.str_common_defined);
		data5.content = getString(R.string.str_common_attackangle_defined);
		data5.title1 = getString(R.string.str_common_standard);
		data5.content1 = getString(R.string.str_common_attackangle_standard);
		data5.title2 = getString(R.string.str_common_quicktip);
		// The attack-angle quick tip joins two string resources with two spaces between them,
		// while the other pages each use a single resource.
		data5.content2 = getString(R.string.s_quick_tip_1_the_best_hitters_1) + "  "
				+ getString(R.string.s_quick_tip_1_the_best_hitters_2);
		datas.add(data5);

		intent.putExtra("from_report", true);
		// The cast to ArrayList selects the Serializable overload of putExtra, since List itself
		// is not Serializable.
		intent.putExtra("content", (ArrayList<?>) datas);
		startActivity(intent);
		// Called right after startActivity so the fade animations apply to this transition.
		this.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
	}
}
