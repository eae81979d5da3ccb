/*
 * Builds the insights history list. A top header at index 0 reflects how many weeks have been
 * recorded. Weekly insights follow, loaded from the database and grouped under month headers with
 * the newest month first. handleHistoryInsightData clears the list and then calls
 * handleInsightThisWeekData, which finds the list empty and so adds a new top header before the
 * month sections are appended.
 */
package com.ixbetia.eagle.ui.view_model.util;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Insight;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistoryInisghtsListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistoryTopHeaderItemModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import unnamed.DateUtils;
import unnamed.ImpactHistoryDataHelper;

public class HistoryInsightDataHelper extends ImpactHistoryDataHelper{

    /**
     * get history insights, grouped by month with the newest month first
     */
    public void handleHistoryInsightData(long userId, List<CommonListItemModel> arrayList, long rowId) {
        int itemCount = 0;
        arrayList.clear();

        // handle data insight this week
        handleInsightThisWeekData(arrayList, userId);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added before the date parts are passed to
        // getWeekStartCode.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        List<Insight> insights = DBManager.getInstance().getInsights(userId, DateUtils.getWeekStartCode(year, month, day), (int)rowId);

        // The reversed comparator sorts month keys in descending string order; keys of equal
        // length made of digits sort the same way numerically, so the larger (later) key comes
        // first.
        Map<String, List<Insight>> months = new TreeMap<String, List<Insight>>(
                new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        return rhs.compareTo(lhs);
                    }
                });
        for (int i = 0; i < insights.size(); i++) {
            Insight insight = insights.get(i);
            // The month key is the first six characters of the Monday value's decimal string; a
            // value with fewer than six digits would throw StringIndexOutOfBoundsException.
            String monthKey = String.valueOf(insight.getMonday()).substring(0, 6);

            List<Insight> list;
            if (months.containsKey(monthKey)) {
                list = months.get(monthKey);
            } else {
                list = new ArrayList<Insight>();
                months.put(monthKey, list);
            }

            // Within one month, insights keep the order in which the database returned them.
            list.add(insight);
        }

        int sectionCount = 0;
        for (Map.Entry<String, List<Insight>> entry : months.entrySet()) {
            String monthKey = entry.getKey();
            String monthYear = DateUtils.formatMonthYear(monthKey);

            int position = itemCount + sectionCount;
            HistoryTopHeaderItemModel item = new HistoryTopHeaderItemModel();
            item.title = monthYear;
            item.itemType = CommonListItemModel.ItemType.SECTION_HEADER;

            arrayList.add(item);
            sectionCount++;

            List<Insight> insightsTemp = entry.getValue();
            for (Insight originInsight : insightsTemp) {
                HistoryInisghtsListItemModel insightItem = new HistoryInisghtsListItemModel();
                insightItem.title = ZeppApplication.getContext().getString(R.string.str_common_zepp_insights);
                insightItem.content = DateUtils.formatWeekRange(originInsight.getMonday());
                insightItem.itemType = CommonListItemModel.ItemType.INSIGHT_COMMON_ITEM;
                // The item id is the insight's Monday value, the same value used for its
                // week-range text.
                insightItem.id = originInsight.getMonday();

                arrayList.add(insightItem);
                itemCount++;
            }

        }
    }

    /**
     * Reuses the item at index 0 when the list is not empty and casts it to
     * HistoryTopHeaderItemModel, so a different type at that index throws ClassCastException; an
     * empty list gets a new header added.
     */
    public void handleInsightThisWeekData(List<CommonListItemModel> arrayList, long userId) {
        HistoryTopHeaderItemModel insightsItem;
        if( arrayList.size() > 0 ) {
            insightsItem = (HistoryTopHeaderItemModel) arrayList.get(0);
        } else {
            insightsItem = new HistoryTopHeaderItemModel();
            arrayList.add(insightsItem);
        }

        // analyze weeks count
        int insightNumber = DBManager.getInstance().getWeekNumber(userId, true);

        // Thirty or more counted weeks switch the header to its complete state, where a second
        // count, taken with the flag set to false, picks which of two messages is shown.
        if( insightNumber >= 30 ) {
            insightsItem.itemType = CommonListItemModel.ItemType.TOP_HEADER_COMPLETE;

            int insightUnsyncNumber = DBManager.getInstance().getWeekNumber(userId, false);
            if( insightUnsyncNumber >= 30 ) {
                insightsItem.content = ZeppApplication.getContext().getString(R.string.str_common_insights_arriving_des);
            } else {
                insightsItem.content = ZeppApplication.getContext().getString(R.string.s_this_report_currently_has_unsynced);
            }

        } else { // is not finished show progress
            // Below thirty weeks the header shows progress, and its content is left as it was.
            insightsItem.itemType = CommonListItemModel.ItemType.TOP_HEADER_PROGRESS;

        }
        // The count is set in both branches, so a progress header can show how far toward thirty
        // weeks the user is.
        insightsItem.count = insightNumber;
    }
}
