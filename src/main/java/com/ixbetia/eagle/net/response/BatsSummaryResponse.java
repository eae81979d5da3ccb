package com.ixbetia.eagle.net.response;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.BatSummary;

import java.util.List;

import unnamed.CompareChooseDaySwingInteractor;

/**
 * The bats a user swung with, each with its swing count.
 */
public class BatsSummaryResponse extends BaseBatsSummaryResponse {

    public List<BatSummary> bats;

    /**
     * On status 200 the user's stored bat summaries are replaced by the ones in the response.
     */
    public void handleBatResponse(long userId, BatsSummaryResponse response, CompareChooseDaySwingInteractor.Callback callback) {
        if (response.getStatus() == 200) {
            // The user's rows are deleted before the new ones are saved, so the stored set becomes
            // exactly the response's list. A null list leaves the user with none.
            DBManager.getInstance().deleteBatSummariesByUser(userId);
            if (response.bats != null) {
                for (BatSummary bat : response.bats) {
                    // The response's id is cleared and the user id set before each save, so no
                    // stored row carries an id from the response.
                    bat.set_id(null);
                    bat.setUser_id(userId);
                    DBManager.getInstance().saveBatSummary(bat);
                }
            }
            if (callback != null) {
                callback.onSuccess(System.currentTimeMillis(), true);
            }
        } else if (callback != null) {
            callback.onFailure(System.currentTimeMillis());
        }
    }
}
