/*
 * Maps insight metric keys to display labels and icon drawables through three parallel arrays that
 * share one index: metricKeys, metricLabels and metricIconIds. getIconRes and getLabel scan
 * metricKeys linearly and return the entry at the matching index. An empty, null or unknown key
 * yields -1 or "".
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.ui.fragment.history.HistoryInsightBaseFragment;

public abstract class InsightMetricFragmentBase extends HistoryInsightBaseFragment {

    String verticalAngleKey = "vertical_angle";
    String attackAngleKey = "attack_angle";
    String batSpeedKey = "bat_speed_impact";
    String handSpeedMaxKey = "hand_speed_max";
    String timeToImpactKey = "time_to_impact";
    /**
     * Order is the contract: index i here must line up with index i in metricLabels and
     * metricIconIds.
     */
    String[] metricKeys = new String[]{verticalAngleKey, attackAngleKey, batSpeedKey,
            handSpeedMaxKey, timeToImpactKey};

    /**
     * Read from the application context's resources each time an instance is built, then
     * upper-cased with the default locale.
     */
    String[] metricLabels = new String[]{
            ZeppApplication.getContext().getResources().getString(R.string.s_vertical_angle).toUpperCase(),
            ZeppApplication.getContext().getResources().getString(R.string.str_common_attackangle).toUpperCase(),
            ZeppApplication.getContext().getResources().getString(R.string.s_bat_speed_impact).toUpperCase(),
            ZeppApplication.getContext().getResources().getString(R.string.str_common_handspeedmax).toUpperCase(),
            ZeppApplication.getContext().getResources().getString(R.string.str_common_timetoimpact).toUpperCase()
    };

    public int[] metricIconIds = new int[]{
            com.ixbetia.eagle.R.drawable.history_insights_verangle,
            com.ixbetia.eagle.R.drawable.history_insights_attackangle,
            com.ixbetia.eagle.R.drawable.history_insights_batspeed,
            com.ixbetia.eagle.R.drawable.history_insights_handspeed,
            com.ixbetia.eagle.R.drawable.history_insights_timeimpact
    };

    /**
     * For example, "bat_speed_impact" matches index 2 and returns history_insights_batspeed, while
     * "foo" returns -1, which callers must not pass on as a resource id.
     */
    public int getIconRes(String metricKey) {
        if(!TextUtils.isEmpty(metricKey)) {
            for (int i = 0; i < metricKeys.length; i++) {
                if (metricKey.equals(metricKeys[i])) {
                    return metricIconIds[i];
                }
            }
        }

        return -1;
    }

    /**
     * Same scan as getIconRes; for example, "time_to_impact" returns the fifth label.
     */
    public String getLabel(String metricKey) {
        if(!TextUtils.isEmpty(metricKey)) {
            for (int i = 0; i < metricKeys.length; i++) {
                if (metricKey.equals(metricKeys[i])) {
                    return metricLabels[i];
                }
            }
        }

        return "";
    }
}
