/*
 * Adds one bat to the base summary; its type extends the base bat with primary and secondary type
 * codes and weight, all marked @Expose.
 */
package com.ixbetia.eagle.net.response;

import com.google.gson.annotations.Expose;

public class SubBatsSummaryResponse extends BaseBatsSummaryResponse {

    @Expose
    public SubBat bat;

    public class SubBat extends BaseBat {

        @Expose
        public int primary_type;

        @Expose
        public int secondary_type;

        @Expose
        public double weight;

    }
}
