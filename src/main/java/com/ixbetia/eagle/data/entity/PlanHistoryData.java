package com.ixbetia.eagle.data.entity;

import java.util.List;

/**
 * Field names use snake_case so they match the JSON keys one to one; renaming a field stops it
 * from being filled.
 */
public class PlanHistoryData {

    /**
     * plan_id : 1
     * client_created : 14651521852501
     * plan_status : 3
     * drill_histories : [{"drill_id":1,"drill_status":3},{"drill_id":2,"drill_status":3},{"drill_id":3,"drill_status":3}]
     */

    public long plan_id;
    public long client_created;
    public int plan_status;
    /**
     * Set once the plan is finished; null (left out of the JSON) until then.
     */
    public Long finished_at;
    public List<DrillHistoryData> drill_histories;

    public static class DrillHistoryData {
        /**
         * drill_id : 1
         * drill_status : 3
         */

        public long drill_id;
        /**
         * Drill status uses the same int codes as plan_status; the sample shows 3 for both.
         */
        public int drill_status;
        /**
         * The sample JSON has no updated_at, so the field stays 0 when the key is absent.
         */
        public long updated_at;
    }
}
