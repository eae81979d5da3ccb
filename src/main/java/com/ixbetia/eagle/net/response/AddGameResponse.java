package com.ixbetia.eagle.net.response;

import com.ixbetia.eagle.data.dao.Season;

/**
 * After a game is added the server answers with the season that now holds it.
 */
public class AddGameResponse extends BaseResponse {
    /**
     * This is null when the answer carries no latest_season.
     */
    private Season latest_season;

    public Season getLatest_season() {
        return latest_season;
    }
}
