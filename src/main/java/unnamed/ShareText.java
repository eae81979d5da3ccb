/*
 * Builds share messages for the primary sport. A singleton fixes two share URLs and a brand name
 * at construction. getShareText fills a localized template chosen by a numeric type and appends
 * one of those URLs.
 */
package unnamed;

import android.content.Context;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;

public class ShareText {

    private static ShareText instance;

    public final String morePower = "more_power";

    public final String betterBattingAverage = "better_batting_average";

    public final String shortSwing = "short_swing";

    public final String betterHittingMechanics = "better_hitting_mechanics";

    public final String endYourSlump = "end_your_slump";

    public final String gameDayRoutine = "game_day_routine";

    public final String batSpeed = "bat_speed";

    public final String coreStrength = "core_strength";

    public final String quickHands = "quick_hands";

    public final String softballPitching = "softball_pitching";

    public String shareUrl;

    public String smartCoachShareUrl;

    private String brandName;


    /**
     * The URLs are built once from the primary sport name, so a later change of sport is not
     * reflected while this instance lives. Each begins with a space, which separates it from the
     * message it is appended to.
     */
    private ShareText() {
        shareUrl = " http://www.sportshare.example/" + ShareTemplateHelper.getPrimarySportName();

        smartCoachShareUrl = " http://www.sportshare.example/" + ShareTemplateHelper.getPrimarySportName() + "/smartcoach";

        brandName = "Swingmate";
    }

    public static ShareText getInstance() {
        if (instance == null) {
            instance = new ShareText();
        }
        return instance;
    }


    /**
     * Types 1, 2, 3 and 7 append smartCoachShareUrl, and types 4 to 6 append shareUrl; any other
     * type returns an empty string. Type 2 needs two params; types 1, 3, 6 and 7 need one; types 4
     * and 5 need none.
     */
    public String getShareText(int shareType, String... param) {
        Context context = ZeppApplication.getContext();
        String result = "";
        switch (shareType) {
            case 1:
                result = context.getString(R.string.s_i_completed_the_training_plan, param[0]) + smartCoachShareUrl;
                break;
            case 2:
                // param[0] goes through getMetricName and the result is upper-cased; param[1]
                // fills the template's second slot.
                result = context.getString(R.string.s_my_was_measured_at_w_a_zepplabs, MetricSummaryProvider.getMetricName(param[0]).toUpperCase(), param[1]) + smartCoachShareUrl;
                break;
            case 3:
                // Brand name and sport name are joined with no space between them, here and in
                // types 4 and 7.
                result = context.getString(R.string.s_check_out_the_sport_type_plan, brandName + ShareTemplateHelper.getPrimarySportName(), param[0]) + smartCoachShareUrl;
                break;
            case 4:
                result = context.getString(R.string.s_i_just_completed_a_swing_evaluation, brandName + ShareTemplateHelper.getPrimarySportName()) + shareUrl;
                break;
            case 5:
                result = context.getString(R.string.s_i_just_captured_my_swing_in_3d, "in 3D") + shareUrl;
                break;
            case 6:
                result = context.getString(R.string.s_i_just_earned_a_new_daily_swing, param[0]) + shareUrl;
                break;
            case 7:
                result = context.getString(R.string.s_sport_type_recommended_the_plan, brandName + ShareTemplateHelper.getPrimarySportName(), param[0]) + smartCoachShareUrl;
                break;
        }
        return result;
    }
}
