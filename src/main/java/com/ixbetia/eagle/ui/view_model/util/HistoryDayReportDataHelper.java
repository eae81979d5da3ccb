/*
 * Builds the swing rows for one day of history. queryLoaclSwingByDay numbers its rows from the day
 * summary's swing count. handleHistoryDayreportDataWithCommonItem resolves a start time and takes
 * a total from a per-user cache, the day summary or calendar count info, depending on the sort
 * type. It then numbers rows down from that total. handleHistoryDayReportData adds a day report
 * header at the top afterwards. The clientHour and totalSize fields carry values from the row step
 * to the header step, so the header must be built after the rows of the same call.
 */
package com.ixbetia.eagle.ui.view_model.util;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.DaySummary;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingCountInfo;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistoryDayReportListItemModel;
import com.ixbetia.eagle.util.HistorySortType;

import java.util.List;

import unnamed.AnalyticsConfig;
import unnamed.ImpactHistoryDataHelper;
import unnamed.DateUtils;

public class HistoryDayReportDataHelper extends ImpactHistoryDataHelper
{
    /**
     * Written by handleHistoryDayreportDataWithCommonItem and read by the top header. It ends as
     * the hour of the last processed swing, or the compact date when no rows were built.
     */
    long   clientHour  = 0;
    /**
     * Day total shown in the header and used as the starting row number.
     */
    long   totalSize   = 0;

    /**
     * Clears models and refills them with rows for the day containing lastClientCreated. Rows are
     * numbered down from the stored day summary's swing count, starting at #0 when no summary
     * exists.
     */
    public void queryLoaclSwingByDay(List<CommonListItemModel> models, long userId, long lastClientCreated, long limit)
    {
        models.clear();

        List<Swing> swings = DBManager.getInstance().getSwingsByDay(userId, lastClientCreated, (int) limit, true);

        // The timestamp is formatted as a compact date, turned into a number and back into text,
        // then parsed into the day timestamp used to look up the summary.
        String mClientHourString = DateUtils.formatCompactDate(lastClientCreated);
        // formatCompactDate must yield only digits, or Long.valueOf throws NumberFormatException.
        long clientHour = Long.valueOf(mClientHourString);
        String item = String.valueOf(clientHour);
        long dayDate = DateUtils.parseCompactDate(item);
        DaySummary daySummary = DBManager.getInstance().getDaySummaryForDate(userId, dayDate);

        long tag = 0;
        if(daySummary != null)
        {
            tag = daySummary.getSwing_count();
        }
        for (int index = 0; index < swings.size(); index++)
        {
            Swing swing = swings.get(index);
            HistoryDayReportListItemModel listItemModel = new HistoryDayReportListItemModel();
            // A zero hour is overwritten on the Swing object itself, so the change is visible to
            // anything else holding that swing.
            if (Long.valueOf(swing.getClient_hour()) == 0)
                swing.setClient_hour(2015113010);
            listItemModel.title = "#" + tag + " | ";
            // The title prefix is set first because handleCommonValue appends the club name to it.
            handleCommonValue(listItemModel, swing, 0, userId);
            models.add(listItemModel);
            tag = tag - 1;
        }
    }

    /**
     * lastClientCreated is first looked up as a swing id. If a swing is found, its creation time
     * replaces the value; otherwise the value is used as a time.
     */
    public void handleHistoryDayreportDataWithCommonItem(List<CommonListItemModel> models, long userId, long lastClientCreated, long limit)
    {
        models.clear();
        Swing lastSwing = DBManager.getInstance().getSwingBySId(lastClientCreated);
        if (lastSwing != null)
            lastClientCreated = lastSwing.getClient_created();
        List<Swing> swings = DBManager.getInstance().getSwingsByDay(userId, lastClientCreated, (int) limit, true);

        String mClientHourString = DateUtils.formatCompactDate(lastClientCreated);
        clientHour = Long.valueOf(mClientHourString);

        // The per-user count cached in DBManager.swingCountByDay is used when it is non-negative.
        // Otherwise the number of fetched swings is stored there, so later calls reuse it.
        Integer integer = DBManager.swingCountByDay.get(userId);
        if (integer == null || integer < 0)
        {
            totalSize = swings.size();
            DBManager.swingCountByDay.put(userId, (int) totalSize);
        }
        else
            totalSize = integer;
        // A total of zero falls back to a stored count: the day summary when sorting by day, or
        // the calendar count info when sorting by calendar. Other sort types keep zero.
        if (AnalyticsConfig.sortType == HistorySortType.BY_DAY)
        {
            if (totalSize == 0)
            {
                String item = String.valueOf(clientHour);
                long dayDate = DateUtils.parseCompactDate(item);
                DaySummary daySummary = DBManager.getInstance().getDaySummaryForDate(userId, dayDate);
                if (daySummary != null)
                {
                    totalSize = daySummary.getSwing_count();
                }
            }
        }
        else if (AnalyticsConfig.sortType == HistorySortType.BY_CALENDAR)
        {
            if (totalSize == 0)
            {
                SwingCountInfo swingCountInfo = DBManager.getInstance().getSwingCountInfo(String.valueOf(clientHour), userId);
                if (swingCountInfo != null)
                {
                    totalSize = swingCountInfo.getSwing_count();
                }
            }
        }

        // Rows are numbered down from the total, and the loop stops once the number reaches zero.
        // E.g. a total of 2 with 5 fetched swings adds #2 and #1 only. A total of 0 still adds one
        // row, #0.
        long tag = totalSize;
        for (int index = 0; index < swings.size(); index++)
        {
            Swing swing = swings.get(index);
            HistoryDayReportListItemModel listItemModel = new HistoryDayReportListItemModel();
            // clientHour follows each row, so the header ends up with the last row's hour. A zero
            // hour is also written back into the Swing.
            if (Long.valueOf(swing.getClient_hour()) == 0)
            {
                clientHour = 2015113010;
                swing.setClient_hour(clientHour);
            }
            else
                clientHour = swing.getClient_hour();
            listItemModel.title = "#" + tag + " | ";
            handleCommonValue(listItemModel, swing, 0, userId);
            // Marks rows as day-report swing items; queryLoaclSwingByDay does not set this type.
            listItemModel.itemType = CommonListItemModel.ItemType.DAY_REPORT_SWING_ITEM;
            models.add(listItemModel);
            tag = tag - 1;
            if(tag <= 0)
            {
                break;
            }
        }
    }


    public void handleHistoryDayReportData(long userId, long clientCreate, List<CommonListItemModel> models, long limit)
    {
        // Order matters: the row step fills clientHour and totalSize, which the header step then
        // reads.
        handleHistoryDayreportDataWithCommonItem(models, userId, clientCreate, limit);
        handleHistoryDayReportWithTopHeader(userId, models);
    }

    /**
     * Adds the header only when rows exist. A day report header already at index 0 is removed
     * first, so the list never holds two of them.
     */
    private void handleHistoryDayReportWithTopHeader(long userId, List<CommonListItemModel> models)
    {
        HistoryDayReportListItemModel listItemModel = new HistoryDayReportListItemModel();
        if (models.size() > 0)
        {
            CommonListItemModel itemModel = models.get(0);
            if (itemModel instanceof HistoryDayReportListItemModel && ((HistoryDayReportListItemModel) itemModel).isDayReport)
            {
                models.remove(0);
            }

            // The header id is clientHour, formatted as month and day in the content line,
            // followed by the total-swings label and totalSize, e.g. a total of 12 ends with ":
            // 12".
            listItemModel.id = clientHour;
            listItemModel.itemType = CommonListItemModel.ItemType.TOP_DAY_REPORT;
            listItemModel.isDayReport = true;
            // The localized day report label is upper-cased with the default locale.
            listItemModel.title = ZeppApplication.getContext().getString(R.string.str_common_day_report).toUpperCase();
            listItemModel.content = DateUtils.formatMonthDay(listItemModel.id) + "|" + ZeppApplication.getContext().getString(R.string.str_common_totalswings) + ": " + totalSize;
            listItemModel.bitmap = ZeppApplication.getContext().getResources().getDrawable(R.drawable.training_history_swinglist_dayreport);
            models.add(0, listItemModel);
        }
    }


}
