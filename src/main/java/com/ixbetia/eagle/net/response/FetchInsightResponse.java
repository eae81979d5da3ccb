package com.ixbetia.eagle.net.response;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Insight;

import java.util.List;

import unnamed.CompareChooseDaySwingInteractor;

/**
 * Weekly insights before the asked date, newest first.
 */
public class FetchInsightResponse extends BaseResponse {

    public List<Insight> insights;

    /**
     * On status 200 each week received replaces the user's stored one; the callback gets the oldest week
     * received, or lastStartAt when none came, and whether the page was the last one.
     */
    public void handleInsightResponse(FetchInsightResponse response, long userId, CompareChooseDaySwingInteractor.Callback callback, long lastStartAt) {
        if (response.getStatus() != 200) {
            if (callback != null) {
                callback.onFailure(lastStartAt);
            }
            return;
        }
        long last = lastStartAt;
        if (response.insights != null) {
            for (Insight insight : response.insights) {
                // Each week is deleted by its Monday before it is saved, so the received week
                // takes the stored one's place.
                DBManager.getInstance().deleteInsight(userId, String.valueOf(insight.getMonday()));
                insight.setUser_id(userId);
                DBManager.getInstance().saveInsight(insight);
                // A week without a Monday does not move the position passed to the callback.
                if (insight.getMonday() != null) {
                    last = insight.getMonday();
                }
            }
        }
        if (callback != null) {
            // A page of fewer than 30 weeks is taken as the last one; a full page of 30 means
            // another may follow.
            callback.onSuccess(last, response.insights == null || response.insights.size() < 30);
        }
    }
}
