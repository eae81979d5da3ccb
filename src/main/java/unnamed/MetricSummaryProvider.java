/*
 * Builds, caches and serves the five metric summaries used for tests, each a key, a localized name
 * and an icon, and turns a metric key into its display name.
 */
package unnamed;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.coach.data.MetricSummaries;

import java.util.ArrayList;
import java.util.List;

/**
 * Metric summary provider.
 */
public class MetricSummaryProvider {
    private static List<MetricSummaries> summaries;
    /**
     * Set when the class is initialized and refreshed after every load, so a change of the locale
     * string between calls rebuilds the list with names in the new language.
     */
    private static String locale = UiTextUtil.getStringById(R.string.str_locale_language);

    public static List<MetricSummaries> loadMetricSummaries() {
        if (summaries == null || !locale.equalsIgnoreCase(UiTextUtil.getStringById(R.string.str_locale_language))) {
            summaries = new ArrayList<MetricSummaries>();
            summaries.add(new MetricSummaries("bat_speed_impact", UiTextUtil.getStringById(com.ixbetia.ble.R.string.s_bat_speed_impact), R.drawable.myzeppcoach_testhistory_batspeed_green));
            summaries.add(new MetricSummaries("time_to_impact", UiTextUtil.getStringById(com.ixbetia.ble.R.string.str_common_timetoimpact), R.drawable.myzeppcoach_testhistory_timeimpact_green));
            summaries.add(new MetricSummaries("vertical_angle", UiTextUtil.getStringById(com.ixbetia.ble.R.string.str_common_ver_angle), R.drawable.myzeppcoach_testhistory_verangle_green));
            summaries.add(new MetricSummaries("attack_angle", UiTextUtil.getStringById(com.ixbetia.ble.R.string.str_common_attackangle), R.drawable.myzeppcoach_testhistory_attackangle_green));
            summaries.add(new MetricSummaries("hand_speed_max", UiTextUtil.getStringById(com.ixbetia.ble.R.string.str_common_handspeedmax), R.drawable.myzeppcoach_testhistory_handspeed_green));
        }
        locale = UiTextUtil.getStringById(R.string.str_locale_language);
        return summaries;
    }

    /**
     * Falls back to the key itself when no summary has it, so an unknown metric shows its raw key.
     */
    public static String getMetricName(String key) {
        loadMetricSummaries();
        String name = key;
        for (MetricSummaries ms : summaries) {
            if(ms.key.equals(key)) {
                name = ms.name;
                break;
            }
        }
        return name;
    }
}
