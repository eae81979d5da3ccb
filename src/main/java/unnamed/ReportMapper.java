/*
 * Turns coach data into display and storage beans. A Plan is copied into a PlanInfoBean. Stored
 * test reports are parsed on a background thread into a month-grouped history list, each row
 * showing one chosen metric, and a callback receives the list on the main thread. An evaluation
 * report plus its drill's featured metric becomes a TestReportBean, and JSON text can be parsed
 * back into one.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.bean.EvalReportBean;
import com.ixbetia.eagle.coach.data.Drill;
import com.ixbetia.eagle.coach.data.Plan;
import com.ixbetia.eagle.data.dao.TestReport;
import com.ixbetia.eagle.data.entity.CoachPlanItem;
import com.ixbetia.eagle.data.entity.PlanInfoBean;
import com.ixbetia.eagle.data.entity.TestReportBean;
import com.ixbetia.eagle.ui.view_model.coach.TestHistoryModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReportMapper {


    /**
     * Copies six fields one to one; model must not be null.
     */
    public static PlanInfoBean toPlanInfo(Plan model) {
        PlanInfoBean info = new PlanInfoBean();

        info.setId(model.getId());
        info.setPlanImage(model.getPro_intro_thumb());
        info.setPlanName(model.getTitle());
        info.setPlanAuthor(model.getSubtitle());
        info.setPlanDesc(model.getDescription());
        info.setVideoUrl(model.getIntro_video());

        return info;
    }

    /**
     * Runs buildHistory through an AsyncTask off the main thread and hands its list to the
     * callback in onPostExecute; as with any AsyncTask, call it from the main thread. metricKey
     * picks which metric each row displays.
     */
    public static void buildTestHistory(List<TestReport> reportList, final String metricKey, final TestHistoryView.TestHistoryCallback callback) {
        new AsyncTask<List<TestReport>, Void, List<TestHistoryModel>>() {
            @Override
            protected List<TestHistoryModel> doInBackground(List<TestReport>... lists) {
                return buildHistory(lists);
            }

            @Override
            protected void onPostExecute(List<TestHistoryModel> list) {
                deliverResult(list);
            }

            // Walks the reports in the given order, so they should be sorted by date. A section
            // title row is added whenever month or year differs from the previous report, then a
            // content row follows. Because the tracking starts at month 0 and year 0, the first
            // report always gets a title, even in January (Calendar month 0), since its year
            // differs. Reports from January, January, then February of one year give title, row,
            // row, title, row.
            protected List<TestHistoryModel> buildHistory(List<TestReport>... lists) {
                List<TestHistoryModel> testModels = new ArrayList<>();
                int sectionMonth = 0;
                int sectionYear = 0;

                for (TestReport test : lists[0]) {
                    TestReportBean report = JsonUtils.fromJson(test.getTest_report_data(), TestReportBean.class);

                    Calendar calendar = Calendar.getInstance();
                    // Dates are split in the device's default time zone, so a report near midnight
                    // at a month end can land in a different section elsewhere.
                    calendar.setTimeInMillis(test.getClient_created());

                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int date = calendar.get(Calendar.DATE);

                    /*
                    * insert a divide title if month or year changed
                    * */
                    if (month != sectionMonth || year != sectionYear) {
                        sectionMonth = month;
                        sectionYear = year;

                        TestHistoryModel model = new TestHistoryModel();
                        model.itemType = CoachPlanItem.ItemType.COMMON_TITLE;
                        model.setDivideTitle(DateUtils.getShortMonthName(month) +", " + year);

                        testModels.add(model);
                    }

                    TestHistoryModel model = new TestHistoryModel();
                    model.itemType = CoachPlanItem.ItemType.TEST_CONTENT;
                    model.set_id(test.get_id());
                    // The local _id is always set; the server id only when present.
                    if (test.getId() != null) {
                        model.setId(test.getId());
                    }
                    model.setTitle(DateUtils.formatTimeAndDateShort(test.getClient_created()));
                    fillMetricValue(model, report, metricKey);

                    testModels.add(model);
                }

                return testModels;
            }

            // A null callback drops the result.
            protected void deliverResult(List<TestHistoryModel> resultList) {

                super.onPostExecute(resultList);

                if (callback != null) {
                    callback.onTestHistoryLoaded(resultList);
                }
            }

        }.execute(reportList);
    }

    /**
     * Fills value, unit and background level for one metric key. An unknown key, a null bean or a
     * null metric report leaves the model unchanged. Color levels come from the raw metric value,
     * while the shown value is converted first.
     */
    private static void fillMetricValue(TestHistoryModel model, TestReportBean bean, String metricKey) {

        if (bean == null || bean.getMetric_report() == null) {
            return;
        }

        if ("bat_speed_impact".equals(metricKey)) {

            // Speeds are converted to the user's display unit before formatting, paired with the
            // matching unit label resource.
            model.setValue(NumberFormatter.formatFloat((UnitUtils.toDisplaySpeedFloat(bean.getMetric_report().getBat_speed_impact()))));
            model.setUnit(UnitUtils.getSpeedUnitLabelRes());
            model.setBackgroundLevel(BatSwingColors.colorForCurrentMetric(bean.getMetric_report().getBat_speed_impact(), metricKey));

        } else if("hand_speed_max".equals(metricKey)) {

            model.setValue(NumberFormatter.formatFloat((UnitUtils.toDisplaySpeedFloat(bean.getMetric_report().getHand_speed_max()))));
            model.setUnit(UnitUtils.getSpeedUnitLabelRes());
            model.setBackgroundLevel(BatSwingColors.colorForCurrentMetric(bean.getMetric_report().getHand_speed_max(), metricKey));

        } else if("time_to_impact".equals(metricKey)) {

            // The raw value times 0.002 gives seconds: a stored 75 shows as 0.15 with three
            // decimals.
            model.setValue(NumberFormatter.formatThreeDecimals(bean.getMetric_report().getTime_to_impact()*0.002));
            model.setUnit(R.string.str_common_sec);
            model.setBackgroundLevel(BatSwingColors.colorForCurrentMetric(bean.getMetric_report().getTime_to_impact(), metricKey));

        } else if("vertical_angle".equals(metricKey)) {

            // Angle rows carry the degree sign inside the value and set no unit.
            model.setValue(NumberFormatter.formatFloat(Float.valueOf(bean.getMetric_report().getVertical_angle())) +
                    ZeppApplication.getContext().getString(com.ixbetia.eagle.R.string.str_degree));
            model.setBackgroundLevel(BatSwingColors.colorForCurrentMetric(bean.getMetric_report().getVertical_angle(), metricKey));

        } else if("attack_angle".equals(metricKey)) {

            model.setValue(NumberFormatter.formatFloat(Float.valueOf(bean.getMetric_report().getAttack_angle()))  +
                    ZeppApplication.getContext().getString(com.ixbetia.eagle.R.string.str_degree));
            model.setBackgroundLevel(BatSwingColors.colorForCurrentMetric(bean.getMetric_report().getAttack_angle(), metricKey));
        }
    }

    /**
     * Fixes the version at 1.0 and copies the timing, count, metric, swing and bat fields.
     * featured_metric stays unset when no drill matches the class and drill ids.
     */
    public static TestReportBean buildTestReport(EvalReportBean evalReportBean, long classId, long drillId) {

        TestReportBean report = new TestReportBean();
        report.setVersion("1.0");

        Logger2.info("ReportGeneratorUtil", "get client_create : " + evalReportBean.getClient_created());
        report.setClient_created(evalReportBean.getClient_created());
        report.setSwing_count(evalReportBean.getSwing_count());

        report.setMetric_report(evalReportBean.getMetric_report());
        report.setSwing_data(evalReportBean.getSwing_data());
        report.setBat(evalReportBean.getBat());

        Drill drill = CoachManager.getInstance().getDrillById(classId, drillId);
        if (drill != null) {
            report.featured_metric = drill.getMetric();
        }

        return report;
    }

    /**
     * Returns null for null or empty text without calling the parser.
     */
    public static TestReportBean parseTestReport(String jsonString) {
        TestReportBean report = null;
        if (!TextUtils.isEmpty(jsonString)) {
            report = JsonUtils.fromJson(jsonString, TestReportBean.class);
        }

        return report;
    }
}
