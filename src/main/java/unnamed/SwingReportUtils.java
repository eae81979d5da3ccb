/*
 * Turns swing evaluation data into display-ready objects and fills club rows in a list.
 * parseAvgReport reads five metrics from a JSON report. buildEvalDetail builds an EvalDetail for
 * one metric from an EvalReportBean, setting the headline value, unit, color, fraction digits and
 * previous-session change. It hands the per-swing chart values to fillSwingData. bindClubView
 * fills a recycled row through a ClubViewHolder kept in the view's tag.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.bean.EvalReportBean;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.TestReport;
import com.ixbetia.eagle.data.entity.EvalDetail;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.platform.BaseballAvgReport;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SwingReportUtils {
    /**
     * Returns null for null JSON or when "metric_report" or any of its five keys is missing. A
     * value that is present but not numeric becomes 0 through parseFloatOrZero instead of failing
     * the whole report.
     */
    public static BaseballAvgReport parseAvgReport(String json) {
        BaseballAvgReport report = null;
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json).getJSONObject("metric_report");
                report = new BaseballAvgReport(parseFloatOrZero(jsonObject.getString("bat_speed_impact")),parseFloatOrZero(jsonObject.getString("hand_speed_max")),parseFloatOrZero(jsonObject.getString("time_to_impact")),parseFloatOrZero(jsonObject.getString("vertical_angle")),parseFloatOrZero(jsonObject.getString("attack_angle")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return report;
    }

    /**
     * Non-numeric text such as "abc", or null, gives 0.0f after the stack trace is printed.
     */
    public static float parseFloatOrZero(String value) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0f;
        }
    }

    /**
     * Converts through the decimal string. A null value ends in the caught NullPointerException
     * and returns 0.0f.
     */
    public static float doubleToFloat(Double value) {
        try {
            return Float.parseFloat(value.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0f;
        }
    }

    /**
     * Rounds each raw value according to the metric type and stores the list, plus chart labels
     * "1" to "n", on the given detail, which is changed in place and returned. Speeds go through
     * UnitUtils.roundToDisplaySpeed, and times are cut to three decimals, so 0.1234 becomes 0.123.
     * Angles become whole numbers, so 12.6 becomes 13.0, and other types are kept as they are. A
     * null array leaves the detail untouched and returns null.
     */
    public static EvalDetail fillSwingData(EvalDetail detail, float[] hand_n_data, String type) {
        EvalDetail evalDetail = detail;
        if (hand_n_data != null) {
            ArrayList<Float> curData = new ArrayList();
            String[] labels = new String[hand_n_data.length];
            for (int i = 0; i < hand_n_data.length; i++) {
                if ("bat_speed_impact".equalsIgnoreCase(type) || "hand_speed_max".equalsIgnoreCase(type)) {
                    curData.add(Float.valueOf(UnitUtils.roundToDisplaySpeed(hand_n_data[i])));
                } else if ("time_to_impact".equalsIgnoreCase(type)) {
                    // Formatting with Locale.US keeps "." as the decimal mark, which
                    // Float.parseFloat requires.
                    curData.add(Float.valueOf(Float.parseFloat(String.format(Locale.US, "%.3f", new Object[]{Float.valueOf(hand_n_data[i])}))));
                } else if ("vertical_angle".equalsIgnoreCase(type) || "attack_angle".equalsIgnoreCase(type)) {
                    curData.add(Float.valueOf((float) Math.round(hand_n_data[i])));
                } else {
                    curData.add(Float.valueOf(hand_n_data[i]));
                }
                labels[i] = String.valueOf(i + 1);
            }
            evalDetail.setSwingData(curData);
            evalDetail.setChartUnit(labels);
        } else {
            evalDetail = null;
        }
        return evalDetail;
    }

    public static EvalDetail buildDefaultDetail(EvalReportBean bean) {
        return buildEvalDetail(bean, "bat_speed_impact");
    }

    /**
     * The branch is chosen by exact metric name, and any other name, including null, is handled as
     * attack angle. Each branch sets the value, unit, color, previous change and fraction digits;
     * mainly the scaling and rounding differ. The result of fillSwingData is ignored because it
     * edits evalDetail in place.
     */
    public static EvalDetail buildEvalDetail(EvalReportBean evalReport, String metricName) {
        EvalDetail evalDetail = new EvalDetail();
        if ("bat_speed_impact".equals(metricName)) {
            if (evalReport.getMetric_report() != null) {
                // The speed is converted by UnitUtils and then rounded to a whole number, so 71.6
                // in the display unit is shown as "72".
                evalDetail.setData(String.valueOf(Math.round(UnitUtils.toDisplaySpeedFloat(evalReport.getMetric_report().getBat_speed_impact()))));
            }
            fillSwingData(evalDetail, evalReport.getSwing_data().getBat_speed_impact(), metricName);
            if (evalReport.getMetric_improvement() != null) {
                // setPrevious is skipped when the report carries no improvement data, which leaves
                // the detail's default in place.
                evalDetail.setPrevious(evalReport.getMetric_improvement().getBat_speed_impact());
            }
            evalDetail.setUnit(ZeppApplication.getContext().getString(UnitUtils.getSpeedUnitLabelRes()));
            evalDetail.setDataColor(BatSwingColors.colorForMetricName(evalReport.getMetric_report().getBat_speed_impact(), metricName));
            evalDetail.setMaxFractionDigits(0);
        } else if ("hand_speed_max".equals(metricName)) {
            evalDetail.setData(String.valueOf(Math.round(UnitUtils.toDisplaySpeedFloat(evalReport.getMetric_report().getHand_speed_max()))));
            fillSwingData(evalDetail, evalReport.getSwing_data().getHand_speed_max(), metricName);
            if (evalReport.getMetric_improvement() != null) {
                evalDetail.setPrevious(evalReport.getMetric_improvement().getHand_speed_max());
            }
            evalDetail.setUnit(ZeppApplication.getContext().getString(UnitUtils.getSpeedUnitLabelRes()));
            evalDetail.setDataColor(BatSwingColors.colorForMetricName(evalReport.getMetric_report().getHand_speed_max(), metricName));
            evalDetail.setMaxFractionDigits(0);
        } else if ("time_to_impact".equals(metricName)) {
            // Raw time values are multiplied by 0.002, both for the headline and for every chart
            // point. A raw 75 gives 0.15, which is shown as ".150" by the three-decimal format.
            evalDetail.setData(NumberFormatter.formatThreeDecimals(evalReport.getMetric_report().getTime_to_impact() * 0.002d));
            float[] origTime = evalReport.getSwing_data().getTime_to_impact();
            float[] resultTime = new float[origTime.length];
            for (int i = 0; i < origTime.length; i++) {
                resultTime[i] = origTime[i] * 0.002f;
            }
            fillSwingData(evalDetail, resultTime, metricName);
            if (evalReport.getMetric_improvement() != null) {
                evalDetail.setPrevious(evalReport.getMetric_improvement().getTime_to_impact());
            }
            evalDetail.setUnit(ZeppApplication.getContext().getString(R.string.str_common_sec));
            // The color is chosen from the same scaled value that is displayed, not from the raw
            // number.
            evalDetail.setDataColor(BatSwingColors.colorForMetricName((float) (evalReport.getMetric_report().getTime_to_impact() * 0.002d), metricName));
            evalDetail.setMaxFractionDigits(3);
        } else if ("vertical_angle".equals(metricName)) {
            String roundNum = String.valueOf(Math.round(evalReport.getMetric_report().getVertical_angle()));
            int color = BatSwingColors.colorForMetricName(evalReport.getMetric_report().getVertical_angle(), metricName);
            evalDetail.setData(roundNum);
            evalDetail.setUnit(ZeppApplication.getContext().getString(com.ixbetia.eagle.R.string.str_report_degree));
            fillSwingData(evalDetail, evalReport.getSwing_data().getVertical_angle(), metricName);
            if (evalReport.getMetric_improvement() != null) {
                evalDetail.setPrevious(evalReport.getMetric_improvement().getVertical_angle());
            }
            evalDetail.setDataColor(color);
            evalDetail.setMaxFractionDigits(0);
        } else {
            String roundNum = String.valueOf(Math.round(evalReport.getMetric_report().getAttack_angle()));
            // The literal "attack_angle" is passed here, so unknown metric names still get
            // attack-angle coloring.
            int color = BatSwingColors.colorForMetricName(evalReport.getMetric_report().getAttack_angle(), "attack_angle");
            evalDetail.setUnit(ZeppApplication.getContext().getString(com.ixbetia.eagle.R.string.str_report_degree));
            evalDetail.setData(roundNum);
            fillSwingData(evalDetail, evalReport.getSwing_data().getAttack_angle(), metricName);
            if (evalReport.getMetric_improvement() != null) {
                evalDetail.setPrevious(evalReport.getMetric_improvement().getAttack_angle());
            }
            evalDetail.setDataColor(color);
            evalDetail.setMaxFractionDigits(0);
        }
        return evalDetail;
    }

    public static EvalDetail createEvalDetail(EvalReportBean evalReport, String metricName) {
        return buildEvalDetail(evalReport, metricName);
    }

    /**
     * Copies only the bat speed at impact, and leaves the target unchanged when the source has no
     * metric report.
     */
    public static void copyBatSpeed(TestReport targetTest, TestReport sourceTest) {
        if (sourceTest.getMetric_report() != null) {
            targetTest.setBat_speed(sourceTest.getMetric_report().getBat_speed_impact());
        }
    }

    /**
     * Falls back to the current club only when bat is null and showDefault is true. The holder is
     * built once per row view and reused on later binds. With a club, the text is the club type
     * name plus the formatted length and Glide loads the thumbnail. Without one, the text is
     * cleared and the default club image is shown.
     */
    public static void bindClubView(final Context context, Club bat, View convertView, boolean editable, boolean showDefault) {
        if (bat == null && showDefault) {
            bat = UserManager.getInstance().getCurrentClub();
        }
        ClubViewHolder viewHolder = (ClubViewHolder) convertView.getTag();
        if (convertView != null) {
            if (viewHolder == null) {
                viewHolder = new ClubViewHolder();
                viewHolder.nameView = (TextView) convertView.findViewById(com.ixbetia.eagle.R.id.tv_batname);
                viewHolder.image = (ImageView) convertView.findViewById(com.ixbetia.eagle.R.id.iv_batImage);
                viewHolder.changeIcon = (ImageView) convertView.findViewById(com.ixbetia.eagle.R.id.iv_changeicon);
                convertView.setTag(viewHolder);
            }
            // The arrow icon and the click that opens the bat list are attached only for an
            // editable row that has a club.
            if (bat != null && editable) {
                viewHolder.changeIcon.setImageResource(com.ixbetia.eagle.R.drawable.training_selector_arrow_w);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityLauncher.openBatList(context);
                    }
                });
            }
            if (bat != null) {
                viewHolder.nameView.setText(DBManager.getInstance().getClubTypeName(bat.getType1().intValue()) + " " + UiTextUtil.formatLength(bat.getLength().doubleValue()));
                Glide.with(context).load(bat.getThumbnail_url()).into(viewHolder.image);
                return;
            }
            viewHolder.nameView.setText("");
            viewHolder.image.setImageResource(SportResources.getDefaultClubImage());
        }
    }

    /**
     * Caches the row's three child views so that findViewById runs only the first time a row view
     * is bound.
     */
    static class ClubViewHolder {
        ImageView image;
        TextView nameView;
        ImageView changeIcon;
    }
}
