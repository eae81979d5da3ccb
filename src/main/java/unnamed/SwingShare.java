/*
 * Shares one swing through ShareTemplateManager. shareSwing loads the swing's owner, falls back to
 * a generic image without a screenshot, and turns five metrics into colored, unit-labelled
 * strings. These go with a caption and a date line from buildShareTime to share3DSwing. Swing type
 * 2 is shared without metric cards. Other swings get a main card plus four smaller ones, and their
 * caption depends on whether the swing has video.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.ShareTemplateManager;

import java.util.ArrayList;
import java.util.List;

public class SwingShare {

    public static void shareSwing(Context context, Swing swing, Bitmap screenshot, String shareLink){

        // The owner is read by the swing's user id and passed to colorForMetricName with each
        // metric value to get that metric's color.
        User user = DBManager.getInstance().getUserById(swing.getUser_id());

        if (screenshot == null) {
            // A null screenshot is replaced by the baseball_share_generic drawable, so callers may
            // pass null.
            screenshot = BitmapFactory.decodeResource(context.getResources(), R.drawable.baseball_share_generic);
        }

        BitmapDrawable bitmapDrawable = new BitmapDrawable(screenshot);
        ShareTemplateManager.ShareItem mainItem;

        //for metric summary strings
        int handMaxColor = BatSwingColors.colorForMetricName(user, (float) swing.getPre_impact_bat_vel(), "bat_speed_impact");
        String handMaxValue = NumberFormatter.formatFloat(UnitUtils.toDisplaySpeedFloat((float)swing.getPre_impact_bat_vel()));
        String handMaxUnit = UnitUtils.getSpeedUnitLabel();

        int batMaxColor = BatSwingColors.colorForMetricName(user, (float) swing.getMax_hand_vel(), "hand_speed_max");
        String batMaxValue = NumberFormatter.formatFloat(UnitUtils.toDisplaySpeedFloat((float)swing.getMax_hand_vel()));
        String batMaxUnit = UnitUtils.getSpeedUnitLabel();

        // Time to impact is scaled by 0.002 for both color and text: a stored 150 becomes 0.3,
        // passed to formatThreeDecimals and labelled in seconds.
        int timeToImpactColor = BatSwingColors.colorForMetricName(user, (float) (swing.getTime_to_impact() * 0.002), "time_to_impact");
        String timeToImpactValue = NumberFormatter.formatThreeDecimals(swing.getTime_to_impact() * 0.002);
        String timeToImpactUnit = ZeppApplication.getContext().getString(com.ixbetia.ble.R.string.str_common_sec);

        // The vertical-angle card takes its number from getImpact_vel and shows it as a whole
        // number in degrees.
        int verticalAngleColor = BatSwingColors.colorForMetricName(user, (float) swing.getImpact_vel(), "vertical_angle");
        String verticalAngleValue = NumberFormatter.formatInt(swing.getImpact_vel());
        String verticalAngleUnit = ZeppApplication.getContext().getString(R.string.str_report_degree);

        int attackAngleColor = BatSwingColors.colorForMetricName(user, (float) swing.getAttack_angle(), "attack_angle");
        String attackAngleValue = NumberFormatter.formatInt(swing.getAttack_angle());
        String attackAngleUnit = ZeppApplication.getContext().getString(R.string.str_report_degree);

        List<ShareTemplateManager.ShareItem> items = new ArrayList<>();
        Logger2.log("screenshot", "generateShareDataBySwing");

        // Swing type 2 shares with a null main card and the still empty item list.
        if(swing.getSwing_type() == 2){

            ShareTemplateManager.getInstance().share3DSwing(context, null, items, buildShareTime(swing), bitmapDrawable, context.getString(com.ixbetia.ble.R.string.s_hips), String.format(ZeppApplication.getContext().getString(com.ixbetia.ble.R.string.s_i_just_captured_a_video_swing), BaseballConstants.BASEBALL_NAME), shareLink);

        } else {
            mainItem = new ShareTemplateManager.ShareItem();
            mainItem.color = handMaxColor;
            mainItem.value = handMaxValue;
            mainItem.unit = handMaxUnit;
            mainItem.title = ZeppApplication.getContext().getString(com.ixbetia.ble.R.string.str_common_bat_speed);

            ShareTemplateManager.ShareItem subItem1 = new ShareTemplateManager.ShareItem();
            subItem1.color = batMaxColor;
            subItem1.value = batMaxValue;
            subItem1.unit = batMaxUnit;
            subItem1.title = ZeppApplication.getContext().getString(com.ixbetia.ble.R.string.str_common_handspeedmax);

            ShareTemplateManager.ShareItem subItem2 = new ShareTemplateManager.ShareItem();
            subItem2.color = attackAngleColor;
            subItem2.value = attackAngleValue;
            subItem2.unit = attackAngleUnit;
            subItem2.title = ZeppApplication.getContext().getString(com.ixbetia.ble.R.string.str_common_attackangle);

            ShareTemplateManager.ShareItem subItem3 = new ShareTemplateManager.ShareItem();
            subItem3.color = timeToImpactColor;
            subItem3.value = timeToImpactValue;
            subItem3.unit = timeToImpactUnit;
            subItem3.title = ZeppApplication.getContext().getString(com.ixbetia.ble.R.string.str_common_timetoimpact);

            ShareTemplateManager.ShareItem subItem4 = new ShareTemplateManager.ShareItem();
            subItem4.color = verticalAngleColor;
            subItem4.value = verticalAngleValue;
            subItem4.unit = verticalAngleUnit;
            subItem4.title = ZeppApplication.getContext().getString(com.ixbetia.ble.R.string.str_common_ver_angle);

            // Sub-cards are added in this order: hand speed max, attack angle, time to impact,
            // then vertical angle.
            items.add(subItem1);
            items.add(subItem2);
            items.add(subItem3);
            items.add(subItem4);

            // Swings with video use the captured-my-swing-in-3D caption, and others the
            // 3D-swing-using caption; both insert BASEBALL_NAME through String.format.
            if(swing.getHas_video()) {

                ShareTemplateManager.getInstance().share3DSwing(context, mainItem, items, buildShareTime(swing), bitmapDrawable, context.getString(com.ixbetia.ble.R.string.s_hips), String.format(ZeppApplication.getContext().getString(com.ixbetia.ble.R.string.s_i_just_captured_my_swing_in_3d), BaseballConstants.BASEBALL_NAME), shareLink);
            }else{

                ShareTemplateManager.getInstance().share3DSwing(context, mainItem, items, buildShareTime(swing), bitmapDrawable, context.getString(com.ixbetia.ble.R.string.s_hips), String.format(ZeppApplication.getContext().getString(com.ixbetia.ble.R.string.s_i_just_captured_my_3d_swing_using), BaseballConstants.BASEBALL_NAME), shareLink);
            }
        }
    }

    /**
     * Builds the share's time line from the swing's client date and hour, plus the club type name
     * looked up by club_type_1.
     */
    private static String buildShareTime(Swing swing) {
        String clubName = DBManager.getInstance().getClubTypeName(swing.getClub_type_1());
        String format = DateUtils.formatTimeDateWithSuffix(swing.getClient_created(), swing.getClient_hour(), clubName);
        Logger2.log("time", "share_time= " + format);
        return format;
    }

}
