/*
 * Reconciles the locally stored per-day swing counts for a date range with the server's answer,
 * then announces the outcome on the default EventBus. On status 200 it stamps each reported day
 * with the local user id and saves it, then deletes stored days in the range that the reply left
 * out; a null list wipes the whole range. Any other status posts a failure event and leaves the
 * database untouched.
 */
package com.ixbetia.eagle.net.response;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.SwingCountInfo;

import java.util.HashSet;
import java.util.List;

import de.greenrobot.event.EventBus;
import unnamed.NamedUpdateEvent;

public class FetchSwingCountsByDayResponse extends BaseResponse {

    public List<SwingCountInfo> swing_info;

    /**
     * Dates from the reply being handled; the set is cleared at the start of each success, so days
     * from earlier calls cannot keep rows alive.
     */
    public HashSet<String> tmpHashSet = new HashSet<String>();

    public void handleSwingCountByDayResponse(long user_id, String sinceDate,
                                              String toDate) {

        if (getStatus() == 200) {
            tmpHashSet.clear();
            if (swing_info != null) {
                for (SwingCountInfo info : swing_info) {
                    info.setUser_id(user_id);
                    tmpHashSet.add(info.getDate());
                }
                DBManager.getInstance().saveSwingCountInfos(swing_info);

                // drop local days that the server no longer reports
                List<SwingCountInfo> list = DBManager.getInstance().getSwingCountInfos(sinceDate, toDate,
                        user_id);
                for (SwingCountInfo countInfo : list) {
                    if (!tmpHashSet.contains(countInfo.getDate())) {
                        DBManager.getInstance().deleteSwingCountInfos(
                                countInfo.getDate(), countInfo.getDate(),
                                user_id);
                    }
                }
            } else {
                DBManager.getInstance().deleteSwingCountInfos(sinceDate, toDate,
                        user_id);
            }
            EventBus.getDefault().post(new NamedUpdateEvent(true, sinceDate,
                    toDate, user_id));
        } else {
            EventBus.getDefault().post(new NamedUpdateEvent(false, sinceDate,
                    toDate, user_id));
        }
    }

}
