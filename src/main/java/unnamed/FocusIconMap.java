/*
 * Maps focus keys to drawable resource ids in three icon styles. Circle icons come from a map
 * built once on first use, with the more_power icon for any key not in it. Full and small badge
 * icons come from if-chains that compare ignoring case and fall back to the getstronger badge.
 */
package unnamed;

import com.ixbetia.eagle.R;

import java.util.HashMap;
import java.util.Map;

public class FocusIconMap {

    /**
     * Built lazily by initIcons and never cleared.
     */
    private static Map<String, Integer> icons;


    /**
     * Fills the map with ten keys on the first call only; later calls return at once.
     */
    public static void initIcons() {
        if (icons == null) {
            icons = new HashMap<String, Integer>();
            icons.put("more_power", R.drawable.myzeppcoach_focus_morepower_whitecircle);
            icons.put("better_batting_average", R.drawable.myzeppcoach_focus_betterbattingaverage_whitecircle);
            icons.put("short_swing", R.drawable.myzeppcoach_focus_shortswing_whitecircle);
            icons.put("better_hitting_mechanics", R.drawable.myzeppcoach_focus_betterhittingmechanics_whitecircle);
            icons.put("end_my_slump", R.drawable.myzeppcoach_focus_endmyslump_whitecircle);
            icons.put("game_day_routine", R.drawable.myzeppcoach_focus_gamedayroutine_whitecircle);
            icons.put("bat_speed", R.drawable.myzeppcoach_focus_batspeed_whitecircle);
            icons.put("core_strength", R.drawable.myzeppcoach_focus_corestrength_whitecircle);
            icons.put("quick_hands", R.drawable.myzeppcoach_focus_quickhands_whitecircle);
            icons.put("softball_pitching", R.drawable.myzeppcoach_focus_softballpitching_whitecircle);
        }
    }

    /**
     * The lookup is exact and case-sensitive, unlike the badge methods; a null or unknown key
     * yields the more_power circle icon.
     */
    public static int getFocusIcon(String key) {
        initIcons();
        Integer icon = icons.get(key);
        if (icon == null) {
            icon = R.drawable.myzeppcoach_focus_morepower_whitecircle;
        }
        return icon;
    }

    /**
     * better_batting_average maps to the same badge as the default. softball_pitching has a circle
     * icon but no branch here, so it gets the default badge; getBadgeIcon repeats the same key
     * order for the larger badges.
     */
    public static int getBadgeSmallIcon(String focus) {
        int id = R.drawable.myzeppcoach_focus_getstronger_badge_small;
        if ("better_batting_average".equalsIgnoreCase(focus)) {
            id = R.drawable.myzeppcoach_focus_getstronger_badge_small;
        } else if ("more_power".equalsIgnoreCase(focus)) {
            id = R.drawable.myzeppcoach_focus_morepower_badge_small;
        } else if ("better_hitting_mechanics".equalsIgnoreCase(focus)) {
            id = R.drawable.myzeppcoach_focus_betterhittingmechanics_badge_small;
        } else if ("short_swing".equalsIgnoreCase(focus)) {
            id = R.drawable.myzeppcoach_focus_shortswing_badge_small;
        } else if ("quick_hands".equalsIgnoreCase(focus)) {
            id = R.drawable.myzeppcoach_focus_quickhands_badge_small;
        } else if ("bat_speed".equalsIgnoreCase(focus)) {
            id = R.drawable.myzeppcoach_focus_batspeed_badge_small;
        } else if ("end_my_slump".equalsIgnoreCase(focus)) {
            id = R.drawable.myzeppcoach_focus_endmyslump_badge_small;
        } else if ("game_day_routine".equalsIgnoreCase(focus)) {
            id = R.drawable.myzeppcoach_focus_gamedayroutine_badge_small;
        } else if ("core_strength".equalsIgnoreCase(focus)) {
            id = R.drawable.myzeppcoach_focus_corestrength_badge_small;
        }
        return id;
    }

    /**
     * Get focus badge icon.
     *
     * @param focus
     * @return
     */
    public static int getBadgeIcon(String focus) {
        // A null focus matches no branch and keeps this default.
        int id = R.drawable.myzeppcoach_focus_getstronger_badge;
        if ("better_batting_average".equalsIgnoreCase(focus)) {
            id = R.drawable.myzeppcoach_focus_getstronger_badge;
        } else if ("more_power".equalsIgnoreCase(focus)) {
            id = R.drawable.myzeppcoach_focus_morepower_badge;
        } else if ("better_hitting_mechanics".equalsIgnoreCase(focus)) {
            id = R.drawable.myzeppcoach_focus_betterhittingmechanics_badge;
        } else if ("short_swing".equalsIgnoreCase(focus)) {
            id = R.drawable.myzeppcoach_focus_shortswing_badge;
        } else if ("quick_hands".equalsIgnoreCase(focus)) {
            id = R.drawable.myzeppcoach_focus_quickhands_badge;
        } else if ("bat_speed".equalsIgnoreCase(focus)) {
            id = R.drawable.myzeppcoach_focus_batspeed_badge;
        } else if ("end_my_slump".equalsIgnoreCase(focus)) {
            id = R.drawable.myzeppcoach_focus_endmyslump_badge;
        } else if ("game_day_routine".equalsIgnoreCase(focus)) {
            id = R.drawable.myzeppcoach_focus_gamedayroutine_badge;
        } else if ("core_strength".equalsIgnoreCase(focus)) {
            id = R.drawable.myzeppcoach_focus_corestrength_badge;
        }
        return id;
    }
}
