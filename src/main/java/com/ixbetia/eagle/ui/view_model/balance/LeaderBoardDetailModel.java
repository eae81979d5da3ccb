/*
 * Plain public-field holder pairing header and bottom-view flags with a challenge id and a result
 * entry.
 */
package com.ixbetia.eagle.ui.view_model.balance;

import com.ixbetia.eagle.net.response.LeaderboardDetailResponse;

public class LeaderBoardDetailModel {
    public boolean isHeader;
    public int challenge_id;
    public boolean isBottomView;
    public LeaderboardDetailResponse.ResultsEntity resultsEntity;
}
