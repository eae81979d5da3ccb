/*
 * Builds swing evaluation reports and plan recommendations for baseball swings, and rates a
 * finished test against the user's stored history. requestEvalReport stores the callback in a
 * field shared by the whole singleton and then calls buildEvalReport. buildEvalReport reads each
 * swing from the database, gathers per-metric arrays and platform swing objects, and passes them
 * with a stored baseline to the platform report generator. saveEvalReport then packs the result
 * into an EvalReportBean and hands it to the stored listener on the caller's thread. recommendPlan
 * and seasonPlanPair turn metric levels or season statistics into a platform plan and resolve it
 * through planPairFor. evaluatePersonalBest does its comparison on a background task and posts a
 * message string to its own callback.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.bean.EvalReportBean;
import com.ixbetia.eagle.coach.data.Plan;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.Eval;
import com.ixbetia.eagle.data.dao.Season;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.TestReport;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.GoalsData;
import com.ixbetia.eagle.data.entity.TestReportBean;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.platform.BaseballAvgReport;
import com.ixbetia.platform.BaseballEvalReportMetric;
import com.ixbetia.platform.BaseballEvalReportMetrics;
import com.ixbetia.platform.BaseballPlan;
import com.ixbetia.platform.BaseballPlanGenerator;
import com.ixbetia.platform.BaseballReport;
import com.ixbetia.platform.BaseballReportGenerator;
import com.ixbetia.platform.BaseballSeasonEvaluation;
import com.ixbetia.platform.BaseballSwing;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class BaseballReportManager {

    /**
     * Single shared instance, created on the first getInstance call and kept for the life of the
     * process.
     */
    private static BaseballReportManager instance;

    /**
     * Log tag passed to every Logger2.log call in this class.
     */
    private final String tag = getClass().getSimpleName();

    private BaseballReportManager() {
    }

    public static BaseballReportManager getInstance() {
        if (instance == null) {
            instance = new BaseballReportManager();
        }

        return instance;
    }

    /**
     * Replaces any listener stored by an earlier request, then builds the report on the caller's
     * thread, including its database reads, so any callback fires before this method returns.
     */
    public void requestEvalReport(User user, ArrayList<Long> swingIds, EvalReportCallback listener) {
        this.listener = listener;
        buildEvalReport(user, swingIds);
    }

    /**
     * Shared by all requests: a later requestEvalReport overwrites it, and clearListener sets it
     * to null.
     */
    private EvalReportCallback listener;

    /**
     * Receives the finished bean from saveEvalReport; it is not called when the build stops early.
     */
    public interface EvalReportCallback {

        void onEvalReport(EvalReportBean report);
    }


    /**
     * 生成EvalReportBean
     */
    protected void buildEvalReport(User user, ArrayList<Long> swingIds) {

        // Filled in swingIds order, so element i matches index i of each metric array below.
        ArrayList<BaseballSwing> baseballSwings = new ArrayList<BaseballSwing>();

        // Each of the five arrays has one slot per requested id, and slot i holds swing i's value,
        // so their lengths match the swing_count passed on at the end.
        float[] bat_vels = new float[swingIds.size()];
        float[] max_hand_vels = new float[swingIds.size()];
        float[] time_to_impacts = new float[swingIds.size()];
        float[] attack_angles = new float[swingIds.size()];
        float[] impact_vels = new float[swingIds.size()];

        JSONArray mArrayTest = new JSONArray();

        for (int i = 0; i < swingIds.size(); i++) {
            // Each swing is looked up by both the user's id and the swing id.
            Swing swing = DBManager.getInstance().getSwingByUserAndId(user.getId(), swingIds.get(i).longValue());

            // A single missing swing ends the whole build: no report is generated and the listener
            // is not called.
            if (swing == null)
                return;

            try {
                mArrayTest.put(swing.getPre_impact_bat_vel());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Four metrics go through doubleToFloat, while time_to_impact is a plain cast.
            bat_vels[i] = SwingReportUtils.doubleToFloat(swing.getPre_impact_bat_vel());
            max_hand_vels[i] = SwingReportUtils.doubleToFloat(swing.getMax_hand_vel());
            time_to_impacts[i] = (float) swing.getTime_to_impact();
            attack_angles[i] = SwingReportUtils.doubleToFloat(swing.getAttack_angle());
            impact_vels[i] = SwingReportUtils.doubleToFloat(swing.getImpact_vel());

            // The platform swing takes plain casts of the raw doubles in this order: bat velocity,
            // hand velocity, time to impact, impact velocity, attack angle, then a flag that is
            // true only when hit_direction equals 1.
            BaseballSwing baseballSwing = new BaseballSwing((float) swing.getPre_impact_bat_vel(),
                    (float) swing.getMax_hand_vel(),
                    (float) swing.getTime_to_impact(),
                    (float) swing.getImpact_vel(),
                    (float) swing.getAttack_angle(),
                    swing.getHit_direction() == 1);

            baseballSwings.add(baseballSwing);
        }

        final BaseballReportGenerator generator = BaseballReportGenerator.createReportGenerator();

        // Only the first returned eval is used, and its stored report data is parsed as the
        // baseline that growth is measured against.
        List<Eval> evals = DBManager.getInstance().getEvals(1, user);

        BaseballAvgReport avgReport = null;

        if (evals != null && evals.size() > 0) {
            avgReport = SwingReportUtils.parseAvgReport(evals.get(0).getEval_reports_data());
        }

        // With no evals, or when parsing yields null, the baseline is all zeros.
        if (avgReport == null)
            avgReport = new BaseballAvgReport(0, 0, 0, 0, 0);


        // The generator returns averages over these swings and growth relative to the baseline;
        // saveEvalReport reads both.
        BaseballReport report = generator.generateReport(baseballSwings, avgReport);


        // A null report ends the build without calling the listener.
        if (report == null) {
            return;
        }

        Logger2.log(tag, "baseballReport result AttackAngle : " + report.getReportGrowth().getGrowthAttackAngle() + " , " + report.getReportGrowth()
                .getGrowthImpactVel() + " , " + report.getReportGrowth().getGrowthMaxHandVel()
                + " , PreImpactBatVel : " + report.getReportGrowth().getGrowthPreImpactBatVel() + " , " + "GrowthTimeToImpact : " + report
                .getReportGrowth().getGrowthTimeToImpact());


        // The impact velocity array is passed as the vertical parameter, so the bean stores it
        // under vertical_angle.
        saveEvalReport(report, bat_vels, max_hand_vels, time_to_impacts, attack_angles, impact_vels, swingIds.size());
    }

    /**
     * 生成EvalReportBean并回调给listener
     *
     * @param report           Eval Report
     * @param bat_vel          bat速度
     * @param max_hand_vel     hand速度
     * @param time_to_impact   到达冲击点时间
     */
    private void saveEvalReport(BaseballReport report, float[] bat_vel, float[] max_hand_vel, float[] time_to_impact, float[] attack_angle, float[]
            vertical_impact, int swing_count) {

        // The bean has four parts: averages, growth, per-swing arrays and the current bat.
        EvalReportBean bean = new EvalReportBean();
        EvalReportBean.Metric avg = new EvalReportBean.Metric();
        avg.setBat_speed_impact(report.getAvgReport().getAvgPreImpactBatVel());
        avg.setHand_speed_max(report.getAvgReport().getAvgMaxHandVel());
        avg.setTime_to_impact(report.getAvgReport().getAvgTimeToImpact());
        avg.setAttack_angle(report.getAvgReport().getAvgAttackAngle());
        avg.setVertical_angle(report.getAvgReport().getAvgImpactVel());
        bean.setMetric_report(avg);

        EvalReportBean.Metric growth = new EvalReportBean.Metric();
        growth.setBat_speed_impact(report.getReportGrowth().getGrowthPreImpactBatVel());
        growth.setHand_speed_max(report.getReportGrowth().getGrowthMaxHandVel());
        growth.setTime_to_impact(report.getReportGrowth().getGrowthTimeToImpact());
        growth.setAttack_angle(report.getReportGrowth().getGrowthAttackAngle());
        growth.setVertical_angle(report.getReportGrowth().getGrowthImpactVel());
        bean.setMetric_improvement(growth);

        EvalReportBean.SwingData swingData = new EvalReportBean.SwingData();
        swingData.setBat_speed_impact(bat_vel);
        swingData.setHand_speed_max(max_hand_vel);
        swingData.setTime_to_impact(time_to_impact);
        swingData.setAttack_angle(attack_angle);
        swingData.setVertical_angle(vertical_impact);
        bean.setSwing_data(swingData);

        EvalReportBean.EvalBat evalBat = new EvalReportBean.EvalBat();
        // With no current club the bat part stays a default, empty EvalBat.
        Club club = UserManager.getInstance().getCurrentClub();
        if (club != null) {
            evalBat.setMaker_id(club.getMaker_id());
            evalBat.setModel_id(club.getModel_id());
            evalBat.setPrimary_type(club.getType1());
            evalBat.setWeight((float) club.getWeight());
            // Length is converted through its string form, so a value whose text is not a number
            // makes Float.parseFloat throw NumberFormatException.
            evalBat.setLength(Float.parseFloat(club.getLength().toString()));
        }
        bean.setBat(evalBat);

        // Creation time is wall-clock milliseconds since the epoch, taken when the bean is built.
        long client_create = System.currentTimeMillis();

        Logger2.log(tag, "client_create : " + client_create);
        bean.setClient_created(client_create);
        bean.setSwing_count(swing_count);
        bean.setVersion("1.0");

        // After clearListener the bean is still built but is then discarded.
        if (listener != null) {

            listener.onEvalReport(bean);
        }
    }

    /**
     * 返回推荐的Plan和推荐文案
     */
    public Pair<Plan, String> recommendPlan(EvalReportBean report) {
        // Each current average is turned into a level by BatSwingColors under its metric key;
        // recommendPlan reads only the average part of the bean.
        int impactValue = BatSwingColors.colorForCurrentMetric(report.getMetric_report().getBat_speed_impact(), "bat_speed_impact");
        int maxValue = BatSwingColors.colorForCurrentMetric(report.getMetric_report().getHand_speed_max(), "hand_speed_max");
        // Time to impact is multiplied by 0.002 before it is rated; evaluatePersonalBest applies
        // the same factor when it compares times.
        int timeToImpact = BatSwingColors.colorForCurrentMetric(report.getMetric_report().getTime_to_impact() * 0.002f, "time_to_impact");

        int verticalValue = BatSwingColors.colorForCurrentMetric(report.getMetric_report().getVertical_angle(), "vertical_angle");
        int attackValue = BatSwingColors.colorForCurrentMetric(report.getMetric_report().getAttack_angle(), "attack_angle");

        // Each level is converted into a platform metric for the plan generator.
        BaseballEvalReportMetric preImpactBatVel = BatSwingColors.metricForLevel(impactValue);


        BaseballEvalReportMetric maxHandVel = BatSwingColors.metricForLevel(maxValue);
        BaseballEvalReportMetric timeToImpact1 = BatSwingColors.metricForLevel(timeToImpact);
        BaseballEvalReportMetric attackAngle1 = BatSwingColors.metricForLevel(attackValue);
        BaseballEvalReportMetric verticalValue1 = BatSwingColors.metricForLevel(verticalValue);

        BaseballPlanGenerator generator = BaseballPlanGenerator.createPlanGenerator();
        // The constructor takes bat velocity, hand velocity, time to impact, vertical, then
        // attack, so vertical comes before attack here.
        BaseballEvalReportMetrics metrics = new BaseballEvalReportMetrics(preImpactBatVel, maxHandVel, timeToImpact1, verticalValue1, attackAngle1);
        BaseballPlan plan = generator.generateRecommendedPlanInEvalReport(metrics);
        // With no plan, both halves of the pair are null, so callers must handle a null Plan and a
        // null message.
        if (plan == null) {
            return new Pair<Plan, String>(null, null);
        }

        // The eval report itself is the data used to fill the recommendation template.
        return planPairFor(plan, report);
    }

    /**
     * Resolves a platform plan into the app's Plan by focus id, and into a message by filling the
     * recommendation template's placeholders from planGeneratorData. In this class that data is
     * either the EvalReportBean or the current Season. The plan must not be null, since it is
     * dereferenced at once.
     */
    public Pair<Plan, String> planPairFor(BaseballPlan plan, Object planGeneratorData) {
        final int resId = plan.getFocusId();
        Plan p = CoachManager.getInstance().getPlanByFocusId(resId);
        final String content = CoachManager.getInstance().getRecommendationMessage(plan.getRecommendationId());
        String messageStr = ShareTemplateHelper.fillTemplatePlaceholders(content, planGeneratorData);

        return new Pair<Plan, String>(p, messageStr);
    }

    /**
     * Treats seasons[0] as the current season and seasons[1], if present, as the previous one. A
     * null or empty list gives a null Plan with an empty message, unlike recommendPlan's null
     * message.
     */
    public Pair<Plan, String> seasonPlanPair(List<Season> seasons) {
        Pair<Plan, String> pair;

        if (seasons != null && seasons.size() > 0) {
            Season currentSeason = seasons.get(0);

            BaseballPlanGenerator generator = BaseballPlanGenerator.createPlanGenerator();
            Season lastSeason;
            // With a single season, all previous-season figures stay at zero.
            float lastAverage = 0;
            int lastRbi = 0;
            float lastHomeRuns = 0;

            if (seasons.size() > 1) {
                lastSeason = seasons.get(1);
                // The average is hits over at-bats, with zero at-bats treated as one: 12 hits in
                // 40 at-bats gives 0.3, and 0 hits in 0 at-bats gives 0.
                lastAverage = lastSeason.getHits() * 1.0f / (lastSeason.getAt_bats() == 0 ? 1 : lastSeason.getAt_bats());
                lastRbi = lastSeason.getRuns_batted_in();
                lastHomeRuns = lastSeason.getHome_runs();
            }

            int showAverage = 1;

            // showAverage is 1 unless the current season's worst game record is 3 or more, in
            // which case it is 0.
            if (currentSeason.getWorst_game_record() >= 3) {
                showAverage = 0;
            }

            float avg = currentSeason.getHits() * 1.0f / (currentSeason.getAt_bats() == 0 ? 1 : currentSeason.getAt_bats());

            // Arguments are the flag, then current and previous average, RBI and home runs, each
            // in current-then-previous pairs.
            BaseballSeasonEvaluation evaluation = new BaseballSeasonEvaluation(showAverage, avg, lastAverage, currentSeason.getRuns_batted_in(),
                    lastRbi, currentSeason.getHome_runs(), lastHomeRuns);

            BaseballPlan plan = generator.generateSeasonPlan(evaluation);

            // The current season fills the template placeholders.
            pair = planPairFor(plan, seasons.get(0));
        } else {
            pair = new Pair<Plan, String>(null, "");
        }

        return pair;
    }

    /**
     * Returns at once. The comparison runs in an AsyncTask and the message is delivered through
     * callback.onResult on the main thread. An empty string means no message applies.
     */
    public void evaluatePersonalBest(final TestReportBean testReport, final String featuredMetric, final ReportResultCallback callback) {
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {

                // Stays empty on any path that sets no message, including an early return when a
                // stored report cannot be parsed.
                String result = "";

                List<TestReport> allReports = DBManager.getInstance().getTestReportsByFeaturedMetric(featuredMetric);
                if (allReports != null && allReports.size() > 1) {// 当前这个也包括进来,所以必须要大于1

                    // Integer.MAX_VALUE acts as an unset marker: the first stored report processed
                    // replaces best, and current is read from testReport only once.
                    float best = Integer.MAX_VALUE;
                    float current = Integer.MAX_VALUE;
                    float total = 0;

                    // Angle goals come from the user's saved goals, or from the default goals when
                    // there is no user or the saved goals are empty.
                    User user = UserManager.getInstance().getCurrentUser();
                    GoalsData goalsData = null;

                    if (user != null && !TextUtils.isEmpty(user.getGoals())) {
                        goalsData = GoalsData.fromString(user.getGoals());
                    } else {
                        goalsData = GoalsData.getDefaultGoal();
                    }

                    for (TestReport r : allReports) {
                        Logger2.log(tag, " db testreport client_create : " + r.getClient_created() + " , bean client_create : " + testReport
                                .getClient_created());

                        // The stored report whose creation time equals the bean's is skipped, so
                        // best and total cover only the other reports.
                        if (r.getClient_created().longValue() != testReport.getClient_created()) {
                            // Each stored report's JSON is parsed to reach its metric report.
                            TestReport report = JsonUtils.fromJson(r.getTest_report_data(), TestReport.class);

                            EvalReportBean.Metric metricReport = report == null ? null : report.getMetric_report();

                            // One report that cannot be parsed, or that has no metric report, ends
                            // the whole task with an empty result instead of being skipped.
                            if (report == null || metricReport == null) {
                                return result;
                            }

                            // For hand speed the best is the maximum: stored 80, 85 and 78 leave
                            // best at 85.
                            if ("hand_speed_max".equalsIgnoreCase(featuredMetric)) {
                                float hand_speed_max = metricReport.getHand_speed_max();

                                total = total + hand_speed_max;

                                if (best == Integer.MAX_VALUE) {
                                    best = hand_speed_max;
                                }

                                if (!(best > hand_speed_max)) {
                                    best = hand_speed_max;
                                }

                                // current is set on the first stored report processed; if
                                // testReport has no metric report it stays at the marker.
                                if (current == Integer.MAX_VALUE) {
                                    if (testReport.getMetric_report() != null) {
                                        current = testReport.getMetric_report().getHand_speed_max();
                                    }
                                }
                            } else if ("bat_speed_impact".equalsIgnoreCase(featuredMetric)) {
                                float bat_speed_impact = metricReport.getBat_speed_impact();

                                total = total + bat_speed_impact;

                                if (best == Integer.MAX_VALUE) {
                                    best = bat_speed_impact;
                                }

                                if (!(best > bat_speed_impact)) {
                                    best = bat_speed_impact;
                                }

                                if (current == Integer.MAX_VALUE) {
                                    if (testReport.getMetric_report() != null) {
                                        current = testReport.getMetric_report().getBat_speed_impact();
                                    }
                                }
                            } else if ("time_to_impact".equalsIgnoreCase(featuredMetric)) {

                                // For time to impact the best is the minimum, so lower is better:
                                // stored 100, 90 and 95 leave best at 90.
                                float time_to_impact = metricReport.getTime_to_impact();

                                total = total + time_to_impact;

                                if (best == Integer.MAX_VALUE) {
                                    best = time_to_impact;
                                }

                                if (!(best < time_to_impact)) {
                                    best = time_to_impact;
                                }

                                if (current == Integer.MAX_VALUE) {
                                    if (testReport.getMetric_report() != null) {
                                        current = testReport.getMetric_report().getTime_to_impact();
                                    }
                                }

                            } else if ("vertical_angle".equalsIgnoreCase(featuredMetric)) {

                                // For angles, best holds the signed deviation from the goal that
                                // has the smallest magnitude. With a goal of 10 and stored 14 and
                                // 7, best goes from 4 to -3. current holds the absolute deviation,
                                // so a test value of 13 gives 3. total still sums the raw angles,
                                // not the deviations.
                                float vertical_angle = metricReport.getVertical_angle();

                                total = total + vertical_angle;

                                if (best == Integer.MAX_VALUE) {
                                    best = vertical_angle - (float) goalsData.getVerticalAngle();
                                }

                                if (Math.abs(best) > Math.abs(vertical_angle - goalsData.getVerticalAngle())) {
                                    best = (float) (vertical_angle - goalsData.getVerticalAngle());
                                }

                                if (current == Integer.MAX_VALUE) {
                                    if (testReport.getMetric_report() != null) {
                                        current = (float) Math.abs(testReport.getMetric_report().getVertical_angle() - goalsData.getVerticalAngle());
                                    }
                                }

                            } else if ("attack_angle".equalsIgnoreCase(featuredMetric)) {

                                float attack_angle = metricReport.getAttack_angle();

                                total = total + attack_angle;

                                if (best == Integer.MAX_VALUE) {
                                    best = attack_angle - (float) goalsData.getAttackAngle();
                                }

                                if (Math.abs(best) > Math.abs(attack_angle - goalsData.getAttackAngle())) {
                                    best = (float) (attack_angle - goalsData.getAttackAngle());
                                }

                                if (current == Integer.MAX_VALUE) {
                                    if (testReport.getMetric_report() != null) {
                                        current = (float) Math.abs(testReport.getMetric_report().getAttack_angle() - goalsData.getAttackAngle());
                                    }
                                }
                            }
                        }

                    }

                    // The divisor is the stored count minus one, taken as the number of other
                    // reports; the mean is rounded to a whole number and made non-negative. A
                    // total of 255 over 4 stored reports gives 255 / 3 = 85.
                    float average = Math.abs(Math.round(total / (allReports.size() - 1)));

                    // For angles, a smaller deviation than |best| is a new best, and equal
                    // deviations after rounding count as matched. Otherwise the goal is added back
                    // to current and the sum is compared with the raw average: a goal of 10 and a
                    // current of 3 give 13, which beats an average of 15.
                    if ("vertical_angle".equalsIgnoreCase(featuredMetric) || "attack_angle".equalsIgnoreCase(featuredMetric)) {
                        if (current < Math.abs(best)) {
                            result = ZeppApplication.getContext().getString(R.string.s_new_personal_best);
                        } else if (Math.round(current) == Math.round(Math.abs(best))) {
                            result = ZeppApplication.getContext().getString(R.string.s_matched_your_personal_best);
                        } else {
                            if ("attack_angle".equalsIgnoreCase(featuredMetric)) {
                                if ((current + goalsData.getAttackAngle()) < average) {
                                    result = ZeppApplication.getContext().getString(R.string.s_better_than_your_lifetime_average);
                                }
                            } else if ("vertical_angle".equalsIgnoreCase(featuredMetric)) {

                                if ((current + goalsData.getVerticalAngle()) < average) {
                                    result = ZeppApplication.getContext().getString(R.string.s_better_than_your_lifetime_average);
                                }
                            }
                        }
                    } else if ("time_to_impact".equalsIgnoreCase(featuredMetric)) {
                        // Both values are multiplied by 0.002 and by 1000, which is a factor of 2,
                        // before rounding. For example, current 240 becomes 480 and best 250
                        // becomes 500, so 480 < 500 is a new best.
                        if (Math.round(current * 0.002 * 1000.0) < Math.round(best * 0.002 * 1000.0)) {
                            result = ZeppApplication.getContext().getString(R.string.s_new_personal_best);
                        } else if (Math.round(current * 0.002 * 1000.0) == Math.round(best * 0.002 * 1000.0)) {
                            result = ZeppApplication.getContext().getString(R.string.s_matched_your_personal_best);
                        } else if (Math.round(current * 0.002 * 1000.0) < Math.round(average * 0.002 * 1000.0)) {
                            result = ZeppApplication.getContext().getString(R.string.s_better_than_your_lifetime_average);
                        }
                    } else {
                        // For speeds, a current above best is a new personal best.
                        if (current > Math.abs(best)) {
                            result = ZeppApplication.getContext().getString(R.string.s_new_personal_best);
                        } else if (Math.round(current) == Math.round(best)) {
                            // Matching is tested on whole-number rounding of current and best.
                            result = ZeppApplication.getContext().getString(R.string.s_matched_your_personal_best);
                        } else if (Math.round(current) > Math.round(average)) {
                            // Otherwise the rounded current must exceed the rounded lifetime
                            // average to earn the average message.
                            result = ZeppApplication.getContext().getString(R.string.s_better_than_your_lifetime_average);
                        }
                    }
                } else {
                    // With zero or one stored report there is no history to compare with, so the
                    // result is a new personal best.
                    result = ZeppApplication.getContext().getString(R.string.s_new_personal_best);
                }

                return result;
            }

            // Runs on the main thread and passes the result, including an empty string, to the
            // callback.
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                callback.onResult(result);
            }
        };

        task.execute();
        // The tracking event is sent as soon as the task is scheduled, whatever result the task
        // later produces.
        MixpanelTracker.trackSensorTrainingTestCompleted(featuredMetric);
    }

    /**
     * After this call, builds produce no callback until requestEvalReport stores a new listener.
     */
    public void clearListener() {

        if (listener != null) {
            listener = null;
        }
    }

    /**
     * Receives the localized result message, or an empty string when no message applies.
     */
    public interface ReportResultCallback {

        void onResult(String resultMsg);
    }

}
