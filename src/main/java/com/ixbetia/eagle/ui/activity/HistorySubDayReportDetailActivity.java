/*
 * Builds the day report screen from the inherited swings, user and root layout. Each stored swing
 * becomes a BaseballSwing, and the whole list goes through the report generator in one call. The
 * averages fill five stacked metric cards: bat speed, max hand speed, time to impact, impact angle
 * and attack angle. A line-drive ratio card is added when that ratio is nonzero. Each card shows
 * its average coloured by SwingColorHelper for the user, plus the goal from the user's stored
 * goals, adds a share item, and opens the inherited share dialog with per-swing values when
 * tapped.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.entity.GoalsData;
import com.ixbetia.eagle.ui.widget.SwingEvalCountsView;
import com.ixbetia.platform.BaseballAvgReport;
import com.ixbetia.platform.BaseballReport;
import com.ixbetia.platform.BaseballReportGenerator;
import com.ixbetia.platform.BaseballSwing;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SwingColorHelper;
import unnamed.SwingTypeFormatter;
import unnamed.FloatUtils;
import unnamed.DensityUtils;
import unnamed.BlurCache;
import unnamed.BlurUtils;
import unnamed.BitmapUtils;
import unnamed.TitleFormatter;

/**
 * Keeps the parent day report screen and replaces only its content, its info action and its icon.
 */
public class HistorySubDayReportDetailActivity extends HistoryDayReportDetailActivity {

    /**
     * Builds every card in a fixed order: bat speed, hand speed, time, impact angle, attack angle,
     * then the optional ratio card. The share items are appended in that same order.
     */
    @Override
    public void initContent() {
        // The goals come from the user's stored goal string. When this yields null, every target
        // label below is left unset.
        GoalsData goalsData = GoalsData.fromString(user.getGoals());
        ArrayList<BaseballSwing> swingList = new ArrayList<>();
        for (Swing swing : swings) {
            // Velocities and angles are narrowed from double to float, and the last flag is
            // whether the swing's hit type equals 3.
            BaseballSwing baseballSwing = new BaseballSwing((float) swing.getPre_impact_bat_vel(), (float) swing.getMax_hand_vel(), swing.getTime_to_impact(), (float) swing.getImpact_vel(), (float) swing.getAttack_angle(), swing.getHit_type() == 3);
            swingList.add(baseballSwing);
        }
        // One call covers all swings. The report also supplies the line-drive ratio read near the
        // end.
        BaseballReport report = BaseballReportGenerator.createReportGenerator().generateReport(swingList, new BaseballAvgReport(0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        BaseballAvgReport distribution = report.getAvgReport();
        // A single LayoutParams is shared by all five cards: full width and 100dp tall, converted
        // to pixels for the device density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 100.0F));
        // The card is inflated without a parent, so the params passed to addView alone decide its
        // size.
        View swingSpeedContainer = LayoutInflater.from(this).inflate(R.layout.report_data_container, null);
        mLlRoot.addView(swingSpeedContainer, params);
        FontTextView tvSwingSpeedType = (FontTextView) swingSpeedContainer.findViewById(R.id.tvWalkType);
        tvSwingSpeedType.setText(TitleFormatter.format(getString(R.string.swing_speed)));
        FontTextView tvSwingSpeedValue = (FontTextView) swingSpeedContainer.findViewById(R.id.tvWalkCounts);
        float avgSwingSpeed = distribution.getAvgPreImpactBatVel();
        int swingSpeedColor = SwingColorHelper.getBatSpeedColor(avgSwingSpeed, user);
        tvSwingSpeedValue.setTextColor(swingSpeedColor);
        // The converted average is rounded to a whole number, e.g. 71.6 becomes "72". It is kept
        // final so the click listener and the share item use the same string.
        final String swingSpeedText = String.valueOf(Math.round(FloatUtils.toDisplaySpeed(avgSwingSpeed)));
        tvSwingSpeedValue.setText(swingSpeedText);
        FontTextView tvSwingSpeedTarget = (FontTextView) swingSpeedContainer.findViewById(R.id.tvTarget);
        // When goalsData is null, text keeps whatever it already held, and that value flows into
        // the dialog's target string.
        if (goalsData != null) {
            text = String.valueOf(Math.round(FloatUtils.toDisplaySpeed((float) goalsData.getBatSpeed())));
            tvSwingSpeedTarget.setText(text);
        }
        // Copied to a final local because the listener captures it, while text is reassigned for
        // each later card.
        final String swingSpeedTarget = text;
        swingSpeedContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The per-swing list is rebuilt on every tap from swings, with the same speed
                // conversion as the average, so the dialog data matches the card's units.
                List<Float> swingSpeedList = new ArrayList<>();
                for (Swing swing : swings) {
                    swingSpeedList.add(FloatUtils.toDisplaySpeed((float) swing.getPre_impact_bat_vel()));
                }
                showShareDialog(swingSpeedList, swingSpeedContainer, getString(R.string.swing_speed).toUpperCase(), swingSpeedText, FloatUtils.getSpeedUnit(), String.format(getString(R.string.target), swingSpeedTarget + FloatUtils.getSpeedUnit()), swingSpeedColor, 0, 0);
            }
        });
        // The first card sets shareInfo directly and later cards append with addShareItem. The
        // value is parsed back from the already rounded text, so it equals the displayed number.
        shareInfo = createShareItem(getString(R.string.swing_speed), String.valueOf(Math.round(Float.valueOf(swingSpeedText))), FloatUtils.getSpeedUnit(), swingSpeedColor);
        View handSpeedContainer = LayoutInflater.from(this).inflate(R.layout.report_data_container, null);
        mLlRoot.addView(handSpeedContainer, params);
        FontTextView tvHandSpeedType = (FontTextView) handSpeedContainer.findViewById(R.id.tvWalkType);
        tvHandSpeedType.setText(TitleFormatter.format(getString(R.string.max_handspeed)));
        FontTextView tvHandSpeedValue = (FontTextView) handSpeedContainer.findViewById(R.id.tvWalkCounts);
        // This is the report's average of each swing's maximum hand velocity.
        float mMaxHandSpeed = distribution.getAvgMaxHandVel();
        final String handSpeedText = String.valueOf(Math.round(FloatUtils.toDisplaySpeed(mMaxHandSpeed)));
        int handSpeedColor = SwingColorHelper.getHandSpeedColor(mMaxHandSpeed, user);
        tvHandSpeedValue.setTextColor(handSpeedColor);
        tvHandSpeedValue.setText(handSpeedText);
        FontTextView tvHandSpeedTarget = (FontTextView) handSpeedContainer.findViewById(R.id.tvTarget);
        if (goalsData != null) {
            text = String.valueOf(Math.round(FloatUtils.toDisplaySpeed((float) goalsData.getMaxHandSpeed())));
            tvHandSpeedTarget.setText(text);
        }
        final String handSpeedTarget = text;
        handSpeedContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Float> maxHandSpeedList = new ArrayList<>();
                for (Swing swing : swings) {
                    maxHandSpeedList.add(FloatUtils.toDisplaySpeed((float) swing.getMax_hand_vel()));
                }
                showShareDialog(maxHandSpeedList, handSpeedContainer, getString(R.string.max_handspeed).toUpperCase(), handSpeedText, FloatUtils.getSpeedUnit(), String.format(getString(R.string.target), handSpeedTarget + FloatUtils.getSpeedUnit()), handSpeedColor, 0, 0);
            }
        });
        addShareItem(createShareItem(getString(R.string.max_handspeed), String.valueOf(Math.round(Float.valueOf(handSpeedText))), FloatUtils.getSpeedUnit(), handSpeedColor));
        View timeContainer = LayoutInflater.from(this).inflate(R.layout.report_data_container, null);
        mLlRoot.addView(timeContainer, params);
        FontTextView tvTimeType = (FontTextView) timeContainer.findViewById(R.id.tvWalkType);
        tvTimeType.setText(TitleFormatter.format(getString(R.string.time_to_impact)));
        FontTextView tvTimeValue = (FontTextView) timeContainer.findViewById(R.id.tvWalkCounts);
        // The averaged time to impact is scaled by 0.002 before formatting and colouring. For
        // example, an average of 75 becomes 0.15 and is shown with the seconds unit.
        float mTime = (float) (distribution.getAvgTimeToImpact() * 0.002);
        final String timeText = SwingTypeFormatter.formatTime(mTime);
        int timeColor = SwingColorHelper.getTimeToImpactColor(mTime, user);
        tvTimeValue.setTextColor(timeColor);
        tvTimeValue.setText(timeText);
        FontTextView tvTimeTarget = (FontTextView) timeContainer.findViewById(R.id.tvTarget);
        if (goalsData != null) {
            // The goal time is formatted as stored, without the 0.002 scaling applied to the
            // measured average.
            text = SwingTypeFormatter.formatTime(goalsData.getTimeToImpact());
            tvTimeTarget.setText(text);
        }
        final String timeTarget = text;
        timeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Float> timeList = new ArrayList<>();
                for (Swing swing : swings) {
                    // Each swing gets the same 0.002 factor as the average, so the dialog values
                    // agree with the card.
                    timeList.add(swing.getTime_to_impact() * 0.002F);
                }
                showShareDialog(timeList, timeContainer, getString(R.string.time_to_impact).toUpperCase(), timeText, getString(R.string.second), String.format(getString(R.string.target), timeTarget + getString(R.string.second)), timeColor, 3, 0);
            }
        });
        addShareItem(createShareItem(getString(R.string.time_to_impact), timeText, getString(R.string.second), timeColor));

        View vImpactAngle = LayoutInflater.from(this).inflate(R.layout.report_data_container, null);
        mLlRoot.addView(vImpactAngle, params);
        FontTextView tvImpactAngleType = (FontTextView) vImpactAngle.findViewById(R.id.tvWalkType);
        tvImpactAngleType.setText(TitleFormatter.format(getString(R.string.impact_angle)));
        FontTextView tvImpactAngleValue = (FontTextView) vImpactAngle.findViewById(R.id.tvWalkCounts);
        // The average is rounded first and then parsed back for the colour lookup, so the colour
        // is judged on the rounded value: 12.6 gives "13" and a lookup on 13.0.
        final String angleText = String.valueOf(Math.round(distribution.getAvgImpactVel()));
        int angleColor = SwingColorHelper.getImpactColor(Float.valueOf(angleText), user);
        tvImpactAngleValue.setTextColor(angleColor);
        String iaa_text = angleText + getString(R.string.degree);
        tvImpactAngleValue.setText(iaa_text);
        FontTextView tvImpactTarget = (FontTextView) vImpactAngle.findViewById(R.id.tvTarget);
        if (goalsData != null) {
            text = String.valueOf(Math.round(goalsData.getVerticalAngle()));
            tvImpactTarget.setText(text + getString(R.string.degree));
        }
        final String impactTarget = text;
        vImpactAngle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Float> angleList = new ArrayList<>();
                for (Swing swing : swings) {
                    // Each swing value is rounded too, so the dialog shows whole degrees like the
                    // card.
                    angleList.add((float) Math.round(swing.getImpact_vel()));
                }
                showShareDialog(angleList, vImpactAngle, getString(R.string.impact_angle).toUpperCase(), angleText, getString(R.string.degree), String.format(getString(R.string.target), impactTarget + getString(R.string.degree)), angleColor, 0, 0);
            }
        });
        // The degree sign is already inside the value text, so the unit is passed as null.
        addShareItem(createShareItem(getString(R.string.impact_angle), iaa_text, null, angleColor));

        View vAttackAngle = LayoutInflater.from(this).inflate(R.layout.report_data_container, null);
        mLlRoot.addView(vAttackAngle, params);
        FontTextView tvAttackAngleType = (FontTextView) vAttackAngle.findViewById(R.id.tvWalkType);
        tvAttackAngleType.setText(TitleFormatter.format(getString(R.string.attack_angle_hit)));
        FontTextView tvAttackAngleValue = (FontTextView) vAttackAngle.findViewById(R.id.tvWalkCounts);
        // Uses the same round, then parse-back scheme as the impact angle, so colour and share
        // value use the whole-degree figure.
        final String attackText = String.valueOf(Math.round(distribution.getAvgAttackAngle()));
        int attackColor = SwingColorHelper.getAttackAngleColor(Float.valueOf(attackText), user);
        tvAttackAngleValue.setTextColor(attackColor);
        String aa_text = attackText + getString(R.string.degree);
        tvAttackAngleValue.setText(aa_text);
        FontTextView tvAttackAngleTarget = (FontTextView) vAttackAngle.findViewById(R.id.tvTarget);
        if (goalsData != null) {
            text = String.valueOf(Math.round(goalsData.getAttackAngle()));
            tvAttackAngleTarget.setText(text + getString(R.string.degree));
        }
        final String attackTarget = text;
        vAttackAngle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Float> attackList = new ArrayList<>();
                for (Swing swing : swings) {
                    attackList.add((float) Math.round(swing.getAttack_angle()));
                }
                showShareDialog(attackList, vAttackAngle, getString(R.string.attack_angle_hit).toUpperCase(), attackText, getString(R.string.degree), String.format(getString(R.string.target), attackTarget + getString(R.string.degree)), attackColor, 0, 0);
            }
        });
        addShareItem(createShareItem(getString(R.string.attack_angle_hit), aa_text, null, attackColor));

        // The ratio is truncated to a whole percent: 0.456 gives 45 and 0.009 gives 0. At 0,
        // neither the card nor its share item is added.
        resultCode = (int) (report.getLineDriveRatio() * 100);
        if (resultCode != 0) {
            // Inflating with attachToRoot true returns mLlRoot itself, so the lookups below search
            // the whole root and use the first matching tvAction and countsView.
            View blastContainer = LayoutInflater.from(this).inflate(R.layout.report_data_container_with_action_button, mLlRoot, true);
            blastContainer.findViewById(R.id.tvAction).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onActionClick();
                }
            });
            SwingEvalCountsView evaluationCountsView = (SwingEvalCountsView) blastContainer.findViewById(R.id.countsView);
            // The count is shown out of 100, so the view displays the percentage directly.
            evaluationCountsView.setCounts(resultCode, 100);
            evaluationCountsView.setSwingText(getString(R.string.line_drive_hit_ratio).toUpperCase());
            evaluationCountsView.setUnitString("%");
            addShareItem(createShareItem(getString(R.string.line_drive_hit_ratio), String.valueOf(resultCode), "%", getResources().getColor(R.color.swing_grade_blue)));
        }
    }

    /**
     * Captures the current window, scales it down and blurs it into the static BlurCache before
     * starting the pager activity, so the backdrop shows this screen. The intent carries five
     * titles and five explanation pages.
     */
    @Override
    public void onActionClick() {
        BlurCache.blurred = BlurUtils.blur(this, BitmapUtils.scaleDown(BlurUtils.capture(getWindow().getDecorView())));
        Intent intent = new Intent(this, CommonBlurViewPagerActivity.class);
        // The title order must match the order in which the Data pages are added below, because
        // title i labels page i.
        intent.putExtra("contenttitle", new String[]{TitleFormatter.format(getString(R.string.swing_speed)), getString(R.string.max_handspeed), getString(R.string.time_to_impact), getString(2131231404), getString(R.string.attack_angle_hit)});
        ArrayList<CommonBlurViewPagerActivity.Data> content = new ArrayList<>();

        // Each page pairs three headings with three bodies: what it is, scoring and benchmark.
        CommonBlurViewPagerActivity.Data data_1 = new CommonBlurViewPagerActivity.Data();
        data_1.title = getString(R.string.what_is);
        data_1.content = getString(R.string.bat_cv_description_1);
        data_1.title1 = getString(R.string.scoring);
        data_1.content1 = getString(R.string.bat_cv_description_2);
        data_1.title2 = getString(R.string.benchmark);
        data_1.content2 = getString(R.string.bat_cv_description_3);
        content.add(data_1);

        CommonBlurViewPagerActivity.Data data_2 = new CommonBlurViewPagerActivity.Data();
        data_2.title = getString(R.string.what_is);
        data_2.content = getString(R.string.max_handspeed_desc1);
        data_2.title1 = getString(R.string.scoring);
        data_2.content1 = getString(R.string.max_handspeed_desc2);
        data_2.title2 = getString(R.string.benchmark);
        data_2.content2 = getString(R.string.max_handspeed_desc3);
        content.add(data_2);

        CommonBlurViewPagerActivity.Data data_3 = new CommonBlurViewPagerActivity.Data();
        data_3.title = getString(R.string.what_is);
        data_3.content = getString(R.string.time_to_impact_desc1);
        data_3.title1 = getString(R.string.scoring);
        data_3.content1 = getString(R.string.time_to_impact_desc2);
        data_3.title2 = getString(R.string.benchmark);
        data_3.content2 = getString(R.string.time_to_impact_desc3);
        content.add(data_3);

        CommonBlurViewPagerActivity.Data data_4 = new CommonBlurViewPagerActivity.Data();
        data_4.title = getString(R.string.what_is);
        data_4.content = getString(R.string.impact_angle_desc);
        data_4.title1 = getString(R.string.scoring);
        data_4.content1 = getString(R.string.impact_angle_desc2);
        data_4.title2 = getString(R.string.benchmark);
        data_4.content2 = getString(R.string.impact_angle_desc3);
        content.add(data_4);

        CommonBlurViewPagerActivity.Data data_5 = new CommonBlurViewPagerActivity.Data();
        data_5.title = getString(R.string.what_is);
        data_5.content = getString(R.string.attack_angle_desc);
        data_5.title1 = getString(R.string.scoring);
        data_5.content1 = getString(R.string.attack_angle_desc_2);
        data_5.title2 = getString(R.string.benchmark);
        // The benchmark body of the last page joins two strings with two spaces between them.
        data_5.content2 = getString(R.string.attack_angel_desc_3)+"  "+getString(R.string.attack_angel_desc_4);
        content.add(data_5);

        intent.putExtra("from_report", true);
        intent.putExtra("content", content);
        startActivity(intent);
        // Called right after startActivity so the custom enter and exit animations apply to this
        // launch.
        overridePendingTransition(R.anim.scale_in, R.anim.slide_out_bottom_anim);
    }

    @Override
    protected Drawable getIcon() {
        return getResources().getDrawable(R.mipmap.ic_launcher);
    }

}
