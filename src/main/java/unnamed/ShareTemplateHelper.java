/*
 * Fills share-template text with numbers from the current user's data and builds share items. The
 * sport getters look up the current user in the database. They fall back to baseball when the user
 * is missing or the primary sport is anything other than the softball code.
 * fillTemplatePlaceholders replaces placeholder tokens with values from an EvalReportBean or a
 * Season, and leaves text unchanged for any other object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.bean.EvalReportBean;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Season;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.ShareTemplateManager;
import com.ixbetia.eagle.util.UserManager;

/**
 * 分享模版帮助类，辅助填充特定数据
 */
public class ShareTemplateHelper {

    private static final int SPORT_BASEBALL = 2;
    private static final int SPORT_SOFTBALL = 4;

    public static String getPrimarySportName() {
        long userId = UserManager.getInstance().getCurrentUserId();
        User user = DBManager.getInstance().getUserById(userId);
        // A missing user or any sport code but 4, such as 3, gives "baseball".
        return user != null && user.getPrimary_sport() == SPORT_SOFTBALL ? "softball" : "baseball";
    }

    public static int getPrimarySportCode() {
        long userId = UserManager.getInstance().getCurrentUserId();
        User user = DBManager.getInstance().getUserById(userId);
        return user != null && user.getPrimary_sport() == SPORT_SOFTBALL ? SPORT_SOFTBALL : SPORT_BASEBALL;
    }

    /**
     * 对Json传过来的文字填充特定数据
     *
     * @param text
     * @param obj
     * @return
     */
    public static String fillTemplatePlaceholders(String text, Object obj) {
        // Null or empty text returns an empty string rather than null.
        if (TextUtils.isEmpty(text)) {
            text = "";
        } else {
            if (obj instanceof EvalReportBean) {
                EvalReportBean evalReportBean = (EvalReportBean) obj;
                // The branches are else-if, so only the first placeholder found in this order is
                // replaced; text holding both %{bat_speed_at_impact} and %{attack_angle} keeps the
                // angle token. String.replace swaps every occurrence of the chosen token.
                if (text.contains("%{bat_speed_at_impact}")) {
                    float impactSpeed = UnitUtils.roundToDisplaySpeed(evalReportBean.getMetric_report().getBat_speed_impact());
                    text = text.replace("%{bat_speed_at_impact}", NumberFormatter.formatInt(impactSpeed));
                } else if (text.contains("%{attack_angle}")) {
                    text = text.replace("%{attack_angle}", NumberFormatter.formatInt(evalReportBean.getMetric_report().getAttack_angle()));
                } else if (text.contains("%{time_to_impact}")) {//ms
                    // The raw value is scaled by 0.002, so 350 becomes 0.7 before formatting.
                    text = text.replace("%{time_to_impact}", NumberFormatter.formatThreeDecimals(evalReportBean.getMetric_report().getTime_to_impact() * 0.002));
                } else if (text.contains("%{hand_speed_max}")) {
                    float handSpeed = UnitUtils.roundToDisplaySpeed(evalReportBean.getMetric_report().getHand_speed_max());
                    text = text.replace("%{hand_speed_max}", NumberFormatter.formatInt(handSpeed));
                } else if (text.contains("%{bat_vertical_angle}")) {
                    text = text.replace("%{bat_vertical_angle}", NumberFormatter.formatInt(evalReportBean.getMetric_report().getVertical_angle()));
                }
            } else if (obj instanceof Season) {
                Season season = (Season) obj;
                if (text.contains("%{batting_average}")) {
                    // Zero at bats is divided as 1, so 0 hits gives 0 instead of NaN; 12 hits in
                    // 40 at bats gives 0.3.
                    float avg = (float) season.getHits() / (float) (season.getAt_bats() == 0 ? 1 : season.getAt_bats());
                    text = text.replace("%{batting_average}", NumberFormatter.formatThreeDecimals(avg));
                } else if (text.contains("%{runs_batted_in}")) {
                    text = text.replace("%{runs_batted_in}", String.valueOf(season.getRuns_batted_in()));
                    // %{at_bats} is filled only together with runs batted in or home runs; in
                    // other text it stays as written.
                    if (text.contains("%{at_bats}")) {
                        text = text.replace("%{at_bats}", String.valueOf(season.getAt_bats()));
                    }
                } else if (text.contains("%{home_run}")) {
                    text = text.replace("%{home_run}", String.valueOf(season.getHome_runs()));
                    if (text.contains("%{at_bats}")) {
                        text = text.replace("%{at_bats}", String.valueOf(season.getAt_bats()));
                    }
                }
            }
        }
        return text;
    }

    /**
     * 用球棒速度标题和速度单位构建分享模板项
     * @param context
     * @param unit
     * @param speed
     * @return
     */
    public static ShareTemplateManager.ShareItem buildShareTemplate(Context context, String unit, int speed) {
        // toUpperCase uses the device's default locale.
        String key = context.getString(R.string.str_common_bat_speed).toUpperCase();
        return new ShareTemplateManager.ShareItem(key, unit, UnitUtils.getSpeedUnitLabel().toUpperCase(), null, speed);
    }
}
