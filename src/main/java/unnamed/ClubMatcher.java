package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the query of the bats endpoint (ApiService.getBats) that finds one club by its maker,
 * model, primary type and second type.
 */
public class ClubMatcher {

    /**
     * Each call returns a new map. type1 is sent as primary_type and type2 as type2.
     */
    public Map<String, Integer> match(int makerId, int modelId, int type1, int type2) {
        Map<String, Integer> query = new HashMap<>();
        query.put("maker_id", makerId);
        query.put("model_id", modelId);
        query.put("primary_type", type1);
        query.put("type2", type2);
        return query;
    }
}
