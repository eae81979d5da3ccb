/*
 * Opens a tip screen for one swing metric. startTipsActivityByKey turns a metric key into a type
 * number and passes it to startTipsActivity. That method fills one Data item with three shared
 * headings and the metric's three text bodies from string resources. It puts the item and an
 * upper-cased title into an Intent, starts the screen and sets a fade transition.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ui.activity.base.CommonBlurViewPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class SwingTipLauncher {
    /**
     * Types 0 to 4 each select a metric. Any other type leaves content_title null and the three
     * content fields unset, and the screen still opens with the headings alone. The context is
     * cast to Activity only after the screen has been started, so a non-Activity context throws
     * ClassCastException at that point.
     */
    public static void startTipsActivity(Context context, int type) {
        Resources resources = context.getResources();
        Intent detailsActivity = new Intent(context, CommonBlurViewPagerActivity.class);
        List<CommonBlurViewPagerActivity.Data> listData = new ArrayList<CommonBlurViewPagerActivity.Data>();
        String[] content_title = null;
        CommonBlurViewPagerActivity.Data data = new CommonBlurViewPagerActivity.Data();
        // The three headings are the same for every type; only the bodies set in the switch
        // differ.
        data.title = resources.getString(R.string.str_common_defined);
        data.title1 = resources.getString(R.string.str_common_standard);
        data.title2 = resources.getString(R.string.str_common_quicktip);
        switch (type) {
            case 0: {
                content_title = new String[]{resources.getString(R.string.s_bat_speed_impact).toUpperCase()};
                data.content = resources.getString(R.string.str_common_impactbatspeed_defined);
                data.content1 = resources.getString(R.string.str_common_impactbatspeed_standard);
                data.content2 = resources.getString(R.string.str_common_impactbatspeed_quicktip);
                break;
            }
            case 1: {
                content_title = new String[]{resources.getString(R.string.str_common_handspeedmax).toUpperCase()};
                data.content = resources.getString(R.string.str_common_handspeedmax_defined);
                data.content1 = resources.getString(R.string.str_common_handspeedmax_standard);
                data.content2 = resources.getString(R.string.str_common_handspeedmax_quicktip);
                break;
            }
            case 2: {
                content_title = new String[]{resources.getString(R.string.str_common_timetoimpact).toUpperCase()};
                data.content = resources.getString(R.string.str_common_timetoimpact_defined);
                data.content1 = resources.getString(R.string.str_common_timetoimpact_standard);
                data.content2 =  resources.getString(R.string.str_common_timetoimpact_quicktip);
                break;
            }
            case 3: {
                content_title = new String[]{resources.getString(R.string.str_common_batverticalangle).toUpperCase()};
                data.content = resources.getString(R.string.str_common_batverticalangle_defined);
                data.content1 = resources.getString(R.string.str_common_batverticalangle_standard);
                data.content2 =  resources.getString(R.string.str_common_batverticalangle_quicktip);
                break;
            }
            case 4: {
                content_title = new String[]{resources.getString(R.string.str_common_attackangle).toUpperCase()};
                data.content = resources.getString(R.string.str_common_attackangle_defined);
                data.content1 = resources.getString(R.string.str_common_attackangle_standard);
                // The attack-angle quick tip joins two strings with two spaces, while every other
                // type reads a single string.
                data.content2 =  resources.getString(R.string.s_quick_tip_1_the_best_hitters_1)
                        + "  " + resources.getString(R.string.s_quick_tip_1_the_best_hitters_2);
                break;
            }
            default:
                break;
        }
        listData.add(data);
        // List is not Serializable, so the cast to ArrayList selects the putExtra overload for
        // Serializable. The list always holds exactly one Data.
        detailsActivity.putExtra("content", (ArrayList)listData);
        // Sent as a one-element array, or as null when the type matched no case.
        detailsActivity.putExtra("contenttitle", content_title);
        context.startActivity(detailsActivity);
        ((Activity)context).overridePendingTransition(R.anim.alpha_in, com.ixbetia.eagle.R.anim.alpha_out);
    }

    /**
     * Keys are compared ignoring case, so "Hand_Speed_Max" selects type 1. An unknown or null key
     * keeps the initial 0 and opens the bat speed tip.
     */
    public static void startTipsActivityByKey(Context context, String key) {
        int type = 0;
        if ("bat_speed_impact".equalsIgnoreCase(key)){
            type = 0;
        } else if ("hand_speed_max".equalsIgnoreCase(key)){
            type = 1;
        }  else if ("time_to_impact".equalsIgnoreCase(key)){
            type = 2;
        }  else if ("vertical_angle".equalsIgnoreCase(key)){
            type = 3;
        }  else if ("attack_angle".equalsIgnoreCase(key)){
            type = 4;
        }

        startTipsActivity(context, type);
    }
}
