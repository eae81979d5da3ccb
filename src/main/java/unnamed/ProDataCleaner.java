package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Ids of the users that the pro-package migration made from pros, whose old pro data is to be cleaned.
 */
public class ProDataCleaner {

    /**
     * Static and filled in place; the list object itself is never replaced.
     */
    public static final List<Long> proIdsToClean = new ArrayList<>();
}
