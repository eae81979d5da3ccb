package unnamed;

import com.ixbetia.eagle.util.HistorySortType;

/**
 * Where the user is and how the history is sorted, as the screens set it; tracking events and
 * history requests read it from here.
 */
public class AnalyticsConfig {

    public static final HistorySortType DEFAULT_SORT_TYPE = HistorySortType.BY_DAY;

    /**
     * Shared static state: whichever screen wrote last decides what the next event or request
     * reads.
     */
    public static HistorySortType sortType = DEFAULT_SORT_TYPE;

    /**
     * These stay null until a screen sets them.
     */
    public static String pageName;
    public static String screenName;
    public static String category;
    public static String channel;
    public static String inputSource;
    public static String sourceName;
}
