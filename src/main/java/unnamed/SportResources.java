/*
 * Returns fixed sport values: the impact-detection audio model, package name and default images.
 * The promotion graphic and sharing image switch on the primary sport code.
 */
package unnamed;

import com.ixbetia.eagle.R;
import com.ixbetia.platform.ImpactDetectionAudioModelType;

public class SportResources {

    public static ImpactDetectionAudioModelType getModelType() {
        return ImpactDetectionAudioModelType.BASEBALL;
    }

    /**
     * Sport code 4 picks the softball graphic; any other code, 0 included, picks the baseball one.
     * getSharingDefaultImage follows the same rule.
     */
    public static int getPromotionGraphic() {
        return ShareTemplateHelper.getPrimarySportCode() == 4 ? R.drawable.softball_sensor_promotion_graphic : R.drawable.baseball_sensor_promotion_graphic;
    }

    public static String getPackageName() {
        return "com.ixbetia.baseball";
    }

    public static String getSharingDefaultImage() {
        return ShareTemplateHelper.getPrimarySportCode() == 4 ? "softball_plan_sharingdefaultimage.jpg" : "baseball_plan_sharingdefaultimage.jpg";
    }

    public static int getDefaultClubImage() {
        return R.drawable.default_club_image_s;
    }

    public static boolean isFeatureEnabled() {
        return false;
    }
}
