/*
 * Turns swing metric values into rating levels, then into display colors, oval drawables or report
 * metric values. Each value-taking entry point first runs loadGoals, which replaces the shared
 * static goals with the given user's goals or the default goals. It then asks
 * MetricRatingCalculator to rate the value against the matching goal. The returned level picks the
 * output: 1 is green or BEST, 2 is yellow or NORMAL, 3 is red or BAD. Since goals is rewritten on
 * every such call, each rating uses the goals loaded just before it.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.GoalsData;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.platform.BaseballEvalReportMetric;

public class BatSwingColors {

    /**
     * Shared by every rating method and overwritten by each loadGoals call, so readers must call
     * loadGoals immediately before using it.
     */
    private static GoalsData goals;

    /**
     * A null user or an empty goals string both fall back to GoalsData.getDefaultGoal(), so a
     * rating always has goals to compare against.
     */
    private static void loadGoals(User user) {
        if (user != null && !TextUtils.isEmpty(user.getGoals())) {
            goals = GoalsData.fromString(user.getGoals());
        } else {
            goals = GoalsData.getDefaultGoal();
        }
    }

    /**
     * Any level other than 1, 2 or 3, including the -1 that colorForMetricKey returns for an
     * unknown metric, maps to the gray resource color.
     */
    public static int colorForLevel(int colorLevel) {
        int textColor;
        switch (colorLevel) {
            case 1:
                textColor = ZeppApplication.getContext().getResources().getColor(R.color.level_green);
                break;
            case 2:
                textColor = ZeppApplication.getContext().getResources().getColor(R.color.level_yellow);
                break;
            case 3:
                textColor = ZeppApplication.getContext().getResources().getColor(R.color.level_red);
                break;
            default:
                textColor = ZeppApplication.getContext().getResources().getColor(R.color.gray);
                break;
        }
        return textColor;
    }

    public static int colorForBatSpeed(float batSpeed, User user) {
        // If goals is null after loading, the platform Color.GRAY constant is returned instead of
        // a rated color.
        loadGoals(user);
        int color = Color.GRAY;
        if (goals != null) {
            color = colorForLevel(MetricRatingCalculator.getInstance().rateBatSpeed(batSpeed,
                    (float) goals.getBatSpeed()));
        }
        return color;
    }

    /**
     * Uses the same level scale as colorForLevel, so a level from MetricRatingCalculator can drive
     * either; anything outside 1 to 3 gives NONE.
     */
    public static BaseballEvalReportMetric metricForLevel(int colorLevel){
        BaseballEvalReportMetric m;
        switch (colorLevel) {
            case 1:
                m = BaseballEvalReportMetric.BEST;
                break;
            case 2:
                m = BaseballEvalReportMetric.NORMAL;
                break;
            case 3:
                m=BaseballEvalReportMetric.BAD;
                break;
            default:
                m=BaseballEvalReportMetric.NONE;
                break;
        }
        return m;
    }

    /**
     * Loads the user's goals, rates the speed against the max hand speed goal and turns the level
     * into a color.
     */
    public static int colorForHandSpeed(float speed, User user) {
        loadGoals(user);
        return colorForLevel(MetricRatingCalculator.getInstance().rateHandSpeed(
                speed, goals.getMaxHandSpeed()));
    }

    /**
     * Same pattern as the other colorFor methods, rating against the time-to-impact goal.
     */
    public static int colorForTimeToImpact(float time, User user) {
        loadGoals(user);
        return colorForLevel(MetricRatingCalculator.getInstance().rateTimeToImpact(time, goals.getTimeToImpact()));
    }

    public static int colorForAttackAngle(float angle, User user) {
        loadGoals(user);
        return colorForLevel(MetricRatingCalculator.getInstance().rateAttackAngle(
                angle, goals.getAttackAngle()));
    }

    public static int colorForVerticalAngle(float angle, User user) {
        loadGoals(user);
        return colorForLevel(MetricRatingCalculator.getInstance().rateVerticalAngle(
                angle, goals.getVerticalAngle()));
    }

    /**
     * Same rating as colorForBatSpeed, but the level selects an oval drawable instead of a color.
     */
    public static Drawable drawableForBatSpeed(float batSpeed, User user) {
        loadGoals(user);
        return drawableForLevel(MetricRatingCalculator.getInstance().rateBatSpeed(
                batSpeed, (float) goals.getBatSpeed()));
    }

    /**
     * Unlike colorForLevel, -1 has its own white oval, and every other unlisted level, 0 for
     * example, falls back to the yellow oval, the same as level 2.
     */
    public static Drawable drawableForLevel(int colorLevel) {
        Drawable drawable;
        switch (colorLevel) {
            case 1:
                drawable = ZeppApplication.getContext().getResources().getDrawable
                        (com.ixbetia.eagle.R.drawable
                                .oval_green);
                break;
            case 2:
                drawable = ZeppApplication.getContext().getResources().getDrawable
                        (com.ixbetia.eagle.R.drawable
                                .oval_yellow);
                break;
            case 3:
                drawable = ZeppApplication.getContext().getResources().getDrawable(com.ixbetia.eagle.R
                        .drawable
                        .oval_red);
                break;
            case -1:
                drawable = ZeppApplication.getContext().getResources().getDrawable
                        (com.ixbetia.eagle.R.drawable
                                .oval_white);
                break;
            default:
                drawable = ZeppApplication.getContext().getResources().getDrawable
                        (com.ixbetia.eagle.R.drawable
                                .oval_yellow);
                break;
        }
        return drawable;
    }

    /**
     * Despite the name, returns a rating level, not a color; the goals come from the user
     * UserManager reports as current.
     */
    public static int colorForCurrentMetric(float value, String metric) {
        loadGoals(UserManager.getInstance().getCurrentUser());
        return colorForMetricKey(value, metric);
    }

    /**
     * Returns a rating level for the given user's goals; pass it to colorForLevel or
     * drawableForLevel to get a visual.
     */
    public static int colorForMetric(User user, float value, String metric) {
        loadGoals(user);
        return colorForMetricKey(value, metric);
    }

    /**
     * Picks the rating method by metric key. Only "vertical_angle" ignores case, so
     * "VERTICAL_ANGLE" is rated but "ATTACK_ANGLE" falls through. A null or unknown key returns
     * -1.
     */
    private static int colorForMetricKey(float value, String metric) {
        if ("bat_speed_impact".equals(metric)) {
            return MetricRatingCalculator.getInstance().rateBatSpeed(value, goals.getBatSpeed());
        } else if ("hand_speed_max".equals(metric)) {
            return MetricRatingCalculator.getInstance().rateHandSpeed(value, goals.getMaxHandSpeed());
        } else if ("time_to_impact".equals(metric)) {
            return MetricRatingCalculator.getInstance().rateTimeToImpact(value, goals.getTimeToImpact());
        } else if ("attack_angle".equals(metric)) {
            return MetricRatingCalculator.getInstance().rateAttackAngle(value, goals.getAttackAngle());
        } else if ("vertical_angle".equalsIgnoreCase(metric)) {
            return MetricRatingCalculator.getInstance().rateVerticalAngle(value, goals.getVerticalAngle());
        }
        return -1;
    }

    /**
     * Returns the bat speed rating level for this user, not a color.
     */
    public static int colorForBatSpeedUser(User user, float value) {
        loadGoals(user);
        return colorForMetricKey(value, "bat_speed_impact");
    }

    /**
     * Composes level and color; an unknown metric gives -1 and so the gray color.
     */
    public static int colorForMetricName(float value, String metric) {
        return colorForLevel(colorForCurrentMetric(value, metric));
    }

    /**
     * Same as the overload above, but with an explicit user's goals instead of the current user.
     */
    public static int colorForMetricName(User user, float value, String metric) {
        return colorForLevel(colorForMetric(user, value, metric));
    }
}
