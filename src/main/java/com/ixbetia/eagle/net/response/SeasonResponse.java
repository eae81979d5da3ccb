/*
 * Carries the latest and previous seasons as stored season objects, each with a getter and a
 * setter; neither is checked for null here.
 */
package com.ixbetia.eagle.net.response;

import com.ixbetia.eagle.data.dao.Season;

public class SeasonResponse extends BaseResponse {

    private Season latest_season;
    private Season previous_season;

    public Season getLatest_season() {
        return latest_season;
    }

    public void setLatest_season(Season latest_season) {
        this.latest_season = latest_season;
    }

    public Season getPrevious_season() {
        return previous_season;
    }

    public void setPrevious_season(Season previous_season) {
        this.previous_season = previous_season;
    }
}
