/*
 * Builds the baseball storage paths under the external storage root and groups option and settings
 * constants for the sport.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public interface BaseballStorage extends StorageConfig {
    /**
     * Evaluated once at class initialization; it ends with a separator so file names can be
     * appended directly, as UserAvatarPicker does.
     */
    String BASE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "zepp" + File.separator + "Baseball" + File.separator;

    /**
     * Folder of the images and videos made for sharing; ends with a separator like BASE_DIR.
     */
    String SHARE_DIR = BASE_DIR + "share" + File.separator;

    class BaseballOptions {
        /**
         * UiTextUtil.getErrorMessage compares network exception messages against this value.
         */
        public static String VALUE_ONE = "1";
        public static String VALUE_TWO = "2";
    }

    class BaseballSettings2 {
        public static int GENDER_MALE = 0;
        public static int GENDER_FEMALE = 1;

        public static int HANDED_RIGHT = 0;
        public static int HANDED_LEFT = 1;

        public static int RANK_FIRST = 1;
        public static int RANK_SECOND = 2;
        public static int RANK_THIRD = 3;
        public static int RANK_FOURTH = 4;

        public static float DEFAULT_GRIP_POSITION = 7.0F;
        public static float DEFAULT_GRIP_POSITION_Y = 2.0F;
        public static float DEFAULT_GRIP_POSTURE = 5.0F;
        public static float THRESHOLD_QUATERNARY = 7.0F;
        public static float THRESHOLD_QUINARY = 5.0F;

        /**
         * All three counters start at zero.
         */
        public static int COUNT_A = 0;
        public static int COUNT_B = 0;
        public static int COUNT_C = 0;

        /**
         * Sport codes are kept as strings, not ints.
         */
        public static String SPORT_BASEBALL = "2";
        public static String SPORT_SOFTBALL = "4";
    }
}
