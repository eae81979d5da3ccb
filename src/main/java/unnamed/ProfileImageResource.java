/*
 * Supplies the drawable resource id used for the profile bat icon.
 */
package unnamed;

import com.ixbetia.eagle.R;

public class ProfileImageResource {
    public static int getBatIconResId() {
        return R.drawable.profile_mybats;
    }
}
